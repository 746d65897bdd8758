/*
 * Hosts the shopping cart payment screen: it uses the cart layout, gets its fields from the
 * application component in onCreate, sets the toolbar title from the launching intent and reports
 * the checkout screen to analytics when an origin is given. Activity results and new intents go to
 * each hosted AcceptPaymentFragment, and back presses go first to the fragment in the main
 * container.
 */
package co.tallato.shopping_cart;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import co.tallato.CustomerMobileApp;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.base.MasterActivity;
import co.tallato.helpers.RxUtils;
import co.tallato.sam.R;
import co.tallato.use_tickets.BackHandler;

import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * Activity that hosts the payment screen of the shopping cart.
 */

public class AcceptPaymentActivity extends MasterActivity {
  /**
   * These fields are null until onCreate calls the component's inject, so nothing may use them
   * before that.
   */
  @Inject
  Gson gson;
  @Inject
  SharedPreferences sharedPreferences;
  @Inject
  AnalyticsPlatformAdapter analyticsPlatformAdapter;
  @Inject
  RxUtils rxUtils;

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_shopping_cart;
  }

  @Override
  protected boolean useHamburgerMenu() {
    return false;
  }

  @Override
  protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every attached AcceptPaymentFragment gets the result, not only the one in the main
    // container.
    for (Fragment f : getSupportFragmentManager().getFragments()) {
      if (f instanceof AcceptPaymentFragment) {
        f.onActivityResult(requestCode, resultCode, data);
      }
    }
  }

  @Override
  public void onBackPressed() {
    // The fragment in R.id.fragment gets first claim on back: a BackHandler returning true
    // consumes it, while false falls through to the default handling.
    Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragment);
    if (f instanceof BackHandler) {
      if (!((BackHandler) f).onBackPressed()) {
        super.onBackPressed();
      }
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    CustomerMobileApp.Companion.getComponent().inject(this);
    if (getIntent().hasExtra("title") && !getIntent().getStringExtra("title").isEmpty()) {
      setToolbarTitle(getIntent().getStringExtra("title"));
    } else {
      setToolbarTitle(R.string.screen_title_payment);
    }

    if (getIntent().hasExtra("origin")) {
      String origin = getIntent().getStringExtra("origin");
      analyticsPlatformAdapter.checkoutScreenDisplayed(origin);
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    for (Fragment f : getSupportFragmentManager().getFragments()) {
      // The redirect intent goes to each AcceptPaymentFragment so it can process the iDEAL payment
      // result.
      if (f instanceof AcceptPaymentFragment) {
        ((AcceptPaymentFragment) f).handleIdealRedirectResult(intent);
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    switch (item.getItemId()) {
      default:
        break;
    }
    return super.onOptionsItemSelected(item);
  }

}
