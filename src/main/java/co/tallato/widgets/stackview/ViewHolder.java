/*
 * Wraps an item view for the stack and receives its ConfHelper from the application component
 * during construction; subclasses define how to react to full or partial visibility.
 */
package co.tallato.widgets.stackview;

import android.view.View;

import javax.inject.Inject;

import co.tallato.CustomerMobileApp;
import co.tallato.helpers.ConfHelper;

public abstract class ViewHolder {

    public View itemView;

    @Inject public ConfHelper confHelper;

    public abstract void onFullyVisible();

    public abstract void onPartiallyVisible();

    public ViewHolder(final View itemView) {
        super();
        // Injection runs before itemView is set, so the component must exist before any holder is
        // constructed.
        CustomerMobileApp.Companion.getComponent().inject(this);
        this.itemView=itemView;
    }

    public View getView() {
        return itemView;
    }

    /**
     * After release, getView returns null.
     */
    public void release() {
        this.itemView=null;
    }
}
