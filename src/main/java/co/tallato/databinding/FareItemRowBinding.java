/*
 * Binds the three children of the fare_item_row RelativeLayout: a pass image, a pass label and a
 * DateTimeTextView value. inflate creates the row and passes it to bind. bind resolves the
 * children by ID in order and throws a NullPointerException naming the first one missing.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.DateTimeTextView;

public final class FareItemRowBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView passImage;

  @NonNull
  public final TextView passItem;

  @NonNull
  public final DateTimeTextView passValue;

  private FareItemRowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView passImage,
      @NonNull TextView passItem, @NonNull DateTimeTextView passValue) {
    this.rootView = rootView;
    this.passImage = passImage;
    this.passItem = passItem;
    this.passValue = passValue;
  }

  @NonNull
  public static FareItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding is left to the explicit addView, so parent, when given, only provides layout
    // parameters. attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.fare_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareItemRowBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a break exits the block it names the absent view.
    missingId: {
      id = R.id.text_pass_image;
      ImageView passImage = ViewBindings.findChildViewById(rootView, id);
      if (passImage == null) {
        break missingId;
      }

      id = R.id.text_pass_item;
      TextView passItem = ViewBindings.findChildViewById(rootView, id);
      if (passItem == null) {
        break missingId;
      }

      id = R.id.text_pass_value;
      DateTimeTextView passValue = ViewBindings.findChildViewById(rootView, id);
      if (passValue == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children are found.
      return new FareItemRowBinding((RelativeLayout) rootView, passImage, passItem, passValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
