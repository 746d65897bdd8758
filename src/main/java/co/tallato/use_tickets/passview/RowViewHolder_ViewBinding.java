/*
 * Connects a RowViewHolder's fields to views found by id under the source view, which the holder
 * passes as its card, and clears them on unbind. Every lookup is required, so each id must exist
 * in that view with the declared type. unbind may run only once: it nulls target, so a second call
 * throws.
 */
package co.tallato.use_tickets.passview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.sam.R;

public class RowViewHolder_ViewBinding implements Unbinder {
  private RowViewHolder target;

  public RowViewHolder_ViewBinding(RowViewHolder target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.linearLayoutPassViewOverlay = Utils.findRequiredViewAsType(source, R.id.ll_pass_view_overlay, "field 'linearLayoutPassViewOverlay'", LinearLayout.class);
    target.lockIcon = Utils.findRequiredViewAsType(source, R.id.unavailable_icon, "field 'lockIcon'", ImageView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    target.lockText = Utils.findRequiredViewAsType(source, R.id.unavailable_text, "field 'lockText'", TextView.class);
  }

  @Override
  public void unbind() {
    RowViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.linearLayoutPassViewOverlay = null;
    target.lockIcon = null;
    target.card = null;
    target.lockText = null;
  }
}
