/*
 * Models a ticket pass and works out its live state from server data. A pass is built in one of
 * three ways: from a server JSON object, through createListFromJson and the JSONObject
 * constructor; from explicit values; or from an Android Parcel. writeToParcel and the Parcel
 * constructor must keep exactly the same field order. getStatus works out the live status from the
 * expiration, the pass events' duration expirations and the use counter. activate records a first
 * use, stamps the event's duration window and counts the use, and it changes these fields in
 * place. setLockedReason pairs each lock constant with a string resource, and isUnavailable and
 * applyLockedReasonForDataAndActivationError read it.
 */
package co.tallato.sdk;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.model.common.BarcodeValidation;
import co.tallato.sdk.model.common.Customer;
import co.tallato.sdk.model.common.FilterAttributes;
import co.tallato.sdk.model.common.Names;
import co.tallato.sdk.model.common.OrderItem;
import co.tallato.sdk.model.subscriptions.InputFields;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class Pass implements Parcelable {
    /**
     * Android uses this to rebuild a Pass through the private Parcel constructor; newArray only
     * allocates, so its slots stay null until filled.
     */
    public static final Parcelable.Creator<Pass> CREATOR = new Parcelable.Creator<Pass>() {
        @Override
        public Pass createFromParcel(Parcel in) {
            return new Pass(in);
        }

        @Override
        public Pass[] newArray(int size) {
            return new Pass[size];
        }
    };
    /**
     * Used as the Timber tag, with ".activate()" appended for the activation trace lines.
     */
    private static final String TAG = Pass.class.getSimpleName();

    /**
     * Only Gson's serialized-name mapping fills this raw string; the hand-written JSON and Parcel
     * constructors never assign it, and setExpirationDate writes expirationCalenderObj instead.
     */
    @SerializedName("expiration")
    private String expirationDate;

    /**
     * Raw text that only Gson fills; the JSON constructor parses the same key into
     * timeCreatedCalenderObj.
     */
    @SerializedName("time_created")
    private String timeCreatedData;

    /**
     * Raw text that only Gson fills; the JSON constructor parses the same key into
     * timeModifiedCalenderObj.
     */
    @SerializedName("time_modified")
    private String timeModifiedData;

    /**
     * Typed form of the filter attributes. getGsonAttributes reads it directly, and
     * setFilterAttributesObj turns it into filterAttributesJsonObj for the text-based lookups.
     */
    @SerializedName("filter_attributes")
    private FilterAttributes filter_attributes;

    /**
     * Starts empty so that the JSON constructor can append the product_requires_photo_status
     * entries to it.
     */
    private ArrayList<String> allowedPhotoStatuses = new ArrayList<>();
    /**
     * Holds -1, the value of NONE, until setLockedReason maps a reason to a string resource.
     */
    private int lockedDescriptionRes = -1;
    /**
     * Starts at -1, which equals NONE, so isUnavailable reports false until a reason is set.
     */
    private int lockedReason = -1;
    /**
     * Selection flag for the caller; it is not parceled, so it is false again after unparceling.
     */
    private boolean isSelected = false;

    public boolean isNextPageAvailable() {
        return isNextPageAvailable;
    }

    public void setNextPageAvailable(boolean nextPageAvailable) {
        isNextPageAvailable = nextPageAvailable;
    }

    /**
     * Only setNextPageAvailable changes this. It is neither read from JSON nor parceled, so it is
     * false after unparceling.
     */
    private boolean isNextPageAvailable = false;
    /**
     * Public, mutable and not parceled; every new instance, unparceled ones included, starts with
     * an empty builder.
     */
    public StringBuilder accessibilityText = new StringBuilder();

    /**
     * Uses source retention, so the annotation is dropped at compile time; it only marks the
     * parameter of setLockedReason and lists no allowed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LockedReason {
    }

    /**
     * NONE shares the value -1 with the initial lockedReason and lockedDescriptionRes, so "never
     * set" and "reset" look the same.
     */
    public static final int NONE = -1;
    public static final int LOCKED_TO_OTHER_DEVICE = 1;
    public static final int VPT_DOWNLOAD_PENDING = 2;
    public static final int V3_NOT_CONFIGURED = 3;
    public static final int TIME_BASED_RESTRICTION = 4;
    public static final int V3_INVALID = 5;
    public static final int PHOTO_REQUIRED = 6;

    /**
     * Checks in priority order: a data error wins over a time-based activation restriction.
     * Otherwise the reason is reset to NONE, which clears any earlier reason such as
     * LOCKED_TO_OTHER_DEVICE. Both checks use the device's current time.
     */
    public static void applyLockedReasonForDataAndActivationError(Pass pass) {
        if (pass.isDataError()) pass.setLockedReason(V3_NOT_CONFIGURED);
        else if (pass.isPassActivationRestricted()) pass.setLockedReason(TIME_BASED_RESTRICTION);
        else //reset locked reason
            pass.setLockedReason(NONE);
    }

    /**
     * Reads the "passes" array from the response data; getJSONArray throws JSONException if that
     * key is absent.
     */
    protected static ArrayList<Pass> createListFromJson(JsonResponse jr)
            throws JSONException, IOException {
        return createListFromJson(jr.getData().getJSONArray("passes"));
    }

    /**
     * Builds one Pass per element, in array order. An empty array gives an empty list, and one
     * malformed element throws and drops the whole list.
     */
    protected static ArrayList<Pass> createListFromJson(JSONArray passesJSON) throws JSONException, IOException {

        ArrayList<Pass> list = new ArrayList<>();

        for (int i = 0; i < passesJSON.length(); i++) {
            list.add(new Pass(passesJSON.getJSONObject(i)));
        }

        return list;
    }
    /**
     * The only field that equals and hashCode compare; it is also handed to Theme as its
     * identifier.
     */
    @Expose
    @SerializedName("uuid")
    private String uuid;
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("serial")
    private String serial;
    /**
     * The server's status text. getStaticStatus and isUsable return or test it as it stands, and
     * getStatus only falls back to it for counted passes that are in use.
     */
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("product_image_path")
    private String productImagePath;
    /**
     * isUsableOffline needs this to be non-null and non-empty.
     */
    @Expose
    @SerializedName("locked_to_device")
    private String locked_to_device;
    private String locked_to_device_model;
    private String locked_to_device_nickname;
    private Calendar locked_to_device_expiration_time;
    private String locked_to_device_app_installation_uuid;
    private boolean locked_for_status_using;
    private boolean isUnlimitedPassActivated;
    private long label_id;
    private String label_short_name;
    private String label_name;
    private String parent_label_id;
    private String parent_label_short_name;
    private String parent_label_name;
    /**
     * uses_count and allowed_uses work together: when allowed_uses is greater than 0 the pass is
     * counted, and getRemainingUses is their difference; 0 makes getStatus skip the use checks.
     */
    private int uses_count;
    private int allowed_uses;
    /**
     * Null until the pass is first used. activate sets it, and isPassActivationRestricted skips
     * first-activation-only restrictions once it is set.
     */
    private Calendar firstUseCalenderObj;
    private Calendar expirationCalenderObj;
    private Calendar timeModifiedCalenderObj;
    private Calendar timeCreatedCalenderObj;
    /**
     * Null when the server sends an empty object; when present, activate uses it to work out the
     * expiration from the first-use time.
     */
    private TimeBasedRule expiration_rule;
    private String product_uuid;
    private String product_label_name;
    private ArrayList<String> product_enablers;
    private ArrayList<ActivationRestriction> product_activation_restrictions;
    private ArrayList<? extends ActivationRestrictionV2> activation_restrictions;
    @SerializedName("attributes")
    private ArrayList<Attribute> attributes;
    private String inventory_item_status;
    private OrderItem order_item;
    private Customer issuer;
    private Customer customer;
    private ArrayList<PassEvent> pass_events;
    private String encrypted_payload;
    private String uicNlPayload;
    private String iata_payload;
    private ArrayList<TranslatedProductLabelNames> translated_product_label_names;
    @SerializedName("rider_types")
    private ArrayList<RiderType> riderTypeList;
    /**
     * Holds the Gson JSON text of the whole translated_product_label_names list, not a single
     * name; getLabelName parses it back on every call.
     */
    private String frenchParentLabelName;
    private Theme theme;
    private KapschPayload kapschPayload;
    /**
     * Raw JSON text of the filter_attributes object; getFilterAttribute and getFilterUUID parse it
     * again on every lookup.
     */
    private String filterAttributesJsonObj;
    private InputFields inputFields;
    @SerializedName("product_config")
    private ProductConfig productConfig;
    /**
     * String fallback for getFirstUseDate when firstUseCalenderObj is null; it is set only through
     * Gson or the Parcel.
     */
    @SerializedName("first_use")
    private String firstUseDate;

    private boolean productRepurchaseEnabled;

    @SerializedName("barcode_payload_prefix")
    private String barcodePayloadPrefix;
    @SerializedName("barcode_validation")
    private BarcodeValidation barcodeValidation;

    /**
     * No-argument constructor that Gson uses. Fields without initializers, pass_events among them,
     * stay null, and the methods that loop over pass_events expect it to be set before they are
     * called.
     */
    public Pass() {
    }

    /**
     * The get* calls treat their keys as required and throw JSONException when a key is missing.
     * The opt* calls and the has() checks make the remaining keys optional with defaults.
     */
    protected Pass(JSONObject passJson) throws JSONException, IOException {
        uuid = passJson.getString("uuid");
        token = passJson.getString("token");
        serial = passJson.getString("serial");
        status = passJson.getString("status");
        // Falls back to "" when the key is missing instead of throwing.
        type = passJson.has("type") ? passJson.getString("type") : "";
        productImagePath = passJson.getString("product_image_path");
        locked_to_device = passJson.getString("locked_to_device");
        locked_to_device_model = passJson.getString("locked_to_device_model");
        locked_to_device_nickname = passJson.getString("locked_to_device_nickname");
        // optString hands an empty string to the parser when the key is absent, instead of
        // throwing.
        locked_to_device_expiration_time = ApiUtility.getCalendarFromS(passJson.optString("locked_to_device_expiration_time"));
        locked_to_device_app_installation_uuid = passJson.has("locked_to_device_app_installation_uuid")
                ? passJson.getString("locked_to_device_app_installation_uuid") : "";
        // Required key: getBoolean throws when it is missing or not a boolean.
        locked_for_status_using = passJson.getBoolean("locked_for_status_using");
        label_id = passJson.getLong("label_id");
        label_short_name = passJson.optString("label_short_name");
        label_name = passJson.getString("label_name");
        parent_label_id = passJson.getString("parent_label_id");
        parent_label_short_name = passJson.getString("parent_label_short_name");
        parent_label_name = passJson.getString("parent_label_name");
        uses_count = passJson.getInt("uses_count");
        allowed_uses = passJson.getInt("allowed_uses");
        // The four timestamps go through optString, so a missing key never aborts construction.
        firstUseCalenderObj = ApiUtility.getCalendarFromS(passJson.optString("first_use"));
        expirationCalenderObj = ApiUtility.getCalendarFromS(passJson.optString("expiration"));
        timeModifiedCalenderObj = ApiUtility.getCalendarFromS(passJson.optString("time_modified"));
        timeCreatedCalenderObj = ApiUtility.getCalendarFromS(passJson.optString("time_created"));
        // The key is required. An empty object {} gives a null rule, and activate then leaves the
        // expiration unchanged.
        expiration_rule = passJson.getJSONObject("expiration_rule").length() > 0
                ? new TimeBasedRule(passJson.getJSONObject("expiration_rule")) : null;
        product_uuid = passJson.getString("product_uuid");
        product_label_name = passJson.getString("product_label_name");
        // The JSON key is "isActivated"; optBoolean gives false when it is absent.
        isUnlimitedPassActivated = passJson.optBoolean("isActivated");
        // Copies each enabler as a string into a new list.
        JSONArray enablersJson = passJson.getJSONArray("product_enablers");
        product_enablers = new ArrayList<>();
        for (int i = 0; i < enablersJson.length(); i++) {
            product_enablers.add(enablersJson.getString(i));
        }
        product_activation_restrictions = ActivationRestriction.createListFromJson(passJson.getJSONArray("product_activation_restrictions"));
        activation_restrictions = ActivationRestrictionV2.createListFromJson(passJson.getJSONArray("activation_restrictions"));
        attributes = new ArrayList<>();
        JSONArray attributesJson = passJson.getJSONArray("attributes");
        // Gson maps the whole array onto the Attribute type, and its result replaces the empty
        // list created just above.
        attributes = new Gson().fromJson(attributesJson.toString(),
                new TypeToken<ArrayList<Attribute>>() {
                }.getType());
        inventory_item_status = passJson.getString("inventory_item_status");
        order_item = new OrderItem(passJson.getJSONObject("order_item"));
        issuer = new Customer(passJson.getJSONObject("issuer"));
        customer = new Customer(passJson.getJSONObject("customer"));
        pass_events = PassEvent.createListFromJson(passJson.getJSONArray("pass_events"));
        encrypted_payload = passJson.optString("encrypted_payload");
        barcodePayloadPrefix = passJson.optString("barcode_payload_prefix");
        iata_payload = passJson.optString("iata_payload");
        // Defaults to an empty list. Note that the JSON key is "translated_label_names", not the
        // field name.
        translated_product_label_names = new ArrayList<>();
        if (passJson.has("translated_label_names")) {
            JSONArray translatedNamesJson = passJson.getJSONArray("translated_label_names");
            translated_product_label_names = new Gson().fromJson(translatedNamesJson.toString(),
                    new TypeToken<ArrayList<TranslatedProductLabelNames>>() {
                    }.getType());
        }
        riderTypeList = new ArrayList<>();
        if (passJson.has("rider_types")) {
            JSONArray riderTypesJson = passJson.getJSONArray("rider_types");
            riderTypeList = new Gson().fromJson(riderTypesJson.toString(),
                    new TypeToken<ArrayList<RiderType>>() {
                    }.getType());
        }
        // Serializes the translations for getLabelName, so an absent key still produces the text
        // of an empty JSON array rather than null.
        frenchParentLabelName = new GsonBuilder().create().toJson(translated_product_label_names);
        // The key is optional. Each element is cast to String, so a non-string entry throws
        // ClassCastException out of the constructor.
        JSONArray photoStatusesJson = passJson.optJSONArray("product_requires_photo_status");
        if (photoStatusesJson != null) {
            for (int i = 0; i < photoStatusesJson.length(); i++) {
                Timber.tag(TAG).d("Pass: Found photo status: " + photoStatusesJson.get(i));
                allowedPhotoStatuses.add((String) photoStatusesJson.get(i));
            }
        }
        // Any failure in this block, such as a missing theme or a missing colour key, leaves theme
        // null. The rest of the pass still builds, because only this block swallows exceptions.
        try {
            JSONObject themeJson = passJson.getJSONObject("theme");
            theme = new Theme(uuid, themeJson.getString("accent_color"), themeJson.getString("background_color"),
                    themeJson.getString("primary_text_color"), themeJson.getString("secondary_text_color"));
        } catch (Exception e) {
            // a pass without a usable theme keeps it null
        }
        // If the key holds something other than an object, optJSONObject returns null and the
        // payload stays null.
        if (passJson.has("kapsch_payload")) {
            JSONObject kapschJson = passJson.optJSONObject("kapsch_payload");
            if (kapschJson != null) {
                kapschPayload = new Gson().fromJson(kapschJson.toString(),
                        new TypeToken<KapschPayload>() {
                        }.getType());
            }
        }
        uicNlPayload = passJson.optString("uic_nl_payload");
        // Kept as text rather than typed, for the JSON-path lookups in getFilterAttribute and
        // getFilterUUID.
        JSONObject filterAttributesJson = passJson.optJSONObject("filter_attributes");
        if (filterAttributesJson != null) {
            filterAttributesJsonObj = filterAttributesJson.toString();
        }
        JSONObject inputFieldsJson = passJson.optJSONObject("input_fields");
        if (inputFieldsJson != null) {
            inputFields = new Gson().fromJson(inputFieldsJson.toString(),
                    new TypeToken<InputFields>() {
                    }.getType());
        }
        // optBoolean gives false when the key is absent.
        productRepurchaseEnabled = passJson.optBoolean("product_repurchase_enabled");
        JSONObject barcodeValidationJson = passJson.optJSONObject("barcode_validation");
        if (barcodeValidationJson != null) {
            barcodeValidation = new Gson().fromJson(barcodeValidationJson.toString(),
                    new TypeToken<BarcodeValidation>() {
                    }.getType());
        }
        // Required key: getJSONObject throws when product_config is missing, and Gson maps the
        // object to ProductConfig.
        productConfig = new Gson().fromJson(passJson.getJSONObject("product_config").toString(), ProductConfig.class);
    }

    /**
     * Assigns each argument as given; lists are stored by reference, not copied. lockedReason and
     * lockedDescriptionRes keep their -1 defaults, and riderTypeList,
     * translated_product_label_names and firstUseDate stay unset.
     */
    public Pass(String uuid, String token, String serial, String status, String type, String productImagePath, String locked_to_device, String locked_to_device_model, String locked_to_device_nickname, Calendar locked_to_device_expiration_time, String locked_to_device_app_installation_uuid, boolean locked_for_status_using, boolean isUnlimitedPassActivated, long label_id, String label_short_name, String label_name, String parent_label_id, String parent_label_short_name, String parent_label_name, int uses_count, int allowed_uses, Calendar firstUseCalenderObj, Calendar expirationCalenderObj, Calendar timeModifiedCalenderObj, Calendar timeCreatedCalenderObj, TimeBasedRule expiration_rule, String product_uuid, String product_label_name, ArrayList<String> product_enablers, ArrayList<ActivationRestriction> product_activation_restrictions, ArrayList<ActivationRestrictionV2> activation_restrictions, ArrayList<Attribute> attributes, String inventory_item_status, OrderItem item, Customer issuer, Customer customer, ArrayList<PassEvent> pass_events, String encrypted_payload, String barcodePayloadPrefix, String iata_payload, String frenchParentLabelName, ArrayList<String> allowedPhotoStatuses, Theme theme, KapschPayload kapschPayload, OrderItem order_item, String uicNlPayload, String filterAttributesJsonObj, InputFields inputFields, boolean productRepurchaseEnabled, BarcodeValidation barcodeValidation, ProductConfig productConfig) {
        this.uuid = uuid;
        this.token = token;
        this.serial = serial;
        this.status = status;
        this.type = type;
        this.productImagePath = productImagePath;
        this.locked_to_device = locked_to_device;
        this.locked_to_device_model = locked_to_device_model;
        this.locked_to_device_nickname = locked_to_device_nickname;
        this.locked_to_device_expiration_time = locked_to_device_expiration_time;
        this.locked_to_device_app_installation_uuid = locked_to_device_app_installation_uuid;
        this.locked_for_status_using = locked_for_status_using;
        this.isUnlimitedPassActivated = isUnlimitedPassActivated;
        this.label_id = label_id;
        this.label_short_name = label_short_name;
        this.label_name = label_name;
        this.parent_label_id = parent_label_id;
        this.parent_label_short_name = parent_label_short_name;
        this.parent_label_name = parent_label_name;
        this.uses_count = uses_count;
        this.allowed_uses = allowed_uses;
        this.firstUseCalenderObj = firstUseCalenderObj;
        this.expirationCalenderObj = expirationCalenderObj;
        this.timeModifiedCalenderObj = timeModifiedCalenderObj;
        this.timeCreatedCalenderObj = timeCreatedCalenderObj;
        this.expiration_rule = expiration_rule;
        this.product_uuid = product_uuid;
        this.product_label_name = product_label_name;
        this.product_enablers = product_enablers;
        this.product_activation_restrictions = product_activation_restrictions;
        this.activation_restrictions = activation_restrictions;
        this.attributes = attributes;
        this.inventory_item_status = inventory_item_status;
        this.issuer = issuer;
        this.customer = customer;
        this.pass_events = pass_events;
        this.encrypted_payload = encrypted_payload;
        this.barcodePayloadPrefix = barcodePayloadPrefix;
        this.iata_payload = iata_payload;
        this.frenchParentLabelName = frenchParentLabelName;
        this.allowedPhotoStatuses = allowedPhotoStatuses;
        this.theme = theme;
        this.kapschPayload = kapschPayload;
        this.order_item = order_item;
        this.uicNlPayload = uicNlPayload;
        this.filterAttributesJsonObj = filterAttributesJsonObj;
        this.inputFields = inputFields;
        this.productRepurchaseEnabled = productRepurchaseEnabled;
        this.barcodeValidation = barcodeValidation;
        this.productConfig = productConfig;
    }

    /**
     * Must read in exactly the order writeToParcel writes, so any field added or moved there has
     * to change here in the same place. Booleans come back from 1/0 ints, and calendars are parsed
     * from the strings ApiUtility produced.
     */
    private Pass(Parcel in) {
        uuid = in.readString();
        token = in.readString();
        serial = in.readString();
        status = in.readString();
        type = in.readString();
        productImagePath = in.readString();
        locked_to_device = in.readString();
        locked_to_device_model = in.readString();
        locked_to_device_nickname = in.readString();
        locked_to_device_expiration_time = ApiUtility.getCalendarFromS(in.readString());
        locked_to_device_app_installation_uuid = in.readString();
        locked_for_status_using = in.readInt() == 1;
        isUnlimitedPassActivated = in.readInt() == 1;
        label_id = in.readLong();
        label_short_name = in.readString();
        label_name = in.readString();
        parent_label_id = in.readString();
        parent_label_short_name = in.readString();
        parent_label_name = in.readString();
        uses_count = in.readInt();
        allowed_uses = in.readInt();
        firstUseCalenderObj = ApiUtility.getCalendarFromS(in.readString());
        expirationCalenderObj = ApiUtility.getCalendarFromS(in.readString());
        timeModifiedCalenderObj = ApiUtility.getCalendarFromS(in.readString());
        timeCreatedCalenderObj = ApiUtility.getCalendarFromS(in.readString());
        // Nested parcelables are rebuilt with the class loader of their own type.
        expiration_rule = in.readParcelable(TimeBasedRule.class.getClassLoader());
        product_uuid = in.readString();
        product_label_name = in.readString();
        product_enablers = new ArrayList<>();
        // readList appends into a fresh list, which is why each list is created first.
        in.readList(product_enablers, String.class.getClassLoader());
        product_activation_restrictions = new ArrayList<>();
        in.readList(product_activation_restrictions, ActivationRestriction.class.getClassLoader());
        activation_restrictions = new ArrayList<>();
        in.readList(activation_restrictions, ActivationRestrictionV2.class.getClassLoader());
        attributes = new ArrayList<>();
        in.readList(attributes, Attribute.class.getClassLoader());
        inventory_item_status = in.readString();
        order_item = in.readParcelable(OrderItem.class.getClassLoader());
        issuer = in.readParcelable(Customer.class.getClassLoader());
        customer = in.readParcelable(Customer.class.getClassLoader());
        pass_events = new ArrayList<>();
        in.readList(pass_events, PassEvent.class.getClassLoader());
        encrypted_payload = in.readString();
        barcodePayloadPrefix = in.readString();
        frenchParentLabelName = in.readString();
        allowedPhotoStatuses = new ArrayList<>();
        in.readList(allowedPhotoStatuses, String.class.getClassLoader());
        theme = in.readParcelable(Theme.class.getClassLoader());
        // The lock state is restored, so a reason set before parceling survives the round trip.
        lockedReason = in.readInt();
        lockedDescriptionRes = in.readInt();
        uicNlPayload = in.readString();
        filterAttributesJsonObj = in.readString();
        inputFields = in.readParcelable(InputFields.class.getClassLoader());
        productRepurchaseEnabled = in.readInt() == 1;
        firstUseDate = in.readString();
        barcodeValidation = in.readParcelable(BarcodeValidation.class.getClassLoader());
        productConfig = in.readParcelable(ProductConfig.class.getClassLoader());
        iata_payload = in.readString();
        // Both values travel as Gson JSON text; a null value is written as the JSON text null and
        // reads back as null.
        kapschPayload = new Gson().fromJson(in.readString(), KapschPayload.class);
        riderTypeList = new Gson().fromJson(in.readString(),
                new TypeToken<ArrayList<RiderType>>() {
                }.getType());
    }

    /**
     * No restrictions means not restricted. Once the pass has a first use, restrictions flagged
     * first-activation-only are skipped, and the first remaining restriction that the calculator
     * reports as restricted returns true. Example: with [first-only, weekday] and a used pass,
     * only the weekday rule is checked.
     */
    private boolean isPassActivationRestricted(Calendar current) {
        if (activation_restrictions == null || activation_restrictions.isEmpty()) return false;

        for (ActivationRestrictionV2 activationRestrictionV2 : activation_restrictions) {
            if(firstUseCalenderObj != null && activationRestrictionV2.getFirstActivationOnly()){
                continue;
            }
            if (PassActivationRestrictionCalculator.isActivationRestricted(current, activationRestrictionV2)){
                return true;
            }
        }

        return false;
    }

    /**
     * Checks the restrictions against the device clock at the moment of the call.
     */
    public boolean isPassActivationRestricted() {
        return isPassActivationRestricted(Calendar.getInstance());
    }

    public void setUnlimitedPassActivated(boolean unlimitedPassActivated) {
        isUnlimitedPassActivated = unlimitedPassActivated;
    }

    public boolean isUnlimitedPassActivated() {
        return isUnlimitedPassActivated;
    }

    public final Calendar getEarliestPassUseEnd() {
        return getEarliestPassUseEnd(new GregorianCalendar());
    }

    /**
     * Picks the soonest duration expiration that is still in the future; null and past expirations
     * are ignored, and the result is null when none remain. Example: with ends at 10:00 and 12:00
     * and now at 11:00, it returns 12:00.
     */
    public final Calendar getEarliestPassUseEnd(Calendar now) {
        Calendar earliestEnd = null;
        for (PassEvent passEvent : pass_events) {
            Calendar durationExpiration = passEvent.getDurationExpirationCalendarObj();
            if (durationExpiration != null
                    && durationExpiration.getTime().after(now.getTime())
                    && (earliestEnd == null || durationExpiration.getTime().before(earliestEnd.getTime()))) {
                earliestEnd = durationExpiration;
            }
        }
        return earliestEnd;
    }

    public final Calendar getLatestPassUseEnd() {
        return getLatestPassUseEnd(new GregorianCalendar());
    }

    /**
     * Same scan as getEarliestPassUseEnd but keeps the latest future end. Example: with ends at
     * 12:00 and 14:00 and now at 11:00, it returns 14:00.
     */
    public final Calendar getLatestPassUseEnd(Calendar now) {
        Calendar latestEnd = null;
        for (PassEvent passEvent : pass_events) {
            Calendar durationExpiration = passEvent.getDurationExpirationCalendarObj();
            if (durationExpiration != null
                    && durationExpiration.getTime().after(now.getTime())
                    && (latestEnd == null || durationExpiration.getTime().after(latestEnd.getTime()))) {
                latestEnd = durationExpiration;
            }
        }
        return latestEnd;
    }

    public final Calendar getLatestV3Expiration() {
        return getLatestV3Expiration(new GregorianCalendar());
    }

    /**
     * Only V3 entries whose start is already before now count, whether or not their end has
     * passed, and the latest end among them wins. Example: starts 09:00 and 13:00 with now 11:00
     * means only the first entry's end is considered.
     */
    public final Calendar getLatestV3Expiration(Calendar now) {
        Calendar latestEnd = null;
        for (PassEvent passEvent : pass_events) {
            ArrayList<V3> v3s = passEvent.getEvent().getV3();
            if (v3s != null) {
                for (V3 v3 : v3s) {
                    if (v3 != null && v3.getTimeStartCalendarObj().getTime().before(now.getTime())) {
                        Calendar timeEnd = v3.getTimeEndCalendarObj();
                        if (latestEnd == null || timeEnd.getTime().after(latestEnd.getTime())) {
                            latestEnd = timeEnd;
                        }
                    }
                }
            }
        }
        return latestEnd;
    }

    public final String getStatus() {
        return getStatus(new GregorianCalendar());
    }

    /**
     * Checks in a fixed order. EXPIRED wins first; then any event whose duration ends after now
     * gives USING. For counted passes only, no remaining uses gives USES_GONE and a server status
     * of USING is returned as sent. Everything else is USABLE.
     */
    public final String getStatus(Calendar now) {
        // Uses a strict after, so at exactly the expiration instant the pass is not yet expired.
        if (expirationCalenderObj != null && now.getTime().after(expirationCalenderObj.getTime())) {
            return "EXPIRED";
        }
        if (pass_events != null && pass_events.size() > 0) {
            for (PassEvent passEvent : pass_events) {
                Calendar durationExpiration = passEvent.getDurationExpirationCalendarObj();
                if (durationExpiration != null && durationExpiration.getTime().after(now.getTime())) {
                    return "USING";
                }
            }
        }
        // A pass with allowed_uses 0 skips both use checks. Example: allowed 5 with 5 used gives
        // USES_GONE.
        if (allowed_uses > 0) {
            if (getRemainingUses() < 1) {
                return "USES_GONE";
            }
            if (status.equalsIgnoreCase("USING")) {
                return status;
            }
        }
        return "USABLE";
    }

    public final Calendar getTimeCreated() {
        return timeCreatedCalenderObj;
    }

    public final Calendar getTimeModified() {
        return timeModifiedCalenderObj;
    }

    /**
     * True only when the static status allows use and the pass is bound to a device, shown by a
     * non-empty locked_to_device.
     */
    public final boolean isUsableOffline(Calendar now) {
        return isUsable(now) && locked_to_device != null && locked_to_device.length() != 0;
    }

    public final boolean isUsableOffline() {
        return isUsableOffline(new GregorianCalendar());
    }

    public ArrayList<PassEvent> getPassEvents() {
        return pass_events;
    }

    public final ArrayList<ActivationRestriction> getProductActivationRestrictions() {
        return product_activation_restrictions;
    }

    public final ArrayList<? extends ActivationRestrictionV2> getActivationRestrictions() {
        return activation_restrictions;
    }

    public ProductConfig getProductConfig() {
        return productConfig;
    }

    public final TimeBasedRule getExpirationRule() {
        return expiration_rule;
    }

    public final long getLabelId() {
        return label_id;
    }

    public final boolean getLockedForStatusUsing() {
        return locked_for_status_using;
    }

    public final int getAllowedUses() {
        return allowed_uses;
    }

    public final String getToken() {
        return token;
    }

    public final String getLockedToDeviceNickname() {
        return locked_to_device_nickname;
    }

    public final String getLockedToDeviceModel() {
        return locked_to_device_model;
    }

    public final String getLockedToDeviceAppInstallationId() {
        return locked_to_device_app_installation_uuid;
    }

    public final String getInventoryItemStatus() {
        return inventory_item_status;
    }

    public final String getEncryptedPayload() {
        return encrypted_payload;
    }

    public final String getBarcodePayloadPrefix() {
        return barcodePayloadPrefix;
    }

    public final String getIataPayload() {
        return iata_payload;
    }

    public boolean isProductRepurchaseEnabled() {
        return productRepurchaseEnabled;
    }

    public void setProductRepurchaseEnabled(boolean productRepurchaseEnabled) {
        this.productRepurchaseEnabled = productRepurchaseEnabled;
    }

    /**
     * Null when there is no config or the config has no type.
     */
    public String getProductType() {
        if (productConfig != null && productConfig.getProductType() != null) {
            return productConfig.getProductType();
        }
        return null;
    }

    public final Customer getIssuer() {
        return issuer;
    }

    public final String getUuid() {
        return uuid;
    }

    public final String getSerial() {
        return serial;
    }

    public final String getStaticStatus() {
        return status;
    }

    public final String getType() {
        return type;
    }

    public String getLockedToDevice() {
        return locked_to_device;
    }

    public final Calendar getLockedToDeviceExpirationTime() {
        return locked_to_device_expiration_time;
    }

    public final String getLabelShortName() {
        return label_short_name;
    }

    public final String getLabelName() {
        return label_name;
    }

    public final String getParentLabelId() {
        return parent_label_id;
    }

    public final String getParentLabelShortName() {
        return parent_label_short_name;
    }

    public final String getParentLabelName() {
        return parent_label_name;
    }

    public final int getUsesCount() {
        return uses_count;
    }

    public final Calendar getFirstUse() {
        return firstUseCalenderObj;
    }

    public final Calendar getExpiration() {
        return expirationCalenderObj;
    }

    public String getProductUuid() {
        return product_uuid;
    }

    public final String getProductLabelName() {
        return product_label_name;
    }

    public ArrayList<String> getProductEnablers() {
        return product_enablers;
    }

    public String getProductImagePath() {
        return productImagePath;
    }

    public final ArrayList<Attribute> getAttributes() {
        return attributes;
    }

    /**
     * Linear search that returns the value of the first attribute whose key matches; null when the
     * list is null or nothing matches.
     */
    public final String getAttribute(String key) {
        if (attributes == null) return null;
        for (Attribute attr : attributes) {
            if (attr.getKey().equals(key)) return attr.getValue();
        }

        return null;
    }

    /**
     * Flattens every event's uses into a new list in event order. Changes to the list itself don't
     * reach the events, but the PassUse objects are shared with them.
     */
    public final ArrayList<PassUse> getPassUses() {
        ArrayList<PassUse> passUses = new ArrayList<>();

        for (PassEvent passEvent : pass_events) {

            for (PassUse passUse : passEvent.getEvent().getPassUses()) {
                passUses.add(passUse);
            }
        }
        return passUses;
    }

    /**
     * Can be zero or negative. Example: allowed 10 and used 3 gives 7, and an unlimited pass with
     * allowed 0 gives 0 or less, which is why getStatus checks allowed_uses first.
     */
    public final int getRemainingUses() {
        return allowed_uses - uses_count;
    }

    public final OrderItem getOrderItem() {
        return order_item;
    }

    public final Customer getCustomer() {
        return customer;
    }

    /**
     * Splits on commas and keeps surrounding spaces, so "A, B" gives "A" and " B"; TextUtils.split
     * returns an empty array for an empty string, which gives an empty list.
     */
    public final ArrayList<String> getParentLabelNames() {
        String[] labelNamesArray = TextUtils.split(parent_label_name, ",");
        ArrayList<String> listOfLabelNames = new ArrayList<>();
        Collections.addAll(listOfLabelNames, labelNamesArray);

        return listOfLabelNames;
    }

    public final ArrayList<String> getAllowedPhotoStatuses() {
        return allowedPhotoStatuses;
    }

    /**
     * A pass that is usable offline or in use counts as a data error when no event carries any V3
     * entry. Any other status is never a data error. getStatus reads the clock separately on each
     * call.
     */
    public final boolean isDataError() {
        boolean isUsableOffline = isUsableOffline();
        if(getStatus().equalsIgnoreCase("USABLE") && isUsableOffline) {
            return !hasV3();
        }else if(getStatus().equalsIgnoreCase("USING")){
            return !hasV3();
        }else {
            return false;
        }
    }

    /**
     * The order matters. First use and expiration are set once. The method returns early if a use
     * still runs and every matching event has a duration. A pass already in use is not counted
     * again. The duration end is then stamped onto the matching event, a use is added only if
     * there were none, and finally the counter is incremented.
     */
    protected final void activate(Calendar now, Event event) {
        if (firstUseCalenderObj == null) {
            // Stores the caller's Calendar object itself, so a later change to that object also
            // moves the first-use time.
            firstUseCalenderObj = now;
            if (expiration_rule != null) {
                expirationCalenderObj = expiration_rule.getWindowEnd(firstUseCalenderObj);
            }
        }

        ArrayList<PassUse> passUses = getPassUses();
        Timber.tag(TAG + ".activate()").d("pass UUID: " + uuid + ", pass_uses length: " + passUses.size());
        Iterator<PassUse> itr = passUses.iterator();
        while (itr.hasNext()) {
            PassUse passUse = itr.next();
            // isDurationIsThere is true when no matching event exists, so an unexpired use with an
            // unknown event also stops activation here.
            if (passUse.getExpirationCalendarObj()
                    .getTime()
                    .after(now.getTime()) && isDurationIsThere(event)) {
                Timber.tag(TAG + ".activate()")
                        .d("PassUse uuid: "
                                + passUse.getUuid()
                                + " ("
                                + ApiUtility.getSFromCalendar(passUse.getExpirationCalendarObj())
                                + ") expires after the current time, leaving pass as-is");
                return;
            }
        }
        // The calculator's view of the status decides whether this activation counts; USING means
        // the use was already counted.
        final String currentStatus = PassesActivationCalculator.getCurrentPassStatus(now, this);
        boolean updateCounter = true;
        if (currentStatus.equals("USING")) {
            updateCounter = false;
            if (isDurationIsThere(event)) return;
        }
        // This call also writes the new duration end onto the matching PassEvent as a side effect,
        // even when uses already exist.
        final Calendar durationExpirationDate = getDurationEndForPass(now, event, allowed_uses);
        String passUseUUID = UUID.randomUUID().toString();
        // Only the first use is recorded on the event; later activations just move the duration
        // end and the counter.
        if (passUses.isEmpty()) {
            PassUse passUse = new PassUse(passUseUUID,
                    "",
                    now,
                    "",
                    durationExpirationDate);
            event.addPassUse(passUse);
        }
        if (updateCounter) {
            uses_count = uses_count + 1;
        }
    }

    /**
     * Finds the first event with the same uuid. It recomputes the end when that event has no
     * expiration yet or the pass is counted, taking the window end of the duration rule from
     * current and writing it back to the event. Returns null if no event matches.
     */
    private Calendar getDurationEndForPass(Calendar current, Event event, int allowedUses) {
        Calendar durationEndDate = null;
        for (PassEvent passEvent : pass_events) {
            if (passEvent.getEvent().getUuid().equals(event.getUuid())) {
                if (passEvent.getDurationExpirationCalendarObj() == null ||
                        passEvent.getDurationExpirationCalendarObj().equals("") ||
                        allowedUses > 0) {
                    durationEndDate = passEvent.getDurationRule().getWindowEnd(current);
                    passEvent.setDurationExpirationCalendarObj(durationEndDate);
                    break;
                }
            }
        }
        return durationEndDate;
    }

    public String getFilterAttributes() {
        return filterAttributesJsonObj;
    }

    /**
     * Serializes the typed filter_attributes into the text the lookups parse; it always returns an
     * empty string.
     */
    public String setFilterAttributesObj() {
        filterAttributesJsonObj = new GsonBuilder().create().toJson(filter_attributes);
        return "";
    }

    /**
     * Only "origin" and "destination" are recognised; any other key, or missing typed attributes,
     * gives null. It picks the name for the device language and falls back to the "en" entry.
     * Example: device in French with no French long name returns the English long name.
     */
    public String getGsonAttributes(String attribute, Boolean longName) {
        if (filter_attributes == null || filter_attributes.getItinerary() == null) return null;
        Names names = null;
        if (attribute.equals("origin")) {
            names = filter_attributes.getItinerary().getOrigin();
        } else if (attribute.equals("destination")) names = filter_attributes.getItinerary().getDestination();

        if (names == null) return null;
        String json = "";
        if (longName) {
            if (names.getLongName().get(Locale.getDefault().getLanguage()) != null)
                json = names.getLongName().get(Locale.getDefault().getLanguage());
            else json = names.getLongName().get("en");
        } else {
            if (names.getShortName().get(Locale.getDefault().getLanguage()) != null)
                json = names.getShortName().get(Locale.getDefault().getLanguage());
            else json = names.getShortName().get("en");
        }
        return json;
    }

    /**
     * Parses the stored text on every call and follows itinerary, then attributeKey, then
     * long_name or short_name. The device language is preferred, with a fallback to "en". A
     * missing key makes the org.json getters throw, which is caught here, printed, and turned into
     * null.
     */
    public String getFilterAttribute(final String attributeKey, Boolean isLongName) {
        try {
            if (filterAttributesJsonObj != null && !filterAttributesJsonObj.equals("")) {
                JSONObject jsonObject = new JSONObject(filterAttributesJsonObj).getJSONObject("itinerary");
                if (jsonObject != null && jsonObject.getJSONObject(attributeKey) != null) {
                    if (isLongName) {
                        if (jsonObject
                                .getJSONObject(attributeKey)
                                .getJSONObject("long_name")
                                .has(Locale.getDefault().getLanguage()))
                            return jsonObject.getJSONObject(attributeKey)
                                    .getJSONObject("long_name")
                                    .getString(Locale.getDefault().getLanguage());
                        else return jsonObject.getJSONObject(attributeKey)
                                .getJSONObject("long_name")
                                .getString("en");
                    } else {
                        if (jsonObject.getJSONObject(attributeKey)
                                .getJSONObject("short_name")
                                .has(Locale.getDefault().getLanguage()) &&
                                jsonObject.getJSONObject(attributeKey)
                                        .getJSONObject("short_name")
                                        .getString(Locale.getDefault().getLanguage()) != null) {
                            return jsonObject.getJSONObject(attributeKey)
                                    .getJSONObject("short_name")
                                    .getString(Locale.getDefault().getLanguage());
                        } else

                            return jsonObject.getJSONObject(attributeKey)
                                    .getJSONObject("short_name")
                                    .getString("en");
                    }
                } else return null;
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        return null;
    }


    /**
     * False only when an event with the same uuid has no duration expiration; when no event
     * matches, the result is true.
     */
    private boolean isDurationIsThere(Event event) {
        for (PassEvent passEvent : pass_events) {
            if (passEvent.getEvent().getUuid().equals(event.getUuid())) {
                if (passEvent.getDurationExpirationCalendarObj() == null ||
                        passEvent.getDurationExpirationCalendarObj().equals("")) {
                    return false;
                }
            }
        }
        return true;
    }

    public final boolean isUsable() {
        return isUsable(new GregorianCalendar());
    }

    /**
     * Replaces the stored filter text directly; getFilterAttribute and getFilterUUID read the new
     * value on their next call.
     */
    public void setFilterAttributes(String filterAttrObject) {
        this.filterAttributesJsonObj = filterAttrObject;
    }

    public String getUicNlPayload() {
        return uicNlPayload;
    }

    public void setUicNlPayload(String uicNlPayload) {
        this.uicNlPayload = uicNlPayload;
    }

    @Override
    public String toString() {
        return "Pass:  label:"
                + label_name
                + "--type: "
                + type
                + "--status: "
                + status
                + "--lockedToDevice:"
                + locked_to_device;
    }

    /**
     * True as soon as any event has a non-empty V3 list; events whose Event is null are skipped.
     */
    public final boolean hasV3() {
        for (PassEvent passEvent : pass_events) {
            Event event = passEvent.getEvent();
            if (event != null) {
                ArrayList<V3> v3s = event.getV3();
                if (v3s != null) {
                    if (!v3s.isEmpty()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Decided by the first event that has a non-null Event; later events are not consulted.
     */
    public final boolean v3Enabled() {
        for (PassEvent passEvent : pass_events) {
            Event event = passEvent.getEvent();
            if (event != null) {
                return event.getV3Enabled();
            }
        }
        return false;
    }

    /**
     * True as soon as any event has a non-empty V3 template list.
     */
    public final boolean hasV3Templates() {
        for (PassEvent passEvent : pass_events) {
            Event event = passEvent.getEvent();
            if (event != null) {
                ArrayList<V3Template> v3s = event.getV3Templates();
                if (v3s != null) {
                    if (!v3s.isEmpty()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    /**
     * Writes the calendar that getStatus checks, not the raw string that getExpirationDate
     * returns.
     */
    public void setExpirationDate(Calendar expirationDate) {
        this.expirationCalenderObj = expirationDate;
    }

    /**
     * Follows itinerary, then attributeKey, then uuid in the stored text; gives null when the uuid
     * key is missing or parsing fails.
     */
    public String getFilterUUID(final String attributeKey) {
        try {
            if (filterAttributesJsonObj != null && !filterAttributesJsonObj.equals("")) {
                JSONObject jsonObject = new JSONObject(filterAttributesJsonObj).getJSONObject("itinerary");
                if (jsonObject != null && jsonObject.getJSONObject(attributeKey) != null) {
                    if (jsonObject.getJSONObject(attributeKey).has("uuid")) {
                        return jsonObject.getJSONObject(attributeKey).getString("uuid");
                    }
                }
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        return null;
    }

    public final String getFrenchParentLabelName() {
        return frenchParentLabelName;
    }

    /**
     * Returns the first translation whose language matches, ignoring case. While scanning, each
     * "en" entry seen before the match overwrites label_name, so the change lasts. Example: [en
     * "Day", fr "Jour"] asked for "fr" returns "Jour" and leaves label_name as "Day"; asked for
     * "de" it returns "Day".
     */
    public final String getLabelName(String language) {
        if (frenchParentLabelName != null) {
            Type translatedLabelListType = new TypeToken<List<TranslatedProductLabelNames>>() {
            }.getType();
            List<TranslatedProductLabelNames> translatedLabelList = new ArrayList<>();
            translatedLabelList = new Gson().fromJson(frenchParentLabelName, translatedLabelListType);
            if (translatedLabelList != null) {
                for (TranslatedProductLabelNames translatedProductLabelNames : translatedLabelList) {
                    if (translatedProductLabelNames.getLanguage().equalsIgnoreCase(language)) {
                        return translatedProductLabelNames.getName();
                    } else if (translatedProductLabelNames.getLanguage().equalsIgnoreCase("en")) {
                        label_name = translatedProductLabelNames.getName();
                    }
                }
            }
        }
        return label_name;
    }

    /**
     * Regenerates the serialized translations from the list; it does nothing when the list is
     * null, as it is after unparceling.
     */
    public void setFrenchParentLabelName() {
        if(translated_product_label_names == null) {
            return;
        }
        frenchParentLabelName = new GsonBuilder().create().toJson(translated_product_label_names);
    }

    public ArrayList<RiderType> getRiderTypes() {
        return riderTypeList;
    }

    public KapschPayload getKapschPayload() {
        return kapschPayload;
    }

    public void setKapschPayload(KapschPayload kapschPayload) {
        this.kapschPayload = kapschPayload;
    }

    /**
     * Maps the four status codes to display text; any other value leaves the result null.
     */
    public final String getPassStatusToDisplay() {
        final String status = getStatus();
        String statusToDisplay = null;
        switch (status){
            case "USING":  statusToDisplay = "Using"; break;
            case "EXPIRED": statusToDisplay = "Expired"; break;
            case "USES_GONE": statusToDisplay = "Uses Gone"; break;
            case "USABLE": statusToDisplay = "Usable"; break;
        }
        return statusToDisplay;
    }

    /**
     * Any lock reason other than NONE makes the pass unavailable before the live status is
     * checked.
     */
    public boolean isUnavailable() {
        if(getLockedReason() != NONE) {
            return true;
        }
        return getStatus().equalsIgnoreCase("LOCKED");
    }

    /**
     * Keeps the event with the greatest weight. On a tie the earlier event stays, and with no
     * events the result is null.
     */
    public PassEvent getHighestWeightedEvent() {
        PassEvent highestPriority = null;
        for (PassEvent passEvent : pass_events) {
            if (highestPriority == null || highestPriority.getWeight() < passEvent.getWeight()) {
                highestPriority = passEvent;
            }
        }
        return highestPriority;
    }

    public boolean isSendTicketToUserEnabled() {
        return productConfig != null && productConfig.getSendTicketToUserEnabled();
    }

    public int getLockedReason() {
        return lockedReason;
    }

    /**
     * Stores the reason and picks the matching string resource; NONE resets the resource to -1. An
     * unknown value keeps the previous resource. Example: PHOTO_REQUIRED followed by 99 leaves
     * reason 99 with the photo-required resource.
     */
    public void setLockedReason(@LockedReason final int newLockedReason) {
        lockedReason = newLockedReason;
        switch(lockedReason) {
            case LOCKED_TO_OTHER_DEVICE:
                lockedDescriptionRes = R.string.unavailable_saved_to_another_device;
                break;
            case VPT_DOWNLOAD_PENDING:
                lockedDescriptionRes = R.string.unavailable_ticket_data_not_downloaded;
                break;
            case V3_INVALID:
                lockedDescriptionRes = R.string.unavailable_please_invalid_v3;
                break;
            case V3_NOT_CONFIGURED:
                lockedDescriptionRes = R.string.unavailable_please_contact_customer_support;
                break;
            case TIME_BASED_RESTRICTION:
                lockedDescriptionRes = R.string.unavailable_time_based_restriction;
                break;
            case PHOTO_REQUIRED:
                lockedDescriptionRes = R.string.unavailable_account_photo_required;
                break;
            case NONE:
                lockedDescriptionRes = NONE;
                break;
            default:
                break;
        }
    }

    public int getLockedDescriptionRes() {
        return lockedDescriptionRes;
    }

    public Theme getTheme() {
        return theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public void setAttributes(ArrayList<Attribute> attributes) {
        this.attributes = attributes;
    }

    public InputFields getInputFields() {
        return inputFields;
    }

    public void setInputFields(InputFields inputFields) {
        this.inputFields = inputFields;
    }

    public boolean getSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setProductConfig(ProductConfig productConfig) {
        this.productConfig = productConfig;
    }

    /**
     * Prefers the parsed calendar and falls back to parsing the firstUseDate string.
     */
    public Calendar getFirstUseDate() {
        return firstUseCalenderObj != null ? firstUseCalenderObj : ApiUtility.getCalendarFromS(firstUseDate);
    }

    /**
     * Barcode validation is on only when the object exists and all four of its fields are
     * non-empty.
     */
    public boolean hasBarcodeValidationEnabled() {
        return barcodeValidation != null
                && !TextUtils.isEmpty(barcodeValidation.getBarcodeType())
                && !TextUtils.isEmpty(barcodeValidation.getRefreshRate())
                && !TextUtils.isEmpty(barcodeValidation.getPayloadData())
                && !TextUtils.isEmpty(barcodeValidation.getPayloadType());
    }

    public BarcodeValidation getBarcodeValidation() {
        return barcodeValidation;
    }

    /**
     * Two passes are equal when they are of exactly the same class and have the same uuid; uuid
     * must be set before comparing.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        Pass pass = (Pass) obj;

        return uuid.equals(pass.uuid);

    }

    /**
     * Hashes the uuid alone, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        return uuid.hashCode();
    }

    /**
     * The result comes only from the static status being exactly "USING" or "USABLE", with case
     * checked.
     */
    public final boolean isUsable(Calendar now) {
        String status = getStaticStatus();
        return status.equals("USING") || status.equals("USABLE");
    }

    /**
     * 0, because a pass carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the contract the Parcel constructor reads back. Booleans are written as
     * 1/0, calendars as ApiUtility strings, and nested objects as parcelables or lists.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid);
        dest.writeString(token);
        dest.writeString(serial);
        dest.writeString(status);
        dest.writeString(type);
        dest.writeString(productImagePath);
        dest.writeString(locked_to_device);
        dest.writeString(locked_to_device_model);
        dest.writeString(locked_to_device_nickname);
        dest.writeString(ApiUtility.getSFromCalendar(locked_to_device_expiration_time));
        dest.writeString(locked_to_device_app_installation_uuid);
        dest.writeInt(locked_for_status_using ? 1 : 0);
        dest.writeInt(isUnlimitedPassActivated ? 1 : 0);
        dest.writeLong(label_id);
        dest.writeString(label_short_name);
        dest.writeString(label_name);
        dest.writeString(parent_label_id);
        dest.writeString(parent_label_short_name);
        dest.writeString(parent_label_name);
        dest.writeInt(uses_count);
        dest.writeInt(allowed_uses);
        dest.writeString(ApiUtility.getSFromCalendar(firstUseCalenderObj));
        dest.writeString(ApiUtility.getSFromCalendar(expirationCalenderObj));
        dest.writeString(ApiUtility.getSFromCalendar(timeModifiedCalenderObj));
        dest.writeString(ApiUtility.getSFromCalendar(timeCreatedCalenderObj));
        dest.writeParcelable(expiration_rule, flags);
        dest.writeString(product_uuid);
        dest.writeString(product_label_name);
        dest.writeList(product_enablers);
        dest.writeList(product_activation_restrictions);
        dest.writeList(activation_restrictions);
        dest.writeList(attributes);
        dest.writeString(inventory_item_status);
        dest.writeParcelable(order_item, flags);
        dest.writeParcelable(issuer, flags);
        dest.writeParcelable(customer, flags);
        dest.writeList(pass_events);
        dest.writeString(encrypted_payload);
        dest.writeString(barcodePayloadPrefix);
        // Only the serialized translations travel through the parcel;
        // translated_product_label_names and expirationDate are not written, so they come back
        // null after unparceling.
        dest.writeString(frenchParentLabelName);
        dest.writeList(allowedPhotoStatuses);
        dest.writeParcelable(theme, flags);
        // Writing the lock state keeps a reason set on one screen visible after the pass is passed
        // to another.
        dest.writeInt(lockedReason);
        dest.writeInt(lockedDescriptionRes);
        dest.writeString(uicNlPayload);
        dest.writeString(filterAttributesJsonObj);
        dest.writeParcelable(inputFields, flags);
        dest.writeInt(productRepurchaseEnabled ? 1 : 0);
        dest.writeString(firstUseDate);
        dest.writeParcelable(barcodeValidation, flags);
        dest.writeParcelable(productConfig, flags);
        dest.writeString(iata_payload);
        // The last two values are written as Gson JSON text, and the constructor parses them back
        // with Gson in the same order.
        dest.writeString(new Gson().toJson(kapschPayload));
        dest.writeString(new Gson().toJson(riderTypeList));
    }
}
