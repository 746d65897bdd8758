/*
 * Hands out the Context from AppModule.providesContext, calling the module method with no
 * arguments on every get.
 */
package co.tallato.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesContextFactory implements Factory<Context> {
  private final AppModule appModule;

  public AppModule_ProvidesContextFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  @Override
  public Context get() {
    // If the module yields null, this check throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
        appModule.providesContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesContextFactory create(AppModule appModule) {
    return new AppModule_ProvidesContextFactory(appModule);
  }
}
