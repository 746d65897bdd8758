/*
 * Binds the virtual-card creation screen to its views. inflate builds the layout's view tree and
 * passes the root to bind. bind looks up each required child by resource id, wraps the included
 * order-success section in its own binding, and stores every result in final public fields. The
 * root also serves as emptyLl, so it must be an EmptyStateLayout. If a required child is absent,
 * bind stops at the first one and throws a NullPointerException naming that id, so a half-filled
 * binding is never returned.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.BMSpinner;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCreateVirtualCardBinding {
  /**
   * Private root returned by getRoot; bind stores this same object in emptyLl, so both fields
   * refer to one view.
   */
  private final EmptyStateLayout rootView;

  public final Button buttonCreateVirtualCard;

  public final LinearLayout cardTypeLL;

  public final TextInputEditText editTextCardNickname;

  public final EmptyStateLayout emptyLl;

  public final LinearLayout linearLayoutMainContent;

  /**
   * Holds a binding for the included order-success section rather than a raw view; that binding is
   * built inside this class's bind, so its views are resolved at the same time.
   */
  public final OrderSuccessfulBinding orderSuccessfulLayout;

  public final TextView requiredFieldLabel;

  public final BMSpinner spinnerCategory;

  public final TextInputLayout textLayoutCardNickname;

  public final TextView textViewCardStatus;

  /**
   * Only stores references. The constructor is private and bind runs every lookup and null check
   * before calling it, so each checked field holds a found view.
   */
  private FragmentCreateVirtualCardBinding(EmptyStateLayout rootView, Button buttonCreateVirtualCard,
      LinearLayout cardTypeLL, TextInputEditText editTextCardNickname,
      EmptyStateLayout emptyLl, LinearLayout linearLayoutMainContent,
      OrderSuccessfulBinding orderSuccessfulLayout, TextView requiredFieldLabel,
      BMSpinner spinnerCategory, TextInputLayout textLayoutCardNickname,
      TextView textViewCardStatus) {
    this.rootView = rootView;
    this.buttonCreateVirtualCard = buttonCreateVirtualCard;
    this.cardTypeLL = cardTypeLL;
    this.editTextCardNickname = editTextCardNickname;
    this.emptyLl = emptyLl;
    this.linearLayoutMainContent = linearLayoutMainContent;
    this.orderSuccessfulLayout = orderSuccessfulLayout;
    this.requiredFieldLabel = requiredFieldLabel;
    this.spinnerCategory = spinnerCategory;
    this.textLayoutCardNickname = textLayoutCardNickname;
    this.textViewCardStatus = textViewCardStatus;
  }

  public EmptyStateLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToRoot false lets the parent supply layout parameters without attaching;
   * the view is added by hand only when attachToParent is true, so parent may be null only in the
   * false case.
   */
  public static FragmentCreateVirtualCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_virtual_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCreateVirtualCardBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the view that was
    // missing, so the code after the block reports the first absent view in this lookup order.
    missingId: {
      id = R.id.buttonCreateVirtualCard;
      // findChildViewById searches only below rootView, and its generic result is cast to the
      // declared type, so a view with this id but another class fails here with ClassCastException
      // rather than the missing-view error.
      Button buttonCreateVirtualCard = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateVirtualCard == null) {
        break missingId;
      }

      id = R.id.cardTypeLL;
      LinearLayout cardTypeLL = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeLL == null) {
        break missingId;
      }

      id = R.id.editTextCardNickname;
      TextInputEditText editTextCardNickname = ViewBindings.findChildViewById(rootView, id);
      if (editTextCardNickname == null) {
        break missingId;
      }

      // The child search skips the root itself, so emptyLl comes from casting rootView; a root of
      // any other type throws ClassCastException.
      EmptyStateLayout emptyLl = (EmptyStateLayout) rootView;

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
      // The included view is wrapped at once, so any failure inside OrderSuccessfulBinding.bind
      // happens before the remaining lookups run.
      OrderSuccessfulBinding binding_orderSuccessfulLayout = OrderSuccessfulBinding.bind(orderSuccessfulLayout);

      id = R.id.requiredFieldLabel;
      TextView requiredFieldLabel = ViewBindings.findChildViewById(rootView, id);
      if (requiredFieldLabel == null) {
        break missingId;
      }

      id = R.id.spinnerCategory;
      BMSpinner spinnerCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory == null) {
        break missingId;
      }

      id = R.id.textLayoutCardNickname;
      TextInputLayout textLayoutCardNickname = ViewBindings.findChildViewById(rootView, id);
      if (textLayoutCardNickname == null) {
        break missingId;
      }

      id = R.id.textViewCardStatus;
      TextView textViewCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardStatus == null) {
        break missingId;
      }

      return new FragmentCreateVirtualCardBinding((EmptyStateLayout) rootView,
          buttonCreateVirtualCard, cardTypeLL, editTextCardNickname, emptyLl,
          linearLayoutMainContent, binding_orderSuccessfulLayout, requiredFieldLabel,
          spinnerCategory, textLayoutCardNickname, textViewCardStatus);
    }
    // Example: if only textViewCardStatus were absent, every earlier check passes, id ends as
    // R.id.textViewCardStatus, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
