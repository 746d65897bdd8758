/*
 * Supplies a RowViewHolder with its ConfHelper. Each injectMembers call takes one instance from
 * the provider and assigns it to the holder's public confHelper field. RowViewHolder's constructor
 * triggers this before binding its views.
 */
package co.tallato.use_tickets.passview;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RowViewHolder_MembersInjector implements MembersInjector<RowViewHolder> {
  private final Provider<ConfHelper> confHelperProvider;

  public RowViewHolder_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  @Override
  public void injectMembers(RowViewHolder instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(RowViewHolder instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
