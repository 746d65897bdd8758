/*
 * Abstract data-binding base for a product card layout with a CardView root. It declares 26 final
 * view references covering quantity buttons, buy, cart, delete and payment controls, licence and
 * spot number inputs, descriptions and a subscribe switch. The protected constructor passes the
 * binding component, root view and local field count to ViewDataBinding and stores each supplied
 * view. CardViewProductsBindingImpl supplies those views from an array that it maps out of the
 * inflated layout.
 */
package co.tallato.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.tallato.widgets.JustifiedTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CardViewProductsBinding extends ViewDataBinding {
    @NonNull
    public final Button addToCartButton;
    @NonNull
    public final ImageButton minusButton;
    @NonNull
    public final ImageButton plusButton;
    @NonNull
    public final LinearLayout buyButtonLayout;
    @NonNull
    public final Button buyNowButton;
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final ConstraintLayout deleteButtonLayout;
    /**
     * This is a RelativeLayout and not a Button, despite the field name, so code using it can only
     * rely on View and ViewGroup methods.
     */
    @NonNull
    public final RelativeLayout googlePayButton;
    @NonNull
    public final LinearLayout imageViewLayout;
    @NonNull
    public final TextInputEditText licenseNoEditText;
    @NonNull
    public final TextInputLayout licenseNumberInputLayout;
    @NonNull
    public final TextView licenseSpotNoTextView;
    @NonNull
    public final TextView longDescriptionTextView;
    @NonNull
    public final TextView originDestinationTextView;
    @NonNull
    public final TextView productAmountTextView;
    // Root view of the layout
    @NonNull
    public final CardView productCardView;
    @NonNull
    public final ImageView productImageView;
    @NonNull
    public final TextView productNameTextView;
    @NonNull
    public final TextView shortDescriptionTextView;
    @NonNull
    public final ImageView showLongDescImageView;
    @NonNull
    public final LinearLayout singleProductLinearLayout;
    @NonNull
    public final TextInputEditText spotNoEditText;
    @NonNull
    public final TextInputLayout spotNoInputLayout;
    @NonNull
    public final SwitchCompat subscribeSwitch;
    @NonNull
    public final JustifiedTextView subscribeTextView;
    @NonNull
    public final TextView quantityTextView;

    /**
     * Parameter order and names differ from the fields: buttonMinus fills minusButton,
     * rootCardView fills productCardView, productLogoImageView fills productImageView, subscribe
     * fills subscribeSwitch and textViewQuantity fills quantityTextView. The Impl passes arguments
     * by position, so reordering these parameters means reordering its casts too. Swapped TextView
     * parameters would still compile.
     */
    protected CardViewProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button addToCartButton, ImageButton buttonMinus, ImageButton buttonPlus,
        LinearLayout buyButtonLinearLayout, Button buyNowButton, Button deleteButton,
        ConstraintLayout deleteButtonLayout, RelativeLayout googlePayButton,
        LinearLayout imageviewLayout, TextInputEditText licenseNoEditText,
        TextInputLayout licenseNoInputLayout, TextView licenseSpotNoTextView,
        TextView longDescriptionTextView, TextView originDestinationTextView,
        TextView productAmountTextView, CardView rootCardView, ImageView productLogoImageView,
        TextView productNameTextView, TextView shortDescriptionTextView,
        ImageView showLongDescImageView, LinearLayout singleProductLinearLayout,
        TextInputEditText spotNoEditText, TextInputLayout spotNoInputLayout,
        SwitchCompat subscribe, JustifiedTextView subscribeTextView, TextView textViewQuantity) {
      // _localFieldCount tells ViewDataBinding how many observable fields this binding tracks; the
      // Impl passes 0.
      super(_bindingComponent, _root, _localFieldCount);
      this.addToCartButton = addToCartButton;
      this.minusButton = buttonMinus;
      this.plusButton = buttonPlus;
      this.buyButtonLayout = buyButtonLinearLayout;
      this.buyNowButton = buyNowButton;
      this.deleteButton = deleteButton;
      this.deleteButtonLayout = deleteButtonLayout;
      this.googlePayButton = googlePayButton;
      // imageviewLayout, spelled with a lower-case v like R.id.imageviewLayout, fills
      // imageViewLayout.
      this.imageViewLayout = imageviewLayout;
      this.licenseNoEditText = licenseNoEditText;
      // licenseNoInputLayout fills licenseNumberInputLayout, while the spot-number pair below
      // keeps the same names on both sides.
      this.licenseNumberInputLayout = licenseNoInputLayout;
      this.licenseSpotNoTextView = licenseSpotNoTextView;
      this.longDescriptionTextView = longDescriptionTextView;
      this.originDestinationTextView = originDestinationTextView;
      this.productAmountTextView = productAmountTextView;
      this.productCardView = rootCardView;
      this.productImageView = productLogoImageView;
      this.productNameTextView = productNameTextView;
      this.shortDescriptionTextView = shortDescriptionTextView;
      this.showLongDescImageView = showLongDescImageView;
      this.singleProductLinearLayout = singleProductLinearLayout;
      this.spotNoEditText = spotNoEditText;
      this.spotNoInputLayout = spotNoInputLayout;
      // The Impl fills this from the view with R.id.subscribe, slot 23 in its id map.
      this.subscribeSwitch = subscribe;
      this.subscribeTextView = subscribeTextView;
      this.quantityTextView = textViewQuantity;
    }
}
