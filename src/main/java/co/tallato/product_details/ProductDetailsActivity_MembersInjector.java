/*
 * Fills ProductDetailsActivity's injected fields. injectMembers passes the instance to the
 * application component's inject, and each static method sets confHelper, gson or
 * sharedPreferences from a value the caller passes.
 */
package co.tallato.product_details;

import android.content.SharedPreferences;

import co.tallato.CustomerMobileApp;
import co.tallato.helpers.ConfHelper;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class ProductDetailsActivity_MembersInjector implements MembersInjector<ProductDetailsActivity> {
  @Override
  public void injectMembers(ProductDetailsActivity instance) {
    // This matches the call in the activity's onCreate, so either route fills the same fields.
    CustomerMobileApp.Companion.getComponent().inject(instance);
  }

  public static void injectConfHelper(ProductDetailsActivity instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectGson(ProductDetailsActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSharedPreferences(ProductDetailsActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
