/*
 * Binds the forgot-password layout, whose root is a NestedScrollView. inflate builds the view
 * tree, and bind resolves each required child by id. If a child is missing, bind throws a
 * NullPointerException naming the first one it finds absent. The root is kept twice: privately for
 * getRoot and publicly as rootScrollView, and both fields point to the same object.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.CheckMarkView;
import co.tallato.widgets.LinearRecyclerView;

public final class FragmentForgotPasswordBinding {
  private final NestedScrollView rootView;

  public final Button forgotPasswordButtonOk;

  public final CheckMarkView forgotPasswordCheckmark;

  public final LinearRecyclerView forgotPasswordList;

  public final LinearLayout forgotPasswordListContainer;

  /**
   * Same object as the private rootView; bind fills both from the one cast root.
   */
  public final NestedScrollView rootScrollView;

  public final TextView forgotPasswordSuccess;

  /**
   * Parameter names are crossed. The first argument, rootView2, fills the private rootView used by
   * getRoot, while the argument named rootView fills rootScrollView. bind passes the same cast
   * root for both.
   */
  private FragmentForgotPasswordBinding(NestedScrollView rootView2, Button forgotPasswordButtonOk,
      CheckMarkView forgotPasswordCheckmark, LinearRecyclerView forgotPasswordList,
      LinearLayout forgotPasswordListContainer, NestedScrollView rootView,
      TextView forgotPasswordSuccess) {
    this.rootView = rootView2;
    this.forgotPasswordButtonOk = forgotPasswordButtonOk;
    this.forgotPasswordCheckmark = forgotPasswordCheckmark;
    this.forgotPasswordList = forgotPasswordList;
    this.forgotPasswordListContainer = forgotPasswordListContainer;
    this.rootScrollView = rootView;
    this.forgotPasswordSuccess = forgotPasswordSuccess;
  }

  public NestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters; the view is
    // attached manually below, so a null parent works only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentForgotPasswordBinding bind(View rootView) {
    int id;
    // Each null lookup breaks out with id naming that view, so only the first missing view in this
    // order is reported.
    missingId: {
      id = R.id.forgotPasswordButtonOk;
      // A view that has this id but is not a Button fails here with ClassCastException, because
      // the generic result is cast to the declared type.
      Button forgotPasswordButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordButtonOk == null) {
        break missingId;
      }

      id = R.id.forgotPasswordCheckmark;
      CheckMarkView forgotPasswordCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordCheckmark == null) {
        break missingId;
      }

      id = R.id.forgotPasswordList;
      LinearRecyclerView forgotPasswordList = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordList == null) {
        break missingId;
      }

      id = R.id.forgotPasswordListContainer;
      LinearLayout forgotPasswordListContainer = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordListContainer == null) {
        break missingId;
      }

      // rootScrollView is the root itself, which findChildViewById does not search, so it comes
      // from a cast; a root of another type throws ClassCastException.
      NestedScrollView rootView2 = (NestedScrollView) rootView;

      id = R.id.forgotPasswordSuccess;
      TextView forgotPasswordSuccess = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordSuccess == null) {
        break missingId;
      }

      return new FragmentForgotPasswordBinding((NestedScrollView) rootView,
          forgotPasswordButtonOk, forgotPasswordCheckmark, forgotPasswordList,
          forgotPasswordListContainer, rootView2, forgotPasswordSuccess);
    }
    // Example: if only forgotPasswordSuccess were missing, the four earlier lookups pass and the
    // message names that id's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
