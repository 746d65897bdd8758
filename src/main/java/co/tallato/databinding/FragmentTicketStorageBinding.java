/*
 * Declares the data-binding class for the fragment_ticket_storage layout. It keeps typed
 * references to two sections, each with an icon, a container, a LinearDividerRecyclerView and a
 * title, plus an action button and two text views. It also holds the four variables the layout
 * binds to: a handler, a view model and two adapters. These are kept in protected fields that the
 * getters read, while the setters are abstract. Callers get an instance through inflate, which
 * passes the work to ViewDataBinding.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.tallato.base.BaseHandler;
import co.tallato.sam.R;
import co.tallato.ticket_storage.TicketStorageAdapter;
import co.tallato.ticket_storage.TicketStorageViewModel;
import co.tallato.widgets.LinearDividerRecyclerView;

public abstract class FragmentTicketStorageBinding extends ViewDataBinding {
  public final ImageView cloudPassIcon;

  public final RelativeLayout cloudPassLayout;

  public final LinearDividerRecyclerView cloudPassRecyclerView;

  public final TextView cloudPassTitle;

  public final ImageView devicePassIcon;

  public final RelativeLayout devicePassLayout;

  public final LinearDividerRecyclerView devicePassRecyclerView;

  public final TextView devicePassTitle;

  public final Button actionButton;

  public final TextView statusText;

  public final TextView messageText;

  /**
   * Each of the four variable fields stays null until something assigns it, since the constructor
   * never sets them.
   */
  protected BaseHandler mHandler;

  protected TicketStorageViewModel mViewModel;

  protected TicketStorageAdapter mCloudPassAdapter;

  protected TicketStorageAdapter mDevicePassAdapter;

  /**
   * The binding component, root view and local field count go straight to ViewDataBinding; the
   * view arguments are stored as given, in field order.
   */
  protected FragmentTicketStorageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cloudPassIcon, RelativeLayout cloudPassLayout,
      LinearDividerRecyclerView cloudPassRecyclerView, TextView cloudPassTitle,
      ImageView devicePassIcon, RelativeLayout devicePassLayout,
      LinearDividerRecyclerView devicePassRecyclerView, TextView devicePassTitle, Button actionButton,
      TextView statusText, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudPassIcon = cloudPassIcon;
    this.cloudPassLayout = cloudPassLayout;
    this.cloudPassRecyclerView = cloudPassRecyclerView;
    this.cloudPassTitle = cloudPassTitle;
    this.devicePassIcon = devicePassIcon;
    this.devicePassLayout = devicePassLayout;
    this.devicePassRecyclerView = devicePassRecyclerView;
    this.devicePassTitle = devicePassTitle;
    this.actionButton = actionButton;
    this.statusText = statusText;
    this.messageText = messageText;
  }

  public BaseHandler getHandler() {
    return mHandler;
  }

  /**
   * Abstract here; getHandler reads mHandler, so it reflects a set value only if the implementing
   * setter stores it there. The same holds for the three other setter and getter pairs.
   */
  public abstract void setHandler(BaseHandler handler);

  public TicketStorageAdapter getCloudPassAdapter() {
    return mCloudPassAdapter;
  }

  public abstract void setCloudPassAdapter(TicketStorageAdapter cloudPassAdapter);

  public TicketStorageAdapter getDevicePassAdapter() {
    return mDevicePassAdapter;
  }

  public abstract void setDevicePassAdapter(TicketStorageAdapter devicePassAdapter);

  public TicketStorageViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(TicketStorageViewModel viewModel);

  public static FragmentTicketStorageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTicketStorageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // inflateInternal inflates fragment_ticket_storage under the given root, attaching it when
    // attachToRoot is true, and returns the binding typed by the explicit type argument.
    return ViewDataBinding.<FragmentTicketStorageBinding>inflateInternal(inflater, R.layout.fragment_ticket_storage, root, attachToRoot, _bindingComponent);
  }
}
