/*
 * Declares the local cache side of the fare medium data. It inherits every method of
 * FareMediumRemoteEntityStore and LocalEntityStore and adds three save operations, for medium
 * lists, the contents of one medium by UUID, and visual validation settings. Each returns an
 * RxJava Observable of the value type it saves.
 */
package co.tallato.data.fare_medium.local;

import co.tallato.data.data_store.local.LocalEntityStore;
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStore;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.model.fare_medium.FareMediumVisualValidation;
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents;

import java.util.List;

import rx.Observable;

public interface FareMediumLocalEntityStore extends FareMediumRemoteEntityStore, LocalEntityStore {
  Observable<List<FareMedium>> saveFareMediums(final List<FareMedium> fareMediums);

  Observable<FareMediumContents> saveFareMediumContents(final String fareMediumUUID, final FareMediumContents fareMediumContents);

  Observable<FareMediumVisualValidation> saveFareMediumVisualValidationConfigs(final FareMediumVisualValidation fareMediumVisualValidationConfigs);
}
