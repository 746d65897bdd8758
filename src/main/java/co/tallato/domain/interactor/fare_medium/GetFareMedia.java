/*
 * Loads the user's list of fare media from FareMediumRepository. It turns the optional request
 * values into a refresh flag and a query map before making the call.
 */
package co.tallato.domain.interactor.fare_medium;

import android.app.Application;

import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.repository.FareMediumRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Scheduler;

public class GetFareMedia extends UseCase<FareMediumRequestValues, List<FareMedium>, FareMediumRepository> {
	GetFareMedia(FareMediumRepository repository, Scheduler subscribeScheduler, Scheduler observeScheduler, Application context) {
		super(repository, subscribeScheduler, observeScheduler, context);
	}

	@Override
	protected Observable<List<FareMedium>> buildObservable(FareMediumRequestValues requestValue) {
		// A null request, as from getObservable(), means no forced refresh and no filter.
		boolean refresh = requestValue != null && requestValue.refresh;
        Map<String, String> queryMap = new HashMap<String, String>();
        // The query map gets json_type=active only when activeOnly is set. In every other case the
        // repository receives an empty map.
        if(requestValue != null && requestValue.activeOnly){
            queryMap.put("json_type", "active");
        }
		return repository.getFareMediums(refresh,queryMap);
	}
}
