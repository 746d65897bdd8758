/*
 * Exposes the Application object that AppModule.providesApplication returns, calling it afresh on
 * every get and rejecting a null result.
 */
package co.tallato.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesApplicationFactory implements Factory<Application> {
  private final AppModule appModule;

  public AppModule_ProvidesApplicationFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  @Override
  public Application get() {
    // A null Application causes NullPointerException with the quoted text.
    return Preconditions.checkNotNull(
        appModule.providesApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesApplicationFactory create(AppModule appModule) {
    return new AppModule_ProvidesApplicationFactory(appModule);
  }
}
