/*
 * Links an ImageViewRowHolder to a view: the constructor fetches the image, progress bar and root
 * layout by id, each required and type-checked, and unbind nulls them after checking that it has
 * not already run.
 */
package co.tallato.use_tickets.passview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.sam.R;

public class ImageViewRowHolder_ViewBinding implements Unbinder {
    private ImageViewRowHolder target;

    public ImageViewRowHolder_ViewBinding(ImageViewRowHolder target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.imageItemPassRoot = Utils.findRequiredViewAsType(source, R.id.image_item_pass_root, "field 'imageItemPassRoot'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ImageViewRowHolder target = this.target;
        // Reaching this check a second time throws, since the first unbind set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.progressBar = null;
        target.imageItemPassRoot = null;
    }
}
