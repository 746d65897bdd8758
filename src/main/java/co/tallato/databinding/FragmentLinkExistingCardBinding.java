/*
 * Ties the views of the fragment_link_existing_card layout to typed final fields. Callers can then
 * reach the card nickname, card number and security code inputs, their text input layouts, the
 * link button and an embedded order-successful section without repeated lookups. A caller either
 * calls inflate, which builds the view tree and hands it to bind, or calls bind directly on a tree
 * it already has. bind checks the required views in a fixed order and stops at the first one it
 * cannot find. The resulting object holds only references and keeps no other state.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLinkExistingCardBinding {
  /**
   * Root of the tree. bind casts the root to EmptyStateLayout, so this is the same object as
   * emptyStateLayout below.
   */
  @NonNull
  private final EmptyStateLayout rootView;

  @NonNull
  public final Button buttonLinkExistingCard;

  @NonNull
  public final TextInputEditText editTextCardNickname;

  @NonNull
  public final TextInputEditText editTextCardNumber;

  @NonNull
  public final TextInputEditText editTextSecurityCode;

  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  @NonNull
  public final LinearLayout linearLayoutMainContent;

  /**
   * A binding of an included layout rather than a plain view, built by OrderSuccessfulBinding.bind
   * on the view found under orderSuccessfulLayout.
   */
  @NonNull
  public final OrderSuccessfulBinding orderSuccessfulLayout;

  @NonNull
  public final TextView requiredFieldLabel;

  @NonNull
  public final TextInputLayout textLayoutCardNickname;

  @NonNull
  public final TextInputLayout textLayoutCardNumber;

  @NonNull
  public final TextInputLayout textLayoutSecurityCode;

  private FragmentLinkExistingCardBinding(@NonNull EmptyStateLayout rootView,
      @NonNull Button buttonLinkExistingCard, @NonNull TextInputEditText editTextCardNickname,
      @NonNull TextInputEditText editTextCardNumber, @NonNull TextInputEditText editTextSecurityCode,
      @NonNull EmptyStateLayout emptyStateLayout, @NonNull LinearLayout linearLayoutMainContent,
      @NonNull OrderSuccessfulBinding orderSuccessfulLayout, @NonNull TextView requiredFieldLabel,
      @NonNull TextInputLayout textLayoutCardNickname, @NonNull TextInputLayout textLayoutCardNumber,
      @NonNull TextInputLayout textLayoutSecurityCode) {
    this.rootView = rootView;
    this.buttonLinkExistingCard = buttonLinkExistingCard;
    this.editTextCardNickname = editTextCardNickname;
    this.editTextCardNumber = editTextCardNumber;
    this.editTextSecurityCode = editTextSecurityCode;
    this.emptyStateLayout = emptyStateLayout;
    this.linearLayoutMainContent = linearLayoutMainContent;
    this.orderSuccessfulLayout = orderSuccessfulLayout;
    this.requiredFieldLabel = requiredFieldLabel;
    this.textLayoutCardNickname = textLayoutCardNickname;
    this.textLayoutCardNumber = textLayoutCardNumber;
    this.textLayoutSecurityCode = textLayoutSecurityCode;
  }

  @NonNull
  public EmptyStateLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentLinkExistingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted, so the parent still
    // supplies layout parameters while the view is added explicitly below. When attachToParent is
    // true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_link_existing_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkExistingCardBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives one exit for every missing view. Each lookup stores its resource id
    // in id before searching, so a break leaves id naming the absent view and skips the later
    // lookups.
    missingId: {
      id = R.id.buttonLinkExistingCard;
      // findChildViewById searches the root's descendants and returns null when nothing matches.
      // The generic result is assigned to the declared type, so a view of another class under this
      // id throws ClassCastException instead of reaching the null check.
      Button buttonLinkExistingCard = ViewBindings.findChildViewById(rootView, id);
      if (buttonLinkExistingCard == null) {
        break missingId;
      }

      id = R.id.editTextCardNickname;
      TextInputEditText editTextCardNickname = ViewBindings.findChildViewById(rootView, id);
      if (editTextCardNickname == null) {
        break missingId;
      }

      id = R.id.editTextCardNumber;
      TextInputEditText editTextCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextCardNumber == null) {
        break missingId;
      }

      id = R.id.editTextSecurityCode;
      TextInputEditText editTextSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextSecurityCode == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so no null check is needed. A root of another type
      // throws ClassCastException here, after the four earlier lookups have already succeeded.
      EmptyStateLayout emptyStateLayout = (EmptyStateLayout) rootView;

      id = R.id.linearLayoutMainContent;
      LinearLayout linearLayoutMainContent = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMainContent == null) {
        break missingId;
      }

      id = R.id.orderSuccessfulLayout;
      View orderSuccessfulLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderSuccessfulLayout == null) {
        break missingId;
      }
      // The included section is bound by its own bind. Anything thrown by that call propagates out
      // of this method before the remaining lookups run.
      OrderSuccessfulBinding binding_orderSuccessfulLayout = OrderSuccessfulBinding.bind(orderSuccessfulLayout);

      id = R.id.requiredFieldLabel;
      TextView requiredFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (requiredFieldLabel == null) {
        break missingId;
      }

      id = R.id.textLayoutCardNickname;
      TextInputLayout textLayoutCardNickname = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutCardNickname == null) {
        break missingId;
      }

      id = R.id.textLayoutCardNumber;
      TextInputLayout textLayoutCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutCardNumber == null) {
        break missingId;
      }

      id = R.id.textLayoutSecurityCode;
      TextInputLayout textLayoutSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutSecurityCode == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as emptyStateLayout, so both fields refer to one
      // view.
      return new FragmentLinkExistingCardBinding((EmptyStateLayout) rootView,
          buttonLinkExistingCard, editTextCardNickname, editTextCardNumber, editTextSecurityCode,
          emptyStateLayout, linearLayoutMainContent, binding_orderSuccessfulLayout,
          requiredFieldLabel, textLayoutCardNickname, textLayoutCardNumber, textLayoutSecurityCode);
    }
    // Reached only through a break. Example: if the button and nickname field are found but
    // editTextCardNumber is not, id still holds R.id.editTextCardNumber, and getResourceName turns
    // it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than producing a partial binding,
    // so every public field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
