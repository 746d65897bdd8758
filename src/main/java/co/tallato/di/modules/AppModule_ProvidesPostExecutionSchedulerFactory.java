/*
 * Provides the post-execution rx Scheduler through AppModule.providesPostExecutionScheduler,
 * either through the get method of a factory instance or through the static proxy method that
 * takes the module directly. Both paths apply the same null check.
 */
package co.tallato.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class AppModule_ProvidesPostExecutionSchedulerFactory implements Factory<Scheduler> {
  private final AppModule appModule;

  public AppModule_ProvidesPostExecutionSchedulerFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  @Override
  public Scheduler get() {
    // Each call invokes the module afresh; a null Scheduler raises NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        appModule.providesPostExecutionScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesPostExecutionSchedulerFactory create(AppModule appModule) {
    return new AppModule_ProvidesPostExecutionSchedulerFactory(appModule);
  }

  /** Proxies {@link AppModule#providesPostExecutionScheduler()}. */
  public static Scheduler proxyProvidesPostExecutionScheduler(AppModule instance) {
    // Mirrors get, but against a module instance passed by the caller, so no factory object is
    // needed to reach the same checked value.
    return Preconditions.checkNotNull(
        instance.providesPostExecutionScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
