/*
 * Holds typed references to the views of fragment_account_management, rooted at a
 * NestedScrollView. inflate creates the tree unattached, adds it to the parent when asked and
 * passes it to bind. bind finds five children by id in order and either builds the holder or
 * throws, naming the first absent id. The root is stored twice, as rootView and as scrollView.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.emptystateview.EmptyStateLayout;

public final class FragmentAccountManagementBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearRecyclerView accountManagementList;

  @NonNull
  public final TextView accountManagementSuccess;

  @NonNull
  public final CheckMarkView checkmark;

  @NonNull
  public final EmptyStateLayout emptyStateLayout;

  @NonNull
  public final LinearLayout listContainer;

  /**
   * Refers to the same object as getRoot, because bind casts the root view for both slots.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private FragmentAccountManagementBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearRecyclerView accountManagementList,
      @NonNull TextView accountManagementSuccess, @NonNull CheckMarkView checkmark,
      @NonNull EmptyStateLayout emptyStateLayout, @NonNull LinearLayout listContainer,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.accountManagementList = accountManagementList;
    this.accountManagementSuccess = accountManagementSuccess;
    this.checkmark = checkmark;
    this.emptyStateLayout = emptyStateLayout;
    this.listContainer = listContainer;
    this.scrollView = scrollView;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned and can be cast
    // in bind; attaching is done separately below when requested.
    View root = inflater.inflate(R.layout.fragment_account_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root: it is cast to NestedScrollView unchecked, and any other
   * type throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentAccountManagementBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported: if checkmark and listContainer are both
    // absent, the block exits at checkmark and only that name appears.
    missingId: {
      id = R.id.accountManagementList;
      LinearRecyclerView accountManagementList = ViewBindings.findChildViewById(rootView, id);
      if (accountManagementList == null) {
        break missingId;
      }

      id = R.id.accountManagementSuccess;
      TextView accountManagementSuccess = ViewBindings.findChildViewById(rootView, id);
      if (accountManagementSuccess == null) {
        break missingId;
      }

      id = R.id.checkmark;
      CheckMarkView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.emptyStateLayout;
      EmptyStateLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.listContainer;
      LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      // No lookup or id update is needed because the scroll view is the root itself.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentAccountManagementBinding((NestedScrollView) rootView,
          accountManagementList, accountManagementSuccess, checkmark, emptyStateLayout,
          listContainer, scrollView);
    }
    // Resolves the numeric id to its resource name so the message names the view instead of
    // showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
