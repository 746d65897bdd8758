/*
 * Binds one filter card item. inflate builds the item from its layout resource and hands the root
 * to bind, which looks up seven child views by id and stores them, with the root, in the final
 * fields of an immutable holder. The root itself must be a CardView and is exposed twice, through
 * getRoot() and as cardView. bind fails at the first id it cannot find with a NullPointerException
 * naming it, so a caller gets every view or none.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class NewFiltersAdapterItemBinding {
  /**
   * Same object as cardView; kept private and handed out through getRoot().
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView filterLogo;

  @NonNull
  public final ImageView imageViewShow;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout showLayout;

  @NonNull
  public final TextView filterNameText;

  @NonNull
  public final TextView shortDescriptionText;

  @NonNull
  public final TextView showMoreText;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here.
   */
  private NewFiltersAdapterItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView filterLogo, @NonNull ImageView imageViewShow, @NonNull View line1,
      @NonNull LinearLayout showLayout, @NonNull TextView filterNameText,
      @NonNull TextView shortDescriptionText, @NonNull TextView showMoreText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.filterLogo = filterLogo;
    this.imageViewShow = imageViewShow;
    this.line1 = line1;
    this.showLayout = showLayout;
    this.filterNameText = filterNameText;
    this.shortDescriptionText = shortDescriptionText;
    this.showMoreText = showMoreText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so that the returned view is the item root rather than parent. When
   * attachToParent is true the root is then added with addView, so parent must be non-null in that
   * case.
   */
  @NonNull
  public static NewFiltersAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_filters_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFiltersAdapterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException rather than with the missing-id exception.
      CardView cardView = (CardView) rootView;

      id = R.id.filterLogo;
      ImageView filterLogo = ViewBindings.findChildViewById(rootView, id);
      if (filterLogo == null) {
        break missingId;
      }

      id = R.id.imageViewShow;
      ImageView imageViewShow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewShow == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // The layout id showLL is bound to the field showLayout.
      id = R.id.showLL;
      LinearLayout showLayout = ViewBindings.findChildViewById(rootView, id);
      if (showLayout == null) {
        break missingId;
      }

      id = R.id.tvFilterName;
      TextView filterNameText = ViewBindings.findChildViewById(rootView, id);
      if (filterNameText == null) {
        break missingId;
      }

      id = R.id.tvShortDescription;
      TextView shortDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (shortDescriptionText == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      TextView showMoreText = ViewBindings.findChildViewById(rootView, id);
      if (showMoreText == null) {
        break missingId;
      }

      return new NewFiltersAdapterItemBinding((CardView) rootView, cardView, filterLogo,
          imageViewShow, line1, showLayout, filterNameText, shortDescriptionText, showMoreText);
    }
    // Reached only through a break, with id holding the id of the lookup that failed. The resource
    // name makes the message readable: if only R.id.tvShowMore is absent, six lookups pass and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
