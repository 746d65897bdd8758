/*
 * Yields SharedPreferences by taking an Application from applicationProvider and passing it to
 * AppModule.providesSharedPreferences. The factory keeps only those two references, so each get
 * call repeats the provider lookup and the module call.
 */
package co.tallato.di.modules;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule appModule;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesSharedPreferencesFactory(
      AppModule appModule, Provider<Application> applicationProvider) {
    this.appModule = appModule;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application is obtained before the module method runs. A null SharedPreferences is
    // rejected with NullPointerException carrying this text.
    return Preconditions.checkNotNull(
        appModule.providesSharedPreferences(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesSharedPreferencesFactory create(
      AppModule appModule, Provider<Application> applicationProvider) {
    return new AppModule_ProvidesSharedPreferencesFactory(appModule, applicationProvider);
  }
}
