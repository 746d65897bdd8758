package co.tallato.authentication.signin;

import co.tallato.domain.interactor.authentication.GetOAuthTokenUseCase;
import co.tallato.domain.interactor.authentication.ResendVerificationEmailUseCase;
import co.tallato.domain.interactor.authentication.UpdateElertsTokenUseCase;
import co.tallato.domain.interactor.notification.GetNotificationsUseCase;
import co.tallato.helpers.ConfHelper;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  public static SignInViewModel newSignInViewModel(GetNotificationsUseCase notificationsUseCase,
      ResendVerificationEmailUseCase resendVerificationEmailUseCase,
      GetOAuthTokenUseCase oAuthTokenUseCase, ConfHelper confHelper, Gson gson,
      UpdateElertsTokenUseCase updateElertsTokenUseCase) {
    // Argument order must match the constructor's parameter order, since several arguments share
    // no distinguishing type beyond their use case classes.
    return new SignInViewModel(notificationsUseCase, resendVerificationEmailUseCase, oAuthTokenUseCase, confHelper, gson, updateElertsTokenUseCase);
  }
}
