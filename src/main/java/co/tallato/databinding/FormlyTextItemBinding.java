/*
 * Wraps a text row with two TextViews, text and textView, under a LinearLayout root. inflate
 * builds R.layout.formly_text_item and passes it to bind. bind looks up both views and throws if
 * either is absent. The fully qualified co.tallato.sam.R references refer to the same class as the
 * imported R, so the ids and the layout come from one resource set.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class FormlyTextItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textView;

  /**
   * Private, so bind is the only caller, and both TextViews have been confirmed non-null before it
   * runs.
   */
  private FormlyTextItemBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.text = text;
    this.textView = textView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormlyTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; the addView below handles attaching so that root is always the
    // inflated row.
    View root = inflater.inflate(co.tallato.sam.R.layout.formly_text_item, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormlyTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // text is looked up before textView, so when both are missing the error names text.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = co.tallato.sam.R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a LinearLayout.
      return new FormlyTextItemBinding((LinearLayout) rootView, text, textView);
    }
    // id holds whichever lookup returned null, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
