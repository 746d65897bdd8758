/*
 * Holds typed references to the children of the fragment_sign_up layout, whose root is a
 * NestedScrollView. inflate builds the view tree and hands its root to bind. bind looks up six
 * required children by ID in a fixed order. It calls the private constructor only after every
 * lookup succeeds. The first absent child stops the search and is reported in a
 * NullPointerException naming its resource. Apart from these references the object keeps no state.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.LinearRecyclerView;
import co.tallato.widgets.ProgressViewLayout;

public final class FragmentSignUpBinding {
  /**
   * Not found by lookup: it is the view passed to bind, cast to NestedScrollView, and it is
   * exposed only through getRoot.
   */
  private final NestedScrollView rootView;

  public final TextView authenticationLoggedIn;

  public final TextView authenticationUserName;

  public final CheckMarkView checkmarkSignUp;

  public final LinearLayout listContainerSignUp;

  public final ProgressViewLayout progressBar;

  public final LinearRecyclerView recyclerViewSignUp;

  /**
   * Holds the same view object as rootView, because bind passes the cast root for both arguments.
   */
  public final NestedScrollView scrollView;

  private FragmentSignUpBinding(NestedScrollView rootView, TextView authenticationLoggedIn,
      TextView authenticationUserName, CheckMarkView checkmarkSignUp,
      LinearLayout listContainerSignUp, ProgressViewLayout progressBar,
      LinearRecyclerView recyclerViewSignUp, NestedScrollView scrollView) {
    this.rootView = rootView;
    this.authenticationLoggedIn = authenticationLoggedIn;
    this.authenticationUserName = authenticationUserName;
    this.checkmarkSignUp = checkmarkSignUp;
    this.listContainerSignUp = listContainerSignUp;
    this.progressBar = progressBar;
    this.recyclerViewSignUp = recyclerViewSignUp;
    this.scrollView = scrollView;
  }

  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentSignUpBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only shapes the root's layout params;
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSignUpBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this labeled block
    // leaves id naming the child that was not found. If progressBar and recyclerViewSignUp are
    // both absent, the error names progressBar because it is checked first.
    missingId: {
      id = R.id.authenticationLoggedIn;
      TextView authenticationLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (authenticationLoggedIn == null) {
        break missingId;
      }

      id = R.id.authenticationUserName;
      TextView authenticationUserName = ViewBindings.findChildViewById(rootView, id);
      if (authenticationUserName == null) {
        break missingId;
      }

      id = R.id.checkmarkSignUp;
      CheckMarkView checkmarkSignUp = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkSignUp == null) {
        break missingId;
      }

      id = R.id.listContainerSignUp;
      LinearLayout listContainerSignUp = ViewBindings.findChildViewById(rootView, id);
      if (listContainerSignUp == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressViewLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewSignUp;
      LinearRecyclerView recyclerViewSignUp = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSignUp == null) {
        break missingId;
      }

      // This cast runs only after all six children are found, and it throws ClassCastException if
      // the root is not a NestedScrollView.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      return new FragmentSignUpBinding((NestedScrollView) rootView, authenticationLoggedIn,
          authenticationUserName, checkmarkSignUp, listContainerSignUp, progressBar,
          recyclerViewSignUp, scrollView);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
