/*
 * Fills one row of a pass card with two labelled columns. Each column shows an origin or
 * destination name or zone taken from a Pass. The RowType given at construction names the item for
 * the left column and the item for the right. bindPass first colours the four text views from the
 * pass theme or the configured header theme, then binds column 0 and column 1 in turn. Names are
 * read from the pass's filter attributes when it has any, otherwise from its plain attributes with
 * a code fallback. Each column's header and value are written together by a paired setter.
 */
package co.tallato.use_tickets.passview;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.sam.R;
import co.tallato.sdk.Pass;
import co.tallato.sdk.model.config.RowType;

public class OriginDestinationItemRowHolder extends BaseItemRowHolder {
    @BindView(R.id.left_frame)
    LinearLayout leftFrame;

    @BindView(R.id.meta_pass_item_header_left)
    TextView metaPassItemHeaderLeft;

    @BindView(R.id.meta_pass_item_value_left)
    TextView metaPassItemValueLeft;

    @BindView(R.id.image_view)
    ImageView imageView;

    @BindView(R.id.right_frame)
    LinearLayout rightFrame;

    @BindView(R.id.meta_pass_item_header_right)
    TextView metaPassItemHeaderRight;

    @BindView(R.id.meta_pass_item_value_right)
    TextView metaPassItemValueRight;

    @BindView(R.id.origin_destination_item_pass_root)
    LinearLayout originDestinationItemPassRoot;

    /**
     * Decides which pass item each column shows. It is read on every bind, so a holder always
     * shows the same item pair.
     */
    private final RowType rowType;

    /**
     * Inflates the row layout against the card without attaching it, so the caller must add
     * rowView to its own layout. ButterKnife.bind runs after super so that rowView exists when the
     * views are looked up.
     */
    OriginDestinationItemRowHolder(RowType rowType, ViewGroup cardParent) {
        super(LayoutInflater.from(cardParent.getContext()).inflate(R.layout.origin_destination_item_pass_view, cardParent, false));
        ButterKnife.bind(this, rowView);
        this.rowType = rowType;
    }


    /**
     * Binds one column. Index 0 uses the row type's left item and writes the left views; index 1
     * uses the right item and writes the right views. Any other index falls through the inner
     * switches and writes nothing. An item name matching no case also writes nothing, so the
     * column keeps whatever text it had before.
     */
    private void bindPassItem(int columnIndex, Pass pass) {
        String itemType = (columnIndex == 0) ? rowType.getLeftItem() : rowType.getRightItem();
        // Fetched before the null check, so the issuer lookup runs even when the column has no
        // item. It selects long or short labels only for the filter-attribute path.
        final Boolean ODLabelLongForm = confHelper.isDisplayLongNameForOd(pass.getIssuer().getUserUuid());
        // A null or unknown item name leaves both columns untouched.
        if (itemType == null)
            return;
        switch (itemType) {
            case "origin_name":
                String attribute;
                // A non-empty filter-attribute string takes precedence. For example, a pass that
                // has filter attributes shows the "origin" filter value even if it also carries an
                // origin_name attribute.
                if(pass.getFilterAttributes() != null && !pass.getFilterAttributes().equals(""))
                    attribute = pass.getFilterAttribute("origin", ODLabelLongForm);
                else {
                    attribute = pass.getAttribute("origin_name");
                    // Falls back to the code when no name exists. If both are null, the value view
                    // is given null text.
                    if (attribute == null)
                        attribute = pass.getAttribute("origin_code");
                }
                switch (columnIndex) {
                    case 0:
                        setLeftItemValue(R.string.use_tickets_origin, attribute);
                        break;
                    case 1:
                        setRightItemValue(R.string.use_tickets_origin, attribute);
                        break;
                }
                break;
            case "destination_name":
                String attributeDest;
                // Same precedence as the origin branch: the filter value, then destination_name,
                // then destination_code.
                if(pass.getFilterAttributes() != null && !pass.getFilterAttributes().equals(""))
                    attributeDest = pass.getFilterAttribute("destination", ODLabelLongForm);
                else {
                    attributeDest = pass.getAttribute("destination_name");
                    if (attributeDest == null)
                        attributeDest = pass.getAttribute("destination_code");
                }
                switch (columnIndex) {
                    case 0:
                        setLeftItemValue(R.string.use_tickets_destination, attributeDest);
                        break;
                    case 1:
                        setRightItemValue(R.string.use_tickets_destination, attributeDest);
                        break;
                }
                break;
            case "origin_zone":
                switch (columnIndex) {
                    case 0:
                        // The zone branches look up the attribute under the item name itself. For
                        // example, a left item of origin_zone reads the pass attribute
                        // origin_zone.
                        setLeftItemValue(R.string.use_tickets_origin_zone, pass.getAttribute(rowType.getLeftItem()));
                        break;
                    case 1:
                        setRightItemValue(R.string.use_tickets_origin_zone, pass.getAttribute(rowType.getRightItem()));
                        break;
                }
                break;
            case "destination_zone":
                switch (columnIndex) {
                    case 0:
                        setLeftItemValue(R.string.use_tickets_destination_zone, pass.getAttribute(rowType.getLeftItem()));
                        break;
                    case 1:
                        setRightItemValue(R.string.use_tickets_destination_zone, pass.getAttribute(rowType.getRightItem()));
                        break;
                }
                break;
        }
    }

    private void setLeftItemValue(int metaPassItemHeaderTextLocResId, String
            metaPassItemValueText) {
        metaPassItemHeaderLeft.setText(metaPassItemHeaderTextLocResId);
        metaPassItemValueLeft.setText(metaPassItemValueText);
    }

    private void setRightItemValue(int metaPassItemHeaderTextLocResId, String
            metaPassItemValueText) {
        metaPassItemHeaderRight.setText(metaPassItemHeaderTextLocResId);
        metaPassItemValueRight.setText(metaPassItemValueText);
    }

    /**
     * Headers get the text colour at alpha 204 of 255 and values get the full colour, so headers
     * read lighter. A themed pass uses its primary text colour string through Color.parseColor,
     * which throws on an unparsable string. A null pass or theme falls back to the configured
     * header text colour.
     */
    private void themeItems(Pass pass) {
        if (pass != null && pass.getTheme() != null) {
            int  rawColorInt = Color.parseColor(pass.getTheme().getPrimaryTextColor());
            int  modifiedColor = ColorUtils.setAlphaComponent(rawColorInt, 204); // Alpha for 80% opacity
            metaPassItemHeaderLeft.setTextColor(modifiedColor);
            metaPassItemHeaderRight.setTextColor(modifiedColor);
            metaPassItemValueLeft.setTextColor(rawColorInt);
            metaPassItemValueRight.setTextColor(rawColorInt);
        } else {
            int  rawColorInt = confHelper.getHeaderThemePrimaryTextColor();
            int  modifiedColor = ColorUtils.setAlphaComponent(rawColorInt, 204); // Alpha for 80% opacity

            metaPassItemHeaderLeft.setTextColor(modifiedColor);
            metaPassItemHeaderRight.setTextColor(modifiedColor);
            metaPassItemValueLeft.setTextColor(rawColorInt);
            metaPassItemValueRight.setTextColor(rawColorInt);
        }
    }


    @Override
    public void bindPass(Pass pass, boolean inactive) {
        themeItems(pass);
        bindPassItem(0, pass);
        bindPassItem(1, pass);
    }
}
