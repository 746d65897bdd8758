/*
 * Binds one labelled value of a pass or fare medium into a row chosen by the row type's item key.
 * bindPass and bindFareMedium each read the key and set the text colour through setTheme. They
 * then fill the single text line with setText, fill the header-and-value block with setItemValue,
 * or hide the whole row; an unknown or null key always hides it. Every shown text also goes into
 * the static sharedStringBuilder. For a fare medium's active-fare row, bindVisualValidation shows
 * a coloured panel whose colour set flips on each tap and is reported to the listener.
 */
package co.tallato.use_tickets.passview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;

import butterknife.ButterKnife;

import co.tallato.CustomerMobileApp;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.model.fare_medium.FareMediumVisualValidation;
import co.tallato.helpers.RxEventBus;
import co.tallato.sam.R;
import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Pass;
import co.tallato.sdk.model.config.RowType;
import co.tallato.use_tickets.PassType;
import co.tallato.use_tickets.adapter.UseTicketsAdapterFareMedium;
import co.tallato.use_tickets.viewholder.FareMediumViewHolder;
import co.tallato.widgets.DateTimeTextView;
import co.tallato.widgets.LoadingTextView;
import co.tallato.widgets.PulseAnimationView;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Row with one item, named by RowType.getItem(), for a pass or a fare medium. The texts it shows
 * are also collected in sharedStringBuilder for the card's accessibility text.
 */
public class SingleItemRowHolder extends BaseItemRowHolder {

    /**
     * Because it is static, the rows of every card append to this one builder. Nothing in this
     * class clears it, so whoever reads it must reset it before the next card's rows bind.
     * StringBuilder is not synchronized, so appends must stay on one thread.
     */
    public static final StringBuilder sharedStringBuilder = new StringBuilder();

    @Inject
    RxEventBus eventBus;

    /**
     * Every use of these views below checks for null first, so a view missing from the inflated
     * layout is skipped instead of throwing.
     */
    TextView textPassItem;
    TextView textPassValue;
    ImageView textPassImage;
    FrameLayout singleItemPassRoot;
    LinearLayout metaPassItemLeft;
    TextView metaPassItemHeaderLeft;
    LoadingTextView metaPassItemValueLeft;
    ImageView imageViewNFC;
    LoadingTextView metaPassItemSubValueLeft;
    ImageView image;
    ProgressBar progressBar;
    FrameLayout barCodeLayout;
    TextView textPassNickname;
    ImageView moreDots;
    TextView blockedBannerText;
    View emptyRow;
    ImageView metaImageViewRight;
    TextView metaPassActionLeftTextView;
    TextView visualValidationViewDetailsTextView;
    TextView licenseSpotTV;
    ConstraintLayout visualValidationView;
    TextView visualValidationActiveFareHeaderTextView;
    LinearLayout visualValidationParentLinearLayout;
    PulseAnimationView pulseAnimationView;
    LoadingTextView visualValidaitionFareTypeTextView;
    DateTimeTextView visualValidationTimeTextView;
    RelativeLayout metaPassInfoLayout;

    private final RowType rowType;
    private final Context context;
    private final FareMediumVisualValidation visualValidation;
    /**
     * Not final because a tap on the visual validation panel flips it; the flipped value stays in
     * this holder and is used again on the next bind.
     */
    private boolean isPrimaryVisualValidationColor;
    private final FareMediumViewHolder.VisualValidationClickListener visualValidationClickListener;
    private PassType passType;
    private UseTicketsAdapterFareMedium.ClickListener clickListener;

    /**
     * With no visual validation data, an ACTIVE_FARE row built this way always hides itself in
     * bindVisualValidation.
     */
    public SingleItemRowHolder(RowType rowType, ViewGroup parent, Context context) {
        this(rowType, parent, context, null, true, null);
    }

