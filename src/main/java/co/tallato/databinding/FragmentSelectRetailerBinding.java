/*
 * Holds typed references to the views of the fragment_select_retailer layout, whose root is a
 * NestedScrollView. inflate builds the tree and hands it to bind. bind looks up fourteen child
 * views by id in a fixed order and passes them to the private constructor, so every field on a
 * returned instance is set. The first missing view stops bind with an exception that names its
 * resource id.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSelectRetailerBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed only as View, so callers have no subclass-specific methods on it without a cast.
   */
  @NonNull
  public final View borderView;

  @NonNull
  public final ImageView cancelImageView;

  @NonNull
  public final ConstraintLayout constraintLayoutSelectRetailer;

  @NonNull
  public final Spinner distanceSpinner;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final EmptyStateLayout emptyStateLayoutSelectRetailer;

  @NonNull
  public final CardView locationCardView;

  @NonNull
  public final ImageView locationImageView;

  @NonNull
  public final TextView paymentLocationTextView;

  @NonNull
  public final RecyclerView retailersListRecyclerView;

  @NonNull
  public final Button searchRetailerButton;

  @NonNull
  public final TextView selectRetailerTitleTextView;

  /**
   * Filled from the view whose id is zipCodeEditTextLayout, not from an id matching this field's
   * name.
   */
  @NonNull
  public final TextInputEditText zipCodeEditText;

  @NonNull
  public final TextInputLayout zipCodeTextInputLayout;

  /**
   * Called only from bind, with the arguments in this exact order. Adding a view means adding a
   * field, a parameter here and a lookup in bind at the matching position.
   */
  private FragmentSelectRetailerBinding(@NonNull NestedScrollView rootView,
      @NonNull View borderView, @NonNull ImageView cancelImageView,
      @NonNull ConstraintLayout constraintLayoutSelectRetailer, @NonNull Spinner distanceSpinner,
      @NonNull TextView distanceTextView, @NonNull EmptyStateLayout emptyStateLayoutSelectRetailer,
      @NonNull CardView locationCardView, @NonNull ImageView locationImageView,
      @NonNull TextView paymentLocationTextView, @NonNull RecyclerView retailersListRecyclerView,
      @NonNull Button searchRetailerButton, @NonNull TextView selectRetailerTitleTextView,
      @NonNull TextInputEditText zipCodeEditText,
      @NonNull TextInputLayout zipCodeTextInputLayout) {
    this.rootView = rootView;
    this.borderView = borderView;
    this.cancelImageView = cancelImageView;
    this.constraintLayoutSelectRetailer = constraintLayoutSelectRetailer;
    this.distanceSpinner = distanceSpinner;
    this.distanceTextView = distanceTextView;
    this.emptyStateLayoutSelectRetailer = emptyStateLayoutSelectRetailer;
    this.locationCardView = locationCardView;
    this.locationImageView = locationImageView;
    this.paymentLocationTextView = paymentLocationTextView;
    this.retailersListRecyclerView = retailersListRecyclerView;
    this.searchRetailerButton = searchRetailerButton;
    this.selectRetailerTitleTextView = selectRetailerTitleTextView;
    this.zipCodeEditText = zipCodeEditText;
    this.zipCodeTextInputLayout = zipCodeTextInputLayout;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false, so parent only supplies layout parameters, then calls
   * addView when attachToParent is true, which needs a non-null parent. The new tree is then
   * checked by bind like any other.
   */
  @NonNull
  public static FragmentSelectRetailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_retailer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectRetailerBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching the descendants of rootView, so a null result breaks
    // out of this block with id naming the missing view. Example: if searchRetailerButton is
    // absent, the ten earlier lookups succeed, id is left at R.id.searchRetailerButton, and the
    // exception names that resource.
    missingId: {
      id = R.id.borderView;
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.cancelImageView;
      ImageView cancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (cancelImageView == null) {
        break missingId;
      }

      id = R.id.constraintLayoutSelectRetailer;
      ConstraintLayout constraintLayoutSelectRetailer = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutSelectRetailer == null) {
        break missingId;
      }

      id = R.id.distanceSpinner;
      Spinner distanceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (distanceSpinner == null) {
        break missingId;
      }

      id = R.id.distanceTextView;
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.emptyStateLayoutSelectRetailer;
      EmptyStateLayout emptyStateLayoutSelectRetailer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayoutSelectRetailer == null) {
        break missingId;
      }

      id = R.id.locationCardView;
      CardView locationCardView = ViewBindings.findChildViewById(rootView, id);
      if (locationCardView == null) {
        break missingId;
      }

      id = R.id.locationImageView;
      ImageView locationImageView = ViewBindings.findChildViewById(rootView, id);
      if (locationImageView == null) {
        break missingId;
      }

      id = R.id.paymentLocationTextView;
      TextView paymentLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentLocationTextView == null) {
        break missingId;
      }

      id = R.id.retailersListRecyclerView;
      RecyclerView retailersListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (retailersListRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchRetailerButton;
      Button searchRetailerButton = ViewBindings.findChildViewById(rootView, id);
      if (searchRetailerButton == null) {
        break missingId;
      }

      id = R.id.selectRetailerTitleTextView;
      TextView selectRetailerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectRetailerTitleTextView == null) {
        break missingId;
      }

      id = R.id.zipCodeEditTextLayout;
      // The generic result is assigned to a TextInputEditText, so the view carrying this id must
      // be an edit text of that type, or the assignment throws ClassCastException.
      TextInputEditText zipCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeEditText == null) {
        break missingId;
      }

      id = R.id.zipCodeTextInputLayout;
      TextInputLayout zipCodeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeTextInputLayout == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so a tree whose root is another type throws
      // ClassCastException even when all the children exist.
      return new FragmentSelectRetailerBinding((NestedScrollView) rootView, borderView,
          cancelImageView, constraintLayoutSelectRetailer, distanceSpinner, distanceTextView,
          emptyStateLayoutSelectRetailer, locationCardView, locationImageView, paymentLocationTextView,
          retailersListRecyclerView, searchRetailerButton, selectRetailerTitleTextView, zipCodeEditText,
          zipCodeTextInputLayout);
    }
    // Reached only after a break; getResourceName converts the stored id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
