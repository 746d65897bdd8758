/*
 * Holds typed references to the views of the schedules_adapter_row layout: a LinearLayout row with
 * four text views for arrivals, departures, train and trips. inflate builds the view tree from the
 * layout and hands it to bind. bind looks up each child by id and either returns a filled binding
 * or throws, naming the first id it could not find. All fields are final and set once in the
 * private constructor, so a binding always points at the view tree it was bound with.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class SchedulesAdapterRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView arrivalsText;

  @NonNull
  public final TextView departsText;

  @NonNull
  public final TextView trainText;

  @NonNull
  public final TextView tripsText;

  private SchedulesAdapterRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rowLayout, @NonNull TextView textViewArrivals,
      @NonNull TextView textViewDeparts, @NonNull TextView textViewTrain,
      @NonNull TextView textViewTrips) {
    this.rootView = rootView;
    // rowLayout is the same object as rootView, because bind gets it by casting the root rather
    // than by looking it up.
    this.rowLayout = rowLayout;
    this.arrivalsText = textViewArrivals;
    this.departsText = textViewDeparts;
    this.trainText = textViewTrain;
    this.tripsText = textViewTrips;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulesAdapterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout parameters. Attaching, when asked, is a
    // separate addView call, so bind receives the new root the same way in both cases.
    View root = inflater.inflate(R.layout.schedules_adapter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulesAdapterRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      // The row layout is the root itself. findChildViewById searches only the root's descendants,
      // so the root cannot be found by id and is cast instead. This fails with ClassCastException
      // if the layout's root is not a LinearLayout.
      LinearLayout rowLayout = (LinearLayout) rootView;

      id = R.id.textViewArrivals;
      TextView textViewArrivals = ViewBindings.findChildViewById(rootView, id);
      if (textViewArrivals == null) {
        break missingId;
      }

      id = R.id.textViewDeparts;
      TextView textViewDeparts = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeparts == null) {
        break missingId;
      }

      id = R.id.textViewTrain;
      TextView textViewTrain = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrain == null) {
        break missingId;
      }

      id = R.id.textViewTrips;
      TextView textViewTrips = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrips == null) {
        break missingId;
      }

      return new SchedulesAdapterRowBinding((LinearLayout) rootView, rowLayout, textViewArrivals,
          textViewDeparts, textViewTrain, textViewTrips);
    }
    // This line is reached only through a break, so id still holds the failed lookup's id. For
    // example, a missing textViewTrain is reported by that id's full resource name, and the
    // arrivals and departs views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
