/*
 * Binds the fragment_ticket_history layout, a FrameLayout root, to typed fields. Besides plain
 * children such as the LinearRecyclerView, the load-more Button and a BmSwipeRefreshLayout, the
 * layout includes four sub-layouts. bind wraps each found include in its own binding class through
 * that class's bind. Lookups run in the order of the fields and stop at the first missing ID,
 * which is reported in a NullPointerException. The object is built only when all seven children
 * are present.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout;

public final class FragmentTicketHistoryBinding {
  private final FrameLayout rootView;

  public final LinearRecyclerView historyTicketsRecyclerView;

  public final Button loadMoreButton;

  /**
   * Wraps the included view found under loading_use_tickets_view; the other three binding fields
   * follow the same scheme, each with its own ID.
   */
  public final LoadingUseTicketsViewBinding loadingUseTicketsView;

  public final NetworkConnectivityErrorViewBinding networkConnectivityErrorView;

  public final NoUseTicketsViewBinding noUseTicketsView;

  public final BmSwipeRefreshLayout swipeRefreshLayout;

  public final UseTicketsNotLoggedInBinding useTicketsNotLoggedIn;

  private FragmentTicketHistoryBinding(FrameLayout rootView,
      LinearRecyclerView historyTicketsRecyclerView, Button loadMoreButton,
      LoadingUseTicketsViewBinding loadingUseTicketsView,
      NetworkConnectivityErrorViewBinding networkConnectivityErrorView,
      NoUseTicketsViewBinding noUseTicketsView, BmSwipeRefreshLayout swipeRefreshLayout,
      UseTicketsNotLoggedInBinding useTicketsNotLoggedIn) {
    this.rootView = rootView;
    this.historyTicketsRecyclerView = historyTicketsRecyclerView;
    this.loadMoreButton = loadMoreButton;
    this.loadingUseTicketsView = loadingUseTicketsView;
    this.networkConnectivityErrorView = networkConnectivityErrorView;
    this.noUseTicketsView = noUseTicketsView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.useTicketsNotLoggedIn = useTicketsNotLoggedIn;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentTicketHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ticket_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTicketHistoryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.historyTicketsRecyclerView;
      LinearRecyclerView historyTicketsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyTicketsRecyclerView == null) {
        break missingId;
      }

      id = R.id.loadMoreButton;
      Button loadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreButton == null) {
        break missingId;
      }

      // Included layouts are looked up as plain View under snake_case IDs. The view reaches the
      // nested binding's bind only after the null check.
      id = R.id.loading_use_tickets_view;
      View loadingUseTicketsView = ViewBindings.findChildViewById(rootView, id);
      if (loadingUseTicketsView == null) {
        break missingId;
      }
      // The nested bind runs as soon as its include is found, so it runs before later siblings
      // such as swipeRefreshLayout are checked.
      LoadingUseTicketsViewBinding binding_loadingUseTicketsView = LoadingUseTicketsViewBinding.bind(loadingUseTicketsView);

      id = R.id.network_connectivity_error_view;
      View networkConnectivityErrorView = ViewBindings.findChildViewById(rootView, id);
      if (networkConnectivityErrorView == null) {
        break missingId;
      }
      NetworkConnectivityErrorViewBinding binding_networkConnectivityErrorView = NetworkConnectivityErrorViewBinding.bind(networkConnectivityErrorView);

      id = R.id.no_use_tickets_view;
      View noUseTicketsView = ViewBindings.findChildViewById(rootView, id);
      if (noUseTicketsView == null) {
        break missingId;
      }
      NoUseTicketsViewBinding binding_noUseTicketsView = NoUseTicketsViewBinding.bind(noUseTicketsView);

      id = R.id.swipeRefreshLayout;
      BmSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.use_tickets_not_logged_in;
      View useTicketsNotLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (useTicketsNotLoggedIn == null) {
        break missingId;
      }
      UseTicketsNotLoggedInBinding binding_useTicketsNotLoggedIn = UseTicketsNotLoggedInBinding.bind(useTicketsNotLoggedIn);

      // The root is cast to FrameLayout only here, after all seven lookups and the four nested
      // binds.
      return new FragmentTicketHistoryBinding((FrameLayout) rootView, historyTicketsRecyclerView,
          loadMoreButton, binding_loadingUseTicketsView, binding_networkConnectivityErrorView,
          binding_noUseTicketsView, swipeRefreshLayout, binding_useTicketsNotLoggedIn);
    }
    // Reached only by a break. id still holds the ID of the lookup that found nothing, for example
    // R.id.no_use_tickets_view when that include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
