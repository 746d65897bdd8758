/*
 * Sets the configHelper field of an existing MenuViewModel from a ConfHelper provider.
 * injectMembers resolves the provider and hands the value to the static setter, which callers can
 * also use directly.
 */
package co.tallato.menu;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuViewModel_MembersInjector implements MembersInjector<MenuViewModel> {
  @Override
  public void injectMembers(MenuViewModel instance) {
    injectConfigHelper(instance, configHelperProvider.get());
  }

  public static void injectConfigHelper(MenuViewModel instance, ConfHelper configHelper) {
    instance.configHelper = configHelper;
  }

  private final Provider<ConfHelper> configHelperProvider;

  public MenuViewModel_MembersInjector(Provider<ConfHelper> configHelperProvider) {
    this.configHelperProvider = configHelperProvider;
  }
}
