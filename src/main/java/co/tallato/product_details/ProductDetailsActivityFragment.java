/*
 * Shows one product's details and adds it to the cart. onViewCreated reads the EntityResult from
 * the activity's intent, fills in price, quantity and texts, and restricts what the quantity field
 * accepts. onResume applies theme colours, picks a header image and colour from the product's
 * organization, and sets accessibility text. The add-to-cart button checks that the stored cart is
 * empty or belongs to the same organization, and asks through a dialog otherwise. When the product
 * is added, it is handed back as the activity result and the activity finishes.
 */
package co.tallato.product_details;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.tallato.CustomerMobileApp;
import co.tallato.base.BaseFragment;
import co.tallato.buy_tickets.QuantityFilter;
import co.tallato.helpers.ConfHelper;
import co.tallato.sam.R;
import co.tallato.sdk.DialogExtensionsKt;
import co.tallato.sdk.model.product_search.entity.EntityResult;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import timber.log.Timber;

public class ProductDetailsActivityFragment extends BaseFragment {

    @Inject SharedPreferences sharedPreferences;
    @Inject Gson gson;
    @Inject ConfHelper confHelper;

    /**
     * Set in onViewCreated from the intent, then read by onResume, the click handler and
     * announceForAccessibility. It stays null when the intent has no such extra.
     */
    private EntityResult selectedEntityResult;

