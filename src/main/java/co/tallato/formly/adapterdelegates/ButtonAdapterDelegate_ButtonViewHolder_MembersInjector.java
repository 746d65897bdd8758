/*
 * Fills the analytics field of ButtonAdapterDelegate.ButtonViewHolder from a Dagger provider.
 * injectMembers fetches one AnalyticsPlatformAdapter and hands it to the static setter, which
 * callers can also use with their own value.
 */
package co.tallato.formly.adapterdelegates;

import co.tallato.analytics.AnalyticsPlatformAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ButtonAdapterDelegate_ButtonViewHolder_MembersInjector implements MembersInjector<ButtonAdapterDelegate.ButtonViewHolder> {
  private final Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  public ButtonAdapterDelegate_ButtonViewHolder_MembersInjector(
      Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider) {
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapterProvider;
  }

  @Override
  public void injectMembers(ButtonAdapterDelegate.ButtonViewHolder instance) {
    injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
  }

  public static void injectAnalyticsPlatformAdapter(ButtonAdapterDelegate.ButtonViewHolder instance,
      AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    // Assigns the field with no null check, so a null passed here stays null on the holder.
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }
}
