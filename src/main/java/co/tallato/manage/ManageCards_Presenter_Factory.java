/*
 * Supplies ManageCards$Presenter instances for injection. get pulls one value from each of the
 * five providers and passes them to newPresenter, which calls the presenter constructor in a fixed
 * argument order. The static newPresenter also lets a caller build a presenter from values it
 * already holds.
 */
package co.tallato.manage;

import co.tallato.domain.interactor.fare_medium.GetFareMedia;
import co.tallato.domain.interactor.fare_medium.GetFareMediumContents;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.securityquestion.UserSecurityQuestionChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ManageCards$Presenter from five providers. Each get() asks every provider again, so any
 * sharing of instances depends on the scope each provider was bound with.
 */
public final class ManageCards_Presenter_Factory implements Factory<ManageCards$Presenter> {
  /**
   * Providers are stored rather than resolved at construction, so no dependency is created until
   * get runs.
   */
  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<GetFareMedia> getFareMediaProvider;

  private final Provider<GetFareMediumContents> getFareMediumContentsProvider;

  private final Provider<UserSecurityQuestionChecker> userSecurityQuestionCheckerProvider;

  public ManageCards_Presenter_Factory(Provider<RxUtils> rxUtilsProvider,
      Provider<ConfHelper> confHelperProvider, Provider<GetFareMedia> getFareMediaProvider,
      Provider<GetFareMediumContents> getFareMediumContentsProvider,
      Provider<UserSecurityQuestionChecker> userSecurityQuestionCheckerProvider) {
    this.rxUtilsProvider = rxUtilsProvider;
    this.confHelperProvider = confHelperProvider;
    this.getFareMediaProvider = getFareMediaProvider;
    this.getFareMediumContentsProvider = getFareMediumContentsProvider;
    this.userSecurityQuestionCheckerProvider = userSecurityQuestionCheckerProvider;
  }

  @Override
  public ManageCards$Presenter get() {
    // Providers are called in argument order, so if one throws, the later ones are not called and
    // no presenter is built.
    return newPresenter(rxUtilsProvider.get(), confHelperProvider.get(), getFareMediaProvider.get(),
        getFareMediumContentsProvider.get(), userSecurityQuestionCheckerProvider.get());
  }

  public static ManageCards$Presenter newPresenter(RxUtils rxUtils, ConfHelper confHelper,
      GetFareMedia getFareMedia, GetFareMediumContents getFareMediumContents,
      UserSecurityQuestionChecker userSecurityQuestionChecker) {
    return new ManageCards$Presenter(rxUtils, confHelper, getFareMedia, getFareMediumContents,
        userSecurityQuestionChecker);
  }
}
