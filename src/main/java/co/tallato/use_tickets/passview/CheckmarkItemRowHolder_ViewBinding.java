/*
 * Links a CheckmarkItemRowHolder to its view: the constructor looks up the checkmark by id and
 * fails if it is absent or of another type, and unbind clears it once.
 */
package co.tallato.use_tickets.passview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.sam.R;
import co.tallato.widgets.CheckMarkView;

public class CheckmarkItemRowHolder_ViewBinding implements Unbinder {
    private CheckmarkItemRowHolder target;

    public CheckmarkItemRowHolder_ViewBinding(CheckmarkItemRowHolder target, View source) {
        this.target = target;

        target.checkmark = Utils.findRequiredViewAsType(source, R.id.checkmark, "field 'checkmark'", CheckMarkView.class);
    }

    @Override
    public void unbind() {
        CheckmarkItemRowHolder target = this.target;
        // A second unbind call throws here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkmark = null;
    }
}
