/*
 * Binds the views of the empty-shopping-cart layout from a root that is already inflated: a
 * button, a circular bordered image, a container of text views and a text view. bind is the only
 * way to build an instance. It looks up each child by ID and throws at the first one absent;
 * otherwise it passes the found views to the private constructor. The root LinearLayout is kept
 * twice, privately as rootView and publicly as rootLayout.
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

public final class EmptyShoppingCartViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buyTicketsButton;

  @NonNull
  public final CircleBorderImageView emptyCartImage;

  @NonNull
  public final LinearLayout emptyCartTextViews;

  @NonNull
  public final TextView emptyCartText;

  @NonNull
  public final LinearLayout rootLayout;

  private EmptyShoppingCartViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button buyTicketsButton, @NonNull CircleBorderImageView emptyCartImage,
      @NonNull LinearLayout emptyCartTextViews, @NonNull TextView emptyCartText,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.buyTicketsButton = buyTicketsButton;
    this.emptyCartImage = emptyCartImage;
    this.emptyCartTextViews = emptyCartTextViews;
    this.emptyCartText = emptyCartText;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static EmptyShoppingCartViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after break missingId it holds the ID of the view that was
    // not found.
    missingId: {
      id = R.id.buyTicketsEmptyCartButton;
      Button buyTicketsButton = ViewBindings.findChildViewById(rootView, id);
      if (buyTicketsButton == null) {
        break missingId;
      }

      id = R.id.emptyCartImageView;
      CircleBorderImageView emptyCartImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartImage == null) {
        break missingId;
      }

      id = R.id.emptyCartTextViews;
      LinearLayout emptyCartTextViews = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartTextViews == null) {
        break missingId;
      }

      id = R.id.emptyCartTextview;
      TextView emptyCartText = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartText == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so a missing child is reported before a root of the
      // wrong type is detected. rootLayout and the first constructor argument are the same object.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new EmptyShoppingCartViewBinding((LinearLayout) rootView, buyTicketsButton,
          emptyCartImage, emptyCartTextViews, emptyCartText, rootLayout);
    }
    // Reached only through a break. getResourceName turns the failed ID into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
