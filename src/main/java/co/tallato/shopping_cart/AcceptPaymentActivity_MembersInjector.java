/*
 * Fills an AcceptPaymentActivity's injected fields by handing it to the application component's
 * inject method instead of using stored providers. The four static setters write the analytics
 * adapter, Gson, RxUtils and SharedPreferences fields directly, one each, for callers that supply
 * their own values.
 */
package co.tallato.shopping_cart;

import android.content.SharedPreferences;

import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.RxUtils;

import com.google.gson.Gson;

import co.tallato.CustomerMobileApp;

import dagger.MembersInjector;

public final class AcceptPaymentActivity_MembersInjector implements MembersInjector<AcceptPaymentActivity> {
  @Override
  public void injectMembers(AcceptPaymentActivity instance) {
    // The component's bindings decide which values the four fields receive.
    CustomerMobileApp.Companion.getComponent().inject(instance);
  }

  public static void injectAnalyticsPlatformAdapter(final AcceptPaymentActivity instance,
      final AnalyticsPlatformAdapter analyticsPlatformAdapter) {
    instance.analyticsPlatformAdapter = analyticsPlatformAdapter;
  }

  public static void injectGson(final AcceptPaymentActivity instance, final Gson gson) {
    instance.gson = gson;
  }

  public static void injectRxUtils(final AcceptPaymentActivity instance, final RxUtils rxUtils) {
    instance.rxUtils = rxUtils;
  }

  public static void injectSharedPreferences(final AcceptPaymentActivity instance,
      final SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
