/*
 * Finds the views of a FareMediumFragment's layout inside a given root view, stores them in the
 * fragment's fields and wires three buttons to the fragment's click handlers. The constructor does
 * all the binding at once, and unbind undoes it exactly once, nulling every field and detaching
 * the listeners. The three private View fields exist so that unbind can still reach the clickable
 * views after the fragment's own fields are cleared.
 */
package co.tallato.use_tickets;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.sam.R;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout;

public final class FareMediumFragment_ViewBinding implements Unbinder {
  private FareMediumFragment target;

  private View viewTransferCard;

  private View viewNoFareMedium;

  private View viewSignIn;

  /**
   * Each lookup throws an exception naming the field when its id is missing from source or the
   * view has the wrong type, so the layout must hold every id used here.
   */
  @UiThread
  public FareMediumFragment_ViewBinding(final FareMediumFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView fetches the untyped view for the listener,
    // then castView checks that it is a Button before it is stored in the field.
    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", BmSwipeRefreshLayout.class);
    target.fareMediumRecycler = Utils.findRequiredViewAsType(source, R.id.fare_medium_recycler_view, "field 'fareMediumRecycler'", RecyclerView.class);
    target.linearLayoutNoVirtualFareMedium = Utils.findRequiredViewAsType(source, R.id.ll_no_virtual_fare_medium, "field 'linearLayoutNoVirtualFareMedium'", LinearLayout.class);
    target.linearLayoutNotLoggedIn = Utils.findRequiredViewAsType(source, R.id.loginParentLinearLayout, "field 'linearLayoutNotLoggedIn'", LinearLayout.class);
    target.linearLayoutNetworkDown = Utils.findRequiredViewAsType(source, R.id.ll_network_connectivity_error_view, "field 'linearLayoutNetworkDown'", LinearLayout.class);
    target.linearLayoutNoLoggedInText = Utils.findRequiredViewAsType(source, R.id.loginLinearLayout, "field 'linearLayoutNoLoggedInText'", LinearLayout.class);
    target.linearLayoutNoNetworkText = Utils.findRequiredViewAsType(source, R.id.ll_no_network_texts, "field 'linearLayoutNoNetworkText'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_use_tickets_no_fare_medium, "field 'buttonNoFareMedium' and method 'onNoFareMediumClick'");
    target.buttonNoFareMedium = Utils.castView(view, R.id.btn_use_tickets_no_fare_medium, "field 'buttonNoFareMedium'", Button.class);
    viewNoFareMedium = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onNoFareMediumClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoFareMediumClick();
      }
    });
    // The retry button is bound as a field only; no click handler is attached to it here.
    target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'buttonRetry'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_use_tickets_sign_in, "field 'buttonSignIn' and method 'onSignInClick'");
    target.buttonSignIn = Utils.castView(view, R.id.btn_use_tickets_sign_in, "field 'buttonSignIn'", Button.class);
    viewSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignInClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.transferVirtualCardButton, "field 'buttonTransferCard' and method 'onTransferVirtualCardClick'");
    target.buttonTransferCard = Utils.castView(view, R.id.transferVirtualCardButton, "field 'buttonTransferCard'", Button.class);
    viewTransferCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTransferVirtualCardClick();
      }
    });
    target.loginMessage = Utils.findRequiredViewAsType(source, R.id.loginMessage, "field 'loginMessage'", TextView.class);
    target.imageViewNoFareMedium = Utils.findRequiredViewAsType(source, R.id.imageViewNoFareMedium, "field 'imageViewNoFareMedium'", ImageView.class);
  }

  /**
   * Copying target to a local and nulling the field first makes a second call throw
   * IllegalStateException rather than clear everything twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    FareMediumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.fareMediumRecycler = null;
    target.linearLayoutNoVirtualFareMedium = null;
    target.linearLayoutNotLoggedIn = null;
    target.linearLayoutNetworkDown = null;
    target.linearLayoutNoLoggedInText = null;
    target.linearLayoutNoNetworkText = null;
    target.buttonNoFareMedium = null;
    target.buttonRetry = null;
    target.buttonSignIn = null;
    target.buttonTransferCard = null;
    target.loginMessage = null;
    target.imageViewNoFareMedium = null;

    // Each anonymous listener holds the fragment, so leaving them on the views would keep the
    // fragment reachable for as long as the views live.
    viewNoFareMedium.setOnClickListener(null);
    viewNoFareMedium = null;
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewTransferCard.setOnClickListener(null);
    viewTransferCard = null;
  }
}
