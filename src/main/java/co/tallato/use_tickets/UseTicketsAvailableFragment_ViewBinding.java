/*
 * Binds UseTicketsAvailableFragment's views and click handlers from a source view, and undoes both
 * in unbind. The constructor looks up each required id in the source, casts it and writes it into
 * a fragment field. It then keeps a second reference to each clickable view and sets a debouncing
 * listener that calls a fragment method. unbind clears the fragment's fields and removes those
 * listeners; it can run only once per binding, since the binding forgets its target.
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

/**
 * Connects the views of UseTicketsAvailableFragment to its fields and click handlers; unbind reverses it.
 */
public class UseTicketsAvailableFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private UseTicketsAvailableFragment target;

  /**
   * Click views are kept separately from the fragment fields so unbind can remove their listeners
   * after the fields are cleared.
   */
  private View viewLoadMoreButton;

  private View viewBtnRetry;

  private View viewBtnRefreshTickets;

  private View viewBtnUseTicketsSignIn;

  private View viewBtnBuyTickets;

  private View viewBtnBuyTicketsNoTickets;

  private View viewBtnGotIt;

  private View viewActivateButton;

  private View viewBtnShowMeLater;

  /**
   * source must contain every id below; no lookup here is optional.
   */
  public UseTicketsAvailableFragment_ViewBinding(final UseTicketsAvailableFragment target, View source) {
    // The target is stored first, so a failure in a later lookup leaves it set alongside whatever
    // fields were already written.
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with the quoted field name in its message, when the id is
    // missing from source or the view has another type; the constructor then stops at that field.
    target.textViewTicketStorage = Utils.findRequiredViewAsType(source, R.id.tv_ticket_storage, "field 'textViewTicketStorage'", TextView.class);
    target.linearLayoutNoLoggedInText = Utils.findRequiredViewAsType(source, R.id.loginLinearLayout, "field 'linearLayoutNoLoggedInText'", LinearLayout.class);
    target.linearLayoutNoNetworkText = Utils.findRequiredViewAsType(source, R.id.ll_no_network_texts, "field 'linearLayoutNoNetworkText'", LinearLayout.class);
    target.linearLayoutNoTicketsText = Utils.findRequiredViewAsType(source, R.id.ll_no_tickets_text, "field 'linearLayoutNoTicketsText'", LinearLayout.class);
    target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'buttonRetry'", Button.class);
    target.buttonGotIt = Utils.findRequiredViewAsType(source, R.id.btn_got_it, "field 'buttonGotIt'", Button.class);
    target.imageViewNetworkError = Utils.findRequiredViewAsType(source, R.id.iv_network_error, "field 'imageViewNetworkError'", CircleBorderImageView.class);
    target.linearLayoutTicketStorage = Utils.findRequiredViewAsType(source, R.id.ll_ticket_storage, "field 'linearLayoutTicketStorage'", LinearLayout.class);
    target.buttonShowMeLater = Utils.findRequiredViewAsType(source, R.id.btn_show_me_later, "field 'buttonShowMeLater'", Button.class);
    target.imageViewLoadingTickets = Utils.findRequiredViewAsType(source, R.id.iv_loading_tickets, "field 'imageViewLoadingTickets'", ImageView.class);
    target.activateButton = Utils.findRequiredViewAsType(source, R.id.activate_button, "field 'activateButton'", Button.class);
    target.loadMoreButton = Utils.findRequiredViewAsType(source, R.id.load_more_button, "field 'loadMoreButton'", Button.class);
    // Held as the widgets package's BmSwipeRefreshLayout, so the layout must use that class at
    // this id.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", BmSwipeRefreshLayout.class);
    target.buttonSignIn = Utils.findRequiredViewAsType(source, R.id.btn_use_tickets_sign_in, "field 'buttonSignIn'", Button.class);
    target.buttonNoFareMedium = Utils.findRequiredViewAsType(source, R.id.btn_use_tickets_no_fare_medium, "field 'buttonNoFareMedium'", Button.class);
    target.imageViewNoFareMedium = Utils.findRequiredViewAsType(source, R.id.imageViewNoFareMedium, "field 'imageViewNoFareMedium'", CircleBorderImageView.class);
    target.buttonBuyTicketsNoTickets = Utils.findRequiredViewAsType(source, R.id.btn_buy_tickets_no_tickets, "field 'buttonBuyTicketsNoTickets'", Button.class);
    target.availableTicketsText = Utils.findRequiredViewAsType(source, R.id.available_ticktes_text, "field 'availableTicketsText'", TextView.class);
    target.buttonBuyTickets = Utils.findRequiredViewAsType(source, R.id.btn_buy_tickets, "field 'buttonBuyTickets'", Button.class);
    // btn_refresh_tickets is bound as a TextView, and the same id is also wired to retry below.
    target.buttonRefreshTickets = Utils.findRequiredViewAsType(source, R.id.btn_refresh_tickets, "field 'buttonRefreshTickets'", TextView.class);
    target.noTicketsText = Utils.findRequiredViewAsType(source, R.id.tv_no_tickets_1, "field 'noTicketsText'", TextView.class);
    target.imageViewNoTickets = Utils.findRequiredViewAsType(source, R.id.use_tickets_image_view, "field 'imageViewNoTickets'", CircleBorderImageView.class);
    target.availableTicketsRecycler = Utils.findRequiredViewAsType(source, R.id.available_tickets_recycler_view, "field 'availableTicketsRecycler'", RecyclerView.class);
    target.linearLayoutLogin = Utils.findRequiredViewAsType(source, R.id.loginParentLinearLayout, "field 'linearLayoutLogin'", LinearLayout.class);
    target.linearLayoutNoTickets = Utils.findRequiredViewAsType(source, R.id.ll_no_tickets, "field 'linearLayoutNoTickets'", LinearLayout.class);
    target.availableTicketsLayout = Utils.findRequiredViewAsType(source, R.id.available_tickets_layout, "field 'availableTicketsLayout'", LinearLayout.class);
    target.loadingUseTickets = Utils.findRequiredViewAsType(source, R.id.ll_loading_use_tickets, "field 'loadingUseTickets'", LinearLayout.class);
    target.linearLayoutNoVirtualFareMedium = Utils.findRequiredViewAsType(source, R.id.ll_no_virtual_fare_medium, "field 'linearLayoutNoVirtualFareMedium'", LinearLayout.class);
    target.linearLayoutNetworkDown = Utils.findRequiredViewAsType(source, R.id.ll_network_connectivity_error_view, "field 'linearLayoutNetworkDown'", LinearLayout.class);
    target.progressViewLayout = Utils.findRequiredViewAsType(source, R.id.pvl, "field 'progressViewLayout'", ProgressViewLayout.class);
    target.imageViewLoggedOut = Utils.findRequiredViewAsType(source, R.id.use_tickets_logged_out_image, "field 'imageViewLoggedOut'", CircleBorderImageView.class);
    // Five views with different ids fill one list field in this order; since each is required and
    // would throw if absent, listFilteringNull finds no null to drop and the list always has five
    // entries.
    target.textViewNetworkError = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv_network_error_1, "field 'textViewNetworkError'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_network_error_2, "field 'textViewNetworkError'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_loading_1, "field 'textViewNetworkError'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_no_tickets_2, "field 'textViewNetworkError'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_no_fare_medium_1, "field 'textViewNetworkError'", TextView.class));
    // load_more_button is looked up again for its click, though it is also a field above; both
    // lookups return the same view.
    view = Utils.findRequiredView(source, R.id.load_more_button, "method 'onLoadMoreButtonClicked'");
    viewLoadMoreButton = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's re-enable
    // step has run on the main thread, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is ignored by every handler here; none of the fragment methods take
        // it.
        target.onLoadMoreButtonClicked();
      }
    });
    // btn_retry and btn_refresh_tickets both call retry, so the two buttons behave the same.
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'retry'");
    viewBtnRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refresh_tickets, "method 'retry'");
    viewBtnRefreshTickets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_use_tickets_sign_in, "method 'signClick'");
    viewBtnUseTicketsSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signClick();
      }
    });
    // btn_buy_tickets and btn_buy_tickets_no_tickets both route to onBuyTicketsClick.
    view = Utils.findRequiredView(source, R.id.btn_buy_tickets, "method 'onBuyTicketsClick'");
    viewBtnBuyTickets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyTicketsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_tickets_no_tickets, "method 'onBuyTicketsClick'");
    viewBtnBuyTicketsNoTickets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyTicketsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_got_it, "method 'onGotItButtonClick'");
    viewBtnGotIt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGotItButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activate_button, "method 'onActivateButtonClicked'");
    viewActivateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActivateButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show_me_later, "method 'onShowMeLaterButtonClick'");
    viewBtnShowMeLater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowMeLaterButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the fragment's fields can still
    // be reached below.
    UseTicketsAvailableFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if a later line throws, the binding already counts as
    // unbound.
    this.target = null;

    // Nulling every field lets the fragment drop its view references; code that reads these fields
    // after unbind sees null.
    target.textViewTicketStorage = null;
    target.linearLayoutNoLoggedInText = null;
    target.linearLayoutNoNetworkText = null;
    target.linearLayoutNoTicketsText = null;
    target.buttonRetry = null;
    target.buttonGotIt = null;
    target.imageViewNetworkError = null;
    target.linearLayoutTicketStorage = null;
    target.buttonShowMeLater = null;
    target.imageViewLoadingTickets = null;
    target.activateButton = null;
    target.loadMoreButton = null;
    target.swipeRefreshLayout = null;
    target.buttonSignIn = null;
    target.buttonNoFareMedium = null;
    target.imageViewNoFareMedium = null;
    target.buttonBuyTicketsNoTickets = null;
    target.availableTicketsText = null;
    target.buttonBuyTickets = null;
    target.buttonRefreshTickets = null;
    target.noTicketsText = null;
    target.imageViewNoTickets = null;
    target.availableTicketsRecycler = null;
    target.linearLayoutLogin = null;
    target.linearLayoutNoTickets = null;
    target.availableTicketsLayout = null;
    target.loadingUseTickets = null;
    target.linearLayoutNoVirtualFareMedium = null;
    target.linearLayoutNetworkDown = null;
    target.progressViewLayout = null;
    target.imageViewLoggedOut = null;
    target.textViewNetworkError = null;

    // These click views were all set in the constructor, so none is null here; removing the
    // listeners stops them calling the fragment.
    viewLoadMoreButton.setOnClickListener(null);
    viewLoadMoreButton = null;
    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
    viewBtnRefreshTickets.setOnClickListener(null);
    viewBtnRefreshTickets = null;
    viewBtnUseTicketsSignIn.setOnClickListener(null);
    viewBtnUseTicketsSignIn = null;
    viewBtnBuyTickets.setOnClickListener(null);
    viewBtnBuyTickets = null;
    viewBtnBuyTicketsNoTickets.setOnClickListener(null);
    viewBtnBuyTicketsNoTickets = null;
    viewBtnGotIt.setOnClickListener(null);
    viewBtnGotIt = null;
    viewActivateButton.setOnClickListener(null);
    viewActivateButton = null;
    viewBtnShowMeLater.setOnClickListener(null);
    // After this the binding holds no views and no fragment, so it keeps none of them reachable.
    viewBtnShowMeLater = null;
  }
}
