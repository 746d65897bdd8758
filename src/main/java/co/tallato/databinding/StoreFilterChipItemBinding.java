/*
 * Binds the store_filter_chip_item layout: a CardView root containing a LinearLayout filter
 * container, a title text and a Material ChipGroup. bind looks up the three children by id, in the
 * order chip group, container, title, and throws naming the first one missing. Otherwise it
 * returns a binding whose fields keep those views. Individual chips are not part of this binding.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

import com.google.android.material.chip.ChipGroup;

public final class StoreFilterChipItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final TextView titleText;

  /**
   * The chipGroupView and titleTv ids are exposed as chipGroup and titleText.
   */
  private StoreFilterChipItemBinding(@NonNull CardView rootView, @NonNull ChipGroup chipGroupView,
      @NonNull LinearLayout filterContainer, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.chipGroup = chipGroupView;
    this.filterContainer = filterContainer;
    this.titleText = titleTv;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFilterChipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_filter_chip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFilterChipItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.chipGroupView;
      // A view of another type under this id fails at this assignment with ClassCastException
      // rather than through the missing-id path.
      ChipGroup chipGroupView = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupView == null) {
        break missingId;
      }

      id = R.id.filter_container;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to CardView last, only after all three children were found.
      return new StoreFilterChipItemBinding((CardView) rootView, chipGroupView, filterContainer,
          titleTv);
    }
    // id holds whichever of chipGroupView, filter_container or titleTv was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
