/*
 * Injects a DeleteAccountFragment with a TransferFundAdapter and a DeleteAccountViewModel. The
 * stored Providers are asked for one value each in injectMembers, and the static setters assign
 * those values to the fragment's fields.
 */
package co.tallato.authentication.delete_account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteAccountFragment_MembersInjector
        implements MembersInjector<DeleteAccountFragment> {
  /**
   * The adapter's type is resolved from this same package, since no import names it.
   */
  private final Provider<TransferFundAdapter> adapterProvider;
  private final Provider<DeleteAccountViewModel> viewModelProvider;

  public DeleteAccountFragment_MembersInjector(Provider<TransferFundAdapter> adapterProvider, Provider<DeleteAccountViewModel> viewModelProvider) {
    this.adapterProvider = adapterProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(DeleteAccountFragment instance) {
    injectAdapter(instance, adapterProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

    public static void injectAdapter(DeleteAccountFragment instance,
            TransferFundAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectViewModel(DeleteAccountFragment instance,
            DeleteAccountViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
