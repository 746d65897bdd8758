/*
 * Sets a ViewHolder's confHelper field; injectMembers asks the provider for a value on each call
 * and passes it to the static setter.
 */
package co.tallato.widgets.stackview;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewHolder_MembersInjector implements MembersInjector<ViewHolder> {
  @Override
  public void injectMembers(ViewHolder instance) {
    injectConfHelper(instance, this.confHelperProvider.get());
  }

  private final Provider<ConfHelper> confHelperProvider;

  public ViewHolder_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  /**
   * Static, so a value can be set without an injector instance.
   */
  public static void injectConfHelper(ViewHolder instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
