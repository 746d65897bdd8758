/*
 * Builds SecurityQuestionSettingViewModel instances for Dagger from four providers: a user
 * security question use case, a use case that fetches all questions, an update use case and a
 * ConfHelper. create() or the constructor stores the providers. Each get() then asks every
 * provider for a value and passes the four values, in constructor order, through the static
 * newSecurityQuestionSettingViewModel, which calls the view model's constructor. The static method
 * also builds a view model from instances a caller already holds.
 */
package co.tallato.securityquestion.settings;

import co.tallato.domain.interactor.securityquestions.GetAllSecurityQuestionUseCase;
import co.tallato.domain.interactor.securityquestions.UpdateSecurityQuestionUseCase;
import co.tallato.domain.interactor.securityquestions.UserSecurityQuestionUseCase;
import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityQuestionSettingViewModel_Factory implements Factory<SecurityQuestionSettingViewModel> {
  /**
   * Providers are read at each call, in the same order as the constructor parameters, so every
   * get() yields a new view model.
   */
  @Override
  public SecurityQuestionSettingViewModel get() {
    return newSecurityQuestionSettingViewModel(this.userSecurityQuestionUseCaseProvider.get(), this.getAllSecurityQuestionUseCaseProvider.get(), this.updateSecurityQuestionUseCaseProvider.get(), this.confHelperProvider.get());
  }

  /**
   * Kept as providers, not values, so dependencies are resolved when get() runs rather than when
   * the factory is built.
   */
  private final Provider<UserSecurityQuestionUseCase> userSecurityQuestionUseCaseProvider;

  private final Provider<GetAllSecurityQuestionUseCase> getAllSecurityQuestionUseCaseProvider;

  private final Provider<UpdateSecurityQuestionUseCase> updateSecurityQuestionUseCaseProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public SecurityQuestionSettingViewModel_Factory(
      Provider<UserSecurityQuestionUseCase> userSecurityQuestionUseCaseProvider,
          Provider<GetAllSecurityQuestionUseCase> getAllSecurityQuestionUseCaseProvider,
          Provider<UpdateSecurityQuestionUseCase> updateSecurityQuestionUseCaseProvider,
          Provider<ConfHelper> confHelperProvider) {
    this.userSecurityQuestionUseCaseProvider = userSecurityQuestionUseCaseProvider;
    this.getAllSecurityQuestionUseCaseProvider = getAllSecurityQuestionUseCaseProvider;
    this.updateSecurityQuestionUseCaseProvider = updateSecurityQuestionUseCaseProvider;
    this.confHelperProvider = confHelperProvider;
  }

  /**
   * Equivalent to calling the constructor, but returns the factory typed as Factory.
   */
  public static Factory<SecurityQuestionSettingViewModel> create(
      Provider<UserSecurityQuestionUseCase> userSecurityQuestionUseCaseProvider,
          Provider<GetAllSecurityQuestionUseCase> getAllSecurityQuestionUseCaseProvider,
          Provider<UpdateSecurityQuestionUseCase> updateSecurityQuestionUseCaseProvider,
          Provider<ConfHelper> confHelperProvider) {
    return new SecurityQuestionSettingViewModel_Factory(userSecurityQuestionUseCaseProvider, getAllSecurityQuestionUseCaseProvider, updateSecurityQuestionUseCaseProvider, confHelperProvider);
  }

  /**
  *
  * Proxies {@code SecurityQuestionSettingViewModel(UserSecurityQuestionUseCase, GetAllSecurityQuestionUseCase, UpdateSecurityQuestionUseCase, ConfHelper)}.
  *
  */
  public static SecurityQuestionSettingViewModel newSecurityQuestionSettingViewModel(
      UserSecurityQuestionUseCase userSecurityQuestionUseCase,
          GetAllSecurityQuestionUseCase getAllSecurityQuestionUseCase,
          UpdateSecurityQuestionUseCase updateSecurityQuestionUseCase, ConfHelper confHelper) {
    return new SecurityQuestionSettingViewModel(userSecurityQuestionUseCase, getAllSecurityQuestionUseCase, updateSecurityQuestionUseCase, confHelper);
  }
}
