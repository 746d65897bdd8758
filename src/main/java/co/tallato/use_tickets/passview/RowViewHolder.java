/*
 * Holds one pass card in a list: a card whose root layout stacks item-row holders, plus an
 * overlay, a lock icon and lock text for passes that cannot be used. Each add method appends its
 * holder to itemRows and its view to rootLayout, so screen order matches list order. bindPass
 * colours the card, shows or hides the overlay, then forwards the pass to each row in turn.
 * Selection state lives only in the checkmark row, which exists only after addCheckmarkRow.
 */
package co.tallato.use_tickets.passview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.tallato.CustomerMobileApp;
import co.tallato.helpers.ConfHelper;
import co.tallato.sam.R;
import co.tallato.sdk.Pass;
import co.tallato.sdk.model.config.ChildOrganization;
import co.tallato.sdk.model.config.RowType;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Objects;

public class RowViewHolder extends RecyclerView.ViewHolder {

    @Inject
    public ConfHelper confHelper;

    @BindView(R.id.root_layout)
    public LinearLayout rootLayout;

    @BindView(R.id.ll_pass_view_overlay)
    LinearLayout linearLayoutPassViewOverlay;

    @BindView(R.id.unavailable_icon)
    public ImageView lockIcon;

    @BindView(R.id.card)
    public CardView card;

    @BindView(R.id.unavailable_text)
    TextView lockText;

    /**
     * Rows in binding order. Each holder's rowView is already attached to rootLayout.
     */
    public final LinkedList<BaseItemRowHolder> itemRows = new LinkedList<>();
    /**
     * Null until addCheckmarkRow runs. A second call replaces it, while the earlier row stays in
     * itemRows and on screen.
     */
    private CheckmarkItemRowHolder checkmarkItemRowHolder;

    RowViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.pass_view, parent, false));
        // Injection runs before binding so confHelper is ready. Views are bound from card, so
        // every bound id must sit inside the card view.
        CustomerMobileApp.Companion.getComponent().inject(this);

        ButterKnife.bind(this, card);
    }

    void addCheckmarkRow() {
        this.checkmarkItemRowHolder = new CheckmarkItemRowHolder(card);
        itemRows.add(checkmarkItemRowHolder);
        rootLayout.addView(checkmarkItemRowHolder.rowView);
    }

    void addSingleItemRow(RowType rowType, Context appContext) {
        if (rowType != null) {
            // Item rows are inflated against card but attached to rootLayout.
            BaseItemRowHolder singleItemRowHolder = new SingleItemRowHolder(rowType, card, appContext,null,false,null);
            itemRows.add(singleItemRowHolder);
            rootLayout.addView(singleItemRowHolder.rowView);
        }
    }

    void addDoubleItemRow(RowType rowType) {
        if (rowType != null) {
            BaseItemRowHolder doubleItemRowHolder = new DoubleItemRowHolder(rowType, card);
            itemRows.add(doubleItemRowHolder);
            rootLayout.addView(doubleItemRowHolder.rowView);
        }
    }

    void addOriginDestinationItemRow(RowType rowType) {
        if (rowType != null) {
            BaseItemRowHolder originDestinationItemRowHolder = new OriginDestinationItemRowHolder(rowType, card);
            itemRows.add(originDestinationItemRowHolder);
            rootLayout.addView(originDestinationItemRowHolder.rowView);
        }
    }

    /**
     * Shows the add-on prompt; the pass argument is not read. The white tint is set first, and the
     * accent colour is applied only if setting white throws.
     */
    private void bindEnablerRestriction(Pass pass) {
        try {
            lockIcon.setImageTintList(ColorStateList.valueOf(Color.WHITE));
            lockText.setTextColor(Color.WHITE);
        } catch (Exception e) {
            lockIcon.setImageTintList(ColorStateList.valueOf(confHelper.getAccentThemePrimaryTextColor()));
            lockText.setTextColor(confHelper.getAccentThemePrimaryTextColor());
        }
        lockIcon.setImageResource(R.drawable.add_ticket_material);
        lockText.setText(R.string.use_ticket_add_on_ticket);
    }

    private void bindUnavailableOverlay(Pass pass) {
        try {
            lockIcon.setImageTintList(ColorStateList.valueOf(Color.WHITE));
            lockText.setTextColor(Color.WHITE);
        } catch (Exception e) {
            lockIcon.setImageTintList(ColorStateList.valueOf(confHelper.getAccentThemePrimaryTextColor()));
            lockText.setTextColor(confHelper.getAccentThemePrimaryTextColor());
        }
        // Each listed lock code picks an icon and a message, and -1 clears both. Any other code
        // keeps whatever icon and text an earlier bind left.
        switch (pass.getLockedReason()) {
            case 5:
                lockIcon.setImageResource(R.drawable.outdated_ticket_material);
                lockText.setText(R.string.use_tickets_redownload_required);
                break;
            case 4:
                lockIcon.setImageResource(R.drawable.time_restricted_material);
                lockText.setText(R.string.use_tickets_time_restriction);
                break;
            case 6:
                lockIcon.setImageResource(R.drawable.photo_restricted_material);
                lockText.setText(R.string.account_photo_required);
                break;
            case 1:
                lockIcon.setImageResource(R.drawable.locked_material);
                lockText.setText(R.string.use_tickets_saved_elsewhere);
                break;
            case 3:
                lockIcon.setImageResource(R.drawable.locked_material);
                lockText.setText(R.string.use_tickets_data_error);
                break;
            case 2:
                lockIcon.setImageResource(R.drawable.download_pass_material);
                lockText.setText(R.string.loading);
                break;
            case -1:
                lockIcon.setImageDrawable(null);
                lockText.setText("");
                break;

        }
    }

    public void bindPass(Pass pass, boolean isUnavailable, boolean enablerRestricted) {
        try {
            // The cast requires the configured list to be an ArrayList. Any exception in this
            // block, such as a failed cast, a null in the branding chain or an unparsable colour,
            // falls back to the header background colour.
            ArrayList<ChildOrganization> childOrganizations = (ArrayList<ChildOrganization>) confHelper.getChildOrganizations();
            ChildOrganization selectedOrganization = null;
            // When several organisations match, the last one wins because the loop does not break.
            if(childOrganizations!=null)
                for (ChildOrganization org : childOrganizations) {
                    if (Objects.equals(org.getUuid(), pass.getIssuer().getUserUuid()))
                        selectedOrganization = org;
                }

            if(selectedOrganization!=null) {
                String backColor = selectedOrganization.getBranding().getThemes().getHeaderTheme().getBackgroundColor();
                card.setCardBackgroundColor(Color.parseColor(backColor));
            }
            else{
                card.setCardBackgroundColor(Color.parseColor(pass.getTheme().getBackgroundColor()));
            }
        } catch (Exception e) {
            card.setCardBackgroundColor(confHelper.getHeaderThemeBackgroundColor());
        }
        if (isUnavailable || enablerRestricted) {
            // Black at alpha 150 of 255, about 59 percent, dims the card beneath the icon and
            // text.
            linearLayoutPassViewOverlay.setBackground(new ColorDrawable(
                    ColorUtils.setAlphaComponent(Color.BLACK, 150))
            );
            lockIcon.setVisibility(View.VISIBLE);
            lockText.setVisibility(View.VISIBLE);
            // Unavailability takes precedence when both flags are set.
            if (isUnavailable)
                bindUnavailableOverlay(pass);
            else
                bindEnablerRestriction(pass);
        } else {
            // Holders are reused, so the overlay must be cleared here. Otherwise a recycled card
            // would keep the dimming from an earlier pass.
            linearLayoutPassViewOverlay.setBackground(null);
            lockIcon.setVisibility(View.GONE);
            lockText.setVisibility(View.GONE);
        }


        // Rows receive only isUnavailable, not enablerRestricted.
        for (BaseItemRowHolder itemRow : itemRows) {
            itemRow.bindPass(pass, isUnavailable);
        }
    }

    public boolean isSelected() {
        return checkmarkItemRowHolder.isSelected();
    }

    /**
     * Does nothing when no checkmark row was added.
     */
    public void setSelected(boolean selected) {
        if (checkmarkItemRowHolder != null) {
            checkmarkItemRowHolder.setSelected(selected);
        }
    }

    /**
     * Reads the checkmark row's current state and writes back its opposite.
     */
    public void toggleSelection() {
        setSelected(!isSelected());
    }
}
