/*
 * Wires ProductDetailsActivityFragment to its layout. The constructor finds each required view by
 * id and stores it in the matching field, then attaches a click listener on the add-to-cart button
 * that calls onAddToCartClickListener. unbind undoes this once, nulling every field and removing
 * the listener; a second call throws.
 */
package co.tallato.product_details;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.sam.R;

public class ProductDetailsActivityFragment_ViewBinding implements Unbinder {
  private ProductDetailsActivityFragment target;

  /**
   * Kept so unbind can still reach the button and remove its listener after the fragment's field
   * has been nulled.
   */
  private View viewAddToCart;

  public ProductDetailsActivityFragment_ViewBinding(final ProductDetailsActivityFragment target,
      View source) {
    this.target = target;

    View view;
    target.linearLayoutProductDetails = Utils.findRequiredViewAsType(source, R.id.ll_product_details, "field 'linearLayoutProductDetails'", LinearLayout.class);
    target.linearLayoutProductQuantity = Utils.findRequiredViewAsType(source, R.id.ll_product_qty, "field 'linearLayoutProductQuantity'", LinearLayout.class);
    target.imageViewProductMonochrome = Utils.findRequiredViewAsType(source, R.id.iv_product_monochrome, "field 'imageViewProductMonochrome'", ImageView.class);
    target.textViewProductAmount = Utils.findRequiredViewAsType(source, R.id.tv_product_amount, "field 'textViewProductAmount'", TextView.class);
    target.textViewProductQty = Utils.findRequiredViewAsType(source, R.id.tv_product_qty, "field 'textViewProductQty'", TextView.class);
    target.editTextProductQty = Utils.findRequiredViewAsType(source, R.id.et_product_qty, "field 'editTextProductQty'", EditText.class);
    target.textViewProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'textViewProductName'", TextView.class);
    target.textViewShortDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_short_description, "field 'textViewShortDesc'", TextView.class);
    target.textViewLongDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_long_description, "field 'textViewLongDesc'", TextView.class);
    // The button is looked up once as a plain View. That one view becomes the field, after a
    // checked cast to Button, and also the click source. The description names both uses for the
    // error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_add_to_cart, "field 'buttonAddToCart' and method 'onAddToCartClickListener'");
    target.buttonAddToCart = Utils.castView(view, R.id.btn_add_to_cart, "field 'buttonAddToCart'", Button.class);
    viewAddToCart = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so quick repeated
    // taps are less likely to run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddToCartClickListener();
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailsActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail with IllegalStateException instead of
    // touching the views again.
    this.target = null;

    target.linearLayoutProductDetails = null;
    target.linearLayoutProductQuantity = null;
    target.imageViewProductMonochrome = null;
    target.textViewProductAmount = null;
    target.textViewProductQty = null;
    target.editTextProductQty = null;
    target.textViewProductName = null;
    target.textViewShortDesc = null;
    target.textViewLongDesc = null;
    target.buttonAddToCart = null;

    // Removing the listener stops the button from calling into the fragment after unbinding.
    viewAddToCart.setOnClickListener(null);
    viewAddToCart = null;
  }
}
