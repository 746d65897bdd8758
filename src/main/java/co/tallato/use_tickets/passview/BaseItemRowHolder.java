/*
 * Base for pass-list row holders: the constructor injects confHelper from the app's component
 * first and then stores the row view, so subclasses can use both when they bind a pass.
 */
package co.tallato.use_tickets.passview;

import android.view.View;

import javax.inject.Inject;

import co.tallato.CustomerMobileApp;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.Pass;

public abstract class BaseItemRowHolder {

    public final View rowView;
    @Inject
    ConfHelper confHelper;

    BaseItemRowHolder(View rowView) {

        CustomerMobileApp.Companion.getComponent().inject(this);

        this.rowView = rowView;
    }

    public abstract void bindPass(final Pass pass, boolean isPassAvailableInCurrentLocation);
}
