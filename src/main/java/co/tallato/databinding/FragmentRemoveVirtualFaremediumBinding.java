/*
 * Declares the data-binding contract for the remove-virtual-fare-medium screen: typed view fields,
 * a UI configuration and a view model as bindable variables, and factory methods that inflate
 * R.layout.fragment_remove_virtual_faremedium. The setters are abstract; the concrete subclass
 * stores the values in mUiConfig and mViewModel, which the getters return, and pushes them into
 * the views.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.tallato.manage.remove_card.virtual.RemoveVirtualFareMediumViewModel;
import co.tallato.manage.remove_card.virtual.RemoveVirtualFareMediumViewModel.RemoveCardStateUiConfiguration;
import co.tallato.sam.R;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public abstract class FragmentRemoveVirtualFaremediumBinding extends ViewDataBinding {
  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button neutralButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View cardContainer;

  /**
   * Protected so the subclass's setters can write it; stays null until setUiConfig is called.
   */
  protected RemoveCardStateUiConfiguration mUiConfig;

  protected RemoveVirtualFareMediumViewModel mViewModel;

  protected FragmentRemoveVirtualFaremediumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyStateLayout emptyStateLayout, ImageView mainIcon,
      Button cancelButton, Button neutralButton, Button positiveButton, TextView messageText,
      View cardContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateLayout = emptyStateLayout;
    this.mainIcon = mainIcon;
    this.cancelButton = cancelButton;
    this.neutralButton = neutralButton;
    this.positiveButton = positiveButton;
    this.messageText = messageText;
    this.cardContainer = cardContainer;
  }

  @Nullable
  public RemoveCardStateUiConfiguration getUiConfig() {
    return mUiConfig;
  }

  public abstract void setUiConfig(@Nullable RemoveCardStateUiConfiguration uiConfig);

  @Nullable
  public RemoveVirtualFareMediumViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable RemoveVirtualFareMediumViewModel viewModel);

  /**
   * Uses the default binding component. The concrete binding object comes from
   * ViewDataBinding.inflateInternal for this layout id, and the cast requires it to be a subclass
   * of this type.
   */
  @NonNull
  public static FragmentRemoveVirtualFaremediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload that lets the caller pass a specific binding component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static FragmentRemoveVirtualFaremediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FragmentRemoveVirtualFaremediumBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_remove_virtual_faremedium, parent, attachToParent, component);
  }
}
