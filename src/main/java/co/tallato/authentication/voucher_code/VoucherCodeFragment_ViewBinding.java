/*
 * Binds the five views of the voucher-code layout to the fragment's fields and clears them on
 * unbind. The constructor looks up each view by id in the given root and casts it to the field's
 * type. unbind nulls every field and may run only once; a second call throws.
 */
package co.tallato.authentication.voucher_code;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.sam.R;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.LinearRecyclerView;

public class VoucherCodeFragment_ViewBinding implements Unbinder {
  private VoucherCodeFragment target;

  @UiThread
  public VoucherCodeFragment_ViewBinding(VoucherCodeFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view has a different type. A layout without any of these ids therefore cannot be bound.
    target.voucherCodeList = Utils.findRequiredViewAsType(source, R.id.voucher_code_list, "field 'voucherCodeList'", LinearRecyclerView.class);
    target.rootScrollLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootScrollLayout'", NestedScrollView.class);
    target.listContainer = Utils.findRequiredViewAsType(source, R.id.list_container, "field 'listContainer'", LinearLayout.class);
    target.voucherCodeSuccess = Utils.findRequiredViewAsType(source, R.id.voucher_code_success, "field 'voucherCodeSuccess'", TextView.class);
    target.checkmark = Utils.findRequiredViewAsType(source, R.id.checkmark, "field 'checkmark'", CheckMarkView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherCodeFragment target = this.target;
    // The target reference doubles as a bound flag, so a second unbind throws
    // IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after they are destroyed. Code
    // touching these fields after unbind sees null.
    target.voucherCodeList = null;
    target.rootScrollLayout = null;
    target.listContainer = null;
    target.voucherCodeSuccess = null;
    target.checkmark = null;
  }
}
