/*
 * Holds typed references to every view the fragment_autoload layout needs, including a nested
 * AutoloadPaymentBinding for the included payment section. Callers use one of the two inflate
 * overloads, or call bind on a tree that already exists. inflate always builds the tree detached,
 * then adds it to the parent when asked. bind resolves each child by id in a fixed order, and the
 * first child it cannot find stops it with a NullPointerException naming that resource id, so
 * every looked-up view in a returned binding is non-null. The root is itself the EmptyStateLayout,
 * exposed both through getRoot and emptyStateView.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.BMSpinner;
import co.tallato.widgets.BmRadioGroup;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public final class FragmentAutoloadBinding {
  /**
   * Kept private; callers reach it only through getRoot.
   */
  @NonNull
  private final EmptyStateLayout rootView;

  @NonNull
  public final View amountBackgroundView;

  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final TextView amountInfoTextView;

  @NonNull
  public final Button amountOtherButton;

  /**
   * A ConstraintLayout Group helper is itself a view in the tree, which is why it resolves through
   * the same id lookup as ordinary widgets.
   */
  @NonNull
  public final Group amountOtherGroup;

  @NonNull
  public final TextView amountOtherTextView;

  /**
   * Project widget type: the lookup result is cast to it, so the layout must declare this class or
   * a subclass under that id.
   */
  @NonNull
  public final BmRadioGroup amountRadioGroup;

  @NonNull
  public final TextView autoloadAmountTextView;

  @NonNull
  public final TextView autoloadBalanceTextView;

  @NonNull
  public final TextView autoloadCardTextView;

  @NonNull
  public final BMSpinner autoloadSpinner;

  @NonNull
  public final View autoloadTypeBackgroundView;

  @NonNull
  public final View balanceBackgroundView;

  @NonNull
  public final EditText balanceEditText;

  @NonNull
  public final TextView balanceInfoTextView;

  @NonNull
  public final Button balanceOtherButton;

  @NonNull
  public final Group balanceOtherGroup;

  @NonNull
  public final TextView balanceOtherTextView;

  @NonNull
  public final BmRadioGroup balanceRadioGroup;

  @NonNull
  public final View calendarSpinnerBackgroundView;

  @NonNull
  public final ImageView closeAmountImageView;

  @NonNull
  public final ImageView closeBalanceImageView;

  /**
   * A container view bound like any leaf; bind looks every other id up from the root, never from
   * inside this layout.
   */
  @NonNull
  public final ConstraintLayout currentAutoloadGroup;

  @NonNull
  public final View currentAutoloadGroupDummyView;

  @NonNull
  public final TextView currentAutoloadTextView;

  @NonNull
  public final TextView currentAutoloadValueTextView;

  @NonNull
  public final ImageView deleteAutoloadImageView;

  @NonNull
  public final Button doneAmountButton;

  @NonNull
  public final Button doneBalanceButton;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final EmptyStateLayout emptyStateView;

  @NonNull
  public final TextView everyCalendarTextView;

  /**
   * A child binding, not a View. bind finds the included layout's root by id and wraps it with
   * AutoloadPaymentBinding.bind, so the included views are reached through this object.
   */
  @NonNull
  public final AutoloadPaymentBinding include;

  @NonNull
  public final TextView paymentMethodTextView;

  @NonNull
  public final Button saveAutoloadButton;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The androidx SwipeRefreshLayout, found as a descendant of the root rather than being the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewWalletBalanceUsageText;

  @NonNull
  public final BMSpinner timeSpinner;

  @NonNull
  public final Group timeSpinnerGroup;

  @NonNull
  public final BMSpinner timeValueSpinner;

  /**
   * Arguments follow the fields' order, which is alphabetical by name, and bind passes them in the
   * same order. Many parameters share a type, so a swapped pair still compiles and silently binds
   * the wrong view to a field. Adding a view means changing the field, this parameter list and the
   * call in bind together.
   */
  private FragmentAutoloadBinding(@NonNull EmptyStateLayout rootView, @NonNull View amountBackgroundView,
      @NonNull EditText amountEditText, @NonNull TextView amountInfoTextView,
      @NonNull Button amountOtherButton, @NonNull Group amountOtherGroup,
      @NonNull TextView amountOtherTextView, @NonNull BmRadioGroup amountRadioGroup,
      @NonNull TextView autoloadAmountTextView, @NonNull TextView autoloadBalanceTextView,
      @NonNull TextView autoloadCardTextView, @NonNull BMSpinner autoloadSpinner,
      @NonNull View autoloadTypeBackgroundView, @NonNull View balanceBackgroundView,
      @NonNull EditText balanceEditText, @NonNull TextView balanceInfoTextView,
      @NonNull Button balanceOtherButton, @NonNull Group balanceOtherGroup,
      @NonNull TextView balanceOtherTextView, @NonNull BmRadioGroup balanceRadioGroup,
      @NonNull View calendarSpinnerBackgroundView, @NonNull ImageView closeAmountImageView,
      @NonNull ImageView closeBalanceImageView, @NonNull ConstraintLayout currentAutoloadGroup,
      @NonNull View currentAutoloadGroupDummyView, @NonNull TextView currentAutoloadTextView,
      @NonNull TextView currentAutoloadValueTextView, @NonNull ImageView deleteAutoloadImageView,
      @NonNull Button doneAmountButton, @NonNull Button doneBalanceButton,
      @NonNull EmptyStateLayout emptyStateView, @NonNull TextView everyCalendarTextView,
      @NonNull AutoloadPaymentBinding include, @NonNull TextView paymentMethodTextView,
      @NonNull Button saveAutoloadButton, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textViewWalletBalanceUsageText, @NonNull BMSpinner timeSpinner,
      @NonNull Group timeSpinnerGroup, @NonNull BMSpinner timeValueSpinner) {
    // Plain reference copies: no view is changed or given a listener, so building the binding
    // never alters what the layout shows.
    this.rootView = rootView;
    this.amountBackgroundView = amountBackgroundView;
    this.amountEditText = amountEditText;
    this.amountInfoTextView = amountInfoTextView;
    this.amountOtherButton = amountOtherButton;
    this.amountOtherGroup = amountOtherGroup;
    this.amountOtherTextView = amountOtherTextView;
    this.amountRadioGroup = amountRadioGroup;
    this.autoloadAmountTextView = autoloadAmountTextView;
    this.autoloadBalanceTextView = autoloadBalanceTextView;
    this.autoloadCardTextView = autoloadCardTextView;
    this.autoloadSpinner = autoloadSpinner;
    this.autoloadTypeBackgroundView = autoloadTypeBackgroundView;
    this.balanceBackgroundView = balanceBackgroundView;
    this.balanceEditText = balanceEditText;
    this.balanceInfoTextView = balanceInfoTextView;
    this.balanceOtherButton = balanceOtherButton;
    this.balanceOtherGroup = balanceOtherGroup;
    this.balanceOtherTextView = balanceOtherTextView;
    this.balanceRadioGroup = balanceRadioGroup;
    this.calendarSpinnerBackgroundView = calendarSpinnerBackgroundView;
    this.closeAmountImageView = closeAmountImageView;
    this.closeBalanceImageView = closeBalanceImageView;
    this.currentAutoloadGroup = currentAutoloadGroup;
    this.currentAutoloadGroupDummyView = currentAutoloadGroupDummyView;
    this.currentAutoloadTextView = currentAutoloadTextView;
    this.currentAutoloadValueTextView = currentAutoloadValueTextView;
    this.deleteAutoloadImageView = deleteAutoloadImageView;
    this.doneAmountButton = doneAmountButton;
    this.doneBalanceButton = doneBalanceButton;
    this.emptyStateView = emptyStateView;
    this.everyCalendarTextView = everyCalendarTextView;
    this.include = include;
    this.paymentMethodTextView = paymentMethodTextView;
    this.saveAutoloadButton = saveAutoloadButton;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewWalletBalanceUsageText = textViewWalletBalanceUsageText;
    this.timeSpinner = timeSpinner;
    this.timeSpinnerGroup = timeSpinnerGroup;
    this.timeValueSpinner = timeValueSpinner;
  }

  /**
   * Returns the root handed to bind, already cast to EmptyStateLayout.
   */
  @NonNull
  public EmptyStateLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching. With no parent, LayoutInflater builds no
   * layout params for the root.
   */
  @NonNull
  public static FragmentAutoloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted, so the inflater returns the layout's own root
    // instead of the parent. A parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_autoload, parent, false);
    // addView runs on parent directly, so attachToParent true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the lookups, so a layout missing any required id fails during inflate, not later
    // when a field is first used.
    return bind(root);
  }

  @NonNull
  public static FragmentAutoloadBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after it can read whichever id was assigned
    // last.
    int id;
    // Every break skips the return and falls to the throw below, with id still holding the id that
    // just failed.
    missingId: {
      // Lookups run in alphabetical order of field name. If two views are absent, only the earlier
      // one in this order is reported.
      id = R.id.amountBackgroundView;
      View amountBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (amountBackgroundView == null) {
        break missingId;
      }

      id = R.id.amountEditText;
      // findChildViewById is generic, so the declared local type sets the cast. A view of another
      // class under this id throws ClassCastException instead of breaking to the missing-id throw.
      EditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.amountInfoTextView;
      TextView amountInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountInfoTextView == null) {
        break missingId;
      }

      id = R.id.amountOtherButton;
      Button amountOtherButton = ViewBindings.findChildViewById(rootView, id);
      if (amountOtherButton == null) {
        break missingId;
      }

      id = R.id.amountOtherGroup;
      Group amountOtherGroup = ViewBindings.findChildViewById(rootView, id);
      if (amountOtherGroup == null) {
        break missingId;
      }

      id = R.id.amountOtherTextView;
      TextView amountOtherTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountOtherTextView == null) {
        break missingId;
      }

      id = R.id.amountRadioGroup;
      BmRadioGroup amountRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (amountRadioGroup == null) {
        break missingId;
      }

      id = R.id.autoloadAmountTextView;
      TextView autoloadAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoloadAmountTextView == null) {
        break missingId;
      }

      id = R.id.autoloadBalanceTextView;
      TextView autoloadBalanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoloadBalanceTextView == null) {
        break missingId;
      }

      id = R.id.autoloadCardTextView;
      TextView autoloadCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoloadCardTextView == null) {
        break missingId;
      }

      id = R.id.autoloadSpinner;
      BMSpinner autoloadSpinner = ViewBindings.findChildViewById(rootView, id);
      if (autoloadSpinner == null) {
        break missingId;
      }

      id = R.id.autoloadTypeBackgroundView;
      View autoloadTypeBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (autoloadTypeBackgroundView == null) {
        break missingId;
      }

      id = R.id.balanceBackgroundView;
      View balanceBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (balanceBackgroundView == null) {
        break missingId;
      }

      // The balance lookups mirror the amount set one for one: background, edit text, info text,
      // other button, Group, other text and radio group.
      id = R.id.balanceEditText;
      EditText balanceEditText = ViewBindings.findChildViewById(rootView, id);
      if (balanceEditText == null) {
        break missingId;
      }

      id = R.id.balanceInfoTextView;
      TextView balanceInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceInfoTextView == null) {
        break missingId;
      }

      id = R.id.balanceOtherButton;
      Button balanceOtherButton = ViewBindings.findChildViewById(rootView, id);
      if (balanceOtherButton == null) {
        break missingId;
      }

      id = R.id.balanceOtherGroup;
      Group balanceOtherGroup = ViewBindings.findChildViewById(rootView, id);
      if (balanceOtherGroup == null) {
        break missingId;
      }

      id = R.id.balanceOtherTextView;
      TextView balanceOtherTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceOtherTextView == null) {
        break missingId;
      }

      id = R.id.balanceRadioGroup;
      BmRadioGroup balanceRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (balanceRadioGroup == null) {
        break missingId;
      }

      id = R.id.calendarSpinnerBackgroundView;
      View calendarSpinnerBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (calendarSpinnerBackgroundView == null) {
        break missingId;
      }

      id = R.id.closeAmountImageView;
      ImageView closeAmountImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeAmountImageView == null) {
        break missingId;
      }

      id = R.id.closeBalanceImageView;
      ImageView closeBalanceImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeBalanceImageView == null) {
        break missingId;
      }

      id = R.id.currentAutoloadGroup;
      ConstraintLayout currentAutoloadGroup = ViewBindings.findChildViewById(rootView, id);
      if (currentAutoloadGroup == null) {
        break missingId;
      }

      id = R.id.currentAutoloadGroupDummyView;
      View currentAutoloadGroupDummyView = ViewBindings.findChildViewById(rootView, id);
      if (currentAutoloadGroupDummyView == null) {
        break missingId;
      }

      id = R.id.currentAutoloadTextView;
      TextView currentAutoloadTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentAutoloadTextView == null) {
        break missingId;
      }

      id = R.id.currentAutoloadValueTextView;
      TextView currentAutoloadValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentAutoloadValueTextView == null) {
        break missingId;
      }

      id = R.id.deleteAutoloadImageView;
      ImageView deleteAutoloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteAutoloadImageView == null) {
        break missingId;
      }

      id = R.id.doneAmountButton;
      Button doneAmountButton = ViewBindings.findChildViewById(rootView, id);
      if (doneAmountButton == null) {
        break missingId;
      }

      id = R.id.doneBalanceButton;
      Button doneBalanceButton = ViewBindings.findChildViewById(rootView, id);
      if (doneBalanceButton == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is the EmptyStateLayout, so id keeps its previous
      // value. A root of another class throws ClassCastException instead of reaching the
      // missing-id message.
      EmptyStateLayout emptyStateView = (EmptyStateLayout) rootView;

      id = R.id.everyCalendarTextView;
      TextView everyCalendarTextView = ViewBindings.findChildViewById(rootView, id);
      if (everyCalendarTextView == null) {
        break missingId;
      }

      // Looks up the included layout's root view by the include tag's id; only its presence is
      // checked here.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The views inside the included layout are resolved by AutoloadPaymentBinding.bind against
      // that root, so checks on them belong to that class, not to this block.
      AutoloadPaymentBinding binding_include = AutoloadPaymentBinding.bind(include);

      id = R.id.paymentMethodTextView;
      TextView paymentMethodTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTextView == null) {
        break missingId;
      }

      id = R.id.saveAutoloadButton;
      Button saveAutoloadButton = ViewBindings.findChildViewById(rootView, id);
      if (saveAutoloadButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textViewWalletBalanceUsageText;
      TextView textViewWalletBalanceUsageText = ViewBindings.findChildViewById(rootView, id);
      if (textViewWalletBalanceUsageText == null) {
        break missingId;
      }

      id = R.id.timeSpinner;
      BMSpinner timeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (timeSpinner == null) {
        break missingId;
      }

      id = R.id.timeSpinnerGroup;
      Group timeSpinnerGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeSpinnerGroup == null) {
        break missingId;
      }

      id = R.id.timeValueSpinner;
      BMSpinner timeValueSpinner = ViewBindings.findChildViewById(rootView, id);
      if (timeValueSpinner == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The root is cast again for the
      // constructor, which cannot fail once the earlier cast for emptyStateView has passed.
      return new FragmentAutoloadBinding((EmptyStateLayout) rootView, amountBackgroundView,
          amountEditText, amountInfoTextView, amountOtherButton, amountOtherGroup,
          amountOtherTextView, amountRadioGroup, autoloadAmountTextView, autoloadBalanceTextView,
          autoloadCardTextView, autoloadSpinner, autoloadTypeBackgroundView, balanceBackgroundView,
          balanceEditText, balanceInfoTextView, balanceOtherButton, balanceOtherGroup,
          balanceOtherTextView, balanceRadioGroup, calendarSpinnerBackgroundView,
          closeAmountImageView, closeBalanceImageView, currentAutoloadGroup,
          currentAutoloadGroupDummyView, currentAutoloadTextView, currentAutoloadValueTextView,
          deleteAutoloadImageView, doneAmountButton, doneBalanceButton, emptyStateView,
          everyCalendarTextView, binding_include, paymentMethodTextView, saveAutoloadButton,
          scrollView, swipeRefreshLayout, textViewWalletBalanceUsageText, timeSpinner,
          timeSpinnerGroup, timeValueSpinner);
    }
    // id still holds the failed lookup, so getResourceName yields its qualified name, of the form
    // package:id/name. The exception message is "Missing required view with ID: " followed by that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
