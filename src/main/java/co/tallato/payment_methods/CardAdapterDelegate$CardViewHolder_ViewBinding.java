/*
 * Connects the six view fields of a CardAdapterDelegate.CardViewHolder to the views inside its
 * item layout, and later disconnects them. The constructor looks up each id in the source view and
 * stores the typed result in the holder. unbind sets all six fields back to null and drops the
 * holder reference, so a binding can be cleared only once.
 */
package co.tallato.payment_methods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.sam.R;

public class CardAdapterDelegate$CardViewHolder_ViewBinding implements Unbinder {
  private CardAdapterDelegate.CardViewHolder viewHolder;

  public CardAdapterDelegate$CardViewHolder_ViewBinding(CardAdapterDelegate.CardViewHolder viewHolder,
      View source) {
    this.viewHolder = viewHolder;
    // ButterKnife fails with an exception naming the quoted field if the id is not found or the
    // view is not of the given class.
    viewHolder.imageViewCard = Utils.findRequiredViewAsType(source, R.id.imageViewCard, "field 'imageViewCard'", ImageView.class);
    viewHolder.textViewLastFour = Utils.findRequiredViewAsType(source, R.id.textViewLastFour, "field 'textViewLastFour'", TextView.class);
    viewHolder.textViewExpiration = Utils.findRequiredViewAsType(source, R.id.textViewExpiration, "field 'textViewExpiration'", TextView.class);
    viewHolder.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    viewHolder.imageViewDelete = Utils.findRequiredViewAsType(source, R.id.imageViewDelete, "field 'imageViewDelete'", ImageView.class);
    viewHolder.radioButtonSelectMethod = Utils.findRequiredViewAsType(source, R.id.radioButtonSelectMethod, "field 'radioButtonSelectMethod'", RadioButton.class);
  }

  @Override
  public void unbind() {
    CardAdapterDelegate.CardViewHolder viewHolder = this.viewHolder;
    // A second unbind finds the reference already null and throws.
    if (viewHolder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.viewHolder = null;
    viewHolder.imageViewCard = null;
    viewHolder.textViewLastFour = null;
    viewHolder.textViewExpiration = null;
    viewHolder.linearLayout = null;
    viewHolder.imageViewDelete = null;
    viewHolder.radioButtonSelectMethod = null;
  }
}
