/*
 * Declares the data binding for fragment_buy_tickets: typed view fields, a BuyTicketsViewModel
 * slot and inflate entry points. Both inflate overloads end in ViewDataBinding.inflateInternal,
 * which inflates the layout and returns its binding. setViewModel is abstract, so storing the
 * model and updating bound views are left to a subclass.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.tallato.buy_tickets.BuyTicketsViewModel;
import co.tallato.sam.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public abstract class FragmentBuyTicketsBinding extends ViewDataBinding {
  @NonNull
  public final LayoutChangeAgencyBinding changeAgencyLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout selectedCategoryInfoLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Returned as-is by getViewModel, so it reads null until something assigns it.
   */
  protected BuyTicketsViewModel mViewModel;

  /**
   * Parameter order differs from field order, and some names differ: emptyStateView fills
   * emptyStateLayout and linearLayout fills selectedCategoryInfoLayout. Callers must pass
   * arguments by this signature, not by field order.
   */
  protected FragmentBuyTicketsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView firstTextView, TextView secondTextView,
      LayoutChangeAgencyBinding changeAgencyLayout, EmptyStateLayout emptyStateView,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
      LinearLayout linearLayout, ConstraintLayout constraintLayout) {
    // _localFieldCount tells ViewDataBinding how many observable fields it tracks for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.changeAgencyLayout = changeAgencyLayout;
    this.constraintLayout = constraintLayout;
    this.emptyStateLayout = emptyStateView;
    this.firstTextView = firstTextView;
    this.imageView = imageView;
    this.selectedCategoryInfoLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.secondTextView = secondTextView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Nullable
  public BuyTicketsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable BuyTicketsViewModel viewModel);

  @NonNull
  public static FragmentBuyTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuyTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal is given this layout id, so the returned binding belongs to
    // fragment_buy_tickets.
    return ViewDataBinding.<FragmentBuyTicketsBinding>inflateInternal(inflater, R.layout.fragment_buy_tickets, parent, attachToParent, component);
  }
}
