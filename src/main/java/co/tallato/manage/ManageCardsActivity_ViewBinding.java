/*
 * Binds the activity's fab after the base binding; unbind clears the fab before calling the base
 * unbind.
 */
package co.tallato.manage;

import android.view.View;

import butterknife.internal.Utils;

import co.tallato.base.MasterActivity_ViewBinding;
import co.tallato.sam.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ManageCardsActivity_ViewBinding extends MasterActivity_ViewBinding {
  private ManageCardsActivity activity;

  public ManageCardsActivity_ViewBinding(ManageCardsActivity target, View source) {
    super(target, source);

    this.activity = target;

    target.fab =Utils.findRequiredViewAsType(source, R.id.fab , "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ManageCardsActivity target = this.activity;
    // A second unbind finds the activity reference already null and throws, so the fields are
    // never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.fab = null;

    super.unbind();
  }
}
