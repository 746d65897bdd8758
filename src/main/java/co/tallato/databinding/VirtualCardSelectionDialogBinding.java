/*
 * Wraps a dialog layout whose root view is itself a RecyclerView, so the binding's root and its
 * recyclerView field are the same object. Calling inflate builds the layout and then hands it to
 * bind.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import co.tallato.sam.R;

public final class VirtualCardSelectionDialogBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private VirtualCardSelectionDialogBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static VirtualCardSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand afterwards, so bind receives the inflated
    // root either way. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.virtual_card_selection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirtualCardSelectionDialogBinding bind(@NonNull View rootView) {
    // An explicit check, so a null root fails with a clear message instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws a ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new VirtualCardSelectionDialogBinding((RecyclerView) rootView, recyclerView);
  }
}
