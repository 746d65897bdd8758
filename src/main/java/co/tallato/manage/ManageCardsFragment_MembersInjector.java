/*
 * Dagger MembersInjector for ManageCardsFragment: it fills the fragment's three @Inject fields
 * from their providers by writing the fields directly.
 */
package co.tallato.manage;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageCardsFragment_MembersInjector implements MembersInjector<ManageCardsFragment> {
  private final Provider<ManageCards$Presenter> presenterProvider;

  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public ManageCardsFragment_MembersInjector(Provider<ManageCards$Presenter> presenterProvider,
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider,
      Provider<ConfHelper> confHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
    this.confHelperProvider = confHelperProvider;
  }

  /**
   * Each provider's get is called once per injectMembers call, in the order presenter, analytics
   * adapter, then config helper.
   */
  @Override
  public void injectMembers(ManageCardsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
  }

  /**
   * These setters assign the fields directly, so the fields must stay reachable from this package.
   */
  public static void injectPresenter(ManageCardsFragment instance,
      ManageCards$Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsPlatformAdapter(ManageCardsFragment instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectConfHelper(ManageCardsFragment instance,
      ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
