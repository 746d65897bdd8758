/*
 * Exposes UiModule.coroutineIoScope two ways: through get on a factory instance that holds the
 * module, and through a static proxy that takes the module as an argument. Both reject null.
 */
package co.tallato.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger factory supplying CoroutineScope from UiModule.coroutineIoScope; each get calls the
 * module again.
 */
public final class UiModule_CoroutineIoScopeFactory implements Factory<CoroutineScope> {
  private final UiModule module;

  public UiModule_CoroutineIoScopeFactory(UiModule module) {
    this.module = module;
  }

  /**
   * No caching here, so whether callers share one scope depends on what coroutineIoScope returns
   * on each call.
   */
  @Override
  public CoroutineScope get() {
    return Preconditions.checkNotNull(module.coroutineIoScope(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UiModule_CoroutineIoScopeFactory create(UiModule module) {
    return new UiModule_CoroutineIoScopeFactory(module);
  }

  /** Proxies {@link UiModule#coroutineIoScope()}. */
  public static CoroutineScope proxyCoroutineIoScope(UiModule instance) {
    // Applies the same null check as get but needs no factory instance, only the module passed in.
    return Preconditions.checkNotNull(instance.coroutineIoScope(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
