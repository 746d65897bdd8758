/*
 * Binds the views of one card row in the manage cards list to the holder's fields and clears them
 * again. The constructor looks up each view by id in the row and assigns it to the holder; unbind
 * nulls the same fields and drops the holder, so it can run only once.
 */
package co.tallato.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.tallato.sam.R;
import co.tallato.widgets.DateTimeTextView;
import co.tallato.widgets.LoadingTextView;

public class ManageCardsAdapter$ManageCardsViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means already unbound.
   */
  private ManageCardsAdapter.ManageCardsViewHolder target;

  public ManageCardsAdapter$ManageCardsViewHolder_ViewBinding(
      ManageCardsAdapter.ManageCardsViewHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing or the view is not of the
    // given type; the quoted field name goes into that error message.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.textViewCardName = Utils.findRequiredViewAsType(source, R.id.cardNameTextView, "field 'textViewCardName'", TextView.class);
    target.textViewCardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumberTextView, "field 'textViewCardNumber'", TextView.class);
    target.textViewCategory = Utils.findRequiredViewAsType(source, R.id.textViewCategory, "field 'textViewCategory'", TextView.class);
    target.textViewLastUpdatedLabel = Utils.findRequiredViewAsType(source, R.id.textViewLastUpdatedLabel, "field 'textViewLastUpdatedLabel'", TextView.class);
    // Some targets are app widgets, DateTimeTextView here and LoadingTextView below, so their
    // layout entries must use those classes.
    target.textViewLastUpdated = Utils.findRequiredViewAsType(source, R.id.textViewLastUpdated, "field 'textViewLastUpdated'", DateTimeTextView.class);
    target.textViewTransferTimeLabel = Utils.findRequiredViewAsType(source, R.id.textViewTransferTimeLabel, "field 'textViewTransferTimeLabel'", TextView.class);
    target.textViewTransferTime = Utils.findRequiredViewAsType(source, R.id.textViewTransferTime, "field 'textViewTransferTime'", TextView.class);
    target.imageViewLogo = Utils.findRequiredViewAsType(source, R.id.imageViewLogo, "field 'imageViewLogo'", ImageView.class);
    target.textViewStoredValue = Utils.findRequiredViewAsType(source, R.id.textViewStoredValue, "field 'textViewStoredValue'", LoadingTextView.class);
    target.textViewCardStatus = Utils.findRequiredViewAsType(source, R.id.textViewCardStatus, "field 'textViewCardStatus'", TextView.class);
    target.textViewCardType = Utils.findRequiredViewAsType(source, R.id.textViewCardType, "field 'textViewCardType'", TextView.class);
    // Group and Guideline are ConstraintLayout helpers, bound like any other view.
    target.balanceInfoGroup = Utils.findRequiredViewAsType(source, R.id.balance_info_group, "field 'balanceInfoGroup'", Group.class);
    target.bottomGuideline = Utils.findRequiredViewAsType(source, R.id.dividerGuidelineBottomMost, "field 'bottomGuideline'", Guideline.class);
    target.blockedCardMessage = Utils.findRequiredViewAsType(source, R.id.blockedCardMessage, "field 'blockedCardMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ManageCardsAdapter.ManageCardsViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding stops referring to the holder.
    this.target = null;

    // Clears the same fifteen fields set in the constructor; a field bound there must also be
    // cleared here.
    target.cardView = null;
    target.textViewCardName = null;
    target.textViewCardNumber = null;
    target.textViewCategory = null;
    target.textViewLastUpdatedLabel = null;
    target.textViewLastUpdated = null;
    target.textViewTransferTimeLabel = null;
    target.textViewTransferTime = null;
    target.imageViewLogo = null;
    target.textViewStoredValue = null;
    target.textViewCardStatus = null;
    target.textViewCardType = null;
    target.balanceInfoGroup = null;
    target.bottomGuideline = null;
    target.blockedCardMessage = null;
  }
}
