/*
 * Holds typed references to the views of the shopping cart layout, whose root is a
 * CoordinatorLayout. inflate inflates the layout and passes its root to bind; bind can also be
 * called on a root inflated elsewhere. bind looks up each required child in a fixed order and
 * stops at the first one missing, throwing with that view's resource name. The included empty-cart
 * layout is wrapped in its own binding, so its children are reached through
 * emptyShoppingCartBinding rather than through fields here.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class FragmentShoppingCartNewBinding {
  @NonNull private final CoordinatorLayout rootView;

  @NonNull public final Button checkoutButton;

  /**
   * Built by EmptyShoppingCartViewBinding.bind from the included view found under id
   * empty_shopping_cart_view.
   */
  @NonNull public final EmptyShoppingCartViewBinding emptyShoppingCartBinding;

  @NonNull public final RecyclerView productListRecyclerView;

  @NonNull public final ConstraintLayout rlShoppingCart;

  /**
   * Looked up by id totalConstraintLayout and passed through the constructor parameter of that
   * name, but exposed under this field name.
   */
  @NonNull public final ConstraintLayout totalLayout;

  @NonNull public final TextView totalTextView;

  @NonNull public final TextView totalValueTextView;

  private FragmentShoppingCartNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button checkoutButton,
      @NonNull EmptyShoppingCartViewBinding emptyShoppingCartBinding,
      @NonNull RecyclerView productListRecyclerView,
      @NonNull ConstraintLayout rlShoppingCart,
      @NonNull ConstraintLayout totalConstraintLayout,
      @NonNull TextView totalTextView,
      @NonNull TextView totalValueTextView) {
    this.rootView = rootView;
    this.checkoutButton = checkoutButton;
    this.emptyShoppingCartBinding = emptyShoppingCartBinding;
    this.productListRecyclerView = productListRecyclerView;
    this.rlShoppingCart = rlShoppingCart;
    this.totalLayout = totalConstraintLayout;
    this.totalTextView = totalTextView;
    this.totalValueTextView = totalValueTextView;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind received as its root.
    return rootView;
  }

  @NonNull
  public static FragmentShoppingCartNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root; parent is still
    // passed so the root's layout parameters come from it.
    View root = inflater.inflate(R.layout.fragment_shopping_cart_new, parent, false);
    // A true flag with a null parent is not allowed, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingCartNewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Every lookup stores its id first, so a break leaves id set to the missing view's id and
    // control falls through to the error below. For example, if totalTextView is absent, the five
    // earlier checks pass and the exception names totalTextView.
    missingId: {
      id = R.id.checkoutButton;
      Button checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.empty_shopping_cart_view;
      // The include is first found as a plain View so a missing include is reported through this
      // block like any other view.
      View emptyShoppingCartView = ViewBindings.findChildViewById(rootView, id);
      if (emptyShoppingCartView == null) {
        break missingId;
      }
      // Only reached once the include exists.
      EmptyShoppingCartViewBinding emptyShoppingCartBinding =
          EmptyShoppingCartViewBinding.bind(emptyShoppingCartView);

      id = R.id.productListRecyclerView;
      RecyclerView productListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productListRecyclerView == null) {
        break missingId;
      }

      id = R.id.rlShoppingCart;
      ConstraintLayout rlShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (rlShoppingCart == null) {
        break missingId;
      }

      id = R.id.totalConstraintLayout;
      ConstraintLayout totalConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalConstraintLayout == null) {
        break missingId;
      }

      id = R.id.totalTextView;
      TextView totalTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTextView == null) {
        break missingId;
      }

      id = R.id.totalValueTextView;
      TextView totalValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalValueTextView == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type throws ClassCastException rather
      // than the missing-view error.
      return new FragmentShoppingCartNewBinding((CoordinatorLayout) rootView, checkoutButton,
          emptyShoppingCartBinding, productListRecyclerView, rlShoppingCart, totalConstraintLayout,
          totalTextView, totalValueTextView);
    }
    // Converts the numeric id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
