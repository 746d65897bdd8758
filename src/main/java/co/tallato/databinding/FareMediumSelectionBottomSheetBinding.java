/*
 * Binds the fare-medium selection bottom sheet: a ConstraintLayout root holding a close image, a
 * RecyclerView of fare media, a header card and a title text. inflate creates the sheet's view
 * tree and passes it to bind. bind finds the four children by ID and throws a NullPointerException
 * naming the first one not found; otherwise it passes them to the private constructor.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class FareMediumSelectionBottomSheetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Holds the view with ID fareMediumRecyclerView; the field name differs from that ID.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView headerView;

  @NonNull
  public final TextView titleText;

  private FareMediumSelectionBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull RecyclerView fareMediumRecyclerView,
      @NonNull CardView headerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.recyclerView = fareMediumRecyclerView;
    this.headerView = headerView;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FareMediumSelectionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root explicitly when asked. A null parent is
    // allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.fare_medium_selection_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareMediumSelectionBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every lookup lets the code after the block report the exact view that was
    // absent.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fareMediumRecyclerView;
      RecyclerView fareMediumRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fareMediumRecyclerView == null) {
        break missingId;
      }

      id = R.id.headerView;
      CardView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found; a different root
      // type throws ClassCastException here.
      return new FareMediumSelectionBottomSheetBinding((ConstraintLayout) rootView, closeButton,
          fareMediumRecyclerView, headerView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
