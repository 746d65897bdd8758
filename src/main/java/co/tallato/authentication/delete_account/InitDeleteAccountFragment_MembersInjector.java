/*
 * Injects an InitDeleteAccountFragment with a TransferFundAdapter and a DeleteAccountViewModel.
 * injectMembers takes one value from each stored Provider and writes it into the fragment's fields
 * through the static setters.
 */
package co.tallato.authentication.delete_account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InitDeleteAccountFragment_MembersInjector
        implements MembersInjector<InitDeleteAccountFragment> {
  private final Provider<TransferFundAdapter> adapterProvider;
  private final Provider<DeleteAccountViewModel> viewModelProvider;

  public InitDeleteAccountFragment_MembersInjector(Provider<TransferFundAdapter> adapterProvider, Provider<DeleteAccountViewModel> viewModelProvider) {
    this.adapterProvider = adapterProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(InitDeleteAccountFragment instance) {
    // This is the same view model type that DeleteAccountFragment receives. The two fragments
    // share one instance only if the DeleteAccountViewModel Provider returns the same object for
    // both.
    injectAdapter(instance, adapterProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

    public static void injectAdapter(InitDeleteAccountFragment instance,
            TransferFundAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectViewModel(InitDeleteAccountFragment instance,
            DeleteAccountViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
