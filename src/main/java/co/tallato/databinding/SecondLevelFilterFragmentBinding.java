/*
 * Binds the second_level_filter_fragment layout, a LinearLayout root that holds three included
 * sub-layouts, and exposes each one as its own binding object rather than as a raw view. bind
 * finds each include's root view by id and passes it to that layout binding's bind, so each nested
 * binding resolves its own children. Lookups run in a fixed order: change agency, then filter,
 * then new store filter. The first missing id stops binding and is reported by name.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class SecondLevelFilterFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutChangeAgencyBinding changeAgencyLayout;

  @NonNull
  public final AppliedfilterRowItemBinding appliedFilterRowBinding;

  @NonNull
  public final FragmentNewStoreFilterBinding newStoreFilterBinding;

  /**
   * The filterLayout parameter is stored as appliedFilterRowBinding and newStoreFilterFragment as
   * newStoreFilterBinding, so these field names differ from the layout ids.
   */
  private SecondLevelFilterFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutChangeAgencyBinding changeAgencyLayout,
      @NonNull AppliedfilterRowItemBinding filterLayout,
      @NonNull FragmentNewStoreFilterBinding newStoreFilterFragment) {
    this.rootView = rootView;
    this.changeAgencyLayout = changeAgencyLayout;
    this.appliedFilterRowBinding = filterLayout;
    this.newStoreFilterBinding = newStoreFilterFragment;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondLevelFilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.second_level_filter_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondLevelFilterFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.changeAgencyLayout;
      View changeAgencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeAgencyLayout == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so if it throws, filterLayout and
      // newStoreFilterFragment are never checked.
      LayoutChangeAgencyBinding binding_changeAgencyLayout = LayoutChangeAgencyBinding.bind(changeAgencyLayout);

      id = R.id.filterLayout;
      View filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }
      AppliedfilterRowItemBinding binding_filterLayout = AppliedfilterRowItemBinding.bind(filterLayout);

      id = R.id.newStoreFilterFragment;
      View newStoreFilterFragment = ViewBindings.findChildViewById(rootView, id);
      if (newStoreFilterFragment == null) {
        break missingId;
      }
      FragmentNewStoreFilterBinding binding_newStoreFilterFragment = FragmentNewStoreFilterBinding.bind(newStoreFilterFragment);

      // The root is cast to LinearLayout only after all three includes have been found and bound.
      return new SecondLevelFilterFragmentBinding((LinearLayout) rootView, binding_changeAgencyLayout,
          binding_filterLayout, binding_newStoreFilterFragment);
    }
    // id holds the id of whichever include view was absent, and any nested bindings already built
    // are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
