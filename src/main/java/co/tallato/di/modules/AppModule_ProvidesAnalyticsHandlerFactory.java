/*
 * Supplies an AnalyticsPlatformAdapter by taking an Application from applicationProvider and
 * handing it to AppModule.providesAnalyticsHandler. Both steps rerun on each get call, since the
 * factory keeps only its module and provider references.
 */
package co.tallato.di.modules;

import android.app.Application;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAnalyticsHandlerFactory
    implements Factory<AnalyticsPlatformAdapter> {
  private final AppModule appModule;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesAnalyticsHandlerFactory(
      AppModule appModule, Provider<Application> applicationProvider) {
    this.appModule = appModule;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AnalyticsPlatformAdapter get() {
    // The Application is resolved first, so a failure in that provider surfaces before the module
    // method runs. A null adapter raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        appModule.providesAnalyticsHandler(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesAnalyticsHandlerFactory create(
      AppModule appModule, Provider<Application> applicationProvider) {
    return new AppModule_ProvidesAnalyticsHandlerFactory(appModule, applicationProvider);
  }
}
