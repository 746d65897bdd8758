/*
 * Returns ErrorHandler instances by calling AppModule.provideErrorHandler, which takes no
 * arguments, on each get call. The result is checked for null rather than stored.
 */
package co.tallato.di.modules;

import co.tallato.domain.model.common.ErrorHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideErrorHandlerFactory implements Factory<ErrorHandler> {
  private final AppModule appModule;

  public AppModule_ProvideErrorHandlerFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  @Override
  public ErrorHandler get() {
    // A null handler ends in NullPointerException with this message.
    return Preconditions.checkNotNull(
        appModule.provideErrorHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideErrorHandlerFactory create(AppModule appModule) {
    return new AppModule_ProvideErrorHandlerFactory(appModule);
  }
}
