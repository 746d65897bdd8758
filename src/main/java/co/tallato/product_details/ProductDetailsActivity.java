/*
 * Hosts the product detail screen. onCreate injects dependencies, marks the "store" navigation
 * item and titles the toolbar from the EntityResult passed under "selected_entity_result". The
 * options menu shows a cart icon whose badge is the sum of the quantities in the JSON list stored
 * in SharedPreferences under "entity_result_list". Tapping the icon opens NewShoppingCartActivity.
 * onResume invalidates the menu, so onPrepareOptionsMenu recounts the cart each time the screen
 * comes back.
 */
package co.tallato.product_details;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import co.tallato.CustomerMobileApp;
import co.tallato.base.MasterActivity;
import co.tallato.helpers.ConfHelper;
import co.tallato.sam.R;
import co.tallato.sdk.model.product_search.entity.EntityResult;
import co.tallato.shopping_cart_new.NewShoppingCartActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import javax.inject.Inject;

public class ProductDetailsActivity extends MasterActivity {

    @Inject SharedPreferences sharedPreferences;
    @Inject Gson gson;
    @Inject
    ConfHelper confHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate, so confHelper, gson and sharedPreferences are
        // set before the menu callbacks read them.
        CustomerMobileApp.Companion.getComponent().inject(this);

        setNavigationViewCheckedItem("store");

        EntityResult selectedEntityResult = getIntent().getExtras().getParcelable("selected_entity_result");
        // The toolbar uses the name when it is non-empty and falls back to the label name
        // otherwise. With no parcel, the title is left as it was.
        if (selectedEntityResult != null) {
            if (!TextUtils.isEmpty(selectedEntityResult.getName()))
                setToolbarTitle(selectedEntityResult.getName());
            else
                setToolbarTitle(selectedEntityResult.getLabelName());
        }
    }

    // Inflate the menu; this adds items to the action bar if it is present.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_buy_tickets, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_cart);
        // Setting the action view on every prepare replaces the previous one, so the badge and
        // click listener below are rebuilt each time.
        item.setActionView(R.layout.menu_item_cart_layout);
        TextView cartCountTextView = item.getActionView().findViewById(R.id.cartCountTextView);
        cartCountTextView.setBackgroundTintList(ColorStateList.valueOf(confHelper.getHeaderThemeAccentColor()));
        cartCountTextView.setTextColor(confHelper.getHeaderThemeSecondaryTextColor());
        // The badge starts hidden and is shown only when the stored list sums to a non-zero count.
        cartCountTextView.setVisibility(View.GONE);
        ImageView cartImageView = item.getActionView().findViewById(R.id.cartImageView);
        cartImageView.setImageDrawable(this.getResources().getDrawable(R.drawable.filled_cart_material));
        cartImageView.setImageTintList(ColorStateList.valueOf(confHelper.getHeaderThemePrimaryTextColor()));
        cartImageView.setContentDescription(this.getResources().getString(R.string.shopping_cart_voonly));
        String entityResultsString = sharedPreferences.getString("entity_result_list", null);
        // Gson returns null for a null string, and the null check below treats that as an empty
        // cart.
        List<EntityResult> entityResults = gson.fromJson(entityResultsString, new TypeToken<List<EntityResult>>() {
        }.getType());

        if (entityResults != null) {
            // The badge counts units, not entries. Items with quantities 2 and 3 show "5", and the
            // plural string for 5 becomes its spoken description.
            int cartCount = 0;
            for (int i = 0; i < entityResults.size(); i++)
                cartCount += entityResults.get(i).getQuantity();

            if (cartCount != 0) {
                String cartCountString = String.valueOf(cartCount);
                cartCountTextView.setVisibility(View.VISIBLE);
                cartCountTextView.setContentDescription(getResources().getQuantityString(R.plurals.shopping_cart_item, cartCount, cartCount));
                cartCountTextView.setText(cartCountString);
            } else {
                cartCountTextView.setVisibility(View.GONE);
            }
        } else {
            cartCountTextView.setVisibility(View.GONE);
        }
        // The click opens the shopping cart with a "Source" extra of "Header button", so the cart
        // can tell it was reached from this header icon.
        item.getActionView().setOnClickListener(v -> {
            Intent intent = new Intent(ProductDetailsActivity.this, NewShoppingCartActivity.class);
            intent.putExtra("Source","Header button");
            startActivity(intent);
        });
        // Returning true keeps the menu displayed.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forces onPrepareOptionsMenu to run again, so changes made to the stored cart on other
        // screens show up in the badge.
        invalidateOptionsMenu();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_product_details;
    }

    @Override
    protected boolean useHamburgerMenu() {
        return false;
    }

}
