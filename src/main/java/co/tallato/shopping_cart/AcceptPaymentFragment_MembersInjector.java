/*
 * Fills an AcceptPaymentFragment's injected fields through the application component's inject
 * method rather than through stored providers. Six static setters write the analytics adapter,
 * ConfHelper, event bus, Gson, presenter and SharedPreferences fields directly, one field each,
 * for callers that already hold the values.
 */
package co.tallato.shopping_cart;

import android.content.SharedPreferences;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;

import com.google.gson.Gson;

import co.tallato.CustomerMobileApp;

import dagger.MembersInjector;

public final class AcceptPaymentFragment_MembersInjector implements MembersInjector<AcceptPaymentFragment> {
  @Override
  public void injectMembers(AcceptPaymentFragment instance) {
    // The component sets every field in one call, so the injector keeps no state of its own and
    // one injector serves any number of fragments.
    CustomerMobileApp.Companion.getComponent().inject(instance);
  }

  public static void injectAnalyticsPlatformAdapter(final AcceptPaymentFragment instance,
      final AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectConfHelper(final AcceptPaymentFragment instance,
      final ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectEventBus(final AcceptPaymentFragment instance,
      final RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectGson(final AcceptPaymentFragment instance, final Gson gson) {
    instance.gson = gson;
  }

  public static void injectPresenter(final AcceptPaymentFragment instance,
      final AcceptPaymentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSharedPreferences(final AcceptPaymentFragment instance,
      final SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
