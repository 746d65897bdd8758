/*
 * Builds SchedulesViewModel instances from four use case providers. Each get() call asks every
 * provider for a value and passes the results to the view model constructor in a fixed order:
 * origin stops, destination stops, schedules, agencies. newSchedulesViewModel does the same for
 * callers that already hold the use cases.
 */
package co.tallato.schedules;

import co.tallato.domain.interactor.schedules.GetAgenciesUseCase;
import co.tallato.domain.interactor.schedules.GetDestinationStops;
import co.tallato.domain.interactor.schedules.GetOriginStops;
import co.tallato.domain.interactor.schedules.GetSchedules;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchedulesViewModel_Factory implements Factory<SchedulesViewModel> {
  private final Provider<GetOriginStops> getOriginStopsUseCaseProvider;

  private final Provider<GetDestinationStops> getDestinationStopsUseCaseProvider;

  private final Provider<GetSchedules> getSchedulesUseCaseProvider;

  private final Provider<GetAgenciesUseCase> getAgenciesUseCaseProvider;

  public SchedulesViewModel_Factory(Provider<GetOriginStops> getOriginStopsUseCaseProvider,
      Provider<GetDestinationStops> getDestinationStopsUseCaseProvider,
      Provider<GetSchedules> getSchedulesUseCaseProvider,
      Provider<GetAgenciesUseCase> getAgenciesUseCaseProvider) {
    this.getOriginStopsUseCaseProvider = getOriginStopsUseCaseProvider;
    this.getDestinationStopsUseCaseProvider = getDestinationStopsUseCaseProvider;
    this.getSchedulesUseCaseProvider = getSchedulesUseCaseProvider;
    this.getAgenciesUseCaseProvider = getAgenciesUseCaseProvider;
  }

  @Override
  public SchedulesViewModel get() {
    // Provider values are fetched on every call, so two view models share a use case only if the
    // provider returns the same instance.
    return newSchedulesViewModel(getOriginStopsUseCaseProvider.get(), getDestinationStopsUseCaseProvider.get(), getSchedulesUseCaseProvider.get(), getAgenciesUseCaseProvider.get());
  }

  public static SchedulesViewModel newSchedulesViewModel(GetOriginStops getOriginStopsUseCase,
      GetDestinationStops getDestinationStopsUseCase, GetSchedules getSchedulesUseCase,
      GetAgenciesUseCase getAgenciesUseCase) {
    // The argument order must match the SchedulesViewModel constructor; GetOriginStops and
    // GetDestinationStops are distinct types, so swapping them would not compile.
    return new SchedulesViewModel(getOriginStopsUseCase, getDestinationStopsUseCase, getSchedulesUseCase, getAgenciesUseCase);
  }
}
