/*
 * Declares the typed view references and the bindable variables of the fragment_activate_fare
 * data-binding layout, and leaves the setters abstract for the implementing class. The fragment,
 * button-enabled flag and adapter are kept in protected fields that the getters read directly, so
 * a getter returns whatever the last setter stored. inflate delegates to
 * ViewDataBinding.inflateInternal with the default binding component, which creates the concrete
 * binding for this layout.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.tallato.activate_fare.ActivateFareAdapter;
import co.tallato.activate_fare.ActivateFareFragment;
import co.tallato.sam.R;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public abstract class FragmentActivateFareBinding extends ViewDataBinding {
  @NonNull
  public final Button activateButton;

  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinearRecyclerView recyclerView;

  /**
   * Non-null: fragment_activate_fare has a single variant, which includes this layout.
   */
  @NonNull
  public final OrderSuccessfulBinding orderSuccessfulLayout;

  @NonNull
  public final TextView selectAndActivateFareText;

  /**
   * Target of the activate button's click; it may be null, and it stays in place until a setter
   * replaces it.
   */
  protected ActivateFareFragment mFragment;

  /**
   * Boxed so it can be null before it is first set; the getter returns that null as it is.
   */
  protected Boolean mIsActivateButtonEnabled;

  protected ActivateFareAdapter mAdapter;

  protected FragmentActivateFareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LinearLayout listLayout, @NonNull Button activateButton,
      @NonNull EmptyStateLayout emptyStateLayout, @NonNull LinearRecyclerView recyclerView,
      @NonNull OrderSuccessfulBinding orderSuccessfulLayout,
      @NonNull TextView selectAndActivateFareText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listLayout = listLayout;
    this.activateButton = activateButton;
    this.emptyStateLayout = emptyStateLayout;
    this.recyclerView = recyclerView;
    this.orderSuccessfulLayout = orderSuccessfulLayout;
    this.selectAndActivateFareText = selectAndActivateFareText;
  }

  @Nullable
  public ActivateFareFragment getFragment() {
    return mFragment;
  }

  /**
   * The implementation stores the value in mFragment before scheduling a rebind, so getFragment
   * reflects the call at once.
   */
  public abstract void setFragment(@Nullable ActivateFareFragment fragment);

  @Nullable
  public Boolean getIsActivateButtonEnabled() {
    return mIsActivateButtonEnabled;
  }

  public abstract void setIsActivateButtonEnabled(@Nullable Boolean isActivateButtonEnabled);

  public abstract void setAdapter(@Nullable ActivateFareAdapter adapter);

  @Nullable
  public ActivateFareAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentActivateFareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which spares callers the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentActivateFareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one step: inflateInternal inflates the layout id and returns
    // its binding, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentActivateFareBinding>inflateInternal(inflater, R.layout.fragment_activate_fare, root, attachToRoot, component);
  }
}
