/*
 * Builds SettingsViewModel instances with its no-argument constructor; create() hands out one
 * shared factory held in a nested holder class, which the JVM initialises on first access, so the
 * factory stores no dependencies.
 */
package co.tallato.settings;

import dagger.internal.Factory;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  @Override
  public SettingsViewModel get() {
    return newSettingsViewModel();
  }

  public static Factory<SettingsViewModel> create() {
    return InstanceHolder.INSTANCE;
  }

  /**
  *
  * Proxies {@code SettingsViewModel()}.
  *
  */
  public static SettingsViewModel newSettingsViewModel() {
    return new SettingsViewModel();
  }

  private static final class InstanceHolder {
    private static final SettingsViewModel_Factory INSTANCE = new SettingsViewModel_Factory();
  }
}
