/*
 * Binds a network error panel inside a LinearLayout root: an image in a circle-border widget, a
 * LinearLayout of two texts, and a retry button. bind finds five children by id and throws naming
 * the first missing one. It reuses the root as contentLayout, so getRoot and contentLayout return
 * the same view.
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

public final class NetworkConnectivityErrorViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final CircleBorderImageView ivNetworkError;

  /**
   * Same view as the root, filled by a cast rather than a lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout llNoNetworkTexts;

  /**
   * Bound to id tv_network_error_1, while tvNetworkError2 keeps the name of its id
   * tv_network_error_2.
   */
  @NonNull
  public final TextView networkErrorTitleView;

  @NonNull
  public final TextView tvNetworkError2;

  private NetworkConnectivityErrorViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRetry, @NonNull CircleBorderImageView ivNetworkError,
      @NonNull LinearLayout linearLayoutNetworkError, @NonNull LinearLayout llNoNetworkTexts,
      @NonNull TextView tvNetworkError1, @NonNull TextView tvNetworkError2) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.ivNetworkError = ivNetworkError;
    this.contentLayout = linearLayoutNetworkError;
    this.llNoNetworkTexts = llNoNetworkTexts;
    this.networkErrorTitleView = tvNetworkError1;
    this.tvNetworkError2 = tvNetworkError2;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NetworkConnectivityErrorViewBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.iv_network_error;
      CircleBorderImageView ivNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (ivNetworkError == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException before ll_no_network_texts and the two texts are checked.
      LinearLayout linearLayoutNetworkError = (LinearLayout) rootView;

      id = R.id.ll_no_network_texts;
      // The two TextViews are searched from the root, not from this layout, so the lookup only
      // requires them to be somewhere below the root.
      LinearLayout llNoNetworkTexts = ViewBindings.findChildViewById(rootView, id);
      if (llNoNetworkTexts == null) {
        break missingId;
      }

      id = R.id.tv_network_error_1;
      TextView tvNetworkError1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkError1 == null) {
        break missingId;
      }

      id = R.id.tv_network_error_2;
      TextView tvNetworkError2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkError2 == null) {
        break missingId;
      }

      return new NetworkConnectivityErrorViewBinding((LinearLayout) rootView, btnRetry,
          ivNetworkError, linearLayoutNetworkError, llNoNetworkTexts, tvNetworkError1,
          tvNetworkError2);
    }
    // The name comes from Resources and reads as the full resource name of the first absent id;
    // when every child is missing, it is the name for btn_retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
