/*
 * Connects UseTicketsActiveFragment to its inflated layout. The constructor looks up each required
 * view by id, casts it and stores it in a fragment field, and attaches debouncing click listeners
 * that call fragment methods. It keeps the clicked views in its own fields, so unbind can detach
 * their listeners after nulling every fragment field. Construction must come after the layout
 * exists, because every lookup is required, and unbind may run only once; a second call throws.
 */
package co.tallato.use_tickets;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.sam.R;
import co.tallato.widgets.CircleBorderImageView;
import co.tallato.widgets.ProgressViewLayout;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout;

public class UseTicketsActiveFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null is what lets unbind detect a second call.
   */
  private UseTicketsActiveFragment target;

  /**
   * Each view field below holds a view that was given a click listener, kept only so unbind can
   * remove it.
   */
  private View viewBuyTicketsNoTickets;

  private View viewBuyTickets;

  private View viewRetry;

  private View viewSignIn;

  private View viewRefreshTickets;

  private View viewGotIt;

  private View viewShowMeLater;

  private View viewDisplay;

  /**
   * source is the root view searched for every id; target is the fragment whose fields are
   * written.
   */
  public UseTicketsActiveFragment_ViewBinding(final UseTicketsActiveFragment target,
      View source) {
    this.target = target;

    // Reused for every view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.loadingUseTickets = Utils.findRequiredViewAsType(source, R.id.ll_loading_use_tickets, "field 'loadingUseTickets'", LinearLayout.class);
    target.linearLayoutNoTickets = Utils.findRequiredViewAsType(source, R.id.ll_no_tickets, "field 'linearLayoutNoTickets'", LinearLayout.class);
    target.activeTicketsLayout = Utils.findRequiredViewAsType(source, R.id.active_tickets_layout, "field 'activeTicketsLayout'", LinearLayout.class);
    target.linearLayoutNoVirtualFareMedium = Utils.findRequiredViewAsType(source, R.id.ll_no_virtual_fare_medium, "field 'linearLayoutNoVirtualFareMedium'", LinearLayout.class);
    // The image fields mix CircleBorderImageView and, for the loading image, plain ImageView; a
    // layout view of another class fails here.
    target.imageViewNoFareMedium = Utils.findRequiredViewAsType(source, R.id.imageViewNoFareMedium, "field 'imageViewNoFareMedium'", CircleBorderImageView.class);
    target.buttonNoFareMedium = Utils.findRequiredViewAsType(source, R.id.btn_use_tickets_no_fare_medium, "field 'buttonNoFareMedium'", Button.class);
    target.linearLayoutNetworkDown = Utils.findRequiredViewAsType(source, R.id.ll_network_connectivity_error_view, "field 'linearLayoutNetworkDown'", LinearLayout.class);
    target.linearLayoutLogin = Utils.findRequiredViewAsType(source, R.id.loginParentLinearLayout, "field 'linearLayoutLogin'", LinearLayout.class);
    target.linearLayoutNoTicketsText = Utils.findRequiredViewAsType(source, R.id.ll_no_tickets_text, "field 'linearLayoutNoTicketsText'", LinearLayout.class);
    target.linearLayoutNoNetworkText = Utils.findRequiredViewAsType(source, R.id.ll_no_network_texts, "field 'linearLayoutNoNetworkText'", LinearLayout.class);
    target.linearLayoutNoLoggedInText = Utils.findRequiredViewAsType(source, R.id.loginLinearLayout, "field 'linearLayoutNoLoggedInText'", LinearLayout.class);
    target.progressViewLayout = Utils.findRequiredViewAsType(source, R.id.pvl, "field 'progressViewLayout'", ProgressViewLayout.class);
    target.imageViewLoadingTickets = Utils.findRequiredViewAsType(source, R.id.iv_loading_tickets, "field 'imageViewLoadingTickets'", ImageView.class);
    target.imageViewNetworkError = Utils.findRequiredViewAsType(source, R.id.iv_network_error, "field 'imageViewNetworkError'", CircleBorderImageView.class);
    target.imageViewNoTickets = Utils.findRequiredViewAsType(source, R.id.use_tickets_image_view, "field 'imageViewNoTickets'", CircleBorderImageView.class);
    target.imageViewLoggedOut = Utils.findRequiredViewAsType(source, R.id.use_tickets_logged_out_image, "field 'imageViewLoggedOut'", CircleBorderImageView.class);
    // Views with listeners are first fetched untyped, so the same View can be cast for the field
    // and then kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_buy_tickets, "field 'buttonBuyTickets' and method 'onBuyTicketsClick'");
    // castView throws if the view found is not a Button.
    target.buttonBuyTickets = Utils.castView(view, R.id.btn_buy_tickets, "field 'buttonBuyTickets'", Button.class);
    viewBuyTickets = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuyTicketsClick();
      }
    });
    // A second button that calls the same onBuyTicketsClick, so both buy buttons act alike.
    view = Utils.findRequiredView(source, R.id.btn_buy_tickets_no_tickets, "field 'buttonBuyTicketsNoTickets' and method 'onBuyTicketsClick'");
    target.buttonBuyTicketsNoTickets = Utils.castView(view, R.id.btn_buy_tickets_no_tickets, "field 'buttonBuyTicketsNoTickets'", Button.class);
    viewBuyTicketsNoTickets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuyTicketsClick();
      }
    });
    // Cast as TextView; this view and btn_retry both call retry.
    view = Utils.findRequiredView(source, R.id.btn_refresh_tickets, "field 'buttonRefreshTickets' and method 'retry'");
    target.buttonRefreshTickets = Utils.castView(view, R.id.btn_refresh_tickets, "field 'buttonRefreshTickets'", TextView.class);
    viewRefreshTickets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retry();
      }
    });
    // No listener is set here, so this view gets no entry among the fields unbind detaches.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", BmSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_use_tickets_sign_in, "field 'buttonSignIn' and method 'signClick'");
    target.buttonSignIn = Utils.castView(view, R.id.btn_use_tickets_sign_in, "field 'buttonSignIn'", Button.class);
    viewSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signClick();
      }
    });
    // Same retry target as btn_refresh_tickets; each view keeps its own listener field.
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'buttonRetry' and method 'retry'");
    target.buttonRetry = Utils.castView(view, R.id.btn_retry, "field 'buttonRetry'", Button.class);
    viewRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retry();
      }
    });
    target.linearLayoutTicketStorage = Utils.findRequiredViewAsType(source, R.id.ll_ticket_storage, "field 'linearLayoutTicketStorage'", LinearLayout.class);
    target.textViewTicketStorage = Utils.findRequiredViewAsType(source, R.id.tv_ticket_storage, "field 'textViewTicketStorage'", TextView.class);
    // btn_got_it and btn_show_me_later each call their own fragment method.
    view = Utils.findRequiredView(source, R.id.btn_got_it, "field 'buttonGotIt' and method 'onGotItButtonClick'");
    target.buttonGotIt = Utils.castView(view, R.id.btn_got_it, "field 'buttonGotIt'", Button.class);
    viewGotIt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGotItButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show_me_later, "field 'buttonShowMeLater' and method 'onShowMeLaterButtonClick'");
    target.buttonShowMeLater = Utils.castView(view, R.id.btn_show_me_later, "field 'buttonShowMeLater'", Button.class);
    viewShowMeLater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowMeLaterButtonClick();
      }
    });
    target.activeTicketsRecycler = Utils.findRequiredViewAsType(source, R.id.active_tickets_recycler_view, "field 'activeTicketsRecycler'", RecyclerView.class);
    target.activeTicketsText = Utils.findRequiredViewAsType(source, R.id.active_tickets_text, "field 'activeTicketsText'", TextView.class);
    // Last of the eight click bindings; each has a matching view field and a
    // setOnClickListener(null) in unbind.
    view = Utils.findRequiredView(source, R.id.display_button, "field 'displayButton' and method 'onDisplayButtonClicked'");
    target.displayButton = Utils.castView(view, R.id.display_button, "field 'displayButton'", Button.class);
    viewDisplay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDisplayButtonClicked();
      }
    });
    // tv_no_tickets_1 and tv_no_tickets_2 are bound here and again inside the textViewNetworkError
    // list, so the same view objects are reachable through both fields.
    target.noTicketsText = Utils.findRequiredViewAsType(source, R.id.tv_no_tickets_1, "field 'noTicketsText'", TextView.class);
    target.tv_no_tickets_2 = Utils.findRequiredViewAsType(source, R.id.tv_no_tickets_2, "field 'tv_no_tickets_2'", TextView.class);
    // Collects six TextViews, from the network error, loading, no tickets and no fare medium
    // states, into one list. Each lookup still throws on a missing view, and listFilteringNull
    // drops any nulls before building the list.
    target.textViewNetworkError = Utils.listFilteringNull(Utils.<TextView>findRequiredViewAsType(source, R.id.tv_network_error_1, "field 'textViewNetworkError'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.tv_network_error_2, "field 'textViewNetworkError'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.tv_loading_1, "field 'textViewNetworkError'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.tv_no_tickets_1, "field 'textViewNetworkError'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.tv_no_tickets_2, "field 'textViewNetworkError'", TextView.class), Utils.<TextView>findRequiredViewAsType(source, R.id.tv_no_fare_medium_1, "field 'textViewNetworkError'", TextView.class));
  }

  @Override
  public void unbind() {
    // Reading into a local and clearing this.target before the field writes makes a second unbind
    // throw instead of repeating the work.
    UseTicketsActiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the views once the layout is gone.
    target.loadingUseTickets = null;
    target.linearLayoutNoTickets = null;
    target.activeTicketsLayout = null;
    target.linearLayoutNoVirtualFareMedium = null;
    target.imageViewNoFareMedium = null;
    target.buttonNoFareMedium = null;
    target.linearLayoutNetworkDown = null;
    target.linearLayoutLogin = null;
    target.linearLayoutNoTicketsText = null;
    target.linearLayoutNoNetworkText = null;
    target.linearLayoutNoLoggedInText = null;
    target.progressViewLayout = null;
    target.imageViewLoadingTickets = null;
    target.imageViewNetworkError = null;
    target.imageViewNoTickets = null;
    target.imageViewLoggedOut = null;
    target.buttonBuyTickets = null;
    target.buttonBuyTicketsNoTickets = null;
    target.buttonRefreshTickets = null;
    target.swipeRefreshLayout = null;
    target.buttonSignIn = null;
    target.buttonRetry = null;
    target.linearLayoutTicketStorage = null;
    target.textViewTicketStorage = null;
    target.buttonGotIt = null;
    target.buttonShowMeLater = null;
    target.activeTicketsRecycler = null;
    target.activeTicketsText = null;
    target.displayButton = null;
    target.noTicketsText = null;
    target.tv_no_tickets_2 = null;
    target.textViewNetworkError = null;

    // Listeners are detached before the stored views are released, since each anonymous listener
    // holds the fragment as target.
    viewBuyTickets.setOnClickListener(null);
    viewBuyTickets = null;
    viewBuyTicketsNoTickets.setOnClickListener(null);
    viewBuyTicketsNoTickets = null;
    viewRefreshTickets.setOnClickListener(null);
    viewRefreshTickets = null;
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewRetry.setOnClickListener(null);
    viewRetry = null;
    viewGotIt.setOnClickListener(null);
    viewGotIt = null;
    viewShowMeLater.setOnClickListener(null);
    viewShowMeLater = null;
    viewDisplay.setOnClickListener(null);
    viewDisplay = null;
  }
}
