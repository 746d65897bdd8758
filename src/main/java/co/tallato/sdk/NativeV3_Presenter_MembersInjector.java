/*
 * Dagger members injector for NativeV3.Presenter. It sets the presenter's two repository fields
 * from two providers. injectMembers asks each provider for one instance per call, repository first
 * and then userAccountRepository. The static inject methods let the same field assignments happen
 * with instances the caller already holds.
 */
package co.tallato.sdk;

import co.tallato.sdk.data.identifiers.IdentifiersRepository;
import co.tallato.sdk.data.userAccount.UserAccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NativeV3_Presenter_MembersInjector implements MembersInjector<NativeV3.Presenter> {
  private final Provider<IdentifiersRepository> repositoryProvider;

  private final Provider<UserAccountRepository> userAccountRepositoryProvider;

  public NativeV3_Presenter_MembersInjector(
      Provider<IdentifiersRepository> repositoryProvider,
      Provider<UserAccountRepository> userAccountRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
  }

  public static MembersInjector<NativeV3.Presenter> create(
      Provider<IdentifiersRepository> repositoryProvider,
      Provider<UserAccountRepository> userAccountRepositoryProvider) {
    return new NativeV3_Presenter_MembersInjector(
        repositoryProvider, userAccountRepositoryProvider);
  }

  /**
   * Calls get() on each provider for every presenter injected, so whether instances are shared
   * depends on how the providers are bound.
   */
  @Override
  public void injectMembers(NativeV3.Presenter instance) {
    injectRepository(instance, repositoryProvider.get());
    injectUserAccountRepository(instance, userAccountRepositoryProvider.get());
  }

  public static void injectRepository(
      NativeV3.Presenter instance, IdentifiersRepository repository) {
    instance.repository = repository;
  }

  public static void injectUserAccountRepository(
      NativeV3.Presenter instance, UserAccountRepository userAccountRepository) {
    instance.userAccountRepository = userAccountRepository;
  }
}
