/*
 * Binds the formly_button_item layout: a FrameLayout root holding a button text view and a
 * ProgressViewLayout. inflate creates the layout and passes it to bind. bind finds the two
 * children by ID and throws a NullPointerException with the resource name of the first one absent;
 * otherwise it builds the binding. rootLayout and the private root returned by getRoot are the
 * same FrameLayout.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;
import co.tallato.widgets.ProgressViewLayout;

public final class FormlyButtonItemBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the formlyButton ID but typed as TextView, so only TextView members are reachable
   * through this field.
   */
  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ProgressViewLayout progressView;

  @NonNull
  public final FrameLayout rootLayout;

  private FormlyButtonItemBinding(@NonNull FrameLayout rootView, @NonNull TextView buttonText,
      @NonNull ProgressViewLayout progressView, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.progressView = progressView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormlyButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.formly_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormlyButtonItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves the failing ID for the message.
    missingId: {
      id = R.id.formlyButton;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.formlyButtonProgressView;
      ProgressViewLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The cast is done only after both children are found.
      FrameLayout rootLayout = (FrameLayout) rootView;

      return new FormlyButtonItemBinding((FrameLayout) rootView, buttonText, progressView,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
