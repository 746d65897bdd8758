/*
 * Builds SelectAgencyViewModel instances for Dagger from a provider of GetAgencyListUseCase: each
 * get() reads the provider once and passes the use case through the static
 * newSelectAgencyViewModel, which calls the constructor.
 */
package co.tallato.select_agency;

import co.tallato.domain.interactor.agency.GetAgencyListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectAgencyViewModel_Factory implements Factory<SelectAgencyViewModel> {
  @Override
  public SelectAgencyViewModel get() {
    return newSelectAgencyViewModel(this.agencyListUseCaseProvider.get());
  }

  /**
   * Read on every get(), not at construction, so the use case is resolved each time a view model
   * is built.
   */
  private final Provider<GetAgencyListUseCase> agencyListUseCaseProvider;

  public SelectAgencyViewModel_Factory(
      Provider<GetAgencyListUseCase> agencyListUseCaseProvider) {
    this.agencyListUseCaseProvider = agencyListUseCaseProvider;
  }

  public static Factory<SelectAgencyViewModel> create(
      Provider<GetAgencyListUseCase> agencyListUseCaseProvider) {
    return new SelectAgencyViewModel_Factory(agencyListUseCaseProvider);
  }

  /**
  *
  * Proxies {@code SelectAgencyViewModel(GetAgencyListUseCase)}.
  *
  */
  public static SelectAgencyViewModel newSelectAgencyViewModel(
      GetAgencyListUseCase agencyListUseCase) {
    return new SelectAgencyViewModel(agencyListUseCase);
  }
}
