package co.tallato.authentication.delete_account;

import dagger.MembersInjector;

/**
 * Injects the transfer-fund adapter and the view model as two separate field assignments.
 */
public final class DeleteAccountFragment_MembersInjector
        implements MembersInjector<DeleteAccountFragment> {

    public static void injectAdapter(DeleteAccountFragment instance,
            TransferFundAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void injectViewModel(DeleteAccountFragment instance,
            DeleteAccountViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
