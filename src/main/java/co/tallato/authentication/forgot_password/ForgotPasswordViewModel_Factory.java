package co.tallato.authentication.forgot_password;

import co.tallato.domain.interactor.authentication.ResetPasswordUseCase;
import co.tallato.helpers.ConfHelper;

import dagger.internal.Factory;

/**
 * Creates the view model directly from the reset-password use case and the config helper, in
 * constructor order.
 */
public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {

  /** Proxies {@link ForgotPasswordViewModel#ForgotPasswordViewModel(ResetPasswordUseCase, ConfHelper)} */
  public static ForgotPasswordViewModel newForgotPasswordViewModel(
      ResetPasswordUseCase rpuc, ConfHelper confHelper) {
    return new ForgotPasswordViewModel(rpuc, confHelper);
  }
}
