/*
 * Makes UiModule.coroutineUiScope available as a Factory of CoroutineScope and as a static proxy.
 * Both paths call the module method and refuse a null scope.
 */
package co.tallato.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger factory supplying CoroutineScope from UiModule.coroutineUiScope; each get calls the
 * module again.
 */
public final class UiModule_CoroutineUiScopeFactory implements Factory<CoroutineScope> {
  private final UiModule module;

  public UiModule_CoroutineUiScopeFactory(UiModule module) {
    this.module = module;
  }

  /**
   * Returns exactly what the module returns each time. A null triggers a NullPointerException with
   * the message below.
   */
  @Override
  public CoroutineScope get() {
    return Preconditions.checkNotNull(module.coroutineUiScope(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UiModule_CoroutineUiScopeFactory create(UiModule module) {
    return new UiModule_CoroutineUiScopeFactory(module);
  }

  /** Proxies {@link UiModule#coroutineUiScope()}. */
  public static CoroutineScope proxyCoroutineUiScope(UiModule instance) {
    // Takes the module per call instead of a stored one, so no factory is needed.
    return Preconditions.checkNotNull(instance.coroutineUiScope(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
