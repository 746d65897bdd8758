/*
 * Declares the abstract data-binding holder for a ticket storage row. It keeps final references to
 * the row's layout, icon and three text views, plus protected slots for a BaseHandler, the
 * TicketStorageData being shown and a ConfHelper. The views are passed in once through the
 * constructor; the three slots are declared but never assigned in this class.
 */
package co.tallato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.tallato.base.BaseHandler;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.ticket_storage.TicketStorageData;

public abstract class TicketStorageItemViewBinding extends ViewDataBinding {
  protected BaseHandler handler;

  protected TicketStorageData ticketData;

  protected ConfHelper confHelper;

  public final TextView primaryText;

  public final LinearLayout itemLayout;

  public final TextView secondaryText;

  public final ImageView iconImage;

  public final TextView statusText;

  protected TicketStorageItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstTextView, LinearLayout itemLayout, TextView secondTextView,
      ImageView imageView, TextView thirdTextView) {
    // The binding component, root and observed local field count go to ViewDataBinding. The first,
    // second and third text views become primaryText, secondaryText and statusText.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = firstTextView;
    this.itemLayout = itemLayout;
    this.secondaryText = secondTextView;
    this.iconImage = imageView;
    this.statusText = thirdTextView;
  }
}
