/*
 * Sets the confHelper field of an existing SingleItemViewHolder from a Dagger provider.
 * injectMembers fetches one value per call and passes it to the static setter.
 */
package co.tallato.use_tickets.viewholder;

import javax.inject.Provider;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

public final class SingleItemViewHolder_MembersInjector implements MembersInjector<SingleItemViewHolder> {
  private final Provider<ConfHelper> confHelperProvider;

  public SingleItemViewHolder_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  @Override
  public void injectMembers(SingleItemViewHolder instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  /**
   * Assigns the field directly, so it must stay visible to this package.
   */
  public static void injectConfHelper(SingleItemViewHolder instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
