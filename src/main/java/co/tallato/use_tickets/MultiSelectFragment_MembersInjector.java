/*
 * Sets the fragment's presenter field from a Provider. create wraps the provider, and each
 * injectMembers call fetches one presenter from it and assigns it through the static
 * injectPresenter, which can also be called directly with a presenter already at hand.
 */
package co.tallato.use_tickets;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiSelectFragment_MembersInjector implements MembersInjector<MultiSelectFragment> {
    private final Provider<MultiSelect.Presenter> presenterProvider;

    public MultiSelectFragment_MembersInjector(Provider<MultiSelect.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MultiSelectFragment> create(
            Provider<MultiSelect.Presenter> presenterProvider) {
        return new MultiSelectFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MultiSelectFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(MultiSelectFragment instance,
                                       MultiSelect.Presenter presenter) {
        instance.presenter = presenter;
    }
}
