/*
 * Row holder with fields for an image, a progress bar and a root layout. Its constructor passes
 * null as the row view to the base constructor, and bindPass does nothing, so binding leaves the
 * row as it is.
 */
package co.tallato.use_tickets.passview;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import co.tallato.helpers.RxEventBus;
import co.tallato.sam.R;
import co.tallato.sdk.Pass;

public class ImageViewRowHolder extends BaseItemRowHolder {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.image_item_pass_root)
    LinearLayout imageItemPassRoot;

    RxEventBus eventBus;

    protected ImageViewRowHolder() {
        super(null);
    }

    @Override
    public void bindPass(final Pass pass, boolean isPassAvailableInCurrentLocation) {
    }
}
