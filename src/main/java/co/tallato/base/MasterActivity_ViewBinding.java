/*
 * A ButterKnife unbinder for MasterActivity that binds no views and only holds the target, so
 * unbind just marks the binding cleared. The single-argument constructor uses the window's decor
 * view as the source.
 */
package co.tallato.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

public class MasterActivity_ViewBinding implements Unbinder {
  private MasterActivity target;

  @UiThread
  public MasterActivity_ViewBinding(MasterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MasterActivity_ViewBinding(MasterActivity target, View source) {
    this.target = target;
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
