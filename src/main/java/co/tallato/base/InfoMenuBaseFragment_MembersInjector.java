/*
 * A Dagger members injector for InfoMenuBaseFragment. On each injectMembers call it takes a
 * SharedPreferences from its provider and assigns it to the fragment's public lateinit field. It
 * sets only this class's field, not the ones declared in BaseMvvmFragment.
 */
package co.tallato.base;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InfoMenuBaseFragment_MembersInjector implements MembersInjector<InfoMenuBaseFragment> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public InfoMenuBaseFragment_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<InfoMenuBaseFragment> create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new InfoMenuBaseFragment_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(InfoMenuBaseFragment instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(InfoMenuBaseFragment instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
