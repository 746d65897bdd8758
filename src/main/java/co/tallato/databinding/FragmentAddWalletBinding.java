/*
 * Holds typed references to the views of fragment_add_wallet, whose root is a CoordinatorLayout.
 * inflate creates the tree unattached, adds it to the parent when asked and passes it to bind.
 * bind finds four children by id in order and either builds the holder or throws, naming the first
 * absent id. The progress view is wrapped in its own AddingWalletProgressBinding, so its children
 * are reached through that object.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

import com.google.android.material.textfield.TextInputEditText;

public final class FragmentAddWalletBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AddingWalletProgressBinding addingWalletProgress;

  @NonNull
  public final Button buttonCreateWallet;

  @NonNull
  public final TextInputEditText editTextWalletNickName;

  /**
   * Filled from the view with id linearLayout2, whose name differs from this field.
   */
  @NonNull
  public final LinearLayout linearLayout;

  private FragmentAddWalletBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AddingWalletProgressBinding addingWalletProgress,
      @NonNull Button buttonCreateWallet, @NonNull TextInputEditText editTextWalletNickName,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.addingWalletProgress = addingWalletProgress;
    this.buttonCreateWallet = buttonCreateWallet;
    this.editTextWalletNickName = editTextWalletNickName;
    this.linearLayout = linearLayout;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root itself is returned for bind to cast to
    // CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_add_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root; the final cast to CoordinatorLayout is unchecked and
   * throws ClassCastException for any other type.
   */
  @NonNull
  public static FragmentAddWalletBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addingWalletProgress;
      View addingWalletProgress = ViewBindings.findChildViewById(rootView, id);
      if (addingWalletProgress == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, before the remaining lookups; the holder keeps this
      // wrapper, not the plain view.
      AddingWalletProgressBinding binding_addingWalletProgress = AddingWalletProgressBinding.bind(addingWalletProgress);

      id = R.id.buttonCreateWallet;
      Button buttonCreateWallet = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateWallet == null) {
        break missingId;
      }

      id = R.id.editTextWalletNickName;
      TextInputEditText editTextWalletNickName = ViewBindings.findChildViewById(rootView, id);
      if (editTextWalletNickName == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      return new FragmentAddWalletBinding((CoordinatorLayout) rootView,
          binding_addingWalletProgress, buttonCreateWallet, editTextWalletNickName, linearLayout);
    }
    // Resolves the id of the first absent view to its resource name, for example the linearLayout2
    // name when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
