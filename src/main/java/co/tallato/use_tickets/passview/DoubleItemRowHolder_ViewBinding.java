/*
 * Links a DoubleItemRowHolder to its inflated view: the constructor looks up each of the fifteen
 * view fields by id, and unbind drops those references once. A lookup fails with a message naming
 * the field when a view is missing or of another type.
 */
package co.tallato.use_tickets.passview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.sam.R;
import co.tallato.widgets.LoadingTextView;

public class DoubleItemRowHolder_ViewBinding implements Unbinder {
    private DoubleItemRowHolder target;

    /**
     * Every lookup searches the given source view, so this must run after inflation and before any
     * field is used.
     */
    public DoubleItemRowHolder_ViewBinding(DoubleItemRowHolder target, View source) {
        this.target = target;

        // Each view is cast to the field's declared type, e.g. ImageView for the left image, so a
        // changed layout type fails here at bind time rather than later.
        target.imagePassItemLeft = Utils.findRequiredViewAsType(source, R.id.image_pass_item_left, "field 'imagePassItemLeft'", ImageView.class);
        target.textPassItemLeft = Utils.findRequiredViewAsType(source, R.id.text_pass_item_left, "field 'textPassItemLeft'", TextView.class);
        target.metaPassItemHeaderLeft = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_header_left, "field 'metaPassItemHeaderLeft'", TextView.class);
        target.metaPassItemValueLeft = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_value_left, "field 'metaPassItemValueLeft'", LoadingTextView.class);
        target.metaPassItemSubValueLeft = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_sub_value_left, "field 'metaPassItemSubValueLeft'", LoadingTextView.class);
        target.metaPassItemLeft = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_left, "field 'metaPassItemLeft'", LinearLayout.class);
        target.imagePassItemRight = Utils.findRequiredViewAsType(source, R.id.image_pass_item_right, "field 'imagePassItemRight'", ImageView.class);
        target.textPassItemRight = Utils.findRequiredViewAsType(source, R.id.text_pass_item_right, "field 'textPassItemRight'", TextView.class);
        target.metaPassItemHeaderRight = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_header_right, "field 'metaPassItemHeaderRight'", TextView.class);
        target.metaPassItemValueRight = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_value_right, "field 'metaPassItemValueRight'", LoadingTextView.class);
        target.metaPassItemSubValueRight = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_sub_value_right, "field 'metaPassItemSubValueRight'", LoadingTextView.class);
        target.metaPassItemRight = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_right, "field 'metaPassItemRight'", LinearLayout.class);
        target.doubleItemPassRoot = Utils.findRequiredViewAsType(source, R.id.double_item_pass_root, "field 'doubleItemPassRoot'", LinearLayout.class);
        target.rightFrame = Utils.findRequiredViewAsType(source, R.id.right_frame, "field 'rightFrame'", FrameLayout.class);
        target.leftFrame = Utils.findRequiredViewAsType(source, R.id.left_frame, "field 'leftFrame'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        DoubleItemRowHolder target = this.target;
        // A second call throws because the first set target to null, so unbind runs at most once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every field lets the views be released while the holder may still be
        // referenced; the holder must not touch them after this.
        target.imagePassItemLeft = null;
        target.textPassItemLeft = null;
        target.metaPassItemHeaderLeft = null;
        target.metaPassItemValueLeft = null;
        target.metaPassItemSubValueLeft = null;
        target.metaPassItemLeft = null;
        target.imagePassItemRight = null;
        target.textPassItemRight = null;
        target.metaPassItemHeaderRight = null;
        target.metaPassItemValueRight = null;
        target.metaPassItemSubValueRight = null;
        target.metaPassItemRight = null;
        target.doubleItemPassRoot = null;
        target.rightFrame = null;
        target.leftFrame = null;
    }
}
