/*
 * Sets the analyticsPlatformAdapter field of an existing MenuFragment. injectMembers resolves the
 * provider stored at construction and passes the value to the static setter, which callers can
 * also use with their own value.
 */
package co.tallato.menu;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  @Override
  public void injectMembers(MenuFragment instance) {
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(MenuFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    // The fragment's field must be non-private for this assignment.
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public MenuFragment_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }
}
