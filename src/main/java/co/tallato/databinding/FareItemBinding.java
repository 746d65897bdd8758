/*
 * Exposes the views of the fare_item card layout: an availability frame, an activate button, an
 * image area with a product logo, a pass area with its type text, a product area, a selection
 * overlay and a single-product area. inflate builds the view tree and always delegates to bind.
 * bind finds the nine children by ID in a fixed order and hands them, with the root, to the
 * private constructor. getRoot returns the CardView, which the caller adds to a hierarchy when it
 * did not ask inflate to attach it.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class FareItemBinding {
  /**
   * Private root; the public cardView field points to the same CardView instance.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout availableLayout;

  @NonNull
  public final Button activateButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final ImageView productLogo;

  @NonNull
  public final LinearLayout passLayout;

  @NonNull
  public final TextView passType;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final LinearLayout selectionOverlay;

  @NonNull
  public final LinearLayout singleProduct;

  private FareItemBinding(@NonNull CardView rootView, @NonNull FrameLayout availableLayout,
      @NonNull Button activateButton, @NonNull CardView cardView,
      @NonNull LinearLayout imageLayout, @NonNull ImageView productLogo,
      @NonNull LinearLayout passLayout, @NonNull TextView passType,
      @NonNull LinearLayout productLayout, @NonNull LinearLayout selectionOverlay,
      @NonNull LinearLayout singleProduct) {
    this.rootView = rootView;
    this.availableLayout = availableLayout;
    this.activateButton = activateButton;
    this.cardView = cardView;
    this.imageLayout = imageLayout;
    this.productLogo = productLogo;
    this.passLayout = passLayout;
    this.passType = passType;
    this.productLayout = productLayout;
    this.selectionOverlay = selectionOverlay;
    this.singleProduct = singleProduct;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout parameters without adding the view twice. When
    // attachToParent is true, the caller must pass a non-null parent.
    View root = inflater.inflate(R.layout.fare_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still set to that view's resource ID. This
    // skips construction and falls through to the exception below.
    missingId: {
      id = R.id.available_ll;
      FrameLayout availableLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableLayout == null) {
        break missingId;
      }

      id = R.id.btn_activate;
      Button activateButton = ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      // The cast sits between the lookups. A missing available_ll or btn_activate is reported
      // first, while a root that is not a CardView fails here before the remaining seven lookups
      // run.
      CardView cardView = (CardView) rootView;

      id = R.id.imageviewLayout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.iv_product_logo;
      ImageView productLogo = ViewBindings.findChildViewById(rootView, id);
      if (productLogo == null) {
        break missingId;
      }

      id = R.id.pass_layout;
      LinearLayout passLayout = ViewBindings.findChildViewById(rootView, id);
      if (passLayout == null) {
        break missingId;
      }

      id = R.id.pass_type;
      TextView passType = ViewBindings.findChildViewById(rootView, id);
      if (passType == null) {
        break missingId;
      }

      id = R.id.product;
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.selection_overlay;
      LinearLayout selectionOverlay = ViewBindings.findChildViewById(rootView, id);
      if (selectionOverlay == null) {
        break missingId;
      }

      id = R.id.single_product;
      LinearLayout singleProduct = ViewBindings.findChildViewById(rootView, id);
      if (singleProduct == null) {
        break missingId;
      }

      return new FareItemBinding((CardView) rootView, availableLayout, activateButton, cardView,
          imageLayout, productLogo, passLayout, passType, productLayout, selectionOverlay,
          singleProduct);
    }
    // Converts the failing ID, for example the one for pass_type, into its full resource name, so
    // the NullPointerException message identifies which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
