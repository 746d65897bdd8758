/*
 * Binds the fare_media_card_details_item row, a LinearLayout with an arrow image, a name text and
 * an icon image. inflate creates the row and hands it to bind. bind looks up the three children by
 * ID, throws at the first one absent, and otherwise builds the binding. The root appears twice,
 * privately as rootView returned by getRoot and publicly as rootLayout, and both refer to the same
 * object.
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

public final class FareMediaCardDetailsItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final LinearLayout rootLayout;

  private FareMediaCardDetailsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView itemName, @NonNull ImageView itemIcon, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.itemName = itemName;
    this.itemIcon = itemIcon;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FareMediaCardDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fare_media_card_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareMediaCardDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks with id still holding the ID that was searched. For example, if
    // cardDetailsItemName is absent, the exception names that ID and itemIcon is never searched.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cardDetailsItemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      // The cast comes after the lookups, so missing children are reported before a root that is
      // not a LinearLayout raises ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new FareMediaCardDetailsItemBinding((LinearLayout) rootView, arrow, itemName, itemIcon,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
