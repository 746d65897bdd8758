/*
 * Binds the six view fields of the PayPal row holder to views found by id in the row layout, and
 * clears them again on unbind. The constructor needs every id to resolve. unbind throws if called
 * a second time, because the first call sets target to null.
 */
package co.tallato.payment_methods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.sam.R;

public class PaypalAdapterDelegate$PaypalViewHolder_ViewBinding implements Unbinder {
  private PaypalAdapterDelegate.PaypalViewHolder target;

  @UiThread
  public PaypalAdapterDelegate$PaypalViewHolder_ViewBinding(PaypalAdapterDelegate.PaypalViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the row layout or the view has another type.
    // This row has no click bindings, so unbind only nulls the fields.
    target.linearLayoutForeground = Utils.findRequiredViewAsType(source, R.id.linearLayoutForeground, "field 'linearLayoutForeground'", LinearLayout.class);
    target.imageViewCard = Utils.findRequiredViewAsType(source, R.id.imageViewCard, "field 'imageViewCard'", ImageView.class);
    target.textViewLastFour = Utils.findRequiredViewAsType(source, R.id.textViewLastFour, "field 'textViewLastFour'", TextView.class);
    target.textViewEmail = Utils.findRequiredViewAsType(source, R.id.textViewEmail, "field 'textViewEmail'", TextView.class);
    target.imageViewDelete = Utils.findRequiredViewAsType(source, R.id.imageViewDelete, "field 'imageViewDelete'", ImageView.class);
    target.radioButtonSelectMethod = Utils.findRequiredViewAsType(source, R.id.radioButtonSelectMethod, "field 'radioButtonSelectMethod'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaypalAdapterDelegate.PaypalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutForeground = null;
    target.imageViewCard = null;
    target.textViewLastFour = null;
    target.textViewEmail = null;
    target.imageViewDelete = null;
    target.radioButtonSelectMethod = null;
  }
}
