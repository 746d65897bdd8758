/*
 * Holds typed references to the views of the fragment_schedules layout, whose root is a
 * FrameLayout. inflate builds the tree and passes it to bind. bind finds each child by id, wraps
 * the included header row in its own SchedulesAdapterRowBinding and hands everything to the
 * private constructor. A missing view makes bind throw instead of returning a partial binding.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class FragmentSchedulesBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonBuy;

  @NonNull
  public final Button buttonSchedulesDate;

  /**
   * Nested binding for the included row layout, so the header's children are reached through
   * header rather than through fields on this class.
   */
  @NonNull
  public final SchedulesAdapterRowBinding header;

  @NonNull
  public final ImageView imageViewSwap;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout schedulesLinearLayout;

  @NonNull
  public final Spinner spinnerDestination;

  @NonNull
  public final Spinner spinnerOrigin;

  @NonNull
  public final TextView noDataAvailableTextView;

  private FragmentSchedulesBinding(@NonNull FrameLayout rootView, @NonNull Button buttonBuy,
      @NonNull Button buttonSchedulesDate, @NonNull SchedulesAdapterRowBinding header,
      @NonNull ImageView imageViewSwap, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout schedulesLinearLayout, @NonNull Spinner spinnerDestination,
      @NonNull Spinner spinnerOrigin, @NonNull TextView noDataAvailableTextView) {
    this.rootView = rootView;
    this.buttonBuy = buttonBuy;
    this.buttonSchedulesDate = buttonSchedulesDate;
    this.header = header;
    this.imageViewSwap = imageViewSwap;
    this.recyclerView = recyclerView;
    this.schedulesLinearLayout = schedulesLinearLayout;
    this.spinnerDestination = spinnerDestination;
    this.spinnerOrigin = spinnerOrigin;
    this.noDataAvailableTextView = noDataAvailableTextView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true. In
   * that case parent must be non-null.
   */
  @NonNull
  public static FragmentSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_schedules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchedulesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view, which the code
    // after the block then reports.
    missingId: {
      id = R.id.buttonBuy;
      Button buttonBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.buttonSchedulesDate;
      Button buttonSchedulesDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonSchedulesDate == null) {
        break missingId;
      }

      id = R.id.header;
      // The included layout is found as a plain View and then handed to
      // SchedulesAdapterRowBinding.bind, which resolves the row's own children. Any exception that
      // call raises propagates from here, outside this method's missing-id path.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      SchedulesAdapterRowBinding binding_header = SchedulesAdapterRowBinding.bind(header);

      id = R.id.imageViewSwap;
      ImageView imageViewSwap = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSwap == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout ids for this view and for noDataAvailableTextView, schedules_LL and
      // tvNoDataAvailable, differ from the field names. The layout has to keep those ids for the
      // lookups to succeed.
      id = R.id.schedules_LL;
      LinearLayout schedulesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (schedulesLinearLayout == null) {
        break missingId;
      }

      id = R.id.spinnerDestination;
      Spinner spinnerDestination = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDestination == null) {
        break missingId;
      }

      id = R.id.spinnerOrigin;
      Spinner spinnerOrigin = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOrigin == null) {
        break missingId;
      }

      id = R.id.tvNoDataAvailable;
      TextView noDataAvailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDataAvailableTextView == null) {
        break missingId;
      }

      return new FragmentSchedulesBinding((FrameLayout) rootView, buttonBuy, buttonSchedulesDate,
          binding_header, imageViewSwap, recyclerView, schedulesLinearLayout, spinnerDestination,
          spinnerOrigin, noDataAvailableTextView);
    }
    // Reached only after a break; the message names the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
