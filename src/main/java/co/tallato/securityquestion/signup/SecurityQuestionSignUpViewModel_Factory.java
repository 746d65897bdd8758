/*
 * Builds SecurityQuestionSignUpViewModel instances for Dagger from a provider of the use case that
 * fetches all security questions and a ConfHelper provider. Each get() reads both providers and
 * passes the values through the static newSecurityQuestionSignUpViewModel, which calls the
 * constructor, so every call returns a new view model.
 */
package co.tallato.securityquestion.signup;

import co.tallato.domain.interactor.securityquestions.GetAllSecurityQuestionUseCase;
import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityQuestionSignUpViewModel_Factory implements Factory<SecurityQuestionSignUpViewModel> {
  @Override
  public SecurityQuestionSignUpViewModel get() {
    // The use case comes first and ConfHelper second, matching the view model's constructor.
    return newSecurityQuestionSignUpViewModel(this.allSecurityQuestionUseCaseProvider.get(), this.confHelperProvider.get());
  }

  private final Provider<GetAllSecurityQuestionUseCase> allSecurityQuestionUseCaseProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public SecurityQuestionSignUpViewModel_Factory(
      Provider<GetAllSecurityQuestionUseCase> allSecurityQuestionUseCaseProvider,
          Provider<ConfHelper> confHelperProvider) {
    this.allSecurityQuestionUseCaseProvider = allSecurityQuestionUseCaseProvider;
    this.confHelperProvider = confHelperProvider;
  }

  /**
   * Same result as the constructor, returned typed as Factory.
   */
  public static Factory<SecurityQuestionSignUpViewModel> create(
      Provider<GetAllSecurityQuestionUseCase> allSecurityQuestionUseCaseProvider,
          Provider<ConfHelper> confHelperProvider) {
    return new SecurityQuestionSignUpViewModel_Factory(allSecurityQuestionUseCaseProvider, confHelperProvider);
  }

  /**
  *
  * Proxies {@code SecurityQuestionSignUpViewModel(GetAllSecurityQuestionUseCase, ConfHelper)}.
  *
  */
  public static SecurityQuestionSignUpViewModel newSecurityQuestionSignUpViewModel(
      GetAllSecurityQuestionUseCase allSecurityQuestionUseCase, ConfHelper confHelper) {
    return new SecurityQuestionSignUpViewModel(allSecurityQuestionUseCase, confHelper);
  }
}
