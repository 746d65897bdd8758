/*
 * Creates TutorialManager instances for the dependency graph. create wraps the two providers in a
 * factory. Every get() reads both providers, in constructor order, and builds a new
 * TutorialManager, so nothing is cached here.
 */
package co.tallato.tutorial;

import android.content.SharedPreferences;

import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TutorialManager_Factory implements Factory<TutorialManager> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  // Storing providers defers reading ConfHelper and SharedPreferences until get() is called.
  public TutorialManager_Factory(Provider<ConfHelper> confHelperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.confHelperProvider = confHelperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TutorialManager get() {
    return new TutorialManager(confHelperProvider.get(), sharedPreferencesProvider.get());
  }

  public static TutorialManager_Factory create(Provider<ConfHelper> confHelperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TutorialManager_Factory(confHelperProvider, sharedPreferencesProvider);
  }
}
