/*
 * Sets the confHelper field of a BaseItemRowHolder: injectMembers takes a value from the provider
 * on each call and hands it to the static setter, which writes the package-private field directly.
 */
package co.tallato.use_tickets.passview;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseItemRowHolder_MembersInjector implements MembersInjector<BaseItemRowHolder> {

    private final Provider<ConfHelper> confHelperProvider;

    public BaseItemRowHolder_MembersInjector(Provider<ConfHelper> confHelperProvider) {
        this.confHelperProvider = confHelperProvider;
    }

    @Override
    public void injectMembers(BaseItemRowHolder instance) {
        injectConfHelper(instance, confHelperProvider.get());
    }

    public static void injectConfHelper(BaseItemRowHolder instance, ConfHelper confHelper) {
        instance.confHelper = confHelper;
    }
}
