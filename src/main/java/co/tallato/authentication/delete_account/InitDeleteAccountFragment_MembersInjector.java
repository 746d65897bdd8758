package co.tallato.authentication.delete_account;

import dagger.MembersInjector;

/**
 * Same two field assignments as the delete-account injector, applied to the init fragment.
 */
public final class InitDeleteAccountFragment_MembersInjector
        implements MembersInjector<InitDeleteAccountFragment> {

    public static void injectAdapter(InitDeleteAccountFragment instance,
            TransferFundAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectViewModel(InitDeleteAccountFragment instance,
            DeleteAccountViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
