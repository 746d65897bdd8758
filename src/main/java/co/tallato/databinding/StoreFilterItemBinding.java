/*
 * Binds the store_filter_item layout: a LinearLayout that is also the filter container, holding a
 * clear icon, a CustomSpinnerSelection and a title text. It is used directly through inflate, or,
 * as StoreFilterDropDownBinding does, by calling bind on an included view. bind checks clear,
 * spinner and title in that order and throws for the first missing id.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.CustomSpinnerSelection;

public final class StoreFilterItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final CustomSpinnerSelection spinner;

  @NonNull
  public final TextView titleText;

  private StoreFilterItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView clear,
      @NonNull LinearLayout filterContainer, @NonNull CustomSpinnerSelection spinner,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.clearIcon = clear;
    this.filterContainer = filterContainer;
    this.spinner = spinner;
    this.titleText = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFilterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      // filterContainer is the root itself, cast because findChildViewById skips the root.
      // rootView and filterContainer therefore refer to one view.
      LinearLayout filterContainer = (LinearLayout) rootView;

      id = R.id.spinner;
      CustomSpinnerSelection spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The title id is read from butterknife.R rather than the app's R class, so the layout's
      // title view must carry that resource id to be found.
      id = butterknife.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new StoreFilterItemBinding((LinearLayout) rootView, clear, filterContainer, spinner,
          title);
    }
    // A missing title is reported under the resource name of that butterknife id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
