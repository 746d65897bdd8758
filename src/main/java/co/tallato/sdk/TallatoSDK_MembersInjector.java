/*
 * Injects the identifier repository and the user account repository into a TallatoSDK instance.
 * create wraps the two providers in an injector, and injectMembers takes one value from each
 * provider, repository first. The static setters assign the fields directly, so either one can be
 * set on its own.
 */
package co.tallato.sdk;

import co.tallato.sdk.data.identifiers.IdentifiersRepository;
import co.tallato.sdk.data.userAccount.UserAccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TallatoSDK_MembersInjector implements MembersInjector<TallatoSDK> {
  private final Provider<IdentifiersRepository> repositoryProvider;

  private final Provider<UserAccountRepository> userAccountRepositoryProvider;

  public TallatoSDK_MembersInjector(Provider<IdentifiersRepository> repositoryProvider,
      Provider<UserAccountRepository> userAccountRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
  }

  public static MembersInjector<TallatoSDK> create(
      Provider<IdentifiersRepository> repositoryProvider,
      Provider<UserAccountRepository> userAccountRepositoryProvider) {
    return new TallatoSDK_MembersInjector(repositoryProvider, userAccountRepositoryProvider);
  }

  @Override
  public void injectMembers(TallatoSDK instance) {
    // Each provider's get() runs once per injectMembers call, so repeated injection may replace
    // both fields with new instances.
    injectRepository(instance, repositoryProvider.get());
    injectUserAccountRepository(instance, userAccountRepositoryProvider.get());
  }

  public static void injectRepository(TallatoSDK instance, IdentifiersRepository repository) {
    instance.repository = repository;
  }

  public static void injectUserAccountRepository(TallatoSDK instance,
      UserAccountRepository userAccountRepository) {
    instance.userAccountRepository = userAccountRepository;
  }
}
