/*
 * Abstract data-binding base for an agency list item. It holds an image view and two text views,
 * plus the protected Agency that subclasses bind into them. Both inflate overloads go through
 * ViewDataBinding.inflateInternal with the item_agency layout, which returns the concrete binding
 * for that layout.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.tallato.domain.model.agency.Agency;
import co.tallato.sam.R;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemAgencyBinding extends ViewDataBinding {
  /**
   * Written by the concrete subclass's setAgency and read there during executeBindings. It can be
   * null.
   */
  protected Agency mAgency;

  public final ShapeableImageView imageView;

  public final TextView fullNameText;

  public final TextView locationText;

  protected ItemAgencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imageView, TextView fullNameText, TextView locationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.fullNameText = fullNameText;
    this.locationText = locationText;
  }

  @NonNull
  public static ItemAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, set through DataBindingUtil, when the caller
    // supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource fixes which binding inflateInternal creates. The cast to
    // ItemAgencyBinding holds only if that layout's binding extends this class.
    return ViewDataBinding.<ItemAgencyBinding>inflateInternal(inflater, R.layout.item_agency, root, attachToRoot, component);
  }
}
