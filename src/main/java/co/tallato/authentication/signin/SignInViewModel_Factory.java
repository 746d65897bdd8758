/*
 * Builds SignInViewModel instances for Dagger. The inputs are a notifications use case,
 * resend-verification, OAuth-token and Elerts-token use cases, ConfHelper and Gson. get resolves
 * all six providers and forwards them to the static helper, which passes them to the constructor
 * in that same order.
 */
package co.tallato.authentication.signin;

import co.tallato.domain.interactor.authentication.GetOAuthTokenUseCase;
import co.tallato.domain.interactor.authentication.ResendVerificationEmailUseCase;
import co.tallato.domain.interactor.authentication.UpdateElertsTokenUseCase;
import co.tallato.domain.interactor.notification.GetNotificationsUseCase;
import co.tallato.helpers.ConfHelper;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  private final Provider<GetNotificationsUseCase> notificationsUseCaseProvider;
  private final Provider<ResendVerificationEmailUseCase> resendVerificationEmailUseCaseProvider;
  private final Provider<GetOAuthTokenUseCase> oAuthTokenUseCaseProvider;
  private final Provider<ConfHelper> confHelperProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<UpdateElertsTokenUseCase> updateElertsTokenUseCaseProvider;

  /**
   * Only stores the providers. No dependency is created until get is called, so the factory can be
   * built before any of its inputs exist.
   */
  public SignInViewModel_Factory(Provider<GetNotificationsUseCase> notificationsUseCaseProvider, Provider<ResendVerificationEmailUseCase> resendVerificationEmailUseCaseProvider, Provider<GetOAuthTokenUseCase> oAuthTokenUseCaseProvider, Provider<ConfHelper> confHelperProvider, Provider<Gson> gsonProvider, Provider<UpdateElertsTokenUseCase> updateElertsTokenUseCaseProvider) {
    this.notificationsUseCaseProvider = notificationsUseCaseProvider;
    this.resendVerificationEmailUseCaseProvider = resendVerificationEmailUseCaseProvider;
    this.oAuthTokenUseCaseProvider = oAuthTokenUseCaseProvider;
    this.confHelperProvider = confHelperProvider;
    this.gsonProvider = gsonProvider;
    this.updateElertsTokenUseCaseProvider = updateElertsTokenUseCaseProvider;
  }

  @Override
  public SignInViewModel get() {
    // All six providers are resolved on every call, in the order the constructor expects. A call
    // to get therefore always produces a fresh SignInViewModel.
    return newSignInViewModel(notificationsUseCaseProvider.get(), resendVerificationEmailUseCaseProvider.get(), oAuthTokenUseCaseProvider.get(), confHelperProvider.get(), gsonProvider.get(), updateElertsTokenUseCaseProvider.get());
  }

  /**
   * Parameter order mirrors the SignInViewModel constructor. If the constructor's parameter list
   * changes, this signature and the call in get must change with it.
   */
  public static SignInViewModel newSignInViewModel(GetNotificationsUseCase notificationsUseCase,
      ResendVerificationEmailUseCase resendVerificationEmailUseCase,
      GetOAuthTokenUseCase oAuthTokenUseCase, ConfHelper confHelper, Gson gson,
      UpdateElertsTokenUseCase updateElertsTokenUseCase) {
    return new SignInViewModel(notificationsUseCase, resendVerificationEmailUseCase, oAuthTokenUseCase, confHelper, gson, updateElertsTokenUseCase);
  }
}