    public SingleItemRowHolder(RowType rowType, ViewGroup parent, Context context,
                               FareMediumVisualValidation visualValidation,
                               boolean isPrimaryVisualValidationColor,
                               FareMediumViewHolder.VisualValidationClickListener visualValidationClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_item_pass_view,
                parent, false));
        // Injection and view binding both run here, before any bind call, so eventBus and the
        // views are set by the time a bind method runs.
        CustomerMobileApp.Companion.getComponent().inject(this);
        ButterKnife.bind(this, rowView);
        this.rowType = rowType;
        this.context = context;
        this.visualValidation = visualValidation;
        this.isPrimaryVisualValidationColor = isPrimaryVisualValidationColor;
        this.visualValidationClickListener = visualValidationClickListener;
    }

    public void setPassType(PassType passType) {
        this.passType = passType;
    }

    /** A pass row's "..." opens the same options as its card's. */
    public void setOnMoreDotsClickListener(View.OnClickListener listener) {
        if (moreDots != null) moreDots.setOnClickListener(listener);
    }

    public void setClickListener(UseTicketsAdapterFareMedium.ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void bindPass(final Pass pass, boolean isPassAvailableInCurrentLocation) {
        // A null item becomes the empty string because a Java switch on a null String throws; the
        // empty key then matches no case and the row is hidden.
        String item = rowType.getItem() == null ? "" : rowType.getItem();
        if (pass.getTheme() != null) {
            // Color.parseColor takes forms such as "#RRGGBB", and nothing here catches its
            // exception, so an unparsable theme colour ends bindPass.
            setTheme(Color.parseColor(pass.getTheme().getPrimaryTextColor()));
        } else {
            setTheme(confHelper.getHeaderThemePrimaryTextColor());
        }
        switch (item) {
            case RowType.PASS_DISPLAY_NAME:
            case RowType.DISPLAY_NAME:
                setText(pass.getLabelName(Locale.getDefault().getLanguage()));
                break;
            case RowType.PASS_STATUS:
                if (isPassAvailableInCurrentLocation) {
                    setItemValue(R.string.use_ticket_status, context.getString(R.string.use_tickets_unavailable));
                } else if ("Using".equalsIgnoreCase(pass.getPassStatusToDisplay())) {
                    setItemValue(R.string.use_ticket_status, context.getString(R.string.use_tickets_using));
                } else if ("Usable".equalsIgnoreCase(pass.getPassStatusToDisplay())) {
                    setItemValue(R.string.use_ticket_status, context.getString(R.string.use_tickets_usable));
                }
                break;
            case RowType.REMAINING_USES:
                // Zero allowed uses means unlimited. Otherwise the shown number is allowed minus
                // used, so 10 allowed and 3 used shows "7".
                setItemValue(R.string.use_tickets_remaining_uses, pass.getAllowedUses() == 0
                        ? context.getString(R.string.use_tickets_unlimited)
                        : String.valueOf(pass.getAllowedUses() - pass.getUsesCount()));
                break;
            case RowType.EXPIRATION:
            case RowType.ABSOLUTE_PASS_DELETION_DATE_TIME:
                String expiration = "";
                // Expired and unattached passes come from Gson with the expiration as text only.
                if ((passType == PassType.EXPIRED || passType == PassType.UNATTACHED) && pass.getExpirationDate() != null) {
                    // The converted Calendar is written back onto the pass itself, so the same
                    // Pass object keeps it for later binds.
                    pass.setExpirationDate(ApiUtility.getCalendarFromS(pass.getExpirationDate()));
                }
                // Any failure leaves expiration empty, and the row then shows the "na" string.
                // Examples are a null expiration, or a null formatted result that requireNonNull
                // turns into an exception.
                try {
                    expiration = Objects.requireNonNull(confHelper.getFormattedDateAndTime(
                            pass.getExpiration().getTimeInMillis(), false, " "));
                } catch (Exception ignored) {
                }
                setItemValue(R.string.use_tickets_expiration,
                        expiration.isEmpty() ? context.getString(R.string.na) : expiration);
                break;
            default:
                hideRow();
                break;
        }
        if (moreDots != null) {
            // Only AVAILABLE passes show the more button; if setPassType was never called,
            // passType is null and the button is hidden.
            moreDots.setVisibility(passType == PassType.AVAILABLE ? View.VISIBLE : View.GONE);
        }
    }

    public void bindFareMedium(final FareMedium fareMedium) {
        String item = rowType.getItem() == null ? "" : rowType.getItem();
        setTheme(confHelper.getHeaderThemePrimaryTextColor());
        switch (item) {
            case RowType.DISPLAY_NAME:
            case RowType.PASS_DISPLAY_NAME:
                setText(fareMedium.getNickname() != null ? fareMedium.getNickname() : fareMedium.getName());
                break;
            case RowType.STORED_VALUE:
                setItemValue(R.string.use_tickets_stored_value,
                        NumberFormat.getCurrencyInstance().format(fareMedium.getStoredValue() / 100.0));
                break;
            case RowType.SERIAL_NUMBER:
                setItemValue(R.string.use_tickets_serial_number,
                        fareMedium.getPrintedCardNumber() != null ? fareMedium.getPrintedCardNumber() : fareMedium.getFareMediumId());
                break;
            case RowType.ACTIVE_FARE:
                bindVisualValidation();
                break;
            default:
                hideRow();
                break;
        }
        if (moreDots != null) {
            // This replaces any listener set through setOnMoreDotsClickListener. clickListener is
            // read at tap time, so one set after binding still applies, and a null one makes the
            // tap do nothing.
            moreDots.setOnClickListener(v -> {
                if (clickListener != null) clickListener.onMoreDotsClick(fareMedium);
            });
        }
    }

    /**
     * The visual validation view shows the primary or secondary colours; a tap swaps them and
     * reports the choice.
     */
    private void bindVisualValidation() {
        // Rows from the short constructor have no visual validation data, and a layout without the
        // panel has nothing to colour, so both cases hide the row.
        if (visualValidationView == null || visualValidation == null) {
            hideRow();
            return;
        }
        visualValidationView.setVisibility(View.VISIBLE);
        applyVisualValidationColours();
        visualValidationView.setOnClickListener(v -> {
            isPrimaryVisualValidationColor = !isPrimaryVisualValidationColor;
            applyVisualValidationColours();
            if (visualValidationClickListener != null) {
                visualValidationClickListener.setVisualValidationTheme(isPrimaryVisualValidationColor);
            }
        });
    }

    private void applyVisualValidationColours() {
        try {
            String background = isPrimaryVisualValidationColor
                    ? visualValidation.getBackgroundPrimaryColour() : visualValidation.getBackgroundSecondaryColour();
            String glow = isPrimaryVisualValidationColor
                    ? visualValidation.getGlowPrimaryColour() : visualValidation.getGlowSecondaryColour();
            // A bad or null colour string throws inside the try and is dropped, leaving the panel
            // with its previous colours. The glow colour is set only when a pulse view exists and
            // the background colour parsed.
            visualValidationView.setBackgroundColor(Color.parseColor(background));
            if (pulseAnimationView != null) pulseAnimationView.setAnimationColor(Color.parseColor(glow));
        } catch (Exception ignored) {
        }
    }

    /**
     * Single-line mode: the plain text shows and the header-and-value block hides, so only one of
     * the two is visible after this call.
     */
    private void setText(String text) {
        if (textPassItem != null) {
            textPassItem.setVisibility(View.VISIBLE);
            textPassItem.setText(text);
        }
        if (metaPassItemLeft != null) metaPassItemLeft.setVisibility(View.GONE);
        appendAccessibility(text);
    }

    private void setItemValue(int headerRes, String value) {
        if (textPassItem != null) textPassItem.setVisibility(View.GONE);
        if (metaPassItemLeft != null) metaPassItemLeft.setVisibility(View.VISIBLE);
        if (metaPassItemHeaderLeft != null) metaPassItemHeaderLeft.setText(headerRes);
        if (metaPassItemSubValueLeft != null) metaPassItemSubValueLeft.setVisibility(View.GONE);
        if (metaPassItemValueLeft != null) metaPassItemValueLeft.setLoadedText(value);
        // The accessibility entry is the header and value joined by a space, so a header reading
        // "Status" with the value "Usable" adds "Status Usable. ".
        appendAccessibility(context.getString(headerRes) + " " + value);
    }

    private void hideRow() {
        // Only the root is hidden, and a hidden row adds nothing to the accessibility text.
        if (singleItemPassRoot != null) singleItemPassRoot.setVisibility(View.GONE);
    }

    private void appendAccessibility(String text) {
        if (text != null && !text.isEmpty()) {
            sharedStringBuilder.append(text).append(". ");
        }
    }

    private void setTheme(int primaryColor) {
        // setAlphaComponent replaces the alpha byte with 204 of 255, about 80% opacity, so opaque
        // black 0xFF000000 becomes 0xCC000000 for the header text.
        int paleColor = ColorUtils.setAlphaComponent(primaryColor, 204);
        if (textPassItem != null) textPassItem.setTextColor(primaryColor);
        if (metaPassItemHeaderLeft != null) metaPassItemHeaderLeft.setTextColor(paleColor);
        if (metaPassItemValueLeft != null) metaPassItemValueLeft.setTextColor(primaryColor);
        if (metaPassItemSubValueLeft != null) metaPassItemSubValueLeft.setTextColor(primaryColor);
    }
}
