package co.tallato.domain.interactor.init_fare_capping;

import co.tallato.domain.interactor.UseCase;

/**
 * Input for a fare capping use case; the id can be reassigned after construction.
 */
public class InitFareCappingRequestValues implements UseCase.RequestValues {
    public String cappingId;

    public InitFareCappingRequestValues(String cappingId) {
        this.cappingId = cappingId;
    }
}
