/*
 * Builds SignUpViewModel instances for Dagger from six providers: the resend-email, registration,
 * OAuth-token and Elerts-token use cases, plus ConfHelper and Gson. get asks every provider for a
 * value and forwards the results to the static helper, which calls the constructor with the same
 * argument order.
 */
package co.tallato.authentication.sign_up;

import co.tallato.domain.interactor.authentication.GetOAuthTokenUseCase;
import co.tallato.domain.interactor.authentication.RegisterNewUserUseCase;
import co.tallato.domain.interactor.authentication.ResendVerificationEmailUseCase;
import co.tallato.domain.interactor.authentication.UpdateElertsTokenUseCase;
import co.tallato.helpers.ConfHelper;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<ResendVerificationEmailUseCase> resendEmailUseCaseProvider;
  private final Provider<RegisterNewUserUseCase> registerUseCaseProvider;
  private final Provider<GetOAuthTokenUseCase> oauthTokenUseCaseProvider;
  private final Provider<ConfHelper> confHelperProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<UpdateElertsTokenUseCase> updateElertsTokenUseCaseProvider;

  /**
   * The constructor only stores the providers. Nothing is resolved until get runs, so building the
   * factory never creates any use case.
   */
  public SignUpViewModel_Factory(Provider<ResendVerificationEmailUseCase> resendEmailUseCaseProvider, Provider<RegisterNewUserUseCase> registerUseCaseProvider, Provider<GetOAuthTokenUseCase> oauthTokenUseCaseProvider, Provider<ConfHelper> confHelperProvider, Provider<Gson> gsonProvider, Provider<UpdateElertsTokenUseCase> updateElertsTokenUseCaseProvider) {
    this.resendEmailUseCaseProvider = resendEmailUseCaseProvider;
    this.registerUseCaseProvider = registerUseCaseProvider;
    this.oauthTokenUseCaseProvider = oauthTokenUseCaseProvider;
    this.confHelperProvider = confHelperProvider;
    this.gsonProvider = gsonProvider;
    this.updateElertsTokenUseCaseProvider = updateElertsTokenUseCaseProvider;
  }

  @Override
  public SignUpViewModel get() {
    // The providers are queried in field order on every get call. Each call therefore yields a new
    // view model, whose dependencies are new or shared according to their own bindings.
    return newSignUpViewModel(resendEmailUseCaseProvider.get(), registerUseCaseProvider.get(), oauthTokenUseCaseProvider.get(), confHelperProvider.get(), gsonProvider.get(), updateElertsTokenUseCaseProvider.get());
  }

  /**
   * Argument order must match the SignUpViewModel constructor exactly. Swapping two parameters of
   * different types breaks compilation, so the order is fixed by the constructor signature.
   */
  public static SignUpViewModel newSignUpViewModel(
      ResendVerificationEmailUseCase resendEmailUseCase, RegisterNewUserUseCase registerUseCase,
      GetOAuthTokenUseCase oauthTokenUseCase, ConfHelper confHelper, Gson gson,
      UpdateElertsTokenUseCase updateElertsTokenUseCase) {
    return new SignUpViewModel(resendEmailUseCase, registerUseCase, oauthTokenUseCase, confHelper, gson, updateElertsTokenUseCase);
  }
}
