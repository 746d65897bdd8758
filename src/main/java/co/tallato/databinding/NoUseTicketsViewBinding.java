/*
 * Binds an already-inflated view tree whose root is a LinearLayout. bind looks up six child views
 * by id and wraps them, together with the root, in a holder of final fields. Lookups run in a
 * fixed order, and the first id not found ends the scan with a NullPointerException that names it.
 * The root is stored twice, privately and as rootContainer.
 */
package co.tallato.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.CircleBorderImageView;

public final class NoUseTicketsViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buyTicketsButton;

  @NonNull
  public final TextView refreshTicketsView;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout llNoTicketsText;

  @NonNull
  public final TextView noTicketsText1;

  @NonNull
  public final TextView noTicketsText2;

  @NonNull
  public final CircleBorderImageView useTicketsImage;

  /**
   * Parameter noTicketsTextLayout is stored in the field llNoTicketsText; only bind calls this,
   * with every view already found.
   */
  private NoUseTicketsViewBinding(@NonNull LinearLayout rootView, @NonNull Button buyTicketsButton,
      @NonNull TextView refreshTicketsView, @NonNull LinearLayout rootContainer,
      @NonNull LinearLayout noTicketsTextLayout, @NonNull TextView noTicketsText1,
      @NonNull TextView noTicketsText2, @NonNull CircleBorderImageView useTicketsImage) {
    this.rootView = rootView;
    this.buyTicketsButton = buyTicketsButton;
    this.refreshTicketsView = refreshTicketsView;
    this.rootContainer = rootContainer;
    this.llNoTicketsText = noTicketsTextLayout;
    this.noTicketsText1 = noTicketsText1;
    this.noTicketsText2 = noTicketsText2;
    this.useTicketsImage = useTicketsImage;
  }

  @NonNull
  public static NoUseTicketsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_buy_tickets_no_tickets;
      Button buyTicketsButton = ViewBindings.findChildViewById(rootView, id);
      if (buyTicketsButton == null) {
        break missingId;
      }

      id = R.id.btn_refresh_tickets;
      TextView refreshTicketsView = ViewBindings.findChildViewById(rootView, id);
      if (refreshTicketsView == null) {
        break missingId;
      }

      // The root is cast only after the two button lookups, so a missing buy or refresh view is
      // reported by id even when the root is of another type; once those two pass, a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.ll_no_tickets_text;
      LinearLayout noTicketsTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (noTicketsTextLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_tickets_1;
      TextView noTicketsText1 = ViewBindings.findChildViewById(rootView, id);
      if (noTicketsText1 == null) {
        break missingId;
      }

      id = R.id.tv_no_tickets_2;
      TextView noTicketsText2 = ViewBindings.findChildViewById(rootView, id);
      if (noTicketsText2 == null) {
        break missingId;
      }

      id = R.id.use_tickets_image_view;
      // The lookup's generic result is assigned to CircleBorderImageView, so a view with this id
      // of another class throws ClassCastException instead of the missing-view error.
      CircleBorderImageView useTicketsImage = ViewBindings.findChildViewById(rootView, id);
      if (useTicketsImage == null) {
        break missingId;
      }

      return new NoUseTicketsViewBinding((LinearLayout) rootView, buyTicketsButton, refreshTicketsView,
          rootContainer, noTicketsTextLayout, noTicketsText1, noTicketsText2, useTicketsImage);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
