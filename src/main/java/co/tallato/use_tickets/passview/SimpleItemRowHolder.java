/*
 * Row holder with one text view. Its bindPass writes no pass data and only recolours the text with
 * the configured header text colour.
 */
package co.tallato.use_tickets.passview;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import co.tallato.sam.R;
import co.tallato.sdk.Pass;

class SimpleItemRowHolder extends BaseItemRowHolder {
    @BindView(R.id.text_pass_item)
    TextView textPassItem;

    @BindView(R.id.simple_item_pass_root)
    LinearLayout simpleItemRoot;


    protected SimpleItemRowHolder() {
        super(null);

    }

    /**
     * Reads the colour from configuration on each bind, so a changed colour shows at the next
     * bind.
     */
    private void applyTheme() {
        final int textColor = confHelper.getHeaderThemePrimaryTextColor();
        textPassItem.setTextColor(textColor);
    }

    @Override
    public void bindPass(Pass pass, boolean inactive) {


        applyTheme();
    }
}
