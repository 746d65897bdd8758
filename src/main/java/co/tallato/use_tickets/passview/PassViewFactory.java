/*
 * Builds a RowViewHolder for one pass card, adding item rows in the order the organisation's
 * pass-row configuration lists them. For each configuration entry, a double row, a single row and
 * an origin-destination row are added in that order when present. The optional checkmark row
 * always goes last. ConfHelper is injected in the constructor, so it is set before any build call.
 */
package co.tallato.use_tickets.passview;

import android.content.Context;
import android.view.ViewGroup;

import javax.inject.Inject;

import co.tallato.CustomerMobileApp;
import co.tallato.helpers.ConfHelper;
import co.tallato.sdk.model.config.PassViewRowConfiguration;

public class PassViewFactory {

    private final Context appContext;
    @Inject
    ConfHelper confHelper;
    public PassViewFactory(Context appContext) {
        // Keeps the application context rather than the context passed in, which may be an
        // activity, so the factory does not hold on to it.
        this.appContext = appContext.getApplicationContext();
        CustomerMobileApp.Companion.getComponent().inject(this);
    }


    public RowViewHolder createPassViewHolderConfigs(ViewGroup parent, boolean showCheckMark) {
        RowViewHolder rowViewHolder = new RowViewHolder(parent);
        // A null configuration list yields a card with no item rows. Null entries within the list
        // are skipped.
        if(confHelper.getOrganizationPassRowConfigs() != null) {
            for (PassViewRowConfiguration passViewRowConfiguration : confHelper.getOrganizationPassRowConfigs()) {
                if(passViewRowConfiguration != null && passViewRowConfiguration.getDoubleItemRowType() != null)
                    rowViewHolder.addDoubleItemRow(passViewRowConfiguration.getDoubleItemRowType());
                if(passViewRowConfiguration != null && passViewRowConfiguration.getSingleItemRowType() != null)
                    rowViewHolder.addSingleItemRow(passViewRowConfiguration.getSingleItemRowType(), appContext);
                if(passViewRowConfiguration != null && passViewRowConfiguration.getOriginDestinationItemRowType() != null)
                    rowViewHolder.addOriginDestinationItemRow(passViewRowConfiguration.getOriginDestinationItemRowType());
            }
        }
        if (showCheckMark) {
            rowViewHolder.addCheckmarkRow();
        }
        return rowViewHolder;
    }


}
