package co.tallato.use_tickets;

import dagger.MembersInjector;

public final class MultiSelectFragment_MembersInjector implements MembersInjector<MultiSelectFragment> {
    /**
     * Sets the field directly, so presenter must stay non-private.
     */
    public static void injectPresenter(MultiSelectFragment instance,
                                       MultiSelect.Presenter presenter) {
        instance.presenter = presenter;
    }
}
