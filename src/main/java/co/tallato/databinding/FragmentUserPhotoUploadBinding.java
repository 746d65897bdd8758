/*
 * View binding for the photo-upload layout, whose root is an EmptyStateLayout. It holds a bottom
 * sheet, the buttons, three image views, a CoordinatorLayout and four text views. inflate inflates
 * the layout detached, attaches it to the parent only when asked, and then delegates to bind. bind
 * resolves the twelve child views by id in a fixed order. It builds the binding only if all of
 * them exist, and otherwise throws for the first one missing.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public final class FragmentUserPhotoUploadBinding {
  @NonNull
  private final EmptyStateLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomSheet;

  @NonNull
  public final Button buttonSelectPhoto;

  /**
   * Typed as a TextView even though its id names a button. The layout declares it that way, and
   * bind looks it up with this type.
   */
  @NonNull
  public final TextView buttonTryAgain;

  @NonNull
  public final Button buttonUploadPhoto;

  /**
   * Same object as rootView. bind casts the root rather than searching for it.
   */
  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  @NonNull
  public final ImageView imageViewCamera;

  @NonNull
  public final ImageView imageViewPhoto;

  @NonNull
  public final ImageView ivSparkle;

  /**
   * Found by id inside the root, so it can differ from the root. It must be present for bind to
   * succeed.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewSelectPhotoFromGallery;

  @NonNull
  public final TextView textViewTakePhoto;

  @NonNull
  public final TextView textViewTitle;

  private FragmentUserPhotoUploadBinding(@NonNull EmptyStateLayout rootView,
      @NonNull LinearLayoutCompat bottomSheet, @NonNull Button buttonSelectPhoto,
      @NonNull TextView buttonTryAgain, @NonNull Button buttonUploadPhoto,
      @NonNull EmptyStateLayout emptyStateLayout, @NonNull ImageView imageViewCamera,
      @NonNull ImageView imageViewPhoto, @NonNull ImageView ivSparkle,
      @NonNull CoordinatorLayout mainContent, @NonNull TextView textViewDescription,
      @NonNull TextView textViewSelectPhotoFromGallery, @NonNull TextView textViewTakePhoto,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.buttonSelectPhoto = buttonSelectPhoto;
    this.buttonTryAgain = buttonTryAgain;
    this.buttonUploadPhoto = buttonUploadPhoto;
    this.emptyStateLayout = emptyStateLayout;
    this.imageViewCamera = imageViewCamera;
    this.imageViewPhoto = imageViewPhoto;
    this.ivSparkle = ivSparkle;
    this.mainContent = mainContent;
    this.textViewDescription = textViewDescription;
    this.textViewSelectPhotoFromGallery = textViewSelectPhotoFromGallery;
    this.textViewTakePhoto = textViewTakePhoto;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public EmptyStateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false, so that bind always gets the layout's own
    // root. When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_user_photo_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserPhotoUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in this order and stop at the first null. If both buttonTryAgain and
    // imageViewPhoto are missing, only buttonTryAgain is reported.
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayoutCompat bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.buttonSelectPhoto;
      Button buttonSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectPhoto == null) {
        break missingId;
      }

      id = R.id.buttonTryAgain;
      TextView buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.buttonUploadPhoto;
      Button buttonUploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonUploadPhoto == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it has no missing check. A root of another type throws
      // a ClassCastException before the remaining lookups run.
      EmptyStateLayout emptyStateLayout = (EmptyStateLayout) rootView;

      id = R.id.imageViewCamera;
      ImageView imageViewCamera = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCamera == null) {
        break missingId;
      }

      id = R.id.imageViewPhoto;
      ImageView imageViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoto == null) {
        break missingId;
      }

      id = R.id.iv_sparkle;
      ImageView ivSparkle = ViewBindings.findChildViewById(rootView, id);
      if (ivSparkle == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewSelectPhotoFromGallery;
      TextView textViewSelectPhotoFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectPhotoFromGallery == null) {
        break missingId;
      }

      id = R.id.textViewTakePhoto;
      TextView textViewTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (textViewTakePhoto == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field. That field and emptyStateLayout end
      // up holding the same view.
      return new FragmentUserPhotoUploadBinding((EmptyStateLayout) rootView, bottomSheet,
          buttonSelectPhoto, buttonTryAgain, buttonUploadPhoto, emptyStateLayout, imageViewCamera,
          imageViewPhoto, ivSparkle, mainContent, textViewDescription,
          textViewSelectPhotoFromGallery, textViewTakePhoto, textViewTitle);
    }
    // id still holds the value assigned just before the failed lookup. That value becomes the
    // resource name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
