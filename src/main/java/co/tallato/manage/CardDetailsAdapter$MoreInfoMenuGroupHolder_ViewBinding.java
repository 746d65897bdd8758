/*
 * Extends the base menu group holder binding. After the base class binds its own views, the
 * constructor looks up R.id.menuGroupHeaderTextView in the source view as a TextView. unbind
 * throws IllegalStateException on every call and never calls the base unbind.
 */
package co.tallato.manage;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.tallato.sam.R;
import co.tallato.widgets.dynamicmenu.AbstractMenuGroupAdapter$AbstractMenuGroupHolder_ViewBinding;

public class CardDetailsAdapter$MoreInfoMenuGroupHolder_ViewBinding extends AbstractMenuGroupAdapter$AbstractMenuGroupHolder_ViewBinding {
  public CardDetailsAdapter$MoreInfoMenuGroupHolder_ViewBinding(
      CardDetailsAdapter$MoreInfoMenuGroupHolder target, View source) {
    super(target, source);

    TextView header = Utils.findRequiredViewAsType(source, R.id.menuGroupHeaderTextView, "field 'header'", TextView.class);
    // The holder has no field to receive the view, so binding always fails here.
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