    @BindView(R.id.ll_product_details)
    LinearLayout linearLayoutProductDetails;
    @BindView(R.id.ll_product_qty)
    LinearLayout linearLayoutProductQuantity;
    @BindView(R.id.iv_product_monochrome)
    ImageView imageViewProductMonochrome;
    @BindView(R.id.tv_product_amount)
    TextView textViewProductAmount;
    @BindView(R.id.tv_product_qty)
    TextView textViewProductQty;
    @BindView(R.id.et_product_qty)
    EditText editTextProductQty;
    @BindView(R.id.tv_product_name)
    TextView textViewProductName;
    @BindView(R.id.tv_product_short_description)
    TextView textViewShortDesc;
    @BindView(R.id.tv_product_long_description)
    TextView textViewLongDesc;
    @BindView(R.id.btn_add_to_cart)
    Button buttonAddToCart;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_product_details;
    }

    /**
     * Nothing happens while the quantity field is empty. Only the first stored entry's
     * organization legacy UUID is compared to decide whether the cart belongs to another
     * organization.
     */
    @OnClick(R.id.btn_add_to_cart)
    public void onAddToCartClickListener() {
        if (!editTextProductQty.getText().toString().isEmpty()) {
            String entityResultsString = sharedPreferences.getString("entity_result_list", null);
            if (entityResultsString != null) {
                List<EntityResult> entityResults = gson.fromJson(entityResultsString, new TypeToken<List<EntityResult>>() {
                }.getType());
                // An empty stored list and a missing one both add the product straight away.
                if (entityResults.size() == 0) {
                    addProductAndGoToShoppingCartScreen(selectedEntityResult);
                } else {
                    if (entityResults.get(0).getOrganization().getLegacyUuid()
                            .equals(selectedEntityResult.getOrganization().getLegacyUuid())) {
                        addProductAndGoToShoppingCartScreen(selectedEntityResult);
                    } else {
                        // On a mismatch the user is asked first, and confirming in the dialog adds
                        // the product anyway.
                        showAddToCartForDiffOrgErrorDialog(entityResults.get(0).getOrganization().getLegacyUuid()
                                , selectedEntityResult);
                    }
                }
            } else {
                addProductAndGoToShoppingCartScreen(selectedEntityResult);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomerMobileApp.Companion.getComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        buttonAddToCart.setTextColor(confHelper.getAccentThemePrimaryTextColor());
        buttonAddToCart.setBackgroundColor(confHelper.getAccentThemeBacgroundColor());
        linearLayoutProductDetails.setBackgroundColor(confHelper.getBackgroundThemeBackgroundColor());

        // With no product these defaults remain: colour 0, and a null UUID, which builds the name
        // "wide_null" below; the fallback applies if that name gives no drawable.
        String organizationUuid = null;

        int organizationColor = 0;
        String backgroundColor = null;

        Drawable monochrome = null;

        if (selectedEntityResult != null) {
            // Hyphens become underscores to form the drawable name; a UUID "ab-cd" gives
            // "wide_ab_cd".
            organizationUuid = selectedEntityResult.getOrganization().getLegacyUuid().replaceAll("-", "_");

            if (selectedEntityResult.getTheme() == null) {
                // Get secondary organization colors, based on organization UUID
                organizationColor = confHelper.getOrganizationHeaderThemeColor(selectedEntityResult.getOrganization().getLegacyUuid());
            } else {
                // The theme's own background colour wins over the one in its properties.
                if (selectedEntityResult.getTheme().getBackgroundColor() != null) {
                    backgroundColor = selectedEntityResult.getTheme().getBackgroundColor();
                } else {
                    backgroundColor = selectedEntityResult.getTheme().getProperties().getBackgroundColor();
                }
            }

            // A configuration colour of 0 counts as none, so the theme's background string is
            // parsed instead.
            if (organizationColor == 0) {
                organizationColor = confHelper.parseColor(backgroundColor);
            }
        }

        // Lookup failures are logged and leave monochrome null, so the fallback below runs.
        try {
            monochrome = confHelper.getDrawableByName("wide_" + organizationUuid);
        } catch (Exception e) {
            Timber.e("Failure to get drawable id. %s",e.toString());
        }

        // Falls back to the drawable named after the app configuration's organization UUID,
        // converted the same way.
        if (monochrome == null) {
            String conf_org_uuid = CustomerMobileApp.Companion.getConf().getOrganization().getUuid().replaceAll("-", "_");
            monochrome = confHelper.getDrawableByName("wide_" + conf_org_uuid);
        }

        imageViewProductMonochrome.setImageDrawable(monochrome);
        imageViewProductMonochrome.setBackgroundColor(organizationColor);
        // Called even when selectedEntityResult is null, which this method allows for.
        announceForAccessibility();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Typed input must pass both filters: a QuantityFilter built with 1 and 10, and a
        // two-character length cap.
        editTextProductQty.setFilters(new InputFilter[]{
                new QuantityFilter(1, 10),
                new InputFilter.LengthFilter(2)
        });

        // Without this extra the fields keep their layout defaults and selectedEntityResult stays
        // null.
        if (getActivity().getIntent().hasExtra("selected_entity_result")) {
            selectedEntityResult = getActivity().getIntent().getExtras().getParcelable("selected_entity_result");

            if (selectedEntityResult != null) {
                textViewProductAmount.setText(confHelper.getConfigurationPurchaseOptionsCurrencySymbol(selectedEntityResult.getSalePrice()));
                String quantityString;
                // A quantity of 0 is shown as 1, so the field starts non-empty and the add button
                // acts on it.
                if (selectedEntityResult.getQuantity() == 0) {
                    quantityString = String.valueOf(1);
                } else {
                    quantityString = String.valueOf(selectedEntityResult.getQuantity());
                }

                editTextProductQty.setText(quantityString);

                // Each text view is made visible only when its text is non-empty; otherwise it
                // keeps its layout visibility.
                if (!TextUtils.isEmpty(selectedEntityResult.getName())){
                    textViewProductName.setVisibility(View.VISIBLE);
                    textViewProductName.setText(selectedEntityResult.getName());
                }

                if (!TextUtils.isEmpty(selectedEntityResult.getShortDescription())){
                    textViewShortDesc.setVisibility(View.VISIBLE);
                    textViewShortDesc.setText(selectedEntityResult.getShortDescription());
                }

                if (!TextUtils.isEmpty(selectedEntityResult.getLongDescription())){
                    textViewLongDesc.setVisibility(View.VISIBLE);
                    textViewLongDesc.setText(selectedEntityResult.getLongDescription());
                }
            }
        }
    }
    /**
     * Writes the field's quantity into the passed object, storing 0 when the field is empty. It
     * then returns that object under "added_entity_result" with result code 104 and closes the
     * activity. All calls shown pass selectedEntityResult, so that object itself is changed.
     */
    private void addProductAndGoToShoppingCartScreen(EntityResult entityResult) {
        if (TextUtils.isEmpty(editTextProductQty.getText()))
            entityResult.setQuantity(0);
        else
            entityResult.setQuantity(Integer.parseInt(editTextProductQty.getText().toString()));

        Intent returnIntent = new Intent();
        returnIntent.putExtra("added_entity_result", entityResult);
        getActivity().setResult(104, returnIntent);

        getActivity().finish();
    }
    /**
     * Finds the display name of the child organization whose UUID equals the product's legacy
     * UUID. The loop keeps the last match, so with no match or no product the image's description
     * is null. The quantity area is described as the quantity string, the "is" string and the
     * field text, joined by spaces.
     */
    private void announceForAccessibility(){
        Resources res = getActivity().getResources();
        String orgName = null;
        for (int i = 0; i < CustomerMobileApp.Companion.getConf().getOrganization().getChildOrganizations().size(); i++){
            if (selectedEntityResult != null && CustomerMobileApp.Companion.getConf().getOrganization().getChildOrganizations().get(i).getUuid().equals(selectedEntityResult.getOrganization().getLegacyUuid())){
                orgName = CustomerMobileApp.Companion.getConf().getOrganization().getChildOrganizations().get(i).getDisplayName();
            }
        }

        imageViewProductMonochrome.setContentDescription(orgName);
        // These colours are set here on every resume, along with the content descriptions.
        editTextProductQty.setTextColor(confHelper.getDataThemeAccentColor());
        textViewProductAmount.setTextColor(confHelper.getDataThemeAccentColor());
        textViewProductQty.setContentDescription(res.getString(R.string.quantity_voonly));
        linearLayoutProductQuantity.setContentDescription(res.getString(R.string.quantity_voonly)+ " " + res.getString(R.string.is) + " " +
                editTextProductQty.getText().toString());
    }

    /**
     * Looks up the name of the cart's organization among child organizations; the last match wins,
     * and the name is null if none matches. The message is the first part chosen by the
     * fare-wording flag, then the name in double quotes, then the second part. OK adds the given
     * product and cancel only dismisses.
     */
    public void showAddToCartForDiffOrgErrorDialog(String selectedEntityResultOrgUuid, EntityResult entityResult){
        String orgName = null;
        for (int i = 0; i < CustomerMobileApp.Companion.getConf().getOrganization().getChildOrganizations().size(); i++){
            if (CustomerMobileApp.Companion.getConf().getOrganization().getChildOrganizations().get(i).getUuid().equals(selectedEntityResultOrgUuid)){
                orgName = CustomerMobileApp.Companion.getConf().getOrganization().getChildOrganizations().get(i).getDisplayName();
            }
        }
        StringBuilder message = new StringBuilder();
        if (confHelper.getUseWordingFare()){
            message.append(getString(R.string.buy_tickets_start_new_order_message_1_fare));
        }else {
            message.append(getString(R.string.buy_tickets_start_new_order_message_1));
        }
        message.append("\"").append(orgName).append("\"")
                .append(getString(R.string.buy_tickets_start_new_order_message_2));
        // Both callbacks return Unit.INSTANCE because the dialog helper takes Kotlin function
        // types.
        DialogExtensionsKt.showMaterialDialog(getContext(), R.string.buy_tickets_popup_start_new_order_title, message.toString(), R.string.ok, R.string.popup_cancel, confHelper.getDataThemeAccentColor(), 0, true, (dialog, which) -> {
            addProductAndGoToShoppingCartScreen(entityResult);
            return Unit.INSTANCE;
        }, (dialog, which) -> {
            dialog.dismiss();
            return Unit.INSTANCE;
        });
    }
}
