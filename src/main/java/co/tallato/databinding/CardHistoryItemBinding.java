/*
 * Gives typed access to one card history row: a ConstraintLayout holding amount, balance,
 * description, location, time and transaction-type text plus a separator guideline. inflate builds
 * the row from R.layout.card_history_item and feeds it to bind. bind casts the root, looks up the
 * six children by id and throws a NullPointerException naming the first absent one. getRoot
 * returns that root, which is also exposed as contentLayout.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.DateTimeTextView;

public final class CardHistoryItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView balanceTextView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView locationTextView;

  /**
   * A Guideline is a layout helper, but bind finds it by id like the other views, so it must be
   * present.
   */
  @NonNull
  public final Guideline separatorGuideline;

  /**
   * Custom DateTimeTextView from co.tallato.widgets; the lookup throws ClassCastException if
   * R.id.textViewTime holds a plain TextView.
   */
  @NonNull
  public final DateTimeTextView timeTextView;

  @NonNull
  public final TextView transactionTypeTextView;

  private CardHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline separatorGuideline,
      @NonNull TextView amountTextView, @NonNull TextView balanceTextView,
      @NonNull TextView descriptionTextView, @NonNull TextView locationTextView,
      @NonNull DateTimeTextView timeTextView, @NonNull TextView transactionTypeTextView) {
    this.rootView = rootView;
    this.amountTextView = amountTextView;
    this.balanceTextView = balanceTextView;
    this.contentLayout = contentLayout;
    this.descriptionTextView = descriptionTextView;
    this.locationTextView = locationTextView;
    this.separatorGuideline = separatorGuideline;
    this.timeTextView = timeTextView;
    this.transactionTypeTextView = transactionTypeTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent set to false, so parent only supplies layout parameters;
    // the addView call below does the attaching instead.
    View root = inflater.inflate(R.layout.card_history_item, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another class throws ClassCastException
      // at once, not the missing-view NullPointerException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.separatorGuideline;
      Guideline separatorGuideline = ViewBindings.findChildViewById(rootView, id);
      if (separatorGuideline == null) {
        break missingId;
      }

      id = R.id.textViewAmount;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.textViewBalance;
      TextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.textViewLocation;
      TextView locationTextView = ViewBindings.findChildViewById(rootView, id);
      if (locationTextView == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      DateTimeTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.textViewTransactionType;
      TextView transactionTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (transactionTypeTextView == null) {
        break missingId;
      }

      return new CardHistoryItemBinding((ConstraintLayout) rootView, contentLayout,
          separatorGuideline, amountTextView, balanceTextView, descriptionTextView,
          locationTextView, timeTextView, transactionTypeTextView);
    }
    // Only reached by a break. For example, if R.id.textViewLocation is absent, the guideline,
    // amount, balance and description lookups have already passed and the message names
    // textViewLocation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
