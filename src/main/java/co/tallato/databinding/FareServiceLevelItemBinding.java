/*
 * Binds the fare_service_level_item row: a LinearLayout root with a service-name text and a
 * service-level image. inflate creates the row and passes it to bind. bind looks up both children
 * by ID and throws a NullPointerException naming the first one absent. The root is held twice, as
 * rootView behind getRoot and as the public rootLayout field, and both are the same object.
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

public final class FareServiceLevelItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final ImageView serviceLevelImage;

  private FareServiceLevelItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView serviceName,
      @NonNull ImageView serviceLevelImage) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.serviceName = serviceName;
    this.serviceLevelImage = serviceLevelImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FareServiceLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fare_service_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareServiceLevelItemBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before the children are checked. rootView1 becomes rootLayout.
    LinearLayout rootView1 = (LinearLayout) rootView;

    int id;
    // id tracks the lookup in progress, so the exception after the block can name the missing
    // view.
    missingId: {
      id = R.id.serviceName;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.servicelevelImage;
      ImageView serviceLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceLevelImage == null) {
        break missingId;
      }

      return new FareServiceLevelItemBinding((LinearLayout) rootView, rootView1, serviceName,
          serviceLevelImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
