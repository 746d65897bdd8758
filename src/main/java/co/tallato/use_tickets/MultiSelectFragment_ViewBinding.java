/*
 * Binds the fragment's view fields to views found by id under a root view and wires the floating
 * button and the upload-photo button to their click methods. The constructor looks up each view,
 * casts it to the field's type, and keeps the two clickable views so unbind can remove their
 * listeners. unbind nulls every bound field on the fragment and can succeed only once.
 */
package co.tallato.use_tickets;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.sam.R;
import co.tallato.widgets.CircleBorderImageView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MultiSelectFragment_ViewBinding implements Unbinder {
  private MultiSelectFragment target;

  private View viewFab;

  private View viewUploadPhoto;

  @UiThread
  public MultiSelectFragment_ViewBinding(final MultiSelectFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view has another type; the
    // quoted text names the field in that error.
    target.passOverlayImageView = Utils.findRequiredViewAsType(source, R.id.pass_overlay_image_view, "field 'passOverlayImageView'", ImageView.class);
    target.passRecyclerView = Utils.findRequiredViewAsType(source, R.id.pass_recycler_view, "field 'passRecyclerView'", RecyclerView.class);
    target.multiSelectRoot = Utils.findRequiredViewAsType(source, R.id.multi_select_root, "field 'multiSelectRoot'", NestedScrollView.class);
    target.supplementaryIcon = Utils.findRequiredViewAsType(source, R.id.hold_to_activate_view, "field 'supplementaryIcon'", CircleBorderImageView.class);
    target.supplementaryDescription = Utils.findRequiredViewAsType(source, R.id.focus_description, "field 'supplementaryDescription'", TextView.class);
    target.supplementaryLayout = Utils.findRequiredViewAsType(source, R.id.supplementary_layout, "field 'supplementaryLayout'", RelativeLayout.class);
    // The description names both the field and the click method because this one view serves both.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onFABClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    viewFab = view;
    // DebouncingOnClickListener ignores further clicks until it resets on the main thread, so a
    // fast double tap calls onFABClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFABClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload_photo, "field 'buttonPhoto' and method 'onPhotoUploadClick'");
    target.buttonPhoto = Utils.castView(view, R.id.btn_upload_photo, "field 'buttonPhoto'", Button.class);
    viewUploadPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPhotoUploadClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiSelectFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passOverlayImageView = null;
    target.passRecyclerView = null;
    target.multiSelectRoot = null;
    target.supplementaryIcon = null;
    target.supplementaryDescription = null;
    target.supplementaryLayout = null;
    target.fab = null;
    target.buttonPhoto = null;

    // The listeners are removed so the views no longer hold a reference back to the fragment.
    viewFab.setOnClickListener(null);
    viewFab = null;
    viewUploadPhoto.setOnClickListener(null);
    viewUploadPhoto = null;
  }
}
