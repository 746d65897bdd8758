/*
 * Binds the add_payment_method_item layout, a MaterialCardView root with an ImageView and a title
 * TextView. inflate inflates the layout detached and attaches it only on request. bind finds both
 * children by id and throws NullPointerException naming the first one it cannot find.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

import com.google.android.material.card.MaterialCardView;

public final class AddPaymentMethodItemBinding {
  private final MaterialCardView rootView;

  public final ImageView imageView;

  public final TextView textViewTitle;

  private AddPaymentMethodItemBinding(MaterialCardView rootView,
      ImageView imageView, TextView textViewTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textViewTitle = textViewTitle;
  }

  public MaterialCardView getRoot() {
    return rootView;
  }

  public static AddPaymentMethodItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.add_payment_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddPaymentMethodItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException here.
      return new AddPaymentMethodItemBinding((MaterialCardView) rootView, imageView,
          textViewTitle);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
