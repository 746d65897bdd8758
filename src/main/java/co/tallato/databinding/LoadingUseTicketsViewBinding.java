/*
 * Binds a loading panel in a LinearLayout root that holds an image, a progress widget, a status
 * text and a buy-tickets button. bind checks four children by id. It reuses the root as
 * llLoadingUseTickets, so the panel and its outer layout are the same view.
 */
package co.tallato.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.ProgressViewLayout;

public final class LoadingUseTicketsViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuyTickets;

  @NonNull
  public final ImageView ivLoadingTickets;

  /**
   * Same view as the root, so changing its visibility hides or shows the whole bound tree.
   */
  @NonNull
  public final LinearLayout llLoadingUseTickets;

  /**
   * The layout must declare this child as a ProgressViewLayout; a different class at this id makes
   * the typed assignment fail.
   */
  @NonNull
  public final ProgressViewLayout pvl;

  @NonNull
  public final TextView tvLoading1;

  private LoadingUseTicketsViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBuyTickets, @NonNull ImageView ivLoadingTickets,
      @NonNull LinearLayout linearLayoutLoading, @NonNull ProgressViewLayout pvl,
      @NonNull TextView tvLoading1) {
    this.rootView = rootView;
    this.btnBuyTickets = btnBuyTickets;
    this.ivLoadingTickets = ivLoadingTickets;
    this.llLoadingUseTickets = linearLayoutLoading;
    this.pvl = pvl;
    this.tvLoading1 = tvLoading1;
  }

  public static LoadingUseTicketsViewBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      // Ids here use snake_case, so btn_buy_tickets maps to btnBuyTickets, and the exception
      // quotes the snake_case resource name.
      id = R.id.btn_buy_tickets;
      Button btnBuyTickets = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyTickets == null) {
        break missingId;
      }

      id = R.id.iv_loading_tickets;
      ImageView ivLoadingTickets = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingTickets == null) {
        break missingId;
      }

      // The root is cast before pvl is checked, so a root that is not a LinearLayout throws
      // ClassCastException even if pvl or tv_loading_1 is also missing.
      LinearLayout linearLayoutLoading = (LinearLayout) rootView;

      id = R.id.pvl;
      ProgressViewLayout pvl = ViewBindings.findChildViewById(rootView, id);
      if (pvl == null) {
        break missingId;
      }

      id = R.id.tv_loading_1;
      TextView tvLoading1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading1 == null) {
        break missingId;
      }

      return new LoadingUseTicketsViewBinding((LinearLayout) rootView, btnBuyTickets,
          ivLoadingTickets, linearLayoutLoading, pvl, tvLoading1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
