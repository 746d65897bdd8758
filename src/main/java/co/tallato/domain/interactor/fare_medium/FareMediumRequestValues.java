/*
 * Request values for fare medium use cases: an id, a refresh flag and an active-only flag.
 */
package co.tallato.domain.interactor.fare_medium;

import co.tallato.domain.interactor.UseCase;

public class FareMediumRequestValues implements UseCase.RequestValues {
    public final String fareMediumId;
    public final boolean refresh,activeOnly;

    /**
     * Defaults refresh to false and, through the next constructor, activeOnly to false.
     */
    public FareMediumRequestValues(String fareMediumId) {
        this(fareMediumId, false);
    }

    public FareMediumRequestValues(String fareMediumId, boolean refresh) {
        this(fareMediumId,refresh,false);
    }

    public FareMediumRequestValues(String fareMediumId, boolean refresh, boolean activeOnly) {
        this.fareMediumId = fareMediumId;
        this.refresh = refresh;
        this.activeOnly = activeOnly;
    }
}
