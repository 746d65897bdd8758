/*
 * A Dagger members injector for ToolbarActivity. Each injectMembers call takes a ConfHelper from
 * the provider given at construction and assigns it to the activity's confHelper field.
 * injectConfHelper sets that field alone for a caller that already holds the instance.
 */
package co.tallato.base;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ToolbarActivity_MembersInjector implements MembersInjector<ToolbarActivity> {
  private final Provider<ConfHelper> confHelperProvider;

  public ToolbarActivity_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<ToolbarActivity> create(Provider<ConfHelper> confHelperProvider) {
    return new ToolbarActivity_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(ToolbarActivity instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(ToolbarActivity instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
