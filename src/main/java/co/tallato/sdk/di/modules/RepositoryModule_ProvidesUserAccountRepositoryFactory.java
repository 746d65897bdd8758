/*
 * Exposes a UserAccountRepository to the graph by passing a provided UserAccountRepositoryImpl
 * through RepositoryModule.providesUserAccountRepository. Nothing is resolved in the constructor
 * or in create; the implementation is requested from the provider only inside get().
 */
package co.tallato.sdk.di.modules;

import co.tallato.sdk.data.userAccount.UserAccountRepository;
import co.tallato.sdk.data.userAccount.UserAccountRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidesUserAccountRepositoryFactory implements Factory<UserAccountRepository> {
  private final RepositoryModule module;

  private final Provider<UserAccountRepositoryImpl> userAccountRepositoryProvider;

  public RepositoryModule_ProvidesUserAccountRepositoryFactory(RepositoryModule module,
      Provider<UserAccountRepositoryImpl> userAccountRepositoryProvider) {
    this.module = module;
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
  }

  @Override
  public UserAccountRepository get() {
    // checkNotNull turns a null return from the module method into a NullPointerException with the
    // fixed message, so consumers never receive null from this factory.
    return Preconditions.checkNotNull(module.providesUserAccountRepository(userAccountRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RepositoryModule_ProvidesUserAccountRepositoryFactory create(RepositoryModule module,
      Provider<UserAccountRepositoryImpl> userAccountRepositoryProvider) {
    return new RepositoryModule_ProvidesUserAccountRepositoryFactory(module, userAccountRepositoryProvider);
  }

  /**
   * Static variant with identical null checking, taking the implementation as an argument rather
   * than from the provider.
   */
  public static UserAccountRepository proxyProvidesUserAccountRepository(RepositoryModule instance,
      UserAccountRepositoryImpl userAccountRepository) {
    return Preconditions.checkNotNull(instance.providesUserAccountRepository(userAccountRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
