/*
 * Connects a SimpleItemRowHolder's text view and root layout to views found by id under the source
 * view, and clears both on unbind. Each lookup is required, so a missing id or a mismatched type
 * fails at binding time. unbind throws if called after the bindings were already cleared.
 */
package co.tallato.use_tickets.passview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.sam.R;

public class SimpleItemRowHolder_ViewBinding implements Unbinder {
  private SimpleItemRowHolder target;

  public SimpleItemRowHolder_ViewBinding(SimpleItemRowHolder target, View source) {
    this.target = target;

    target.textPassItem = Utils.findRequiredViewAsType(source, R.id.text_pass_item, "field 'textPassItem'", TextView.class);
    target.simpleItemRoot = Utils.findRequiredViewAsType(source, R.id.simple_item_pass_root, "field 'simpleItemRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SimpleItemRowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textPassItem = null;
    target.simpleItemRoot = null;
  }
}
