/*
 * Wires the widgets of a single pass row into the fields of a SingleItemRowHolder, then releases
 * them later. The constructor looks up each view by resource id inside the given source view and
 * assigns it directly to a holder field, so the holder must already exist and those fields must be
 * reachable from this package. unbind undoes the wiring by nulling the same fields. It can run
 * only once per binding, because the first call clears the stored target.
 */
package co.tallato.use_tickets.passview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.sam.R;
import co.tallato.widgets.DateTimeTextView;
import co.tallato.widgets.LoadingTextView;
import co.tallato.widgets.PulseAnimationView;

public final class SingleItemRowHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. The constructor sets it, and unbind resets it to null, using that null
   * as the sign that the bindings were already cleared.
   */
  private SingleItemRowHolder target;

  /**
   * Every lookup is optional. Butter Knife's findOptionalViewAsType returns null when the id is
   * absent from source, so a row layout that leaves out some widgets still binds and the matching
   * holder fields stay null. A view that is present but of an incompatible class fails the cast
   * with an IllegalStateException naming the field from the description string.
   */
  public SingleItemRowHolder_ViewBinding(SingleItemRowHolder target, View source) {
    this.target = target;

    target.textPassItem = Utils.findOptionalViewAsType(source, R.id.text_pass_item, "field 'textPassItem'", TextView.class);
    target.textPassValue = Utils.findOptionalViewAsType(source, R.id.text_pass_value, "field 'textPassValue'", TextView.class);
    target.textPassImage = Utils.findOptionalViewAsType(source, R.id.text_pass_image, "field 'textPassImage'", ImageView.class);
    target.singleItemPassRoot = Utils.findOptionalViewAsType(source, R.id.single_item_pass_root, "field 'singleItemPassRoot'", FrameLayout.class);
    target.metaPassItemLeft = Utils.findOptionalViewAsType(source, R.id.meta_pass_item_left, "field 'metaPassItemLeft'", LinearLayout.class);
    target.metaPassItemHeaderLeft = Utils.findOptionalViewAsType(source, R.id.meta_pass_item_header_left, "field 'metaPassItemHeaderLeft'", TextView.class);
    target.metaPassItemValueLeft = Utils.findOptionalViewAsType(source, R.id.meta_pass_item_value_left, "field 'metaPassItemValueLeft'", LoadingTextView.class);
    // imageViewNFC gets the view with id meta_pass_item_image_right. The similar id with the _2
    // suffix goes to metaImageViewRight further down, so the two must not be swapped.
    target.imageViewNFC = Utils.findOptionalViewAsType(source, R.id.meta_pass_item_image_right, "field 'imageViewNFC'", ImageView.class);
    target.metaPassItemSubValueLeft = Utils.findOptionalViewAsType(source, R.id.meta_pass_item_sub_value_left, "field 'metaPassItemSubValueLeft'", LoadingTextView.class);
    target.image = Utils.findOptionalViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.barCodeLayout = Utils.findOptionalViewAsType(source, R.id.bar_Code_layout, "field 'barCodeLayout'", FrameLayout.class);
    target.textPassNickname = Utils.findOptionalViewAsType(source, R.id.meta_pass_item_nickname, "field 'textPassNickname'", TextView.class);
    target.moreDots = Utils.findOptionalViewAsType(source, R.id.more_dots, "field 'moreDots'", ImageView.class);
    target.blockedBannerText = Utils.findOptionalViewAsType(source, R.id.blockedBannerText, "field 'blockedBannerText'", TextView.class);
    // emptyRow uses a plain findViewById with no cast or type check. It gets whatever View carries
    // emptyRowView, or null if none does.
    target.emptyRow = source.findViewById(R.id.emptyRowView);
    target.metaImageViewRight = Utils.findOptionalViewAsType(source, R.id.meta_pass_item_image_right_2, "field 'metaImageViewRight'", ImageView.class);
    target.metaPassActionLeftTextView = Utils.findOptionalViewAsType(source, R.id.meta_pass_item_action_left, "field 'metaPassActionLeftTextView'", TextView.class);
    target.visualValidationViewDetailsTextView = Utils.findOptionalViewAsType(source, R.id.visual_validation_view_details_text_view, "field 'visualValidationViewDetailsTextView'", TextView.class);
    target.licenseSpotTV = Utils.findOptionalViewAsType(source, R.id.licenceAndSpotTV, "field 'licenseSpotTV'", TextView.class);
    target.visualValidationView = Utils.findOptionalViewAsType(source, R.id.visual_validation_parent_view, "field 'visualValidationView'", ConstraintLayout.class);
    target.visualValidationActiveFareHeaderTextView = Utils.findOptionalViewAsType(source, R.id.visual_validation_active_fare_text_view, "field 'visualValidationActiveFareHeaderTextView'", TextView.class);
    target.visualValidationParentLinearLayout = Utils.findOptionalViewAsType(source, R.id.visual_validation_linearLayout, "field 'visualValidationParentLinearLayout'", LinearLayout.class);
    // PulseAnimationView, LoadingTextView and DateTimeTextView are project widgets. The cast
    // accepts only those classes or their subclasses at these ids.
    target.pulseAnimationView = Utils.findOptionalViewAsType(source, R.id.pulse_animation_view, "field 'pulseAnimationView'", PulseAnimationView.class);
    // The field name is spelled exactly as the holder declares it. Renaming it there needs the
    // same change here and in unbind.
    target.visualValidaitionFareTypeTextView = Utils.findOptionalViewAsType(source, R.id.fare_type_text_view, "field 'visualValidaitionFareTypeTextView'", LoadingTextView.class);
    target.visualValidationTimeTextView = Utils.findOptionalViewAsType(source, R.id.visual_validation_time_text_view, "field 'visualValidationTimeTextView'", DateTimeTextView.class);
    target.metaPassInfoLayout = Utils.findOptionalViewAsType(source, R.id.meta_pass_info_layout, "field 'metaPassInfoLayout'", RelativeLayout.class);
  }

  /**
   * Copying the target to a local and clearing this.target before touching the fields makes a
   * repeated call throw instead of nulling the fields again.
   */
  @Override
  public void unbind() {
    SingleItemRowHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field the constructor assigned drops the holder's references to this row's
    // views. A field added to the constructor but not here would keep its view reachable from the
    // holder.
    target.textPassItem = null;
    target.textPassValue = null;
    target.textPassImage = null;
    target.singleItemPassRoot = null;
    target.metaPassItemLeft = null;
    target.metaPassItemHeaderLeft = null;
    target.metaPassItemValueLeft = null;
    target.imageViewNFC = null;
    target.metaPassItemSubValueLeft = null;
    target.image = null;
    target.progressBar = null;
    target.barCodeLayout = null;
    target.textPassNickname = null;
    target.moreDots = null;
    target.blockedBannerText = null;
    target.emptyRow = null;
    target.metaImageViewRight = null;
    target.metaPassActionLeftTextView = null;
    target.visualValidationViewDetailsTextView = null;
    target.licenseSpotTV = null;
    target.visualValidationView = null;
    target.visualValidationActiveFareHeaderTextView = null;
    target.visualValidationParentLinearLayout = null;
    target.pulseAnimationView = null;
    target.visualValidaitionFareTypeTextView = null;
    target.visualValidationTimeTextView = null;
    target.metaPassInfoLayout = null;
  }
}
