/*
 * Fills ProductDetailsActivityFragment's injected fields. injectMembers passes the instance to the
 * application component's inject, and each static method assigns a single field from a value the
 * caller supplies.
 */
package co.tallato.product_details;

import android.content.SharedPreferences;

import co.tallato.CustomerMobileApp;
import co.tallato.helpers.ConfHelper;

import com.google.gson.Gson;

import dagger.MembersInjector;

public final class ProductDetailsActivityFragment_MembersInjector implements MembersInjector<ProductDetailsActivityFragment> {
  @Override
  public void injectMembers(ProductDetailsActivityFragment instance) {
    // This is the same call the fragment's onCreate makes, so both routes fill the same three
    // fields.
    CustomerMobileApp.Companion.getComponent().inject(instance);
  }

  public static void injectConfHelper(ProductDetailsActivityFragment instance,
      ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectGson(ProductDetailsActivityFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSharedPreferences(ProductDetailsActivityFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
