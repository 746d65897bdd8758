/*
 * Holds typed references to the views of fragment_account_photo, whose root is an
 * EmptyStateLayout. inflate creates the tree unattached, adds it to the parent when asked and
 * hands it to bind. bind resolves five children by id in a fixed order and either builds the
 * holder or throws with the name of the first id it could not find. The root appears twice, as the
 * private rootView and the public emptyStateLayout.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public final class FragmentAccountPhotoBinding {
  @NonNull
  private final EmptyStateLayout rootView;

  @NonNull
  public final Button buttonUploadPhoto;

  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  @NonNull
  public final ImageView imageViewAccountPhoto;

  /**
   * Filled from the view with id iv_sparkle, whose name differs from this field.
   */
  @NonNull
  public final ImageView sparkleImageView;

  /**
   * Filled from the view with id textViewDescription; statusTextView likewise comes from
   * textViewStatus.
   */
  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView textViewTitle;

  private FragmentAccountPhotoBinding(@NonNull EmptyStateLayout rootView,
      @NonNull Button buttonUploadPhoto, @NonNull EmptyStateLayout emptyStateLayout,
      @NonNull ImageView imageViewAccountPhoto, @NonNull ImageView sparkleImageView,
      @NonNull TextView textViewDescription, @NonNull TextView textViewStatus,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonUploadPhoto = buttonUploadPhoto;
    this.emptyStateLayout = emptyStateLayout;
    this.imageViewAccountPhoto = imageViewAccountPhoto;
    this.sparkleImageView = sparkleImageView;
    this.descriptionTextView = textViewDescription;
    this.statusTextView = textViewStatus;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public EmptyStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root is returned for bind to cast.
    View root = inflater.inflate(R.layout.fragment_account_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the layout's root: it is cast to EmptyStateLayout without a check, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  public static FragmentAccountPhotoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonUploadPhoto;
      Button buttonUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonUploadPhoto == null) {
        break missingId;
      }

      // The root doubles as emptyStateLayout. It sits between lookups but does not touch id, so a
      // miss on imageViewAccountPhoto still reports that view.
      EmptyStateLayout emptyStateLayout = (EmptyStateLayout) rootView;

      id = R.id.imageViewAccountPhoto;
      ImageView imageViewAccountPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAccountPhoto == null) {
        break missingId;
      }

      id = R.id.iv_sparkle;
      ImageView sparkleImageView = ViewBindings.findChildViewById(rootView, id);
      if (sparkleImageView == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new FragmentAccountPhotoBinding((EmptyStateLayout) rootView, buttonUploadPhoto,
          emptyStateLayout, imageViewAccountPhoto, sparkleImageView, textViewDescription,
          textViewStatus, textViewTitle);
    }
    // Turns the id of the first absent view into its resource name for the message; for example, a
    // missing title reports the textViewTitle name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
