/*
 * Supplies a PassViewFactory with its ConfHelper. Each injectMembers call takes one instance from
 * the provider and assigns it directly to the factory's confHelper field, so that field must stay
 * non-private.
 */
package co.tallato.use_tickets.passview;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PassViewFactory_MembersInjector implements MembersInjector<PassViewFactory> {
  private final Provider<ConfHelper> confHelperProvider;

  public PassViewFactory_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  @Override
  public void injectMembers(PassViewFactory instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(PassViewFactory instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
