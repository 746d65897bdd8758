/*
 * Binds the seven views of one total-details row to fields of TotalDetailsItemView and clears them
 * again. The constructor looks up each view under source by id and casts it to the field's type.
 * Utils.findRequiredViewAsType throws if an id is absent or holds another type, so the layout must
 * contain all seven. unbind is the only way to release the target, and it may run once.
 */
package co.tallato.shopping_cart;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import co.tallato.sam.R;

/**
 * Connects the views of one total-details row to TotalDetailsItemView's fields.
 */
public class TotalDetailsItemView_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private TotalDetailsItemView target;

  public TotalDetailsItemView_ViewBinding(final TotalDetailsItemView target, View source) {
    this.target = target;

    View view;
    target.licenseSpotTV = Utils.findRequiredViewAsType(source, R.id.licenseSpotTV, "field 'licenseSpotTV'", TextView.class);
    target.linearLayoutTotalDetailsView = Utils.findRequiredViewAsType(source, R.id.llTotalDetailsView, "field 'linearLayoutTotalDetailsView'", LinearLayout.class);
    target.originDestination = Utils.findRequiredViewAsType(source, R.id.origindestination, "field 'originDestination'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
    target.subscribe = Utils.findRequiredViewAsType(source, R.id.subscribe, "field 'subscribe'", TextView.class);
    target.textViewDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'textViewDetail'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'textViewPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    TotalDetailsItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above instead of touching
    // the row again.
    this.target = null;

    // Nulling every field drops the row's references to its views.
    target.licenseSpotTV = null;
    target.linearLayoutTotalDetailsView = null;
    target.originDestination = null;
    target.quantity = null;
    target.subscribe = null;
    target.textViewDetail = null;
    target.textViewPrice = null;

  }
}
