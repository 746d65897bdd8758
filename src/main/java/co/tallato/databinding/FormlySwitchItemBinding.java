/*
 * Holds a switch row: one Switch under a LinearLayout root. inflate creates
 * R.layout.formly_switch_item and passes it to bind. bind finds the switch by id or throws, so
 * each instance's switch1 field is never null.
 */
package co.tallato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import co.tallato.sam.R;

public final class FormlySwitchItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch switch1;

  /**
   * Private, so only bind creates instances, once switch1 has been found.
   */
  private FormlySwitchItemBinding(@NonNull LinearLayout rootView, @NonNull Switch switch1) {
    this.rootView = rootView;
    this.switch1 = switch1;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormlySwitchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; whether the row is added to it depends on
    // attachToParent.
    View root = inflater.inflate(R.layout.formly_switch_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormlySwitchItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, the exception can only ever name switch1.
      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout.
      return new FormlySwitchItemBinding((LinearLayout) rootView, switch1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
