package co.tallato.authentication.sign_up;

import co.tallato.domain.interactor.authentication.GetOAuthTokenUseCase;
import co.tallato.domain.interactor.authentication.RegisterNewUserUseCase;
import co.tallato.domain.interactor.authentication.ResendVerificationEmailUseCase;
import co.tallato.domain.interactor.authentication.UpdateElertsTokenUseCase;
import co.tallato.helpers.ConfHelper;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  public static SignUpViewModel newSignUpViewModel(
      ResendVerificationEmailUseCase resendEmailUseCase, RegisterNewUserUseCase registerUseCase,
      GetOAuthTokenUseCase oauthTokenUseCase, ConfHelper confHelper, Gson gson,
      UpdateElertsTokenUseCase updateElertsTokenUseCase) {
    // Arguments are passed positionally, so this order must match the constructor's parameter
    // order exactly.
    return new SignUpViewModel(resendEmailUseCase, registerUseCase, oauthTokenUseCase, confHelper, gson, updateElertsTokenUseCase);
  }
}
