/*
 * Connects the fields of an OriginDestinationItemRowHolder to the views of its inflated row and
 * later releases them. The constructor looks up each view by id in the source view and stores it
 * on the holder. unbind clears the holder reference and every field. Binding must come before any
 * use of the holder's views, and unbind may be called only once.
 */
package co.tallato.use_tickets.passview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.sam.R;

public class OriginDestinationItemRowHolder_ViewBinding implements Unbinder {
  private OriginDestinationItemRowHolder target;

  public OriginDestinationItemRowHolder_ViewBinding(OriginDestinationItemRowHolder target,
                                                    View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent or the view has another type, and names
    // the quoted field in its message. The layout ids and field types must therefore stay in step.
    target.leftFrame = Utils.findRequiredViewAsType(source, R.id.left_frame, "field 'leftFrame'", LinearLayout.class);
    target.metaPassItemHeaderLeft = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_header_left, "field 'metaPassItemHeaderLeft'", TextView.class);
    target.metaPassItemValueLeft = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_value_left, "field 'metaPassItemValueLeft'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.rightFrame = Utils.findRequiredViewAsType(source, R.id.right_frame, "field 'rightFrame'", LinearLayout.class);
    target.metaPassItemHeaderRight = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_header_right, "field 'metaPassItemHeaderRight'", TextView.class);
    target.metaPassItemValueRight = Utils.findRequiredViewAsType(source, R.id.meta_pass_item_value_right, "field 'metaPassItemValueRight'", TextView.class);
    target.originDestinationItemPassRoot = Utils.findRequiredViewAsType(source, R.id.origin_destination_item_pass_root, "field 'originDestinationItemPassRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OriginDestinationItemRowHolder target = this.target;
    // Nulling this.target before the fields makes any later unbind call hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftFrame = null;
    target.metaPassItemHeaderLeft = null;
    target.metaPassItemValueLeft = null;
    target.imageView = null;
    target.rightFrame = null;
    target.metaPassItemHeaderRight = null;
    target.metaPassItemValueRight = null;
    target.originDestinationItemPassRoot = null;
  }
}
