/*
 * A Dagger members injector for MasterActivity. Each injectMembers call takes a ConfHelper from
 * its provider and assigns it to the activity's public lateinit field; MasterActivity requests
 * this in onCreate before setting its content.
 */
package co.tallato.base;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MasterActivity_MembersInjector implements MembersInjector<MasterActivity> {
  private final Provider<ConfHelper> confHelperProvider;

  public MasterActivity_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<MasterActivity> create(Provider<ConfHelper> confHelperProvider) {
    return new MasterActivity_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(MasterActivity instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(MasterActivity instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
