/*
 * Holds typed references to the views of a wallet-adding progress layout whose root is a
 * LinearLayout. The static bind method looks up the three child views by resource id in a fixed
 * order and stops at the first one that is absent. When all three are found, it passes them with
 * the root to the private constructor. A missing view ends in a NullPointerException that names
 * its resource.
 */
package co.tallato.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.ProgressViewLayout;

public final class AddingWalletProgressBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addingWalletImageView;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final ProgressViewLayout progressView;

  @NonNull
  public final TextView loadingTitleView;

  private AddingWalletProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addingWalletImageView, @NonNull LinearLayout contentLayout,
      @NonNull ProgressViewLayout progressView, @NonNull TextView loadingTitleView) {
    this.rootView = rootView;
    this.addingWalletImageView = addingWalletImageView;
    // progressLayout is the root itself, because bind passes the same LinearLayout as both
    // rootView and contentLayout.
    this.progressLayout = contentLayout;
    this.progressView = progressView;
    this.loadingTitleView = loadingTitleView;
  }

  @NonNull
  public static AddingWalletProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_adding_wallet;
      ImageView addingWalletImageView = ViewBindings.findChildViewById(rootView, id);
      if (addingWalletImageView == null) {
        break missingId;
      }

      // The cast runs after the image view lookup, so a root that is not a LinearLayout throws
      // ClassCastException only once R.id.iv_adding_wallet has been found.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.progressViewLayout;
      ProgressViewLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_loading_title;
      TextView loadingTitleView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTitleView == null) {
        break missingId;
      }

      return new AddingWalletProgressBinding((LinearLayout) rootView, addingWalletImageView,
          contentLayout, progressView, loadingTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
