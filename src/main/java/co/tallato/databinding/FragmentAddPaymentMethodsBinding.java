/*
 * Holds typed references to the views of fragment_add_payment_methods, whose root is an
 * EmptyStateLayout. inflate creates the tree unattached, adds it to the parent when asked and
 * passes it to bind. bind finds two children by id in order and either returns the holder or
 * throws, naming the first absent id. The root is stored both as rootView and as emptyStateLayout.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.ImageViewStrip;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public final class FragmentAddPaymentMethodsBinding {
  @NonNull
  private final EmptyStateLayout rootView;

  @NonNull
  public final ImageViewStrip acceptedPaymentsImages;

  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  @NonNull
  public final LinearRecyclerView recyclerViewPaymentMethods;

  private FragmentAddPaymentMethodsBinding(@NonNull EmptyStateLayout rootView,
      @NonNull ImageViewStrip acceptedPaymentsImages,
      @NonNull EmptyStateLayout emptyStateLayout,
      @NonNull LinearRecyclerView recyclerViewPaymentMethods) {
    this.rootView = rootView;
    this.acceptedPaymentsImages = acceptedPaymentsImages;
    this.emptyStateLayout = emptyStateLayout;
    this.recyclerViewPaymentMethods = recyclerViewPaymentMethods;
  }

  @NonNull
  public EmptyStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_add_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be an EmptyStateLayout; it is cast without a check, so a root of another type
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentAddPaymentMethodsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.acceptedPaymentsImages;
      ImageViewStrip acceptedPaymentsImages = ViewBindings.findChildViewById(rootView, id);
      if (acceptedPaymentsImages == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id keeps its previous value and a later miss
      // still reports its own id.
      EmptyStateLayout emptyStateLayout = (EmptyStateLayout) rootView;

      id = R.id.recyclerViewPaymentMethods;
      LinearRecyclerView recyclerViewPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPaymentMethods == null) {
        break missingId;
      }

      return new FragmentAddPaymentMethodsBinding((EmptyStateLayout) rootView,
          acceptedPaymentsImages, emptyStateLayout, recyclerViewPaymentMethods);
    }
    // The message names the first id not found, for example recyclerViewPaymentMethods when only
    // the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
