/*
 * View binding for the card details item holder. The constructor looks up R.id.ll_menu_item_root
 * in the source view as a ConstraintLayout, and unbind throws IllegalStateException on every call.
 */
package co.tallato.manage;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.sam.R;

public class CardDetailsAdapter$CaredDetailsItemHolder_ViewBinding implements Unbinder {
  public CardDetailsAdapter$CaredDetailsItemHolder_ViewBinding(
      CardDetailsAdapter$CaredDetailsItemHolder target, View source) {
    ConstraintLayout llMenuItemRoot = Utils.findRequiredViewAsType(source, R.id.ll_menu_item_root, "field 'llMenuItemRoot'", ConstraintLayout.class);
    // The holder has no field to receive the view, so binding always fails here.
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
