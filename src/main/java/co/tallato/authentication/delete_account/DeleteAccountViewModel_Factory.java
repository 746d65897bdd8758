package co.tallato.authentication.delete_account;

import co.tallato.domain.interactor.authentication.InitDeleteAccountUseCase;
import co.tallato.domain.interactor.delete_account.DeleteAccountUseCase;
import co.tallato.domain.interactor.delete_account.OrganizationListUseCase;

import dagger.internal.Factory;

/**
 * The static method simply calls the view model's constructor, passing the three use cases in the
 * order the constructor declares them.
 */
public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {

  /** Proxies {@link DeleteAccountViewModel#DeleteAccountViewModel(InitDeleteAccountUseCase, DeleteAccountUseCase, OrganizationListUseCase)} */
  public static DeleteAccountViewModel newDeleteAccountViewModel(InitDeleteAccountUseCase idauc,
      DeleteAccountUseCase dauc, OrganizationListUseCase oluc) {
    return new DeleteAccountViewModel(idauc, dauc, oluc);
  }
}
