/*
 * Wraps the store_filter_drop_down layout, a CardView whose only bound child is an included store
 * filter item, exposed as a StoreFilterItemBinding. bind finds the include's root by id and hands
 * it to StoreFilterItemBinding.bind. A missing view inside the include is therefore reported by
 * that bind, not here.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class StoreFilterDropDownBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final StoreFilterItemBinding storeFilterItem;

  private StoreFilterDropDownBinding(@NonNull CardView rootView,
      @NonNull StoreFilterItemBinding storeFilterItem) {
    this.rootView = rootView;
    this.storeFilterItem = storeFilterItem;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreFilterDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_filter_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreFilterDropDownBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.storeFilterItem;
      View storeFilterItem = ViewBindings.findChildViewById(rootView, id);
      if (storeFilterItem == null) {
        break missingId;
      }
      // StoreFilterItemBinding.bind casts this view to LinearLayout and requires its clear,
      // spinner and title children, so the include must keep that structure or binding fails
      // there.
      StoreFilterItemBinding binding_storeFilterItem = StoreFilterItemBinding.bind(storeFilterItem);

      return new StoreFilterDropDownBinding((CardView) rootView, binding_storeFilterItem);
    }
    // This is reached only when the storeFilterItem id itself is absent from the card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
