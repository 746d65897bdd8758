/*
 * Connects a ManageCardsFragment to its inflated layout. The constructor looks up each required
 * view by id under the given root, casts it into the fragment's fields, and attaches debounced
 * click listeners to four of them that forward to fragment methods. The binding keeps the fragment
 * and those four clickable views so that unbind can clear the fields and detach the listeners.
 * Construct it once per inflated view, then call unbind once, because a second call throws.
 */
package co.tallato.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.tallato.sam.R;
import co.tallato.widgets.IndefinitePagerIndicator;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

import com.google.android.material.tabs.TabLayout;

public class ManageCardsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value here marks the bindings as cleared.
   */
  private ManageCardsFragment target;

  /**
   * Kept only so unbind can remove the click listener from the load-money card; the other three
   * view fields follow the same pattern for their own views.
   */
  private View viewLoadMoney;

  private View viewLeftArrow;

  private View viewRightArrow;

  private View viewAddProducts;

  /**
   * The required-view helpers throw if an id is absent under source or the view has the wrong
   * type, so a layout missing any of these ids fails here rather than later with a null field; the
   * quoted descriptions go into those error messages.
   */
  public ManageCardsFragment_ViewBinding(final ManageCardsFragment target, View source) {
    this.target = target;

    // Reused for each clickable view so that the one object is cast into the fragment field,
    // stored for unbind and given its listener.
    View view;
    target.emptyStateLayout = Utils.findRequiredViewAsType(source, R.id.emptyStateLayout, "field 'emptyStateLayout'", EmptyStateLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.indefinitePagerIndicator = Utils.findRequiredViewAsType(source, R.id.indefinitePagerIndicator, "field 'indefinitePagerIndicator'", IndefinitePagerIndicator.class);
    // Found as a plain View first so the same reference serves as the listener owner; castView
    // then checks that it is a CardView.
    view = Utils.findRequiredView(source, R.id.cardViewLoadMoney, "field 'cardViewLoadMoney' and method 'onCardViewLoadMoneyClick'");
    target.cardViewLoadMoney = Utils.castView(view, R.id.cardViewLoadMoney, "field 'cardViewLoadMoney'", CardView.class);
    viewLoadMoney = view;
    // The debouncing listener ignores repeat clicks delivered before it re-enables itself, so a
    // burst of taps calls onCardViewLoadMoneyClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCardViewLoadMoneyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardViewAddProducts, "field 'cardViewAddProducts' and method 'onCardViewAddProductsClick'");
    target.cardViewAddProducts = Utils.castView(view, R.id.cardViewAddProducts, "field 'cardViewAddProducts'", CardView.class);
    viewAddProducts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCardViewAddProductsClick();
      }
    });
    // The field name differs from the layout id here, and the id decides which view is bound.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.manageCardBottomViewPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.textViewCardDetails = Utils.findRequiredViewAsType(source, R.id.textViewCardDetails, "field 'textViewCardDetails'", TextView.class);
    target.imageViewAddPasses = Utils.findRequiredViewAsType(source, R.id.imageViewAddPasses, "field 'imageViewAddPasses'", ImageView.class);
    target.imageViewLoadMoney = Utils.findRequiredViewAsType(source, R.id.imageViewLoadMoney, "field 'imageViewLoadMoney'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.leftArrow, "field 'leftArrow' and method 'leftArrowClicked'");
    target.leftArrow = Utils.castView(view, R.id.leftArrow, "field 'leftArrow'", AppCompatImageView.class);
    viewLeftArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.leftArrowClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rightArrow, "field 'rightArrow' and method 'rightArrowClicked'");
    target.rightArrow = Utils.castView(view, R.id.rightArrow, "field 'rightArrow'", AppCompatImageView.class);
    viewRightArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rightArrowClicked();
      }
    });
    target.textAddPasses = Utils.findRequiredViewAsType(source, R.id.textViewAddPasses, "field 'textAddPasses'", TextView.class);
    // Bound as a plain View with no cast, so any view type is accepted for this id.
    target.borderLine = Utils.findRequiredView(source, R.id.borderLine, "field 'borderLine'");
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target first makes any later unbind call hit the null
    // check and throw instead of clearing twice.
    ManageCardsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references into the view hierarchy, so fragment code that reads these
    // fields after unbind gets null.
    target.emptyStateLayout = null;
    target.recyclerView = null;
    target.indefinitePagerIndicator = null;
    target.cardViewLoadMoney = null;
    target.cardViewAddProducts = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.textViewCardDetails = null;
    target.imageViewAddPasses = null;
    target.imageViewLoadMoney = null;
    target.leftArrow = null;
    target.rightArrow = null;
    target.textAddPasses = null;
    target.borderLine = null;

    // Listeners are removed through the stored views because the fragment's fields were just set
    // to null.
    viewLoadMoney.setOnClickListener(null);
    viewLoadMoney = null;
    viewAddProducts.setOnClickListener(null);
    viewAddProducts = null;
    viewLeftArrow.setOnClickListener(null);
    viewLeftArrow = null;
    viewRightArrow.setOnClickListener(null);
    viewRightArrow = null;
  }
}
