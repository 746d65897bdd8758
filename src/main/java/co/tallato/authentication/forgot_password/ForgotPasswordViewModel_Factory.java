/*
 * Creates ForgotPasswordViewModel instances for Dagger through its Factory contract. get() reads a
 * value from rpucProvider and one from confHelperProvider and passes them, in that order, to
 * newForgotPasswordViewModel, which calls the constructor.
 */
package co.tallato.authentication.forgot_password;

import co.tallato.domain.interactor.authentication.ResetPasswordUseCase;
import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<ResetPasswordUseCase> rpucProvider;
  private final Provider<ConfHelper> confHelperProvider;

  public ForgotPasswordViewModel_Factory(Provider<ResetPasswordUseCase> rpucProvider, Provider<ConfHelper> confHelperProvider) {
    this.rpucProvider = rpucProvider;
    this.confHelperProvider = confHelperProvider;
  }

  /**
   * A new view model is built on every call. The use case and ConfHelper it receives are whatever
   * the Providers return at that moment.
   */
  @Override
  public ForgotPasswordViewModel get() {
    return newForgotPasswordViewModel(rpucProvider.get(), confHelperProvider.get());
  }

  /** Proxies {@link ForgotPasswordViewModel#ForgotPasswordViewModel(ResetPasswordUseCase, ConfHelper)} */
  public static ForgotPasswordViewModel newForgotPasswordViewModel(
      ResetPasswordUseCase rpuc, ConfHelper confHelper) {
    return new ForgotPasswordViewModel(rpuc, confHelper);
  }
}
