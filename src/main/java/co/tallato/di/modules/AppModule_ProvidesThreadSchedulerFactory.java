/*
 * Supplies the thread rx Scheduler from AppModule.providesThreadScheduler, either through get on a
 * factory instance or through the static proxy method given a module. Each path performs the same
 * null check.
 */
package co.tallato.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class AppModule_ProvidesThreadSchedulerFactory implements Factory<Scheduler> {
  private final AppModule appModule;

  public AppModule_ProvidesThreadSchedulerFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  @Override
  public Scheduler get() {
    // A null Scheduler from the module fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(
        appModule.providesThreadScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesThreadSchedulerFactory create(AppModule appModule) {
    return new AppModule_ProvidesThreadSchedulerFactory(appModule);
  }

  /** Proxies {@link AppModule#providesThreadScheduler()}. */
  public static Scheduler proxyProvidesThreadScheduler(AppModule instance) {
    // Same checked call as get, taking the module as a parameter instead of the stored field.
    return Preconditions.checkNotNull(
        instance.providesThreadScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
