/*
 * Dagger member injector for BmSwipeRefreshLayout. Each injectMembers call takes a value from the
 * provider and writes it straight into the view's confHelper field, which the view's init reads
 * right after injecting. The static create and injectConfHelper let callers build the injector, or
 * set the field without one. Whether views share one ConfHelper depends on the provider's binding.
 */
package co.tallato.widgets.swiperefreshlayout;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BmSwipeRefreshLayout_MembersInjector implements MembersInjector<BmSwipeRefreshLayout> {
  private final Provider<ConfHelper> confHelperProvider;

  public BmSwipeRefreshLayout_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  public static MembersInjector<BmSwipeRefreshLayout> create(Provider<ConfHelper> confHelperProvider) {
    return new BmSwipeRefreshLayout_MembersInjector(confHelperProvider);
  }

  @Override
  public void injectMembers(BmSwipeRefreshLayout instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(BmSwipeRefreshLayout instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
