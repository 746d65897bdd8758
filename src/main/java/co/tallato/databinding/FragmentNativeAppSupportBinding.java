/*
 * Binds the fragment_native_app_support layout. Its root is a NestedScrollView containing a
 * LinearRecyclerView, a success text, a CheckMarkView and a LinearLayout container. inflate builds
 * the tree and calls bind, which finds each child by id in order and throws naming the first
 * missing one.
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

public final class FragmentNativeAppSupportBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearRecyclerView appSupportList;

  @NonNull
  public final TextView appSupportSuccess;

  @NonNull
  public final CheckMarkView checkMarkAppSupport;

  @NonNull
  public final LinearLayout nativeAppSupportListContainer;

  /**
   * Same view as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  private FragmentNativeAppSupportBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearRecyclerView appSupportList, @NonNull TextView appSupportSuccess,
      @NonNull CheckMarkView checkMarkAppSupport, @NonNull LinearLayout nativeAppSupportListContainer,
      @NonNull NestedScrollView rootScrollView) {
    this.rootView = rootView;
    this.appSupportList = appSupportList;
    this.appSupportSuccess = appSupportSuccess;
    this.checkMarkAppSupport = checkMarkAppSupport;
    this.nativeAppSupportListContainer = nativeAppSupportListContainer;
    this.rootScrollView = rootScrollView;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentNativeAppSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. When attachToParent is true the view is added below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_native_app_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNativeAppSupportBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so breaking out reports the view that was absent.
    missingId: {
      id = R.id.appSupportList;
      LinearRecyclerView appSupportList = ViewBindings.findChildViewById(rootView, id);
      if (appSupportList == null) {
        break missingId;
      }

      id = R.id.appSupportSuccess;
      TextView appSupportSuccess = ViewBindings.findChildViewById(rootView, id);
      if (appSupportSuccess == null) {
        break missingId;
      }

      id = R.id.checkMarkAppSupport;
      CheckMarkView checkMarkAppSupport = ViewBindings.findChildViewById(rootView, id);
      if (checkMarkAppSupport == null) {
        break missingId;
      }

      id = R.id.nativeAppSupportListContainer;
      LinearLayout nativeAppSupportListContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAppSupportListContainer == null) {
        break missingId;
      }

      // The root is cast only after all four children were found. A root of another class throws
      // ClassCastException here instead of the missing-view exception.
      NestedScrollView rootScrollView = (NestedScrollView) rootView;

      return new FragmentNativeAppSupportBinding((NestedScrollView) rootView, appSupportList,
          appSupportSuccess, checkMarkAppSupport, nativeAppSupportListContainer, rootScrollView);
    }
    // Example: if checkMarkAppSupport is absent, id holds R.id.checkMarkAppSupport, and
    // nativeAppSupportListContainer is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
