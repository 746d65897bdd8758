/*
 * Builds DeleteAccountViewModel instances for Dagger through its Factory contract. The three
 * Providers are stored at construction. get() reads one value from each, in the order
 * idaucProvider, daucProvider, olucProvider, and passes them to the static
 * newDeleteAccountViewModel, which calls the constructor with that same argument order.
 */
package co.tallato.authentication.delete_account;

import co.tallato.domain.interactor.authentication.InitDeleteAccountUseCase;
import co.tallato.domain.interactor.delete_account.DeleteAccountUseCase;
import co.tallato.domain.interactor.delete_account.OrganizationListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {
  private final Provider<InitDeleteAccountUseCase> idaucProvider;
  private final Provider<DeleteAccountUseCase> daucProvider;
  private final Provider<OrganizationListUseCase> olucProvider;

  public DeleteAccountViewModel_Factory(Provider<InitDeleteAccountUseCase> idaucProvider, Provider<DeleteAccountUseCase> daucProvider, Provider<OrganizationListUseCase> olucProvider) {
    this.idaucProvider = idaucProvider;
    this.daucProvider = daucProvider;
    this.olucProvider = olucProvider;
  }

  /**
   * Every call constructs a new view model. Whether those view models share use case objects
   * depends on the Providers passed in.
   */
  @Override
  public DeleteAccountViewModel get() {
    return newDeleteAccountViewModel(idaucProvider.get(), daucProvider.get(), olucProvider.get());
  }

  /** Proxies {@link DeleteAccountViewModel#DeleteAccountViewModel(InitDeleteAccountUseCase, DeleteAccountUseCase, OrganizationListUseCase)} */
  public static DeleteAccountViewModel newDeleteAccountViewModel(InitDeleteAccountUseCase idauc,
      DeleteAccountUseCase dauc, OrganizationListUseCase oluc) {
    return new DeleteAccountViewModel(idauc, dauc, oluc);
  }
}
