/*
 * Binds a pass to a row with two configurable slots, left (0) and right (1), each named by the
 * RowType. The constructor inflates the layout, binds the views, then calls handleItemVisibility
 * for each slot, which only ever makes views visible. bindPass first picks a text color from the
 * pass theme, a matching child organization or the app header theme. It then runs bindPassItem for
 * slot 0 and slot 1, which fill headers and values through the setLeftItemValue and
 * setRightItemValue helpers. Date texts come from the confHelper formatters and become an empty
 * string on any exception.
 */
package co.tallato.use_tickets.passview;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.sam.R;
import co.tallato.sdk.Pass;
import co.tallato.sdk.PassesActivationCalculator;
import co.tallato.sdk.Theme;
import co.tallato.sdk.model.config.ChildOrganization;
import co.tallato.sdk.model.config.RowType;
import co.tallato.widgets.LoadingTextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

class DoubleItemRowHolder extends BaseItemRowHolder {

    @BindView(R.id.image_pass_item_left)
    ImageView imagePassItemLeft;
    @BindView(R.id.text_pass_item_left)
    TextView textPassItemLeft;
    @BindView(R.id.meta_pass_item_header_left)
    TextView metaPassItemHeaderLeft;
    @BindView(R.id.meta_pass_item_value_left)
    LoadingTextView metaPassItemValueLeft;
    @BindView(R.id.meta_pass_item_sub_value_left)
    LoadingTextView metaPassItemSubValueLeft;
    @BindView(R.id.meta_pass_item_left)
    LinearLayout metaPassItemLeft;
    @BindView(R.id.image_pass_item_right)
    ImageView imagePassItemRight;
    @BindView(R.id.text_pass_item_right)
    TextView textPassItemRight;
    @BindView(R.id.meta_pass_item_header_right)
    TextView metaPassItemHeaderRight;
    @BindView(R.id.meta_pass_item_value_right)
    LoadingTextView metaPassItemValueRight;
    @BindView(R.id.meta_pass_item_sub_value_right)
    LoadingTextView metaPassItemSubValueRight;
    @BindView(R.id.meta_pass_item_right)
    LinearLayout metaPassItemRight;
    @BindView(R.id.double_item_pass_root)
    LinearLayout doubleItemPassRoot;
    @BindView(R.id.right_frame)
    FrameLayout rightFrame;
    @BindView(R.id.left_frame)
    FrameLayout leftFrame;

    /**
     * Names the item for each slot and is read again on every bind, so a holder always shows the
     * same two item kinds.
     */
    private final RowType rowType;

