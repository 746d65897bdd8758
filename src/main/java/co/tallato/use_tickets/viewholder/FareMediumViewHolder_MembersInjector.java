/*
 * Sets the confHelper field of an existing FareMediumViewHolder from a Dagger provider.
 * injectMembers fetches one value per call and hands it to the static setter.
 */
package co.tallato.use_tickets.viewholder;

import javax.inject.Provider;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

public final class FareMediumViewHolder_MembersInjector implements MembersInjector<FareMediumViewHolder> {
  private final Provider<ConfHelper> confHelperProvider;

  public FareMediumViewHolder_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  @Override
  public void injectMembers(FareMediumViewHolder instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  /**
   * Writes the field directly, so it must stay visible to this package.
   */
  public static void injectConfHelper(FareMediumViewHolder instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
