/*
 * Sets the userAccountRepository field of a UsePassesActivity from a held Provider, calling get()
 * on each injectMembers call. This must happen before the activity's onCreate reads that field for
 * its last-access-time check.
 */
package co.tallato.sdk;

import co.tallato.sdk.data.userAccount.UserAccountRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsePassesActivity_MembersInjector implements MembersInjector<UsePassesActivity> {
  private final Provider<UserAccountRepository> userAccountRepositoryProvider;

  public UsePassesActivity_MembersInjector(
      Provider<UserAccountRepository> userAccountRepositoryProvider) {
    this.userAccountRepositoryProvider = userAccountRepositoryProvider;
  }

  public static MembersInjector<UsePassesActivity> create(
      Provider<UserAccountRepository> userAccountRepositoryProvider) {
    return new UsePassesActivity_MembersInjector(userAccountRepositoryProvider);
  }

  @Override
  public void injectMembers(UsePassesActivity instance) {
    // Each call asks the Provider again, so whether activities share one repository depends on
    // that Provider.
    injectUserAccountRepository(instance, userAccountRepositoryProvider.get());
  }

  public static void injectUserAccountRepository(UsePassesActivity instance,
      UserAccountRepository userAccountRepository) {
    // A direct field write works only because the field is package-private and this class is in
    // the same package.
    instance.userAccountRepository = userAccountRepository;
  }
}
