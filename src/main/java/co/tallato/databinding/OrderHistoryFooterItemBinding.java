/*
 * Binds a footer layout whose root is a single Button: bind checks for null, casts the root and
 * stores it as both the private root and footerButton, with no child lookups.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.tallato.sam.R;

public final class OrderHistoryFooterItemBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button footerButton;

  private OrderHistoryFooterItemBinding(@NonNull Button rootView, @NonNull Button footerButton) {
    this.rootView = rootView;
    this.footerButton = footerButton;
  }

  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_history_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryFooterItemBinding bind(@NonNull View rootView) {
    // There are no lookups that could fail, so null is checked explicitly and throws with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    Button footerButton = (Button) rootView;

    return new OrderHistoryFooterItemBinding((Button) rootView, footerButton);
  }
}
