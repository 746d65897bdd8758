/*
 * Binds the payments fragment's view fields to views found by id under the given root view and
 * wires click handling for its two buttons. The constructor looks up eleven views and keeps the
 * two clickable ones, so that unbind can later clear their listeners. unbind nulls every field and
 * detaches both listeners, and it may run only once per binding.
 */
package co.tallato.payment_methods;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.sam.R;
import co.tallato.widgets.ImageViewStrip;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public class PaymentsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, and that null is what marks the binding as already cleared.
   */
  private PaymentsFragment target;

  /**
   * Kept apart from the fragment's own field, so unbind can still remove the listener after that
   * field has been nulled.
   */
  private View addPaymentMethodButtonView;

  private View changeDefaultPaymentButtonView;

  @UiThread
  public PaymentsFragment_ViewBinding(final PaymentsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the layout lacks the id or the view has
    // another type, so the layout and these ids must stay in step.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewPayments, "field 'recyclerView'", LinearRecyclerView.class);
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.emptyStateLayout, "field 'emptyStateLayout'", EmptyStateLayout.class);
    view = Utils.findRequiredView(source, R.id.addPaymentMethodButton, "field 'addPaymentMethodButton' and method 'addCard'");
    target.addPaymentMethodButton = Utils.castView(view, R.id.addPaymentMethodButton, "field 'addPaymentMethodButton'", Button.class);
    addPaymentMethodButtonView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, so a quick double tap calls addCard once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addCard();
      }
    });
    target.textViewInfo = Utils.findRequiredViewAsType(source, R.id.tv_info_text, "field 'textViewInfo'", TextView.class);
    target.linearLayoutDefaultPayment = Utils.findRequiredViewAsType(source, R.id.constraint_layout_default_payment, "field 'linearLayoutDefaultPayment'", ConstraintLayout.class);
    target.textViewDefaultPaymentHeader = Utils.findRequiredViewAsType(source, R.id.tv_default_payment_header, "field 'textViewDefaultPaymentHeader'", TextView.class);
    target.textViewNoDefaultPayment = Utils.findRequiredViewAsType(source, R.id.tv_no_default_payment_method, "field 'textViewNoDefaultPayment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changeDefaultPaymentButton, "field 'buttonChangeDefaultPayment' and method 'changeDefaultPayment'");
    target.buttonChangeDefaultPayment = Utils.castView(view, R.id.changeDefaultPaymentButton, "field 'buttonChangeDefaultPayment'", Button.class);
    changeDefaultPaymentButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Unlike addCard, changeDefaultPayment is passed the clicked view.
        target.changeDefaultPayment(clicked);
      }
    });
    target.textViewAcceptedPaymentLabel = Utils.findRequiredViewAsType(source, R.id.textViewAcceptedPaymentLabel, "field 'textViewAcceptedPaymentLabel'", TextView.class);
    target.imageViewStrip = Utils.findRequiredViewAsType(source, R.id.imageViewStrip, "field 'imageViewStrip'", ImageViewStrip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentsFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.emptyStateLayout = null;
    target.addPaymentMethodButton = null;
    target.textViewInfo = null;
    target.linearLayoutDefaultPayment = null;
    target.textViewDefaultPaymentHeader = null;
    target.textViewNoDefaultPayment = null;
    target.buttonChangeDefaultPayment = null;
    target.textViewAcceptedPaymentLabel = null;
    target.imageViewStrip = null;

    // Clearing the listeners stops the views from holding anonymous listeners that still reference
    // the fragment.
    addPaymentMethodButtonView.setOnClickListener(null);
    addPaymentMethodButtonView = null;
    changeDefaultPaymentButtonView.setOnClickListener(null);
    changeDefaultPaymentButtonView = null;
  }
}