    DoubleItemRowHolder(RowType rowType, ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.double_item_pass_view,
                parent, false));
        ButterKnife.bind(this, rowView);

        this.rowType = rowType;

        // Visibility is set once here, not on each bind, so a reused holder keeps the views opened
        // for its row type; a null name leaves that slot as it was inflated.
        handleItemVisibility(rowType.getLeftItem(), 0);
        handleItemVisibility(rowType.getRightItem(), 1);
    }

    /**
     * Bind data to item
     *
     * @param position index: 0 for left, 1 for right
     * @param pass the associated pass
     */
    private void bindPassItem(int position, Pass pass, boolean isPassAvailableInCurrentLocation) {
        // A null item name for the slot leaves it unbound, as handleItemVisibility does.
        String itemName = position == 0 ? rowType.getLeftItem() : rowType.getRightItem();
        if (itemName == null)
            return;

        // A name that matches no case writes nothing, and so do the cases that only break
        // (stored_value, serial_number, products_available, dv_geography_tag); those views keep
        // whatever they showed before.
        switch (itemName) {
            case "agency_image":
                // Both checks guard the replaceAll call below; without an issuer uuid, no image is
                // loaded.
                if (pass.getIssuer() != null && pass.getIssuer().getUserUuid() != null) {

                    // Hyphens become underscores to form a drawable name, e.g. uuid "ab-cd" gives
                    // "wide_ab_cd", which is resolved through confHelper.
                    String imageName = pass.getIssuer().getUserUuid().replaceAll("-", "_");
                    int imageResId = confHelper.getDrawableRes("wide_" + imageName);
                    // The same image goes into both image views whatever the slot, so an
                    // agency_image in either slot fills both sides.
                    Glide.with(imagePassItemLeft.getContext())
                            .load(imageResId)
                            .into(imagePassItemLeft);
                    Glide.with(imagePassItemRight.getContext())
                            .load(imageResId)
                            .into(imagePassItemRight);

                    if (confHelper.getChildOrganizations() != null && confHelper.getChildOrganizations().size() > 0) {
                        for (int i = 0; i < confHelper.getChildOrganizations().size(); i++) {
                            // Compares each child organization uuid, with the same hyphen
                            // replacement and ignoring case, against the image name. The loop has
                            // no break, so with several matches the last display name wins, and
                            // only the left image gets it as its content description.
                            if (confHelper.getChildOrganizations().get(i).getUuid().replaceAll("-", "_").equalsIgnoreCase(imageName)) {
                                String contentDescriptionString = confHelper.getChildOrganizations().get(i).getDisplayName();
                                imagePassItemLeft.setContentDescription(contentDescriptionString);
                            }
                        }
                    }
                }
                break;

            case "stored_value":
                break;

            case "serial_number":
                break;

            case "pass_display_name":
                // The label is chosen by the device locale's language code, e.g. "en" on an
                // English device.
                if (position == 0)
                    textPassItemLeft.setText(
                            pass.getLabelName(Locale.getDefault().getLanguage()));
                else if (position == 1)
                    textPassItemRight.setText(
                            pass.getLabelName(Locale.getDefault().getLanguage()));

                break;

            case "products_available":
                break;

            case "pass_status":
                if (position == 0) {
                    // When the flag is true, the status shows the unavailable string without
                    // reading the pass. Otherwise only "Using" and "Usable", ignoring case, set a
                    // value, and any other status leaves the slot unchanged.
                    if (isPassAvailableInCurrentLocation)
                        setLeftItemValue(R.string.use_ticket_status, R.string.use_tickets_unavailable);
                    else {
                        String status = pass.getPassStatusToDisplay();
                        if (status.equalsIgnoreCase("Using")) {
                            setLeftItemValue(R.string.use_ticket_status, R.string.use_tickets_using);
                        } else if (status.equalsIgnoreCase("Usable")) {
                            setLeftItemValue(R.string.use_ticket_status, R.string.use_tickets_usable);
                        }
                    }
                } else if (position == 1) {
                    if (isPassAvailableInCurrentLocation)
                        setRightItemValue(R.string.use_ticket_status, R.string.use_tickets_unavailable);
                    else {
                        String status = pass.getPassStatusToDisplay();
                        if (status.equalsIgnoreCase("Using")) {
                            setRightItemValue(R.string.use_ticket_status, R.string.use_tickets_using);
                        } else if (status.equalsIgnoreCase("Usable")) {
                            setRightItemValue(R.string.use_ticket_status, R.string.use_tickets_usable);
                        }
                    }
                }
                break;

            case "remaining_uses":
                if (position == 0) {
                    // An allowed-uses count of 0 shows the unlimited string. Otherwise the shown
                    // count is allowed minus used, e.g. 10 allowed and 3 used gives "7", with no
                    // content description set.
                    if (pass.getAllowedUses() == 0) {
                        setLeftItemValue(R.string.use_tickets_remaining_uses, rowView.getContext().getString(R.string.use_tickets_unlimited), false, "");
                    } else {
                        setLeftItemValue(R.string.use_tickets_remaining_uses, String.valueOf(pass.getAllowedUses() - pass.getUsesCount()),false, "");
                    }
                } else if (position == 1) {
                    if (pass.getAllowedUses() == 0) {
                        setRightItemValue(R.string.use_tickets_remaining_uses, rowView.getContext().getString(R.string.use_tickets_unlimited), false, "");
                    } else {
                        setRightItemValue(R.string.use_tickets_remaining_uses, String.valueOf(pass.getAllowedUses() - pass.getUsesCount()),false, "");
                    }
                }
                break;

            case "relative_pass_deletion_date_time":
                    if (position == 0) {
                        // An empty result, which getRelativePassDeletionDate returns after any
                        // exception, shows the na string. Otherwise the formatted date is shown
                        // with its accessibility text as the content description.
                        if (getRelativePassDeletionDate(pass).equals("")) {
                            setLeftItemValue(R.string.buy_tickets_delete, rowView.getContext().getString(R.string.na), false, "");
                        } else {
                            setLeftItemValue(R.string.buy_tickets_delete, getRelativePassDeletionDate(pass), true, getRelativePassDeletionDateAccessibilityText(pass));
                        }
                    } else if (position == 1) {
                        if (getRelativePassDeletionDate(pass).equals("")) {
                            setRightItemValue(R.string.buy_tickets_delete, rowView.getContext().getString(R.string.na), false, "");
                        } else {
                            setRightItemValue(R.string.buy_tickets_delete, getRelativePassDeletionDate(pass), true, getRelativePassDeletionDateAccessibilityText(pass));
                        }
                    }
                break;

            case "absolute_pass_deletion_date_time":
                if (position == 0) {
                    // Same empty-string rule as the relative date, but using the pass's own
                    // expiration time.
                    if (getAbsolutePassExpirationText(pass).equals("")) {
                        setLeftItemValue(R.string.use_tickets_expiration, rowView.getContext().getString(R.string.na), false, "");
                    } else {
                        setLeftItemValue(R.string.use_tickets_expiration, getAbsolutePassExpirationText(pass), true, getAbsolutePassExpirationAccessibilityText(pass));
                    }
                } else if (position == 1) {
                    if (getAbsolutePassExpirationText(pass).equals("")) {
                        setRightItemValue(R.string.use_tickets_expiration, rowView.getContext().getString(R.string.na), false, "");
                    } else {
                        setRightItemValue(R.string.use_tickets_expiration, getAbsolutePassExpirationText(pass), true, getAbsolutePassExpirationAccessibilityText(pass));
                    }
                }

            // Also reached from the case above, which has no break of its own; this case only
            // breaks, so nothing more runs.
            case "dv_geography_tag":
                break;
        }
    }

    /**
     * Formats the pass expiration for screen readers. A null expiration, a null formatter result
     * (caught by requireNonNull) or any other exception yields "".
     */
    private String getAbsolutePassExpirationAccessibilityText(Pass pass) {
        String formattedDate = "";
        try {
            long expiration = pass.getExpiration().getTimeInMillis();
            formattedDate = Objects.requireNonNull(confHelper.getFormattedDateAndTimeForAccessibility(expiration, false, " "));
        } catch (Exception e) {}
        return formattedDate;
    }

    /**
     * Display variant of the expiration text, with the same empty-string fallback and no logging.
     */
    private String getAbsolutePassExpirationText(Pass pass) {
        String formattedDate = "";
        try {
            long expiration = pass.getExpiration().getTimeInMillis();
            formattedDate = Objects.requireNonNull(confHelper.getFormattedDateAndTime(expiration, false, " "));
        } catch (Exception e) {}
        return formattedDate;
    }

    /**
     * Wraps the single pass in a list because PassesActivationCalculator takes a list of passes.
     * Any failure, including a null result, is printed and yields "".
     */
    private String getRelativePassDeletionDate(Pass pass) {
        String formattedDate = "";
        try {
            List<Pass> passList = new ArrayList<>();
            passList.add(pass);
            long expiration = PassesActivationCalculator.getExpirationTimeForPasses(passList).getTimeInMillis();
            formattedDate = Objects.requireNonNull(confHelper.getFormattedDateAndTime(expiration, false, ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Accessibility variant of the relative deletion date, computed the same way; it passes ""
     * where the absolute helpers pass " " as the last formatter argument.
     */
    private String getRelativePassDeletionDateAccessibilityText(Pass pass) {
        String formattedDate = "";
        try {
            List<Pass> passList = new ArrayList<>();
            passList.add(pass);
            long expiration = PassesActivationCalculator.getExpirationTimeForPasses(passList).getTimeInMillis();
            formattedDate = Objects.requireNonNull(confHelper.getFormattedDateAndTimeForAccessibility(expiration, false, ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Handle item visibility
     *
     * @param itemName Item name
     * @param position index: 0 for left, 1 for right
     */
    private void handleItemVisibility(String itemName, int position) {
        if (itemName == null)
            return;

        // Only sets VISIBLE and never hides a view, so slot views not named here keep the
        // visibility they were inflated with. stored_value, serial_number and FARE_PRODUCTS open
        // the meta block even though bindPassItem writes nothing for them.
        switch (itemName) {
            case "agency_image":
                if (position == 0)
                    imagePassItemLeft.setVisibility(View.VISIBLE);
                else if (position == 1)
                    imagePassItemRight.setVisibility(View.VISIBLE);
                break;
            case "stored_value":
                if (position == 0)
                    metaPassItemLeft.setVisibility(View.VISIBLE);
                else if (position == 1)
                    metaPassItemRight.setVisibility(View.VISIBLE);

                break;

            case "serial_number":
                if (position == 0)
                    metaPassItemLeft.setVisibility(View.VISIBLE);
                else if (position == 1)
                    metaPassItemRight.setVisibility(View.VISIBLE);
                break;

            case "pass_display_name":
                if (position == 0)
                    textPassItemLeft.setVisibility(View.VISIBLE);
                else if (position == 1)
                    textPassItemRight.setVisibility(View.VISIBLE);
                break;

            case "FARE_PRODUCTS":
            case "relative_pass_deletion_date_time":
            case "absolute_pass_deletion_date_time":
            case "remaining_uses":
            case "pass_status":
                if (position == 0)
                    metaPassItemLeft.setVisibility(View.VISIBLE);
                else if (position == 1)
                    metaPassItemRight.setVisibility(View.VISIBLE);

                break;

            case "dv_geography_tag":
                break;
        }
    }

    /**
     * Set item value on the left side
     *
     * @param headerRes Header text
     * @param valueRes  Value text
     */
    private void setLeftItemValue(int headerRes, int valueRes) {
        // The resource-id variant always hides the sub-value line, so only the header and value
        // show.
        metaPassItemHeaderLeft.setText(headerRes);
        metaPassItemSubValueLeft.setVisibility(View.GONE);
        metaPassItemValueLeft.setLoadedText(valueRes);
    }

    /**
     * String variant; when showContentDescription is false, the value's content description is
     * left as it was, not cleared.
     */
    private void setLeftItemValue(int headerRes, String valueRes, boolean showContentDescription, String content) {
        metaPassItemHeaderLeft.setText(headerRes);
        metaPassItemSubValueLeft.setVisibility(View.GONE);
        metaPassItemValueLeft.setLoadedText(valueRes);
        if (showContentDescription) {
            metaPassItemValueLeft.setContentDescription(content);
        }
    }

    /**
     * Set item value on the right side
     *
     * @param headerRes Header text
     * @param valueRes  Value text
     */
    private void setRightItemValue(int headerRes, int valueRes) {
        metaPassItemHeaderRight.setText(headerRes);
        metaPassItemValueRight.setLoadedText(valueRes);
        metaPassItemSubValueRight.setVisibility(View.GONE);
    }

    /**
     * Same steps as the left variant, except that the sub-value is hidden after the value is set.
     */
    private void setRightItemValue(int headerRes, String valueRes, boolean showContentDescription, String accessibilityText) {
        metaPassItemHeaderRight.setText(headerRes);
        metaPassItemValueRight.setLoadedText(valueRes);
        if (showContentDescription) {
            metaPassItemValueRight.setContentDescription(accessibilityText);
        }
        metaPassItemSubValueRight.setVisibility(View.GONE);
    }

    private void setTheme(Integer primaryColor) {
        // An alpha of 204 out of 255 makes headers about 80 percent opaque, e.g. 0xFF336699
        // becomes 0xCC336699; names and values keep the full color.
        int paleColor = ColorUtils.setAlphaComponent(primaryColor, 204);

        textPassItemLeft.setTextColor(primaryColor);
        textPassItemRight.setTextColor(primaryColor);
        metaPassItemHeaderLeft.setTextColor(paleColor);
        metaPassItemHeaderRight.setTextColor(paleColor);
        metaPassItemValueLeft.setTextColor(primaryColor);
        metaPassItemSubValueLeft.setTextColor(primaryColor);
        metaPassItemValueRight.setTextColor(primaryColor);
        metaPassItemSubValueRight.setTextColor(primaryColor);
    }

    private void themeItems(Pass pass) {
        // A pass theme wins, and its primary text color must be parseable by Color.parseColor.
        if (pass != null && pass.getTheme() != null) {
            Theme passTheme = pass.getTheme();
            setTheme(Color.parseColor(passTheme.getPrimaryTextColor()));
        } else {
            // Any exception in this lookup, such as from a null pass or issuer or missing
            // branding, falls back to the header theme text color from confHelper.
            try {
                List<ChildOrganization> orgList = confHelper.getChildOrganizations();
                ChildOrganization mOrg = null;
                if (orgList != null && orgList.size() > 0) {
                    for (ChildOrganization org : orgList) {
                        // Matches the organization uuid to the issuer uuid ignoring case, without
                        // hyphen replacement; with several matches, the last one is used.
                        if (org.getUuid().equalsIgnoreCase(pass.getIssuer().getUserUuid())) {
                            mOrg = org;
                        }
                    }
                }
                // A matching organization supplies its header theme primary color; otherwise the
                // app header text color applies.
                if (mOrg != null)
                    setTheme(Color.parseColor(mOrg.getBranding().getThemes().getHeaderTheme().getPrimaryColor()));
                else
                    setTheme(confHelper.getHeaderThemePrimaryTextColor());
            } catch (Exception e) {
                setTheme(confHelper.getHeaderThemePrimaryTextColor());
            }
        }
    }

    @Override
    public void bindPass(final Pass pass, boolean isPassAvailableInCurrentLocation) {

        // Colors are set before any values; the left slot is bound before the right, and each is
        // filled on its own.
        themeItems(pass);
        bindPassItem(0, pass, isPassAvailableInCurrentLocation);
        bindPassItem(1, pass, isPassAvailableInCurrentLocation);
    }
}
