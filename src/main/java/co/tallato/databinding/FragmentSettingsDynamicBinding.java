/*
 * Holds typed references to the views of the settings menu layout so callers can reach them
 * without repeated lookups. An instance comes either from inflate, which inflates the layout and
 * then binds it, or from bind, which takes an already inflated root; the constructor is private,
 * so within this class these are the only routes. bind checks each required child in turn and
 * builds nothing partial: one missing view ends the lookup with an exception naming its id.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.LinearRecyclerView;

public final class FragmentSettingsDynamicBinding {
  /**
   * Same object as scrollSettingsMenuRoot, because the layout's root view is itself the scroll
   * container.
   */
  @NonNull private final NestedScrollView rootView;

  @NonNull public final TextView appNameTextView;

  @NonNull public final TextView appVersionTextView;

  @NonNull public final ImageView brandingLogoImageView;

  @NonNull public final TextView brandingNameTextView;

  @NonNull public final ConstraintLayout constraintLayout;

  @NonNull public final NestedScrollView scrollSettingsMenuRoot;

  @NonNull public final LinearRecyclerView settingsMenuRecyclerView;

  private FragmentSettingsDynamicBinding(
      @NonNull NestedScrollView rootView,
      @NonNull TextView appNameTextView,
      @NonNull TextView appVersionTextView,
      @NonNull ImageView brandingLogoImageView,
      @NonNull TextView brandingNameTextView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull NestedScrollView scrollSettingsMenuRoot,
      @NonNull LinearRecyclerView settingsMenuRecyclerView) {
    this.rootView = rootView;
    this.appNameTextView = appNameTextView;
    this.appVersionTextView = appVersionTextView;
    this.brandingLogoImageView = brandingLogoImageView;
    this.brandingNameTextView = brandingNameTextView;
    this.constraintLayout = constraintLayout;
    this.scrollSettingsMenuRoot = scrollSettingsMenuRoot;
    this.settingsMenuRecyclerView = settingsMenuRecyclerView;
  }

  @NonNull
  public NestedScrollView getRoot() {
    // Returns the view that bind received as rootView, which is the top of the inflated layout.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsDynamicBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself rather
    // than the parent, while passing parent still lets the root's layout parameters be resolved
    // against it.
    View root = inflater.inflate(R.layout.fragment_settings_dynamic, parent, false);
    // Attaching by hand keeps the return value the layout root; a true flag requires a non-null
    // parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsDynamicBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // Each step stores its id before the lookup, so when a child is missing the break leaves id
    // holding exactly that view's id. For example, if appVersionSettingsMenu is absent, the first
    // check passes, the second breaks, and the message names appVersionSettingsMenu.
    missingId:
    {
      id = R.id.appNameSettingsMenu;
      TextView appNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (appNameTextView == null) {
        break missingId;
      }

      id = R.id.appVersionSettingsMenu;
      TextView appVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTextView == null) {
        break missingId;
      }

      id = R.id.brandingLogoSettingsMenu;
      ImageView brandingLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (brandingLogoImageView == null) {
        break missingId;
      }

      id = R.id.brandingNameSettingsMenu;
      TextView brandingNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (brandingNameTextView == null) {
        break missingId;
      }

      id = R.id.llSettingsParent;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other type throws
      // ClassCastException instead of the missing-view error.
      NestedScrollView scrollSettingsMenuRoot = (NestedScrollView) rootView;

      id = R.id.settingsMenuGroupRecyclerView;
      LinearRecyclerView settingsMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuRecyclerView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, once as the binding
      // root and once as the named scroll field.
      return new FragmentSettingsDynamicBinding(scrollSettingsMenuRoot, appNameTextView, appVersionTextView,
          brandingLogoImageView, brandingNameTextView, constraintLayout, scrollSettingsMenuRoot,
          settingsMenuRecyclerView);
    }
    // Turns the numeric id into its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
