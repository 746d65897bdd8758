/*
 * Caches the user's passes, and everything they point to, in a SQLCipher database so they can be
 * rebuilt without the network. Writes start in the parseJsonResponse methods. These open one
 * transaction, store V3 animation images, then call save(Pass), which fans out into one insert per
 * related table and links children by uuid columns or comma-joined uuid lists. Reads reverse this:
 * getPass, getAllCachedPasses and getActivePasses read a CachedPasses row and resolve each stored
 * uuid through the matching getter. INSTANCE, oauthToken and the thread-pool scheduler are static,
 * so getInstance must run before anything else.
 */
package co.tallato.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.data.identifiers.local.IdentifiersDaoImpl;
import co.tallato.sdk.data.identifiers.local.IdentifiersDbHelper;
import co.tallato.sdk.data.userAccount.UserAccountRepository;
import co.tallato.sdk.data.userAccount.UserAccountRepositoryImpl;
import co.tallato.sdk.data.userAccount.local.UserAccountDaoImpl;
import co.tallato.sdk.data.userAccount.local.UserAccountDbHelper;
import co.tallato.sdk.data.userAccount.local.UserAccountLocalEntityStoreImpl;
import co.tallato.sdk.model.common.BarcodeValidation;
import co.tallato.sdk.model.common.Customer;
import co.tallato.sdk.model.common.JavascriptLibrary;
import co.tallato.sdk.model.common.OrderItem;
import co.tallato.sdk.model.common.VisualPassTemplate;
import co.tallato.sdk.model.subscriptions.InputFields;
import co.tallato.sdk.passcache.PassCacheManager;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.zetetic.database.sqlcipher.DatabaseObjectNotClosedException;
import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * SINGLETON
 * CRUD for the SQLite database that caches user's API data locally.
 */
public final class PassCacheDatabaseManager extends SQLiteOpenHelper {

    /**
     * Set again on every construction from getThreadPoolScheduler. deletePasses and
     * downloadVPTFromServer use it with observeOn, so their database writes and file downloads run
     * on pool threads instead of the subscriber's thread.
     */
    private static Scheduler THREAD_POOL_SCHEDULER;
    /**
     * Action of the local broadcast sent by notifyVPTCompleted once a visual pass template and its
     * JavaScript libraries have been handled. Receivers read EXTRA_KEY_PASS_UUID and
     * EXTRA_KEY_PASS from it.
     */
    public static final String ACTION_VPT_DOWNLOAD_COMPLETE = "ACTION_VPT_DOWNLOAD_COMPLETE";
    public static final String EXTRA_KEY_PASS_UUID = "EXTRA_KEY_PASS_UUID";
    /**
     * Carries the Pass rebuilt from the cache at broadcast time. It is null when no CachedPasses
     * row matches the uuid, so receivers should be ready to fall back to EXTRA_KEY_PASS_UUID.
     */
    public static final String EXTRA_KEY_PASS = "EXTRA_KEY_PASS";

    /**
     * Column names of CachedActivationRestrictions. Each must equal a column in
     * CREATE_CACHED_ACTIVATION_RESTRICTIONS_TABLE, because ContentValues keys and cursor lookups
     * use these strings directly. A mismatch makes the insert return -1 or getColumnIndex return
     * -1.
     */
    private static final String ACTIVATION_RESTRICTION_CUTOFF_DAY = "cutoff_day";
    private static final String ACTIVATION_RESTRICTION_CUTOFF_HOUR = "cutoff_hour";
    private static final String ACTIVATION_RESTRICTION_CUTOFF_MINUTE = "cutoff_minute";
    private static final String ACTIVATION_RESTRICTION_CUTOFF_MONTH = "cutoff_month";
    private static final String ACTIVATION_RESTRICTION_CUTOFF_SECOND = "cutoff_second";
    private static final String ACTIVATION_RESTRICTION_CUTOFF_TIMEZONE = "cutoff_timezone";
    private static final String ACTIVATION_RESTRICTION_CUTOFF_YEAR = "cutoff_year";
    /**
     * Column in CachedActivationRestrictionExceptions that links an exception row back to the uuid
     * of its parent V2 restriction. getActivationRestrictionException hands it to the exception
     * constructor.
     */
    private static final String ACTIVATION_RESTRICTION_EXCEPTION_ACTIVATION_RESTRICTION_UUID = "activation_restriction_uuid";
    private static final String ACTIVATION_RESTRICTION_TYPE = "type";
    private static final String ACTIVATION_RESTRICTION_UUID = "uuid";
    /**
     * Holds the comma-joined uuids of a V2 restriction's exceptions.
     * insert(ActivationRestrictionV2) writes an empty string when there are none, and
     * getActivationRestrictionV2 splits it and loads each uuid from
     * CachedActivationRestrictionExceptions.
     */
    private static final String ACTIVATION_RESTRICTION_V2_ACTIVATION_RESTRICTION_EXCEPTION_UUID_CSV = "activation_exception_restrictions";
    /**
     * Same column name as ACTIVATION_RESTRICTION_CUTOFF_TIMEZONE. The V2 table and the exceptions
     * table share all these V2 constants, which is why the exception insert and getter are written
     * with the V2 names.
     */
    private static final String ACTIVATION_RESTRICTION_V2_CUTOFF_TIMEZONE = "cutoff_timezone";
    private static final String ACTIVATION_RESTRICTION_V2_FIRST_ACTIVATION_ONLY = "first_activation_only";
    private static final String ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY = "start_cutoff_day";
    private static final String ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY_OF_WEEK = "start_cutoff_day_of_week";
    private static final String ACTIVATION_RESTRICTION_V2_START_CUTOFF_HOUR = "start_cutoff_hour";
    private static final String ACTIVATION_RESTRICTION_V2_START_CUTOFF_MINUTE = "start_cutoff_minute";
    private static final String ACTIVATION_RESTRICTION_V2_START_CUTOFF_MONTH = "start_cutoff_month";
    private static final String ACTIVATION_RESTRICTION_V2_START_CUTOFF_SECOND = "start_cutoff_second";
    private static final String ACTIVATION_RESTRICTION_V2_START_CUTOFF_YEAR = "start_cutoff_year";
    private static final String ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY = "stop_cutoff_day";
    private static final String ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY_OF_WEEK = "stop_cutoff_day_of_week";
    private static final String ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_HOUR = "stop_cutoff_hour";
    private static final String ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MINUTE = "stop_cutoff_minute";
    private static final String ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MONTH = "stop_cutoff_month";
    private static final String ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_SECOND = "stop_cutoff_second";
    private static final String ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_YEAR = "stop_cutoff_year";
    private static final String ACTIVATION_RESTRICTION_V2_UUID = "uuid";
    /**
     * Pass-event attribute columns share the key, value and uuid names with pass attributes. That
     * is why getPassEvent can read event attribute rows with ATTRIBUTE_PASS_KEY and
     * ATTRIBUTE_PASS_VALUE.
     */
    private static final String ATTRIBUTE_PASS_EVENT_ATTR_UUID = "uuid";
    private static final String ATTRIBUTE_PASS_EVENT_KEY = "key";
    private static final String ATTRIBUTE_PASS_EVENT_UUID = "pass_event_uuid";
    private static final String ATTRIBUTE_PASS_EVENT_VALUE = "value";
    private static final String ATTRIBUTE_PASS_KEY = "key";
    private static final String ATTRIBUTE_PASS_UUID = "pass_uuid";
    private static final String ATTRIBUTE_PASS_VALUE = "value";
    private static final String ATTRIBUTE_UUID = "uuid";
    /**
     * Table names used by queries and deletes. The create statements repeat the same names as
     * literal text, so renaming a table means editing both the constant and its create statement.
     */
    private static final String CACHED_ACTIVATION_RESTRICTIONS_TABLE = "CachedActivationRestrictions";
    private static final String CACHED_ACTIVATION_RESTRICTIONS_V2_TABLE = "CachedActivationRestrictionsV2";
    private static final String CACHED_ACTIVATION_RESTRICTION_EXCEPTIONS_TABLE = "CachedActivationRestrictionExceptions";
    private static final String CACHED_CUSTOMER_TABLE = "CachedCustomerTable";
    private static final String CACHED_EVENTS_TABLE = "CachedEvents";
    private static final String CACHED_HTML5_V3TEMPLATE_TABLE = "CachedTemplates";
    private static final String CACHED_IMAGES_TABLE = "CachedImages";
    private static final String CACHED_JS_LIBRARY_TABLE = "CachedJSLibraryTable";
    private static final String CACHED_ORDER_ITEMS_TABLE = "CachedOrderItemsTable";
    private static final String CACHED_PASSES_TABLE = "CachedPasses";
    private static final String CACHED_PASS_ATTRIBUTES_TABLE = "CachedPassAttributes";
    private static final String CACHED_PASS_EVENTS_TABLE = "CachedPassEvents";
    private static final String CACHED_PASS_EVENT_ATTRIBUTES_TABLE = "CachedPassEventsAttributes";
    private static final String CACHED_PASS_USES_TABLE = "CachedPassUses";
    private static final String CACHED_RULES_TABLE = "CachedRules";
    private static final String CACHED_THEME_TABLE = "CachedThemeTable";
    private static final String CACHED_V3_TABLE = "CachedV3s";
    private static final String CACHED_VISUAL_PASS_TEMPLATES_TABLE = "CachedVisualTemplates";
    /**
     * Every create statement declares its key with ON CONFLICT REPLACE, so the plain db.insert
     * calls in this class act as upserts. Inserting a pass whose uuid is already cached deletes
     * the old row and writes the new one, instead of returning -1. All statements use if not
     * exists, so onCreate can run again after dropAllTables.
     */
    private static final String CREATE_CACHED_ACTIVATION_RESTRICTIONS_TABLE = "create table if not exists CachedActivationRestrictions (uuid TEXT PRIMARY KEY NOT NULL,type TEXT,cutoff_year INTEGER,cutoff_month INTEGER,cutoff_day INTEGER,cutoff_hour INTEGER,cutoff_minute INTEGER,cutoff_second INTEGER,cutoff_timezone TEXT,UNIQUE (uuid) ON CONFLICT REPLACE);";
    /**
     * V2 restrictions keep start and stop cutoffs as separate integer parts plus one timezone id.
     * first_activation_only is stored as 1 or 0 and read back with getInt() == 1.
     */
    private static final String CREATE_CACHED_ACTIVATION_RESTRICTIONS_V2_TABLE = "create table if not exists CachedActivationRestrictionsV2 (uuid TEXT PRIMARY KEY NOT NULL,start_cutoff_year INTEGER,start_cutoff_month INTEGER,start_cutoff_day INTEGER,start_cutoff_day_of_week INTEGER,start_cutoff_hour INTEGER,start_cutoff_minute INTEGER,start_cutoff_second INTEGER,stop_cutoff_year INTEGER,stop_cutoff_month INTEGER,stop_cutoff_day INTEGER,stop_cutoff_day_of_week INTEGER,stop_cutoff_hour INTEGER,stop_cutoff_minute INTEGER,stop_cutoff_second INTEGER,cutoff_timezone TEXT,first_activation_only TEXT,activation_exception_restrictions TEXT,UNIQUE (uuid) ON CONFLICT REPLACE);";
    private static final String CREATE_CACHED_ACTIVATION_RESTRICTION_EXCEPTIONS_TABLE = "create table if not exists CachedActivationRestrictionExceptions (uuid TEXT PRIMARY KEY NOT NULL,start_cutoff_year INTEGER,start_cutoff_month INTEGER,start_cutoff_day INTEGER,start_cutoff_day_of_week INTEGER,start_cutoff_hour INTEGER,start_cutoff_minute INTEGER,start_cutoff_second INTEGER,stop_cutoff_year INTEGER,stop_cutoff_month INTEGER,stop_cutoff_day INTEGER,stop_cutoff_day_of_week INTEGER,stop_cutoff_hour INTEGER,stop_cutoff_minute INTEGER,stop_cutoff_second INTEGER,cutoff_timezone TEXT,first_activation_only TEXT,activation_restriction_uuid TEXT,UNIQUE (uuid) ON CONFLICT REPLACE);";
    /**
     * Keyed by user_uuid. Issuers and customers of all passes share this table, so a person who is
     * both issuer and customer, or who appears on many passes, occupies one row.
     */
    private static final String CREATE_CACHED_CUSTOMER_TABLE = "create table if not exists CachedCustomerTable (user_uuid TEXT,full_name TEXT,email TEXT,phone TEXT,PRIMARY KEY (user_uuid),UNIQUE (user_uuid) ON CONFLICT REPLACE);";
    /**
     * Events are keyed by (uuid, pass_uuid), so the same event is cached once for each pass that
     * references it, and getEvent must be given both ids to find the row.
     */
    private static final String CREATE_CACHED_EVENTS_TABLE = "create table if not exists CachedEvents (uuid TEXT NOT NULL,pass_uuid TEXT NOT NULL,name TEXT,short_name TEXT,type TEXT,description TEXT,image_url TEXT,start_date TEXT,end_date TEXT,organization_full_name TEXT,venue_name TEXT,venue_url TEXT,v3_enabled TEXT,v3_uuid_csv TEXT,default_active_ticket_screen TEXT,PRIMARY KEY (uuid,pass_uuid),UNIQUE (uuid,pass_uuid) ON CONFLICT REPLACE);";
    /**
     * Animation images keyed by image uuid. The base64 text is stored as received from the
     * v3_animation_images object of the API response.
     */
    private static final String CREATE_CACHED_IMAGES_TABLE = "create table if not exists CachedImages (uuid TEXT PRIMARY KEY NOT NULL,base64 TEXT,UNIQUE (uuid) ON CONFLICT REPLACE);";
    private static final String CREATE_CACHED_JS_LIBRARY_TABLE = "create table if not exists CachedJSLibraryTable (uuid TEXT PRIMARY KEY NOT NULL,filename TEXT,url TEXT,source TEXT,UNIQUE (uuid) ON CONFLICT REPLACE);";
    /**
     * Order items hang off a pass through pass_uuid. The uuid key written by insert(OrderItem,
     * String) is the order item uuid with the pass uuid appended.
     */
    private static final String CREATE_CACHED_ORDER_ITEMS_TABLE = "create table if not exists CachedOrderItemsTable (uuid TEXT PRIMARY KEY NOT NULL,pass_uuid TEXT,order_uuid TEXT,order_reference_number TEXT,price INTEGER,split INTEGER,order_card TEXT,order_time_purchased TEXT,UNIQUE (uuid) ON CONFLICT REPLACE);";
    /**
     * Main pass table. Its column list must stay in step with insert(Pass) and the three readers
     * getPass, getAllCachedPasses and getActivePasses. Existing databases receive later columns
     * through onUpgrade, so a new column needs both an entry here and an ALTER step there.
     */
    private static final String CREATE_CACHED_PASSES_TABLE = "create table if not exists CachedPasses (uuid TEXT PRIMARY KEY NOT NULL,token TEXT,serial TEXT,status TEXT,type TEXT,product_image_path TEXT,locked_to_device TEXT,locked_to_device_model TEXT,locked_to_device_nickname TEXT,locked_to_device_expiration_time TEXT,locked_to_device_app_installation_uuid TEXT,locked_for_status_using TEXT,is_activated TEXT,label_id INTEGER,label_short_name TEXT,label_name TEXT,parent_label_id TEXT,parent_label_short_name TEXT,parent_label_name TEXT,uses_count INTEGER,allowed_uses INTEGER,first_use TEXT,expiration TEXT,time_modified TEXT,time_created TEXT,expiration_rule TEXT,product_uuid TEXT,product_label_name TEXT,product_enablers TEXT,product_activation_restrictions TEXT,activation_restrictions TEXT,inventory_item_status TEXT,issuer TEXT,customer TEXT,pass_events TEXT,encrypted_payload TEXT,barcode_payload_prefix TEXT,iata_payload TEXT,translated_label_names TEXT,product_requires_photo_status TEXT,theme TEXT,uic_nl_payload TEXT,filter_attributes TEXT,input_fileds TEXT,product_repurchase_enabled TEXT,barcode_validation TEXT,send_to_other_user_enabled TEXT,product_type TEXT,UNIQUE (uuid) ON CONFLICT REPLACE);";
    /**
     * Pass attributes are keyed by (pass_uuid, key). A second attribute with the same key for the
     * same pass replaces the first, so a pass never holds two values for one key.
     */
    private static final String CREATE_CACHED_PASS_ATTRIBUTES_TABLE = "create table if not exists CachedPassAttributes (key TEXT,value TEXT,uuid TEXT,pass_uuid TEXT,PRIMARY KEY (pass_uuid,key),UNIQUE (pass_uuid,key) ON CONFLICT REPLACE);";
    /**
     * Pass events keep only the uuids of their rules and of their event, not the objects.
     * getPassEvent resolves them through getTimeBasedRule and getEvent.
     */
    private static final String CREATE_CACHED_PASS_EVENTS_TABLE = "create table if not exists CachedPassEvents (uuid TEXT PRIMARY KEY NOT NULL,expiration TEXT,duration_expiration TEXT,expiration_rule_uuid TEXT,weight INTEGER,duration_rule_uuid TEXT,event_uuid TEXT,time_modified TEXT,UNIQUE (uuid) ON CONFLICT REPLACE);";
    private static final String CREATE_CACHED_PASS_EVENT_ATTRIBUTES_TABLE = "create table if not exists CachedPassEventsAttributes (key TEXT,value TEXT,pass_event_uuid TEXT,uuid TEXT,PRIMARY KEY (pass_event_uuid,key),UNIQUE (pass_event_uuid,key) ON CONFLICT REPLACE);";
    private static final String CREATE_CACHED_PASS_USES_TABLE = "create table if not exists CachedPassUses (uuid TEXT PRIMARY KEY NOT NULL,pass_uuid TEXT,event_uuid TEXT,time_used TEXT,expiration TEXT,UNIQUE (uuid) ON CONFLICT REPLACE);";
    /**
     * Time-based rules, shared by passes (expiration_rule) and by pass events (duration and
     * expiration rules). after_* and at_* parts are stored as integers and the timezone as an id
     * string.
     */
    private static final String CREATE_CACHED_RULES_TABLE = "create table if not exists CachedRules (uuid TEXT PRIMARY KEY NOT NULL,name TEXT,after_value INTEGER,after_unit INTEGER,at_year INTEGER,at_month INTEGER,at_day INTEGER,at_hour INTEGER,at_minute INTEGER,at_second INTEGER,at_timezone TEXT,UNIQUE (uuid) ON CONFLICT REPLACE);";
    private static final String CREATE_CACHED_THEME_TABLE = "create table if not exists CachedThemeTable (theme_uuid TEXT,background_color TEXT,accent_color TEXT,primary_text_color TEXT,secondary_text_color TEXT,PRIMARY KEY (theme_uuid),UNIQUE (theme_uuid) ON CONFLICT REPLACE);";
    /**
     * V3 rows keep list-valued fields (image uuids, directions, colors) as comma-joined text, and
     * text_colors as Gson JSON. getV3 splits and parses them back.
     */
    private static final String CREATE_CACHED_V3_TABLE = "create table if not exists CachedV3s (uuid TEXT PRIMARY KEY NOT NULL,time_start TEXT,time_end TEXT,animation_image_uuids_csv TEXT,animation_directions_csv TEXT,colors_csv TEXT,text_colors TEXT,UNIQUE (uuid) ON CONFLICT REPLACE);";
    /**
     * The description column is spelled ddescription and VISUAL_PASS_DESCRIPTION maps to it, so
     * existing databases depend on that spelling. js_libraries holds a JSON array of library
     * uuids.
     */
    private static final String CREATE_CACHED_VISUAL_PASS_TEMPLATES_TABLE = "create table if not exists CachedVisualTemplates (uuid TEXT PRIMARY KEY NOT NULL,title TEXT,ddescription TEXT,html_source TEXT,version TEXT,preactivation_required TEXT,js_libraries TEXT,UNIQUE (uuid) ON CONFLICT REPLACE);";
    /**
     * Only uuids are kept here. getRecentPasses rebuilds each Pass from CachedPasses, so an entry
     * without a cached pass is skipped on read.
     */
    private static final String CREATE_RECENT_PASSES_TABLE = "create table if not exists RecentPasses (uuid TEXT PRIMARY KEY NOT NULL,UNIQUE (uuid) ON CONFLICT REPLACE);";
    /**
     * The key column is named pass_uuid, but insert(V3Template) writes the event uuid into it and
     * getV3template queries it with an event uuid. Each event therefore holds at most one template
     * row, and a later template for that event replaces the earlier one.
     */
    private static final String CREATE_V3_TEMPLATE_TABLE = "create table if not exists CachedTemplates (uuid TEXT,pass_uuid TEXT PRIMARY KEY NOT NULL,time_start TEXT,time_end TEXT,UNIQUE (pass_uuid) ON CONFLICT REPLACE);";
    private static final String CUSTOMER_EMAIL = "email";
    private static final String CUSTOMER_FULL_NAME = "full_name";
    private static final String CUSTOMER_PHONE = "phone";
    private static final String CUSTOMER_USER_UUID = "user_uuid";
    /**
     * File name used by the helper and by getDatabasePath in deleteDb and getSafeDb. Those
     * deletions only hit the database the helper opened while all of them use this constant.
     */
    private static final String DATABASE_NAME = ".d";
    private static final String EVENT_DEFAULT_ACTIVE_TICKET_SCREEN = "default_active_ticket_screen";
    private static final String EVENT_DESCRIPTION = "description";
    private static final String EVENT_END_DATE = "end_date";
    private static final String EVENT_IMAGE_URL = "image_url";
    private static final String EVENT_NAME = "name";
    private static final String EVENT_ORGANIZATION_FULL_NAME = "organization_full_name";
    private static final String EVENT_PASS_UUID = "pass_uuid";
    private static final String EVENT_SHORT_NAME = "short_name";
    private static final String EVENT_START_DATE = "start_date";
    private static final String EVENT_TYPE = "type";
    private static final String EVENT_UUID = "uuid";
    private static final String EVENT_V3_ENABLED = "v3_enabled";
    private static final String EVENT_V3_UUID_CSV = "v3_uuid_csv";
    private static final String EVENT_VENUE_NAME = "venue_name";
    private static final String EVENT_VENUE_URL = "venue_url";
    private static final String IMAGE_BASE64 = "base64";
    private static final String IMAGE_UUID = "uuid";
    private static final String JS_FILENAME = "filename";
    private static final String JS_SOURCE = "source";
    private static final String JS_URL = "url";
    private static final String JS_UUID = "uuid";
    private static final String ORDER_CARD = "order_card";
    private static final String ORDER_ITEM_UUID = "uuid";
    private static final String ORDER_PASS_UUID = "pass_uuid";
    private static final String ORDER_REFERENCE_NUMBER = "order_reference_number";
    private static final String ORDER_TIME_PURCHASED = "order_time_purchased";
    private static final String ORDER_UUID = "order_uuid";
    /**
     * CSV columns such as this one hold comma-joined uuids. The readers split them with
     * TextUtils.split and drop uuids whose rows are missing.
     */
    private static final String PASS_ACTIVATION_RESTRICTIONS_UUID_CSV = "activation_restrictions";
    private static final String PASS_ALLOWED_PHOTO_STATUSES = "product_requires_photo_status";
    private static final String PASS_ALLOWED_USES = "allowed_uses";
    private static final String PASS_BARCODE_PAYLOAD_PREFIX = "barcode_payload_prefix";
    private static final String PASS_BARCODE_VALIDATION = "barcode_validation";
    private static final String PASS_CUSTOMER_UUID = "customer";
    private static final String PASS_ENCRYPTED_PAYLOAD = "encrypted_payload";
    private static final String PASS_EVENT_DURATION_EXPIRATION = "duration_expiration";
    private static final String PASS_EVENT_DURATION_RULE_UUID = "duration_rule_uuid";
    private static final String PASS_EVENT_EVENT_UUID = "event_uuid";
    private static final String PASS_EVENT_EXPIRATION = "expiration";
    private static final String PASS_EVENT_EXPIRATION_RULE_UUID = "expiration_rule_uuid";
    private static final String PASS_EVENT_TIME_MODIFIED = "time_modified";
    private static final String PASS_EVENT_UUID = "uuid";
    private static final String PASS_EVENT_WEIGHT = "weight";
    private static final String PASS_EXPIRATION = "expiration";
    private static final String PASS_EXPIRATION_RULE_UUID = "expiration_rule";
    private static final String PASS_FILTER_ATTRIBUTES = "filter_attributes";
    private static final String PASS_FIRST_USE = "first_use";
    /**
     * Maps to translated_label_names. insert(Pass) fills it from getFrenchParentLabelName, and the
     * readers hand it back to the Pass constructor as translatedLabelNames.
     */
    private static final String PASS_FRENCH_LABEL = "translated_label_names";
    private static final String PASS_IATA_PAYLOAD = "iata_payload";
    /**
     * Spelled input_fileds both in the schema and in the onUpgrade ALTER. Changing this value
     * alone would make existing databases miss the column.
     */
    private static final String PASS_INPUT_FILEDS = "input_fileds";
    private static final String PASS_INVENTORY_ITEM_STATUS = "inventory_item_status";
    private static final String PASS_ISSUER_UUID = "issuer";
    private static final String PASS_LABEL_ID = "label_id";
    private static final String PASS_LABEL_NAME = "label_name";
    private static final String PASS_LABEL_SHORT_NAME = "label_short_name";
    private static final String PASS_LOCKED_FOR_STATUS_USING = "locked_for_status_using";
    private static final String PASS_LOCKED_TO_DEVICE = "locked_to_device";
    private static final String PASS_LOCKED_TO_DEVICE_APP_INSTALLATION_ID = "locked_to_device_app_installation_uuid";
    private static final String PASS_LOCKED_TO_DEVICE_EXPIRATION_TIME = "locked_to_device_expiration_time";
    private static final String PASS_LOCKED_TO_DEVICE_MODEL = "locked_to_device_model";
    private static final String PASS_LOCKED_TO_DEVICE_NICKNAME = "locked_to_device_nickname";
    private static final String PASS_PARENT_LABEL_ID = "parent_label_id";
    private static final String PASS_PARENT_LABEL_NAME = "parent_label_name";
    private static final String PASS_PARENT_LABEL_SHORT_NAME = "parent_label_short_name";
    /**
     * Comma-joined uuids of the pass events. The readers rebuild the list in the order
     * PassEvent.getUuidCsvFromArray wrote it, skipping uuids without a row.
     */
    private static final String PASS_PASS_EVENTS_UUID_CSV = "pass_events";
    private static final String PASS_PRODUCT_ACTIVATION_RESTRICTIONS_UUID_CSV = "product_activation_restrictions";
    private static final String PASS_PRODUCT_ENABLERS_CSV = "product_enablers";
    private static final String PASS_PRODUCT_LABEL_NAME = "product_label_name";
    private static final String PASS_PRODUCT_THEME_UUID = "theme";
    private static final String PASS_PRODUCT_UUID = "product_uuid";
    private static final String PASS_SERIAL = "serial";
    private static final String PASS_STATUS = "status";
    private static final String PASS_TIME_CREATED = "time_created";
    private static final String PASS_TIME_MODIFIED = "time_modified";
    private static final String PASS_TOKEN = "token";
    private static final String PASS_TYPE = "type";
    private static final String PASS_UIC_NL_PAYLOAD = "uic_nl_payload";
    /**
     * Stored as 1 or 0 in a TEXT column. The readers use getInt() == 1, so any other stored value
     * reads as false.
     */
    private static final String PASS_UNLIMITED_IS_ACTIVATED = "is_activated";
    private static final String PASS_USES_COUNT = "uses_count";
    private static final String PASS_UUID = "uuid";
    private static final String PRICE = "price";
    private static final String PRODUCT_IMAGE_PATH = "product_image_path";
    private static final String PRODUCT_REPURCHASE_ENABLED = "product_repurchase_enabled";
    private static final String PRODUCT_TYPE = "product_type";
    private static final String RECENT_PASSES_TABLE = "RecentPasses";
    private static final String RECENT_PASS_UUID = "uuid";
    private static final String RULE_AFTER_UNIT = "after_unit";
    private static final String RULE_AFTER_VALUE = "after_value";
    private static final String RULE_AT_DAY = "at_day";
    private static final String RULE_AT_HOUR = "at_hour";
    private static final String RULE_AT_MINUTE = "at_minute";
    private static final String RULE_AT_MONTH = "at_month";
    private static final String RULE_AT_SECOND = "at_second";
    private static final String RULE_AT_TIMEZONE = "at_timezone";
    private static final String RULE_AT_YEAR = "at_year";
    private static final String RULE_NAME = "name";
    private static final String RULE_UUID = "uuid";
    private static final String SEND_TO_OTHER_USER_ENABLED = "send_to_other_user_enabled";
    private static final String SPLIT = "split";
    private static final String THEME_ACCENT_COLOR = "accent_color";
    private static final String THEME_BACKGROUND_COLOR = "background_color";
    private static final String THEME_PRIMARY_TEXT_COLOR = "primary_text_color";
    private static final String THEME_SECONDARY_TEXT_COLOR = "secondary_text_color";
    private static final String THEME_UUID = "theme_uuid";
    private static final String USES_EVENT_UUID = "event_uuid";
    private static final String USES_EXPIRATION = "expiration";
    private static final String USES_PASS_UUID = "pass_uuid";
    private static final String USES_TIME_USED = "time_used";
    private static final String USES_UUID = "uuid";
    private static final String V3_ANIMATION_DIRECTIONS_CSV = "animation_directions_csv";
    private static final String V3_ANIMATION_IMAGE_UUIDS_CSV = "animation_image_uuids_csv";
    private static final String V3_COLORS_CSV = "colors_csv";
    private static final String V3_TEMPLATE_PASS_UUID = "pass_uuid";
    private static final String V3_TEMPLATE_TIME_END = "time_end";
    private static final String V3_TEMPLATE_TIME_START = "time_start";
    private static final String V3_TEMPLATE_UUID = "uuid";
    private static final String V3_TEXT_COLORS = "text_colors";
    private static final String V3_TIME_END = "time_end";
    private static final String V3_TIME_START = "time_start";
    private static final String V3_UUID = "uuid";
    private static final String VISUAL_PASS_DESCRIPTION = "ddescription";
    private static final String VISUAL_PASS_HTML_SOURCE = "html_source";
    private static final String VISUAL_PASS_JS_LIBRARIES = "js_libraries";
    private static final String VISUAL_PASS_PREACTIVATION_REQUIRED = "preactivation_required";
    private static final String VISUAL_PASS_TITLE = "title";
    private static final String VISUAL_PASS_UUID = "uuid";
    private static final String VISUAL_PASS_VERSION = "version";

    /**
     * Taken from getDbVersion() once, when the class loads, and handed to the helper. onUpgrade
     * compares the old and new versions against the thresholds from 312 to 327.
     */
    private static final int DATABASE_VERSION = TallatoSDK.getDbVersion();
    /**
     * Singleton set by getInstance and cleared by deleteDb. Most methods call through INSTANCE
     * rather than this, so they need getInstance to have run first.
     */
    private static PassCacheDatabaseManager INSTANCE = null;
    /**
     * Overwritten on every getInstance call. Its value at construction becomes the database
     * password. While it is null, the parse methods return empty Passes and getV3template returns
     * an empty list.
     */
    private static String oauthToken = null;
    /**
     * Kept only so getSafeDb can call getInstance again after deleting the database file.
     */
    private static String appInstallationId = null;
    private static final String TAG = PassCacheDatabaseManager.class.getSimpleName();
    /**
     * Collects every VPT download subscription so cancelTemplateDownloading can unsubscribe them
     * all. RxJava's CompositeSubscription.clear leaves the container usable, so downloads started
     * later can still be added and cancelled.
     */
    private static final CompositeSubscription templatesDownloadSubscriptions = new CompositeSubscription();
    /**
     * Set by getInstance right after construction, not by the constructor. notifyVPTCompleted,
     * deleteDb, getSafeDb's recovery and the sync-flag updates all need it, so instances must come
     * from getInstance.
     */
    private Context context;

    /**
     * Constructor
     *
     * @param context Context to use to open or create the database
     */
    private PassCacheDatabaseManager(Context context) {
        // Hands the SQLCipher helper the file name, oauthToken as the database password and the
        // version from getDbVersion(). The token must therefore be set by getInstance before the
        // first construction. Later changes to the static field do not reach the helper.
        super(context, DATABASE_NAME, oauthToken, null, DATABASE_VERSION, 1, null, null, false);
        // Each construction builds a new executor and replaces the static scheduler that the Rx
        // pipelines in this class use.
        THREAD_POOL_SCHEDULER = getThreadPoolScheduler();
    }

    /**
     * Unsubscribes every pending VPT download. The clear runs on a new thread, so this returns at
     * once, even though the parse methods call it inside an open transaction. It does not wait for
     * a download that is already running its save step.
     */
    private void cancelTemplateDownloading() {
        Timber.tag(TAG).d("Cancelling current VPT download tasks");

        // clear subscriptions on a background thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                templatesDownloadSubscriptions.clear();  // unsubscribe all subscriptions
            }
        }).start();
    }

    /**
     * Looks the name up in sqlite_master and reports whether a table of that name exists.
     * deleteAllPassData uses it for the theme and UIC tables before deleting from them. The cursor
     * is closed on both return paths.
     */
    private boolean checkForTableExists(SQLiteDatabase db, String tableName) {
        String query = "SELECT name FROM sqlite_master WHERE type='table' AND name='" + tableName + "'";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount()>0) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    /**
     * Reads all user table names first and closes the cursor before dropping anything, so the
     * schema is not changed under an open cursor. SQLite's internal tables and android_metadata
     * are left in place. onUpgrade calls this before onCreate to rebuild an empty schema.
     */
    private void dropAllTables(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'", null);
        List<String> tables = new ArrayList<>();
        while (cursor.moveToNext()) {
            tables.add(cursor.getString(0));
        }
        cursor.close();
        for (String table : tables) {
            db.execSQL("DROP TABLE IF EXISTS \"" + table + "\"");
        }
    }

    /**
     * Evicts the in-memory PassCacheManager cache first, so it cannot outlive the file. Then it
     * deletes the database file and clears INSTANCE, so the next getInstance builds a fresh
     * helper. Any exception is printed and swallowed, leaving the caller no sign of failure.
     */
    protected void deleteDb(){
        try {
            PassCacheManager.get().evictAll();
            context.getDatabasePath(DATABASE_NAME).delete();
            if (INSTANCE != null) {
                INSTANCE = null;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * DELETE ALL ACTIVATION RESTRICTION DATA
     */
    private void deleteAllActivationRestrictionData() {

        // Passing null as the where clause removes every row of the table. The row count that
        // delete returns is dropped.
        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);

        db.delete(CACHED_ACTIVATION_RESTRICTIONS_TABLE, null, null);
    }

    /**
     * DELETE ALL ACTIVATION RESTRICTION V2 DATA
     */
    private void deleteAllActivationRestrictionV2Data() {

        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);

        db.delete(CACHED_ACTIVATION_RESTRICTIONS_V2_TABLE, null, null);
    }

    /**
     * DELETE ALL CUSTOMER DATA
     */
    private void deleteAllCustomerData() {

        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);

        db.delete(CACHED_CUSTOMER_TABLE, null, null);
    }

    /**
     * DELETE ALL EVENT DATA
     */
    private void deleteAllEventData() {

        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);

        db.delete(CACHED_EVENTS_TABLE, null, null);
    }

    /**
     * DELETE ALL IMAGE DATA
     */
    private void deleteAllImageData() {

        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);

        db.delete(CACHED_IMAGES_TABLE, null, null);
    }

    /**
     * DELETE ALL PASS EVENT DATA
     */
    private void deleteAllPassEventData() {

        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);

        db.delete(CACHED_PASS_EVENTS_TABLE, null, null);
    }

    /**
     * DELETE ALL PASS USE DATA
     */
    private void deleteAllPassUseData() {

        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);

        db.delete(CACHED_PASS_USES_TABLE, null, null);
    }

    /**
     * DELETE ALL TIME BASED RULE DATA
     */
    private void deleteAllTimeBasedRuleData() {

        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);

        db.delete(CACHED_RULES_TABLE, null, null);
    }

    /**
     * DELETE ALL V3 DATA
     */
    private void deleteAllV3Data() {

        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);

        db.delete(CACHED_V3_TABLE, null, null);
    }

    /**
     * DELETE RECENT PASSES
     */
    private void deleteRecentPasses() {

        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);

        // save(Passes) calls this after beginning its transaction. If one of its inserts then
        // fails, this clearing is rolled back together with them.
        db.delete(RECENT_PASSES_TABLE, null, null);
    }

    /**
     * DELETE V3 TEMPLATES WITH THE GIVEN UUID
     */
    private void deleteV3Templetes(String templateUuid) {

        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);

        // Deletes by the template uuid column, not by the event key, so every event row that
        // points at this template is removed. save(Event) calls it when an event arrives without
        // templates.
        db.delete(CACHED_HTML5_V3TEMPLATE_TABLE, V3_TEMPLATE_UUID + "=?", new String[] { templateUuid });
    }

    /**
     * DELETE ALL PASS DATA (passes, themes and uic payloads)
     */
    protected void deleteAllPassData() {

        // Clears only passes, themes and UIC payloads. Events, pass events, rules, customers and
        // restrictions stay and are overwritten row by row when the new passes are saved. The
        // parse methods call this inside their transaction, so a failed save rolls the clearing
        // back.
        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);

        db.delete(CACHED_PASSES_TABLE, null, null);
        // The existence checks keep these deletes from throwing on a database whose schema lacks
        // the table, for example one upgraded from a version before the UIC table was added.
        if (checkForTableExists(db, CACHED_THEME_TABLE)) {
            db.delete(CACHED_THEME_TABLE, null, null);
        }
        if (checkForTableExists(db, UicTable.TABLE_NAME)) {
            db.delete(UicTable.TABLE_NAME, null, null);
        }
    }

    /**
     * DELETE PASS
     */
    public boolean deletePass(String passUuid) {

        // Removes only the CachedPasses row and returns true when at least one row matched.
        // Attributes, events, uses and other rows linked to the pass remain in their tables.
        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);

        return db.delete(CACHED_PASSES_TABLE,
                PASS_UUID + "=?",
                new String[] { passUuid }) > 0;
    }

    /**
     * DELETE multiple Passes
     */
    Single<List<String>> deletePasses(List<String> passUuidList) {

        // The handle is taken on the caller's thread, while each delete runs on
        // THREAD_POOL_SCHEDULER through observeOn. Nothing happens until the Single is subscribed.
        // It then emits the input uuids as a list once every delete ran: [a, b] gives two deletes
        // and emits [a, b], and an empty input emits an empty list.
        final SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);
        return Observable.from(passUuidList)
                .observeOn(THREAD_POOL_SCHEDULER)
                .doOnNext(new Action1<String>() {
                    @Override
                    public void call(String uuid) {
                        db.delete(CACHED_PASSES_TABLE,
                                PASS_UUID + "=?",
                                new String[] { uuid });
                    }
                })
                .toList()
                .toSingle();
    }

    /**
     * Fetches the library file on the calling thread, stores the body as its source and saves it
     * through INSTANCE.save. An IOException leaves response null, so the library is returned
     * without a source and nothing is saved. Any other failure is printed. The argument itself is
     * mutated and returned.
     */
    protected JavascriptLibrary downloadJavascripts(JavascriptLibrary javascriptLibrary) {

        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(javascriptLibrary.getUrl())
                    .build();
            Response response = null;
            try {
                // FirebasePerfOkHttpClient.execute runs the call like Call.execute while recording
                // it for performance monitoring, and blocks until the response arrives.
                response = FirebasePerfOkHttpClient.execute(client.newCall(request));
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (response != null) {
                javascriptLibrary.setSource(response.body().string());
                INSTANCE.save(javascriptLibrary);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return javascriptLibrary;
    }

    /**
     * DOWNLOAD THE VISUAL_PASS_TEMPLATE FROM API AND SAVE TO DB
     * Visual Pass Templates also download their corresponding JS Libraries, which are saved to DB separately
     *
     * @param visualTemplateUuid Visual Template Uuid
     */
    public void downloadVPTFromServer(String visualTemplateUuid, String passUuid) {

        // The API call runs on the io scheduler. The template save, the library filter and the
        // downloads run on the thread pool, and only the final callback runs on the main thread.
        // One template yields one item; flatMap expands it to its JavaScript libraries, and toList
        // then toSingle gather them, so notifyVPTCompleted fires once after every library has been
        // handled.
        Subscription subscription = RestClientImpl.getRestClient(true)
                .getVisualPassTemplates(visualTemplateUuid)
                .subscribeOn(Schedulers.io())
                .observeOn(THREAD_POOL_SCHEDULER)
                .map(new Func1<co.tallato.sdk.model.common.Response, VisualPassTemplate>() {
                    @Override
                    public VisualPassTemplate call(co.tallato.sdk.model.common.Response response) {
                        try {
                            // Saving through insert(VisualPassTemplate) also stores each library
                            // row with whatever source the API sent. This happens before the
                            // download step below checks whether a source is present.
                            VisualPassTemplate visualPassTemplate = response.getData().visualPassTemplate;
                            PassCacheDatabaseManager.INSTANCE.save(visualPassTemplate);
                            return visualPassTemplate;
                        } catch (Exception e) {
                            Observable.error(e);

                        }
                        // Any exception in the save ends here with null. The filter below drops
                        // it, so no library is fetched, toList still emits an empty list and the
                        // completion broadcast is still sent.
                        return null;
                    }
                })
                .filter(new Func1<VisualPassTemplate, Boolean>() {
                    @Override
                    public Boolean call(VisualPassTemplate visualPassTemplate) {
                        return visualPassTemplate != null;
                    }
                })
                .flatMap(new Func1<VisualPassTemplate, Observable<JavascriptLibrary>>() {
                    @Override
                    public Observable<JavascriptLibrary> call(VisualPassTemplate visualPassTemplate) {
                        // getJsLibraries() must not be null here, since Observable.from needs an
                        // iterable. Null entries inside the list are removed by the filter.
                        return Observable.from(visualPassTemplate.getJsLibraries())
                                .filter(new Func1<JavascriptLibrary, Boolean>() {
                                    @Override
                                    public Boolean call(JavascriptLibrary javascriptLibrary) {
                                        return javascriptLibrary != null;
                                    }
                                })
                                .observeOn(THREAD_POOL_SCHEDULER)
                                .doOnNext(new Action1<JavascriptLibrary>() {
                                    @Override
                                    public void call(JavascriptLibrary jsLibrary) {

                                        // A library is fetched only when its row lacks a non-empty
                                        // source. A library that an earlier template already
                                        // stored with its source is therefore not downloaded
                                        // again.
                                        if (shouldDownloadJs(jsLibrary)) {
                                            try {
                                                // download js and update db
                                                Response response = FirebasePerfOkHttpClient.execute(
                                                        new OkHttpClient().newCall(
                                                                new Request.Builder().url(jsLibrary.getUrl()).build()
                                                        )
                                                );
                                                // The body is stored as received.
                                                // response.body().string() reads the whole body into
                                                // memory and closes it.
                                                jsLibrary.setSource(response.body().string());
                                                PassCacheDatabaseManager.INSTANCE.save(jsLibrary);
                                            } catch (Exception e) {
                                                Observable.error(e);
                                            }
                                        }

                                    }

                                    private boolean shouldDownloadJs(JavascriptLibrary jsLibrary) {

                                        // js has to be downloaded only if its source is not already in the library table

                                        boolean jsExistsInDb = PassCacheDatabaseManager.this.isJavaScriptLibrarySourceInDb(jsLibrary.getUuid());

                                        return !jsExistsInDb;
                                    }
                                });
                    }
                })
                .toList()
                .toSingle()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<List<JavascriptLibrary>>() {
                    @Override
                    public void onError(Throwable error) {
                        // Errors from the API call or from the pipeline are only logged. No
                        // broadcast is sent, so listeners waiting for ACTION_VPT_DOWNLOAD_COMPLETE
                        // hear nothing for this pass.
                        Timber.tag(TAG).i("VPT Download :" + error.toString());
                    }

                    @Override
                    public void onSuccess(List<JavascriptLibrary> visualPassTemplateList) {
                        Timber.tag(TAG).i("VPT downloading done");
                        // This callback runs on the main thread, so the getPass call inside
                        // notifyVPTCompleted reads the database on the main thread.
                        notifyVPTCompleted(passUuid);
                    }
                });

        // Registered right after subscribing, so cancelTemplateDownloading can stop this download
        // until it completes.
        templatesDownloadSubscriptions.add(subscription);
    }

    /**
     * Broadcasts that the visual pass template of the given pass has been downloaded
     *
     * @param passUuid UUID of the pass the template belongs to
     */
    private void notifyVPTCompleted(String passUuid) {
        // Rebuilds the pass from the cache at send time, so the extra reflects the rows as they
        // are saved at that moment, not the pass that started the download.
        Pass pass = getPass(passUuid);
        Intent intent = new Intent(ACTION_VPT_DOWNLOAD_COMPLETE);
        intent.putExtra(EXTRA_KEY_PASS, pass);
        intent.putExtra(EXTRA_KEY_PASS_UUID, passUuid);
        // LocalBroadcastManager delivers only to receivers registered with it inside this process,
        // not to other apps.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Rebuilds every cached pass and keeps those whose getStatus(when) is USING. Returns null when
     * the table is empty. It also returns null when any active pass has no V3 expiration at when,
     * after first recording through the user account repository that an API sync is needed.
     * Example: three rows, two USING, one of them with getLatestV3Expiration(when) null, gives
     * null and sets the sync flag.
     */
    protected ArrayList<Pass> getActivePasses(Calendar when) {
        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(false);

        Cursor cursor = db.query(
                CACHED_PASSES_TABLE,
                null,
                null,
                null,
                null,
                null,
                null);

        ArrayList<Pass> activePasses;

        // moveToFirst returning false means no rows, which yields null here rather than an empty
        // list.
        if (cursor.moveToFirst()) {

            activePasses = new ArrayList<>();

            while (!cursor.isAfterLast()) {

                String uuid = cursor.getString(cursor.getColumnIndex(PASS_UUID));
                String token = cursor.getString(cursor.getColumnIndex(PASS_TOKEN));
                String serial = cursor.getString(cursor.getColumnIndex(PASS_SERIAL));
                String status = cursor.getString(cursor.getColumnIndex(PASS_STATUS));
                String type = cursor.getString(cursor.getColumnIndex(PASS_TYPE));
                String productImagePath = cursor.getString(cursor.getColumnIndex(PRODUCT_IMAGE_PATH));
                String lockedToDevice = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE));
                String lockedToDeviceModel = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_MODEL));
                String lockedToDeviceNickname = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_NICKNAME));
                // Time columns hold the text written by ApiUtility.getSFromCalendar and are parsed
                // back with getCalendarFromS.
                Calendar lockedToDeviceExpirationTime = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_EXPIRATION_TIME)));
                String lockedToDeviceAppInstallationId = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_APP_INSTALLATION_ID));
                // Flags are stored as 1 or 0 and read with getInt() == 1.
                boolean lockedForStatusUsing = cursor.getInt(cursor.getColumnIndex(PASS_LOCKED_FOR_STATUS_USING)) == 1;
                boolean isActivated = cursor.getInt(cursor.getColumnIndex(PASS_UNLIMITED_IS_ACTIVATED)) == 1;
                int labelId = cursor.getInt(cursor.getColumnIndex(PASS_LABEL_ID));
                String labelName = cursor.getString(cursor.getColumnIndex(PASS_LABEL_NAME));
                String labelShortName = cursor.getString(cursor.getColumnIndex(PASS_LABEL_SHORT_NAME));
                String parentLabelId = cursor.getString(cursor.getColumnIndex(PASS_PARENT_LABEL_ID));
                String parentLabelName = cursor.getString(cursor.getColumnIndex(PASS_PARENT_LABEL_NAME));
                String parentLabelShortName = cursor.getString(cursor.getColumnIndex(PASS_PARENT_LABEL_SHORT_NAME));
                int usesCount = cursor.getInt(cursor.getColumnIndex(PASS_USES_COUNT));
                int allowedUses = cursor.getInt(cursor.getColumnIndex(PASS_ALLOWED_USES));
                Calendar firstUse = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_FIRST_USE)));
                Calendar expiration = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_EXPIRATION)));

                // When the configured version is above 310 and the row set has no time_modified
                // column, the column is added to the table so later queries have it.
                if (TallatoSDK.getDbVersion() > 310) {
                    if (cursor.getColumnIndex(PASS_TIME_MODIFIED) == -1) {
                        db.execSQL("ALTER TABLE " + CACHED_PASSES_TABLE + " ADD COLUMN " + PASS_TIME_MODIFIED + " TEXT");
                    }
                }

                Calendar timeModified = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_TIME_MODIFIED)));
                Calendar timeCreated = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_TIME_CREATED)));
                String expirationRuleUuid = cursor.getString(cursor.getColumnIndex(PASS_EXPIRATION_RULE_UUID));
                // A uuid with no CachedRules row gives a null expiration rule, which the Pass
                // constructor receives as is.
                TimeBasedRule expirationRule = getTimeBasedRule(expirationRuleUuid);
                String productUuid = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_UUID));
                String productLabelName = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_LABEL_NAME));
                String productEnablerUuidCsv = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_ENABLERS_CSV));
                // TextUtils.split returns an empty array for an empty string, so a pass without
                // enablers gets an empty list. For example, "a,b" gives [a, b].
                String[] productEnablerUuids = TextUtils.split(productEnablerUuidCsv, ",");
                ArrayList<String> productEnablers = new ArrayList<>();
                Collections.addAll(productEnablers, productEnablerUuids);
                String productActivationRestrictionUuidCsv = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_ACTIVATION_RESTRICTIONS_UUID_CSV));
                String[] productActivationRestrictionUuids = TextUtils.split(productActivationRestrictionUuidCsv, ",");
                ArrayList<ActivationRestriction> productActivationRestrictions = new ArrayList<>();
                // Uuids whose restriction row is missing are skipped, so the rebuilt list can be
                // shorter than the CSV.
                for (String productActivationRestrictionUuid : productActivationRestrictionUuids) {
                    ActivationRestriction productActivationRestriction = getActivationRestriction(productActivationRestrictionUuid);
                    if (productActivationRestriction != null) {
                        productActivationRestrictions.add(productActivationRestriction);
                    }
                }
                String passActivationRestrictionUuidCsv = cursor.getString(cursor.getColumnIndex(PASS_ACTIVATION_RESTRICTIONS_UUID_CSV));
                String[] passActivationRestrictionUuids = TextUtils.split(passActivationRestrictionUuidCsv, ",");
                ArrayList<ActivationRestrictionV2> passActivationRestrictions = new ArrayList<>();
                for (String passActivationRestrictionUuid : passActivationRestrictionUuids) {
                    ActivationRestrictionV2 passActivationRestriction = getActivationRestrictionV2(passActivationRestrictionUuid);
                    if (passActivationRestriction != null) {
                        passActivationRestrictions.add(passActivationRestriction);
                    }
                }
                String inventoryItemStatus = cursor.getString(cursor.getColumnIndex(PASS_INVENTORY_ITEM_STATUS));
                String issuerUuid = cursor.getString(cursor.getColumnIndex(PASS_ISSUER_UUID));
                // Issuer and customer are both looked up in CachedCustomerTable by user uuid, and
                // each is null when no row matches.
                Customer issuer = getCustomer(issuerUuid);
                String customerUuid = cursor.getString(cursor.getColumnIndex(PASS_CUSTOMER_UUID));
                Customer customer = getCustomer(customerUuid);
                String passEventUuidCsv = cursor.getString(cursor.getColumnIndex(PASS_PASS_EVENTS_UUID_CSV));
                String[] passEventUuids = TextUtils.split(passEventUuidCsv, ",");
                ArrayList<PassEvent> passEvents = new ArrayList<>();
                for (String passEventUuid : passEventUuids) {
                    // The pass uuid is passed along so the pass event's Event is taken from the
                    // row cached for this pass.
                    PassEvent passEvent = getPassEvent(passEventUuid, uuid);
                    if (passEvent != null) {
                        passEvents.add(passEvent);
                    }
                }
                String encryptedPayload = cursor.getString(cursor.getColumnIndex(PASS_ENCRYPTED_PAYLOAD));
                String barcodePayloadPrefix = cursor.getString(cursor.getColumnIndex(PASS_BARCODE_PAYLOAD_PREFIX));
                String iataPayload = cursor.getString(cursor.getColumnIndex(PASS_IATA_PAYLOAD));
                String translatedLabelNames = cursor.getString(cursor.getColumnIndex(PASS_FRENCH_LABEL));
                String themeUuid = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_THEME_UUID));
                Theme theme = getTheme(themeUuid);
                String kapschPayload = cursor.getString(cursor.getColumnIndex(PASS_UIC_NL_PAYLOAD));
                String allowedPhotoStatusJSONArrayString = cursor.getString(cursor.getColumnIndex(PASS_ALLOWED_PHOTO_STATUSES));

                // Allowed photo statuses are stored as JSON array text. If the text fails to
                // parse, the list stays empty and the pass is still built. Each element is cast to
                // String, so elements must be strings.
                ArrayList<String> allowedPhotoStatuses = new ArrayList<>();

                try {
                    JSONArray allowedPhotoStatusesJsonArray = new JSONArray(allowedPhotoStatusJSONArrayString);
                    for (int i = 0; i < allowedPhotoStatusesJsonArray.length(); i ++) {
                        allowedPhotoStatuses.add((String) allowedPhotoStatusesJsonArray.get(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                    Timber.tag(TAG).e("getAllCachedPasses: Line 1918 - failed to parse  allowedPhotoStatusesJsonArray from allowedPhotoStatusJsonArrayString");
                }

                String filterAttributes = cursor.getString(cursor.getColumnIndex(PASS_FILTER_ATTRIBUTES));
                String[] queryAttributesColumn = {ATTRIBUTE_PASS_KEY, ATTRIBUTE_PASS_VALUE, ATTRIBUTE_UUID};
                String[] queryPassAttributesWhereArg = {uuid};
                // Attributes come from a second query per pass, filtered by this pass's uuid. The
                // handle also replaces db for the rest of the loop.
                SQLiteDatabase cursorSqLiteDatabase = db = getSafeDb(false);
                Cursor cursorAttrib = cursorSqLiteDatabase.query(CACHED_PASS_ATTRIBUTES_TABLE,
                        queryAttributesColumn,
                        ATTRIBUTE_PASS_UUID + "=?",
                        queryPassAttributesWhereArg,
                        null,
                        null,
                        null);
                ArrayList<Attribute> attributes = new ArrayList<>();
                if (cursorAttrib.moveToFirst()) {
                    while (!cursorAttrib.isAfterLast()) {
                        String attributeKey = cursorAttrib.getString(cursorAttrib.getColumnIndex(ATTRIBUTE_PASS_KEY));
                        String attributeValue = cursorAttrib.getString(cursorAttrib.getColumnIndex(ATTRIBUTE_PASS_VALUE));
                        String attributeUuid = cursorAttrib.getString(cursorAttrib.getColumnIndex(ATTRIBUTE_UUID));
                        attributes.add(new Attribute(attributeUuid, attributeKey, attributeValue));
                        cursorAttrib.moveToNext();
                    }
                }
                cursorAttrib.close();

                // The UIC payload and order item are looked up per pass by its uuid. Input fields
                // and barcode validation are stored as Gson JSON, and Gson.fromJson returns null
                // for a null string, so a pass saved without input fields gets null here.
                KapschPayload uicPayload = getUicPayload(uuid);
                String inputFields = cursor.getString(cursor.getColumnIndex(PASS_INPUT_FILEDS));
                Gson gson = new Gson();
                Type inputFieldsType = new TypeToken<InputFields>() {
                }.getType();
                InputFields passInputFields = gson.fromJson(inputFields, inputFieldsType);
                OrderItem orderItem = getOrderItem(uuid);
                boolean productRepurchaseEnabled = cursor.getInt(cursor.getColumnIndex(PRODUCT_REPURCHASE_ENABLED)) == 1;
                String barcodeValidationString = cursor.getString(cursor.getColumnIndex(PASS_BARCODE_VALIDATION));
                Type barcodeValidationType = new TypeToken<BarcodeValidation>() {
                }.getType();
                BarcodeValidation barcodeValidation = gson.fromJson(barcodeValidationString, barcodeValidationType);
                boolean sendToOtherUserEnabled = cursor.getInt(cursor.getColumnIndex(SEND_TO_OTHER_USER_ENABLED)) == 1;
                String productType = cursor.getString(cursor.getColumnIndex(PRODUCT_TYPE));
                // ProductConfig is assembled from two separate columns rather than stored as one
                // object.
                ProductConfig productConfig = new ProductConfig(sendToOtherUserEnabled, productType);
                // The argument after inventoryItemStatus is always null from the cache. Both the
                // parsed UIC payload and the raw uic_nl_payload column text are passed to the
                // constructor.
                Pass pass = new Pass(uuid, token, serial, status, type, productImagePath, lockedToDevice, lockedToDeviceModel, lockedToDeviceNickname, lockedToDeviceExpirationTime, lockedToDeviceAppInstallationId, lockedForStatusUsing, isActivated, labelId, labelShortName, labelName, parentLabelId, parentLabelShortName, parentLabelName, usesCount, allowedUses, firstUse, expiration, timeModified, timeCreated, expirationRule, productUuid, productLabelName, productEnablers, productActivationRestrictions, passActivationRestrictions, attributes, inventoryItemStatus, null, issuer, customer, passEvents, encryptedPayload, barcodePayloadPrefix, iataPayload, translatedLabelNames, allowedPhotoStatuses, theme, uicPayload, orderItem, kapschPayload, filterAttributes, passInputFields, productRepurchaseEnabled, barcodeValidation, productConfig);
                // Selection uses getStatus(when), not the status column read above, which only
                // goes into the constructor.
                if (pass.getStatus(when).equals("USING")) {
                    activePasses.add(pass);
                }
                cursor.moveToNext();
            }
        } else {
            activePasses = null;
        }

        cursor.close();

        // Second pass over the kept passes: a single active pass without a V3 expiration at when
        // discards the whole result, not just that pass.
        if (activePasses != null) {
            for (Pass pass : activePasses) {
                if (pass.getLatestV3Expiration(when) == null) {
                    PassCacheDatabaseManager.getUserAccountRepo(context).insertApiSyncRequired(true);
                    activePasses = null;
                    break;
                }
            }
        }
        return activePasses;
    }

    /**
     * @param when Time of the phone. To figure out if pass is active
     * @return List of passes that pass isUsableOffline
     */
    public ArrayList<Pass> getAllCachedPasses(Calendar when) {

        // Rebuilds every cached pass the same way as getActivePasses, returns those usable offline
        // at when, and removes the rest from CachedPasses asynchronously. Example: five rows of
        // which two fail isUsableOffline return three passes and start deletion of the other two
        // uuids.
        ArrayList<String> passesToDelete;
        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(false);
        Cursor cursor = db.query(
                CACHED_PASSES_TABLE,
                null,
                null,
                null,
                null,
                null,
                null);

        // The list starts empty, so an empty table or a table with no usable pass yields an empty
        // list rather than null, unlike getActivePasses.
        ArrayList<Pass> passes = new ArrayList<>();

        passesToDelete = new ArrayList<>();

        if (cursor.moveToFirst()) {

            while (!cursor.isAfterLast()) {

                String uuid = cursor.getString(cursor.getColumnIndex(PASS_UUID));
                String token = cursor.getString(cursor.getColumnIndex(PASS_TOKEN));
                String serial = cursor.getString(cursor.getColumnIndex(PASS_SERIAL));
                String status = cursor.getString(cursor.getColumnIndex(PASS_STATUS));
                String type = cursor.getString(cursor.getColumnIndex(PASS_TYPE));
                String productImagePath = cursor.getString(cursor.getColumnIndex(PRODUCT_IMAGE_PATH));
                String lockedToDevice = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE));
                String lockedToDeviceModel = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_MODEL));
                String lockedToDeviceNickname = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_NICKNAME));
                Calendar lockedToDeviceExpirationTime = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_EXPIRATION_TIME)));
                String lockedToDeviceAppInstallationId = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_APP_INSTALLATION_ID));
                boolean lockedForStatusUsing = cursor.getInt(cursor.getColumnIndex(PASS_LOCKED_FOR_STATUS_USING)) == 1;
                boolean isActivated = cursor.getInt(cursor.getColumnIndex(PASS_UNLIMITED_IS_ACTIVATED)) == 1;
                int labelId = cursor.getInt(cursor.getColumnIndex(PASS_LABEL_ID));
                String labelName = cursor.getString(cursor.getColumnIndex(PASS_LABEL_NAME));
                String labelShortName = cursor.getString(cursor.getColumnIndex(PASS_LABEL_SHORT_NAME));
                String parentLabelId = cursor.getString(cursor.getColumnIndex(PASS_PARENT_LABEL_ID));
                String parentLabelName = cursor.getString(cursor.getColumnIndex(PASS_PARENT_LABEL_NAME));
                String parentLabelShortName = cursor.getString(cursor.getColumnIndex(PASS_PARENT_LABEL_SHORT_NAME));
                int usesCount = cursor.getInt(cursor.getColumnIndex(PASS_USES_COUNT));
                int allowedUses = cursor.getInt(cursor.getColumnIndex(PASS_ALLOWED_USES));
                Calendar firstUse = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_FIRST_USE)));
                Calendar expiration = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_EXPIRATION)));

                // The same version-gated addition of time_modified as in getActivePasses, applied
                // to this handle before the column is read.
                if (TallatoSDK.getDbVersion() > 310) {
                    if (cursor.getColumnIndex(PASS_TIME_MODIFIED) == -1) {
                        db.execSQL("ALTER TABLE " + CACHED_PASSES_TABLE + " ADD COLUMN " + PASS_TIME_MODIFIED + " TEXT");
                    }
                }

                Calendar timeModified = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_TIME_MODIFIED)));
                Calendar timeCreated = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_TIME_CREATED)));
                String expirationRuleUuid = cursor.getString(cursor.getColumnIndex(PASS_EXPIRATION_RULE_UUID));
                TimeBasedRule expirationRule = getTimeBasedRule(expirationRuleUuid);
                String productUuid = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_UUID));
                String productLabelName = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_LABEL_NAME));
                String productEnablerUuidCsv = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_ENABLERS_CSV));
                String[] productEnablerUuids = TextUtils.split(productEnablerUuidCsv, ",");
                ArrayList<String> productEnablers = new ArrayList<>();
                Collections.addAll(productEnablers, productEnablerUuids);
                String productActivationRestrictionUuidCsv = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_ACTIVATION_RESTRICTIONS_UUID_CSV));
                String[] productActivationRestrictionUuids = TextUtils.split(productActivationRestrictionUuidCsv, ",");
                ArrayList<ActivationRestriction> productActivationRestrictions = new ArrayList<>();
                for (String productActivationRestrictionUuid : productActivationRestrictionUuids) {
                    ActivationRestriction productActivationRestriction = getActivationRestriction(productActivationRestrictionUuid);
                    if (productActivationRestriction != null) {
                        productActivationRestrictions.add(productActivationRestriction);
                    }
                }
                String passActivationRestrictionUuidCsv = cursor.getString(cursor.getColumnIndex(PASS_ACTIVATION_RESTRICTIONS_UUID_CSV));
                String[] passActivationRestrictionUuids = TextUtils.split(passActivationRestrictionUuidCsv, ",");
                ArrayList<ActivationRestrictionV2> passActivationRestrictions = new ArrayList<>();
                for (String passActivationRestrictionUuid : passActivationRestrictionUuids) {
                    ActivationRestrictionV2 passActivationRestriction = getActivationRestrictionV2(passActivationRestrictionUuid);
                    if (passActivationRestriction != null) {
                        passActivationRestrictions.add(passActivationRestriction);
                    }
                }
                String inventoryItemStatus = cursor.getString(cursor.getColumnIndex(PASS_INVENTORY_ITEM_STATUS));
                String issuerUuid = cursor.getString(cursor.getColumnIndex(PASS_ISSUER_UUID));
                Customer issuer = getCustomer(issuerUuid);
                String customerUuid = cursor.getString(cursor.getColumnIndex(PASS_CUSTOMER_UUID));
                Customer customer = getCustomer(customerUuid);
                String passEventUuidCsv = cursor.getString(cursor.getColumnIndex(PASS_PASS_EVENTS_UUID_CSV));
                String[] passEventUuids = TextUtils.split(passEventUuidCsv, ",");
                ArrayList<PassEvent> passEvents = new ArrayList<>();
                for (String passEventUuid : passEventUuids) {
                    PassEvent passEvent = getPassEvent(passEventUuid, uuid);
                    if (passEvent != null) {
                        passEvents.add(passEvent);
                    }
                }
                String encryptedPayload = cursor.getString(cursor.getColumnIndex(PASS_ENCRYPTED_PAYLOAD));
                String barcodePayloadPrefix = cursor.getString(cursor.getColumnIndex(PASS_BARCODE_PAYLOAD_PREFIX));
                String iataPayload = cursor.getString(cursor.getColumnIndex(PASS_IATA_PAYLOAD));
                String translatedLabelNames = cursor.getString(cursor.getColumnIndex(PASS_FRENCH_LABEL));
                String themeUuid = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_THEME_UUID));
                Theme theme = getTheme(themeUuid);
                String kapschPayload = cursor.getString(cursor.getColumnIndex(PASS_UIC_NL_PAYLOAD));
                String allowedPhotoStatusJSONArrayString = cursor.getString(cursor.getColumnIndex(PASS_ALLOWED_PHOTO_STATUSES));

                ArrayList<String> allowedPhotoStatuses = new ArrayList<>();

                try {
                    JSONArray allowedPhotoStatusesJsonArray = new JSONArray(allowedPhotoStatusJSONArrayString);
                    for (int i = 0; i < allowedPhotoStatusesJsonArray.length(); i ++) {
                        allowedPhotoStatuses.add((String) allowedPhotoStatusesJsonArray.get(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Timber.tag(TAG).e("getAllCachedPasses: Line 1628 - failed to parse  allowedPhotoStatusesJsonArray from allowedPhotoStatusJsonArrayString");
                }

                String filterAttributes = cursor.getString(cursor.getColumnIndex(PASS_FILTER_ATTRIBUTES));
                String inputFields = cursor.getString(cursor.getColumnIndex(PASS_INPUT_FILEDS));
                Gson gson = new Gson();
                Type inputFieldsType = new TypeToken<InputFields>() {
                }.getType();
                InputFields passInputFields = gson.fromJson(inputFields, inputFieldsType);

                String[] queryAttributesColumn = {ATTRIBUTE_PASS_KEY, ATTRIBUTE_PASS_VALUE, ATTRIBUTE_UUID};
                String[] queryPassAttributesWhereArg = {uuid};
                SQLiteDatabase cursorSqLiteDatabase = db = getSafeDb(false);
                Cursor cursorAttrib = cursorSqLiteDatabase.query(CACHED_PASS_ATTRIBUTES_TABLE,
                        queryAttributesColumn,
                        ATTRIBUTE_PASS_UUID + "=?",
                        queryPassAttributesWhereArg,
                        null,
                        null,
                        null);

                ArrayList<Attribute> attributes = new ArrayList<>();

                if (cursorAttrib.moveToFirst()) {

                    while (!cursorAttrib.isAfterLast()) {

                        String attributeKey = cursorAttrib.getString(cursorAttrib.getColumnIndex(ATTRIBUTE_PASS_KEY));
                        String attributeValue = cursorAttrib.getString(cursorAttrib.getColumnIndex(ATTRIBUTE_PASS_VALUE));
                        String attributeUuid = cursorAttrib.getString(cursorAttrib.getColumnIndex(ATTRIBUTE_UUID));

                        attributes.add(new Attribute(attributeUuid, attributeKey, attributeValue));

                        cursorAttrib.moveToNext();
                    }
                }
                cursorAttrib.close();

                KapschPayload uicPayload = getUicPayload(uuid);
                OrderItem orderItem = getOrderItem(uuid);
                boolean productRepurchaseEnabled = cursor.getInt(cursor.getColumnIndex(PRODUCT_REPURCHASE_ENABLED)) == 1;
                String barcodeValidationString = cursor.getString(cursor.getColumnIndex(PASS_BARCODE_VALIDATION));
                Type barcodeValidationType = new TypeToken<BarcodeValidation>() {
                }.getType();
                BarcodeValidation barcodeValidation = gson.fromJson(barcodeValidationString, barcodeValidationType);
                boolean sendToOtherUserEnabled = cursor.getInt(cursor.getColumnIndex(SEND_TO_OTHER_USER_ENABLED)) == 1;
                String productType = cursor.getString(cursor.getColumnIndex(PRODUCT_TYPE));
                ProductConfig productConfig = new ProductConfig(sendToOtherUserEnabled, productType);
                Pass pass = new Pass(uuid, token, serial, status, type, productImagePath, lockedToDevice, lockedToDeviceModel, lockedToDeviceNickname, lockedToDeviceExpirationTime, lockedToDeviceAppInstallationId, lockedForStatusUsing, isActivated, labelId, labelShortName, labelName, parentLabelId, parentLabelShortName, parentLabelName, usesCount, allowedUses, firstUse, expiration, timeModified, timeCreated, expirationRule, productUuid, productLabelName, productEnablers, productActivationRestrictions, passActivationRestrictions, attributes, inventoryItemStatus, null, issuer, customer, passEvents, encryptedPayload, barcodePayloadPrefix, iataPayload, translatedLabelNames, allowedPhotoStatuses, theme, uicPayload, orderItem, kapschPayload, filterAttributes, passInputFields, productRepurchaseEnabled, barcodeValidation, productConfig);

                // Passes that are not usable offline at when are queued for removal instead of
                // being returned.
                if (pass.isUsableOffline(when)) {
                    passes.add(pass);
                } else {
                    passesToDelete.add(uuid);
                }

                cursor.moveToNext();
            }
        }
        cursor.close();

        // Subscribing starts the deletion. The deletes run on the pool and can finish after this
        // method has returned; their outcome is only logged. Only CachedPasses rows are removed,
        // not the events, attributes or uses of those passes.
        deletePasses(passesToDelete)
              .subscribe(new SingleSubscriber<List<String>>() {
                  @Override
                  public void onError(Throwable t) {
                      Timber.tag(TAG).e("Error while deleting passes " + t.toString());
                  }

                  @Override
                  public void onSuccess(List<String> value) {
                      Timber.tag(TAG).d("Passes deletion successful");
                  }
              });
        return passes;
    }

    /**
     * ANIMATION IMAGE STREAMS FOR V3
     *
     * @param v3                   V3 with the required index
     * @param indexOfUuidRequested Index of the requested image
     * @return Base64 string of the image requested
     */
    protected String getBase64AnimationImage(V3 v3, int indexOfUuidRequested) {
        // Returns null when the V3 has no image list or the index is past its end. For example,
        // two uuids and index 2 give null.
        if (v3.getAnimationImageUuids() != null && v3.getAnimationImageUuids().size() > indexOfUuidRequested) {
            String imageUuid = (String) v3.getAnimationImageUuids().get(indexOfUuidRequested);
            return PassCacheDatabaseManager.INSTANCE.getBase64Image(imageUuid);
        }
        return null;
    }

    /**
     * GET BASE64 IMAGE
     *
     * @param uuid UUID of the wanted image
     * @return Base64 string of the image requested
     */
    private String getBase64Image(String uuid) {

        // Returns the stored base64 text, or null when no image row has that uuid.
        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);

        Cursor cursor = db.query(
                CACHED_IMAGES_TABLE,
                new String[]{IMAGE_BASE64},
                IMAGE_UUID + "=?",
                new String[]{uuid},
                null,
                null,
                null);

        String base64;

        if (cursor.moveToFirst()) {
            base64 = cursor.getString(cursor.getColumnIndex(IMAGE_BASE64));
        } else {
            base64 = null;
        }

        cursor.close();
        return base64;
    }

    /**
     * Runs an arbitrary SQL string and returns a two-element list. Index 0 holds the result
     * cursor, left open and on its first row, or null when the query fails or returns no rows.
     * Index 1 holds a one-column MatrixCursor with Success or the exception message. The caller
     * owns the result cursor and must close it.
     */
    public ArrayList<Cursor> getData(String Query){
        //get writable database
        SQLiteDatabase sqlDB = this.getWritableDatabase();
        String[] columns = new String[] { "mesage" };
        //an array list of cursor to save two cursors one has results from the query
        //other cursor stores error message if any errors are triggered
        ArrayList<Cursor> alc = new ArrayList<>(2);
        MatrixCursor Cursor2= new MatrixCursor(columns);
        alc.add(null);
        alc.add(null);


        try{
            String maxQuery = Query ;
            //execute the query results will be save in Cursor c
            Cursor c = sqlDB.rawQuery(maxQuery, null);


            //add value to cursor2
            Cursor2.addRow(new Object[] { "Success" });

            alc.set(1,Cursor2);
            // A query that returns no rows still reports Success in index 1 but leaves index 0
            // null.
            if (null != c && c.getCount() > 0) {


                alc.set(0,c);
                c.moveToFirst();

                Cursor2.close();
                return alc ;
            }
            Cursor2.close();
            return alc;
        } catch(SQLException sqlEx){
            Timber.tag("printing exception").d(sqlEx.getMessage());
            //if any exceptions are triggered save the error message to cursor an return the arraylist
            Cursor2.addRow(new Object[] { ""+sqlEx.getMessage() });
            alc.set(1,Cursor2);
            Cursor2.close();
            return alc;
        } catch(Exception ex){

            Timber.tag("printing exception").d(ex.getMessage());

            //if any exceptions are triggered save the error message to cursor an return the arraylist
            Cursor2.addRow(new Object[] { ""+ex.getMessage() });
            alc.set(1,Cursor2);
            Cursor2.close();
            return alc;
        }


    }

    /**
     * GET ALL JAVASCRIPT LIBRARIES
     *
     * @return ArrayList of Javascript Libraries
     */
    protected ArrayList<JavascriptLibrary> getJavascriptLibraries() {

        // Returns every cached library, including those whose source is still null. An empty table
        // gives an empty list.
        ArrayList<JavascriptLibrary> javascriptLibraries = new ArrayList<>();

        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(false);

        Cursor cursor = db.query(
                CACHED_JS_LIBRARY_TABLE,
                new String[]{
                        JS_UUID,
                        JS_FILENAME,
                        JS_URL,
                        JS_SOURCE
                },
                null,
                null,
                null,
                null,
                null);

        // moveToNext from the position before the first row visits every row and stops after the
        // last one.
        while (cursor.moveToNext()) {

            String uuid = cursor.getString(cursor.getColumnIndex(JS_UUID));
            String filename = cursor.getString(cursor.getColumnIndex(JS_FILENAME));
            String url = cursor.getString(cursor.getColumnIndex(JS_URL));
            String source = cursor.getString(cursor.getColumnIndex(JS_SOURCE));

            JavascriptLibrary javascriptLibrary = new JavascriptLibrary();
            javascriptLibrary.setUuid(uuid);
            javascriptLibrary.setFilename(filename);
            javascriptLibrary.setUrl(url);
            javascriptLibrary.setSource(source);

            javascriptLibraries.add(javascriptLibrary);
        }

        cursor.close();

        return javascriptLibraries;
    }

    /**
     * Returns the library with its source, or null when no row exists or the stored source is
     * null. For a null source it starts a background thread that downloads the file, so a later
     * call finds it. For example, the first call after a template save can return null, and a call
     * after the download returns the full library.
     */
    public JavascriptLibrary getJavascriptLibrary(String uuid) {

        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);

        Cursor cursor = db.query(CACHED_JS_LIBRARY_TABLE,
                new String[]{JS_UUID, JS_SOURCE, JS_URL, JS_FILENAME},
                JS_UUID + "=?",
                new String[] { uuid },
                null,
                null,
                null);

        JavascriptLibrary javascriptLibrary = null;

        while (cursor.moveToNext()) {

            String jsUuid = cursor.getString(cursor.getColumnIndex(JS_UUID));
            String filename = cursor.getString(cursor.getColumnIndex(JS_FILENAME));
            String url = cursor.getString(cursor.getColumnIndex(JS_URL));
            String source = cursor.getString(cursor.getColumnIndex(JS_SOURCE));

            if (source == null) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again on the worker thread, so the download is skipped if the
                        // source was stored in the meantime.
                        if (!isJavaScriptLibrarySourceInDb(jsUuid)) {
                            JavascriptLibrary javascriptLibrary1 = new JavascriptLibrary();
                            javascriptLibrary1.setUuid(jsUuid);
                            javascriptLibrary1.setFilename(filename);
                            javascriptLibrary1.setUrl(url);
                            downloadJavascripts(javascriptLibrary1);
                        }
                    }
                }).start();

            } else {
                javascriptLibrary = new JavascriptLibrary();
                javascriptLibrary.setUuid(jsUuid);
                javascriptLibrary.setFilename(filename);
                javascriptLibrary.setUrl(url);
                javascriptLibrary.setSource(source);
            }
        }

        cursor.close();

        return javascriptLibrary;
    }

    /**
     * Provides emitter of offline pass
     */

    public Observable<Pass> getOfflinePassObservable() {
        // defer postpones the database read to subscription time, and subscribeOn(io) moves that
        // read off the subscriber's thread. Each usable pass is then emitted on its own. The
        // deletion of unusable passes that getAllCachedPasses starts happens here as a side
        // effect.
        return Observable.defer(() -> {
            ArrayList<Pass> passes = getAllCachedPasses(new GregorianCalendar());
            return Observable.from(passes);
        }).filter(passes -> {
            return passes != null;
        })
                .doOnError(throwable -> {
                    Timber.tag(TAG + ".getOfflinePassObservable()").d("getAllCachedPasses error" + throwable.getMessage());
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Returns the first order item linked to the pass, or null when there is none. The uuid read
     * back is the stored combination of order item uuid and pass uuid, not the bare order item
     * uuid.
     */
    public OrderItem getOrderItem(String passUuid) {
        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);
        String order_table = CACHED_ORDER_ITEMS_TABLE;
        String whereClause = String.format("SELECT * FROM %s WHERE %s=?", order_table, ORDER_PASS_UUID);

        // The pass uuid goes in as a bound argument, not into the SQL text.
        Cursor cursor = db.rawQuery(whereClause, new String[]{ String.valueOf(passUuid) });
        if (cursor.moveToFirst()) {
            OrderItem orderItem = new OrderItem();
            orderItem.setUuid(cursor.getString(cursor.getColumnIndex(ORDER_ITEM_UUID)));
            orderItem.setOrderUuid(cursor.getString(cursor.getColumnIndex(ORDER_UUID)));
            orderItem.setOrderReferenceNumber(cursor.getString(cursor.getColumnIndex(ORDER_REFERENCE_NUMBER)));
            orderItem.setPrice(cursor.getInt(cursor.getColumnIndex(PRICE)));
            orderItem.setSplit(cursor.getInt(cursor.getColumnIndex(SPLIT)));
            orderItem.setOrderCard(cursor.getString(cursor.getColumnIndex(ORDER_CARD)));
            orderItem.setOrderTimePurchased(cursor.getString(cursor.getColumnIndex(ORDER_TIME_PURCHASED)));
            cursor.close();

            return orderItem;
        }
        cursor.close();
        return null;
    }

    /**
     * CRUD ACTIONS
     */

    protected Passes getRecentPasses() {

        // Rebuilds each recent uuid through getPass and returns the passes with a null locked-pass
        // list. Uuids without a cached pass are skipped, so the result can be shorter than
        // RecentPasses.
        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(false);

        Cursor cursor = db.query(
                RECENT_PASSES_TABLE,
                null,
                null,
                null,
                null,
                null,
                null);

        ArrayList<Pass> passes = new ArrayList<>();

        if (cursor.moveToFirst()) {

            while (!cursor.isAfterLast()) {

                String uuid = cursor.getString(cursor.getColumnIndex(RECENT_PASS_UUID));

                Pass pass = getPass(uuid);
                if (pass != null) {
                    passes.add(pass);
                }

                cursor.moveToNext();
            }
        }

        cursor.close();

        return new Passes(passes, null);
    }


    /**
     * Returns at most one template, since the queried column is the table key. Without an
     * oauthToken the table is not read and the list is empty.
     */
    public ArrayList<V3Template> getV3template(String eventUuid) {

        SQLiteDatabase db;
        ArrayList<V3Template> v3TemplateArrayList = new ArrayList<>();
        if (oauthToken != null) {
            db = getSafeDb(false);
            // The parameter is an event uuid. It is matched against the pass_uuid column because
            // insert(V3Template) writes the event uuid there.
            Cursor cursor = db.query(CACHED_HTML5_V3TEMPLATE_TABLE,
                    new String[] { V3_TEMPLATE_PASS_UUID, V3_TEMPLATE_UUID, V3_TEMPLATE_TIME_START, V3_TEMPLATE_TIME_END },
                    V3_TEMPLATE_PASS_UUID + "=?",
                    new String[] { eventUuid },
                    null,
                    null,
                    null);

            if (cursor.moveToNext()) {
                String jsUuid = cursor.getString(cursor.getColumnIndex(V3_TEMPLATE_UUID));
                Calendar startTime = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(V3_TEMPLATE_TIME_START)));
                Calendar endTime = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(V3_TEMPLATE_TIME_END)));
                // The uuid kept in the V3Template is the visual template's, which
                // getVisualPassTemplate and isVisualTemplateInDb look up.
                v3TemplateArrayList.add(new V3Template(startTime, endTime, jsUuid));

            }
            cursor.close();
        }

        return v3TemplateArrayList;
    }

    /**
     * Builds the template stored under the uuid and resolves each JavaScript library uuid from its
     * JSON array. getJavascriptLibrary returns null for libraries without a source yet, and those
     * nulls are added as they are, so the list keeps one slot per uuid. Throws JSONException when
     * js_libraries is not a JSON array.
     */
    public ArrayList<VisualPassTemplate> getVisualPassTemplate(String passTemplateUuid) throws JSONException {

        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);
        ArrayList<VisualPassTemplate> visualPassTemplates = new ArrayList<>();

        Cursor cursor = db.query(
                CACHED_VISUAL_PASS_TEMPLATES_TABLE,
                new String[]{
                        VISUAL_PASS_UUID,
                        VISUAL_PASS_TITLE,
                        VISUAL_PASS_DESCRIPTION,
                        VISUAL_PASS_HTML_SOURCE,
                        VISUAL_PASS_VERSION,
                        VISUAL_PASS_PREACTIVATION_REQUIRED,
                        VISUAL_PASS_JS_LIBRARIES
                },
                VISUAL_PASS_UUID + "=?",
                new String[] {passTemplateUuid},
                null,
                null,
                null);

        while (cursor.moveToNext()) {

            String uuid = cursor.getString(cursor.getColumnIndex(VISUAL_PASS_UUID));
            String title = cursor.getString(cursor.getColumnIndex(VISUAL_PASS_TITLE));
            String description = cursor.getString(cursor.getColumnIndex(VISUAL_PASS_DESCRIPTION));
            String htmlSource = cursor.getString(cursor.getColumnIndex(VISUAL_PASS_HTML_SOURCE));
            String version = cursor.getString(cursor.getColumnIndex(VISUAL_PASS_VERSION));
            // The same version-gated ALTER as for passes: a missing preactivation_required column
            // is added to the table.
            if (TallatoSDK.getDbVersion() > 310) {
                if (cursor.getColumnIndex(VISUAL_PASS_PREACTIVATION_REQUIRED) == -1) {
                    db.execSQL("ALTER TABLE " + CACHED_VISUAL_PASS_TEMPLATES_TABLE + " ADD COLUMN " + VISUAL_PASS_PREACTIVATION_REQUIRED + " TEXT");
                }
            }
            boolean preactivationRequired = cursor.getInt(cursor.getColumnIndex(VISUAL_PASS_PREACTIVATION_REQUIRED)) == 1;
            String jsLibrariesJsonArrayString = cursor.getString(cursor.getColumnIndex(VISUAL_PASS_JS_LIBRARIES));
            JSONArray jsLibrariesUuids = new JSONArray(jsLibrariesJsonArrayString);
            ArrayList<JavascriptLibrary> jsLibraries = new ArrayList<>();
            for (int i = 0; i < jsLibrariesUuids.length(); i += 1) {
                JavascriptLibrary javascriptLibrary = getJavascriptLibrary(jsLibrariesUuids.getString(i));
                jsLibraries.add(javascriptLibrary);
            }

            VisualPassTemplate visualPassTemplate = new VisualPassTemplate(uuid, title, description, htmlSource, version, preactivationRequired, jsLibraries);

            visualPassTemplates.add(visualPassTemplate);
        }

        cursor.close();

        return visualPassTemplates;
    }

    /**
     * SQLITE HELPER METHODS
     */

    /**
     * Returns true if supplied uuid is found in local JS Library table.
     *
     * @param uuid ID of JS Library to search for
     * @return true if found, false if not
     */
    public boolean isJavaScriptLibraryAlreadyInDb(String uuid) {
        // True when a row with this uuid exists, whether or not its source was downloaded. Compare
        // isJavaScriptLibrarySourceInDb, which also requires the source.
        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);

        Cursor cursor = db.query(CACHED_JS_LIBRARY_TABLE, new String[]{JS_UUID}, JS_UUID + "=?", new String[] { uuid }, null, null, null);

        String foundUuid = "";
        while (cursor.moveToNext()) {
            foundUuid = cursor.getString(cursor.getColumnIndex(JS_UUID));
        }
        cursor.close();

        return foundUuid.equals(uuid);
    }

    /**
     * Returns true if supplied uuid is found in local JS Library table with a source.
     *
     * @param uuid ID of JS Library to search for
     * @return true if found with a source, false if not
     */
    private boolean isJavaScriptLibrarySourceInDb(String uuid) {
        // True only when the row exists and its source is neither null nor empty.
        // downloadVPTFromServer and getJavascriptLibrary use this to decide whether to fetch the
        // file.
        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);

        Cursor cursor = db.query(CACHED_JS_LIBRARY_TABLE, new String[]{JS_SOURCE}, JS_UUID + "=?", new String[] { uuid }, null, null, null);

        boolean found = cursor.moveToFirst() && !TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex(JS_SOURCE)));
        cursor.close();

        return found;
    }

    /**
     * Returns true if supplied uuid is found in local VPT table.
     *
     * @param uuid ID of Visual Pass Template to search for
     * @return true if found, false if not
     */
    public boolean isVisualTemplateInDb(String uuid) {
        // insert(V3Template) calls this to decide whether to start downloadVPTFromServer. A
        // template found here is not fetched again, even if some of its libraries still lack
        // sources.
        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);

        Cursor cursor = db.query(CACHED_VISUAL_PASS_TEMPLATES_TABLE, new String[]{VISUAL_PASS_UUID}, VISUAL_PASS_UUID + "=?", new String[] { uuid }, null, null, null);

        String foundUuid = "";
        while (cursor.moveToNext()) {
            foundUuid = cursor.getString(cursor.getColumnIndex(VISUAL_PASS_UUID));
        }

        cursor.close();

        return foundUuid.equals(uuid);
    }

    /**
     * Required to implement this class's parent (SQLiteOpenHelper)
     *
     * @param db Database to use to execute SQL strings
     */
    @Override
    public void onCreate(SQLiteDatabase db) {


        // Creates every table. No foreign keys link them, so the order is free, and every
        // statement uses if not exists, so this can run again after dropAllTables. The UIC table
        // comes from UicTable.CREATE_STATEMENT.
        db.execSQL(CREATE_RECENT_PASSES_TABLE);

        db.execSQL(CREATE_CACHED_V3_TABLE);

        db.execSQL(CREATE_CACHED_PASS_USES_TABLE);

        db.execSQL(CREATE_CACHED_EVENTS_TABLE);

        db.execSQL(CREATE_CACHED_PASS_EVENTS_TABLE);

        db.execSQL(CREATE_CACHED_PASS_EVENT_ATTRIBUTES_TABLE);

        db.execSQL(CREATE_CACHED_CUSTOMER_TABLE);

        db.execSQL(CREATE_CACHED_THEME_TABLE);

        db.execSQL(CREATE_CACHED_RULES_TABLE);

        db.execSQL(CREATE_CACHED_PASSES_TABLE);

        db.execSQL(CREATE_CACHED_PASS_ATTRIBUTES_TABLE);

        db.execSQL(CREATE_CACHED_ACTIVATION_RESTRICTIONS_TABLE);

        db.execSQL(CREATE_CACHED_ACTIVATION_RESTRICTIONS_V2_TABLE);

        db.execSQL(CREATE_CACHED_ACTIVATION_RESTRICTION_EXCEPTIONS_TABLE);

        db.execSQL(CREATE_CACHED_IMAGES_TABLE);

        db.execSQL(CREATE_V3_TEMPLATE_TABLE);

        db.execSQL(CREATE_CACHED_VISUAL_PASS_TEMPLATES_TABLE);

        db.execSQL(CREATE_CACHED_JS_LIBRARY_TABLE);

        db.execSQL(CREATE_CACHED_ORDER_ITEMS_TABLE);

        db.execSQL(UicTable.CREATE_STATEMENT);
    }

    /**
     * Attempt to upgrade the SQLite database from an old version to a new one
     *
     * @param db         Database to use to execute SQL strings
     * @param oldVersion Old version to upgrade from
     * @param newVersion New version to upgrade to
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The steps are cumulative: each fires when the stored version is below its threshold and
        // the target reaches it. Example: 316 to 320 adds filter_attributes, product_image_path,
        // text_colors and is_activated. The steps that check only oldVersion then add
        // send_to_other_user_enabled, product_type, default_active_ticket_screen and
        // barcode_payload_prefix. Any failure, such as a column that already exists, lands in the
        // catch.
        if (newVersion > oldVersion) {
            try {
                // Only CachedPassEvents changes here. The pass time_modified column is added on
                // demand by the pass readers.
                if ((oldVersion < 312) && (newVersion >= 312)) {
                    //add time_modified to CachedPassEvents
                    db.execSQL("ALTER TABLE CachedPassEvents ADD COLUMN time_modified TEXT");
                }

                // The UIC create statement uses if not exists, so it does no harm when the table
                // is already present.
                if ((oldVersion <= 313) && (newVersion >= 314)) {
                    //create new table for uic payload
                    db.execSQL(UicTable.CREATE_STATEMENT);
                }

                if ((oldVersion <= 314) && (newVersion >= 315)) {
                    //add time_created to CachedPasses
                    db.execSQL("ALTER TABLE CachedPasses ADD COLUMN time_created TEXT");

                    //new table for order items
                    db.execSQL(CREATE_CACHED_ORDER_ITEMS_TABLE);
                }

                if ((oldVersion <= 315) && (newVersion >= 316)) {
                    //add uic_nl_payload column to CachedPasses
                    db.execSQL("ALTER TABLE CachedPasses ADD COLUMN uic_nl_payload TEXT");
                }

                if ((oldVersion <= 316) && (newVersion >= 317)) {
                    //add new column for filter attributes to CachedPasses
                    db.execSQL("ALTER TABLE CachedPasses ADD COLUMN filter_attributes TEXT");
                }

                if ((oldVersion <= 317) && (newVersion >= 318)) {
                    //add new column for full path of product image
                    db.execSQL("ALTER TABLE CachedPasses ADD COLUMN product_image_path TEXT");
                }

                if ((oldVersion <= 318) && (newVersion >= 319)) {
                    //add new column for text colors
                    db.execSQL("ALTER TABLE CachedV3s ADD COLUMN text_colors TEXT");
                }

                if ((oldVersion <= 319) && (newVersion >= 320)) {
                    //add new column is_activated to cachedPasses
                    db.execSQL("ALTER TABLE CachedPasses ADD COLUMN is_activated TEXT");
                }

                if ((oldVersion <= 320) && (newVersion >= 321)) {
                    // add new column input_fields to cachedPasses
                    db.execSQL("ALTER TABLE CachedPasses ADD COLUMN input_fileds TEXT");
                }

                if ((oldVersion <= 321) && (newVersion >= 322)) {
                    // add new column product_repurchase_enabled to cachedPasses
                    db.execSQL("ALTER TABLE CachedPasses ADD COLUMN product_repurchase_enabled TEXT");
                }

                if ((oldVersion <= 322) && (newVersion >= 323)) {
                    // add new column barcode_validation to cachedPasses
                    db.execSQL("ALTER TABLE CachedPasses ADD COLUMN barcode_validation TEXT");
                }

                // From here on the steps check only oldVersion, so they also run when newVersion
                // is below their threshold.
                if(oldVersion < 323){
                    db.execSQL("ALTER TABLE CachedPasses ADD COLUMN send_to_other_user_enabled TEXT");
                }

                if(oldVersion < 325){
                    //add new column product_type to cachedPasses
                    db.execSQL("ALTER TABLE CachedPasses ADD COLUMN product_type TEXT");
                }
                if(oldVersion < 326){
                    db.execSQL("ALTER TABLE CachedEvents ADD COLUMN default_active_ticket_screen TEXT");
                }
                if(oldVersion < 327){
                    db.execSQL("ALTER TABLE CachedPasses ADD COLUMN barcode_payload_prefix TEXT");
                }
            } catch (Exception e) {
                // Recovery discards all cached data. The in-memory PassCacheManager cache is
                // evicted, every table is dropped and onCreate rebuilds the current schema, so
                // passes have to come from the API again.
                e.printStackTrace();
                //drop and recreate all tables
                PassCacheManager.get().evictAll();
                dropAllTables(db);
                onCreate(db);
            }
        }
    }

    protected Passes parseJsonResponseAndSaveWithDBClear(JsonResponse apiResponse, ArrayList<Pass> cachePasses) throws
            JSONException,
            IOException {

        Timber.tag(TAG).d(".parseJsonResponseAndSaveWithDBClear(JsonResponse) Parsing JSON response & saving..");

        // Without a token nothing is read or written, and empty Passes with empty locked lists are
        // returned.
        if (oauthToken == null) {
            return new Passes(new ArrayList<Pass>(), new ArrayList<Pass>());
        }

        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);
        // The transaction opened here is ended in parseAndSavePasses on success, or in the catch
        // below on failure. Without setTransactionSuccessful, endTransaction rolls back every
        // write, including the deleteAllPassData clearing.
        db.beginTransaction();

        try {
            // cancels VPT download
            cancelTemplateDownloading();

            // The response data decides the shape. A passes key means a full list, which first
            // clears pass data. A pass key holds either a pass set, whose pass_set_passes become
            // the list, or a single pass. With neither key, passes stays null, the save step
            // throws, and the catch rolls back and rethrows.
            JSONObject response = apiResponse.getData();

            // parse JsonResponse
            Passes passes = null;

            // get passes
            if (response.has("passes")) {
                //clear all passes info
                PassCacheDatabaseManager.INSTANCE.deleteAllPassData();
                passes = new Passes(response);
            } else if (response.has("pass")) {

                if (response.getJSONObject("pass").has("pass_set_passes")) {
                    ArrayList<Pass> cachedChildrenPasses;
                    JSONArray jsonArray = response.getJSONObject("pass").getJSONArray("pass_set_passes");
                    // Children of a pass set are parsed and later saved as individual passes; the
                    // parent pass itself is not added to the list.
                    cachedChildrenPasses = Pass.createListFromJson(jsonArray);
                    passes = new Passes(cachedChildrenPasses, null);
                } else {
                    Pass pass = new Pass(response.getJSONObject("pass"));
                    ArrayList<Pass> cachedPasses = new ArrayList<>();
                    cachedPasses.add(pass);
                    passes = new Passes(cachedPasses, null);
                }
            }
            // cachePasses are passes the caller already holds. This overload merges them into the
            // parsed list before saving.
            return parseAndSavePasses(db, passes, response, cachePasses);
        } catch (Exception e) {
            db.endTransaction();
            // Rethrowing keeps the original exception, which is a JSONException, an IOException or
            // an unchecked one, since the try body throws no other checked exceptions.
            throw e;
        }
    }

    /**
     * Saves animation images and passes within the caller's transaction, then ends it. Unlike the
     * overload without cachePasses, it requires v3_animation_images in the response, because
     * getJSONObject throws JSONException when that key is missing.
     */
    private Passes parseAndSavePasses(SQLiteDatabase db, Passes passes, JSONObject response, ArrayList<Pass> cachePasses) throws JSONException {

        JSONObject animationImages = response.getJSONObject("v3_animation_images");

        // save all V3 animation image streams
        JSONArray namesJsonArray = animationImages.names();
        // success is chained with &&, so after the first failed insert the remaining images and
        // passes are skipped, the transaction is not marked successful and everything rolls back.
        // Example: with three images where the second fails, the third is never inserted.
        boolean success = true;
        if (namesJsonArray != null) {
            for (int i = 0; i < namesJsonArray.length(); i ++) {
                String uuid = namesJsonArray.getString(i);
                String base64Image = animationImages.getString(uuid);

                success = success && PassCacheDatabaseManager.INSTANCE.insertImage(uuid, base64Image);
            }
        }

        // keep the cached pass when the new one is not newer, updating its events from the new pass
        for (int i = 0; i < passes.getPasses().size(); i++) {
            for (int j = 0; j < cachePasses.size(); j++) {
                Pass newPass = passes.getPasses().get(i);
                Pass cachePass = cachePasses.get(j);
                // datePresent is true when both passes carry a modification time and the new one
                // is not later than the cached one; only then is the cached pass kept. Example:
                // new A at 10:00 and cached A at 10:05 keeps cached A, while new A at 10:10, or a
                // missing time on either, keeps the new A.
                final boolean datePresent = newPass.getTimeModified() != null && cachePass.getTimeModified() != null && !newPass.getTimeModified().after(cachePass.getTimeModified());
                if (!newPass.getUuid().equals(cachePass.getUuid()) || !datePresent) {
                    continue;
                }
                // Within a kept pass, a new pass event replaces the cached one at the same index
                // when it has a modification time and the cached one has none or an earlier one.
                // For example, cached E at 09:00 and new E at 09:30 puts the new E in place.
                for (int k = 0; k < newPass.getPassEvents().size(); k ++) {
                    for (int l = 0; l < cachePass.getPassEvents().size(); l ++) {
                        PassEvent newPassEvent = newPass.getPassEvents().get(k);
                        PassEvent cachePassEvent = cachePass.getPassEvents().get(l);
                        if (newPassEvent.getUuid().equals(cachePassEvent.getUuid())) {
                            if (newPassEvent.getTimeModifiedCalendarObj() != null && (cachePassEvent.getTimeModifiedCalendarObj() == null || newPassEvent.getTimeModifiedCalendarObj().after(cachePassEvent.getTimeModifiedCalendarObj()))) {
                                cachePass.getPassEvents().remove(cachePassEvent);
                                cachePass.getPassEvents().add(l, newPassEvent);
                            }
                            // When uuids match, the cached pass event takes the new Event object,
                            // whether or not it was replaced in the list above.
                            cachePassEvent.setEvent(newPassEvent.getEvent());
                        }
                    }
                }
                // Repurchase availability always comes from the new pass. The cached pass then
                // takes the new one's index, so the list keeps its size and order.
                cachePass.setProductRepurchaseEnabled(newPass.isProductRepurchaseEnabled());
                passes.getPasses().remove(i);
                passes.getPasses().add(i, cachePass);
            }
        }
        Timber.tag("GETPASSES").d("calling save pass from databasemanager");
        // save all the rest of passes' items
        for (Pass pass : passes.getPasses()) {
            success = success && PassCacheDatabaseManager.INSTANCE.save(pass);
        }
        // After the save, the account repository records that no API sync is needed. This runs
        // even when a save failed.
        UserAccountRepository userAccountRepository = getUserAccountRepo(context);
        userAccountRepository.insertApiSyncRequired(false);

        // Only a fully successful save is committed. Otherwise endTransaction discards the images,
        // the passes and any clearing done in this transaction.
        if (success) {
            db.setTransactionSuccessful();
        }

        db.endTransaction();

        // The returned list holds the merged passes, so callers see the cached versions that the
        // merge kept.
        return passes;
    }

    /**
     * Same flow as the overload taking cachePasses, but the parsed passes are saved as they are,
     * with no merge against cached ones.
     */
    public Passes parseJsonResponseAndSaveWithDBClear(JsonResponse apiResponse) throws
            JSONException,
            IOException {

        Timber.tag(TAG).d(".parseJsonResponseAndSaveWithDBClear(JsonResponse) Parsing JSON response & saving..");

        if (oauthToken == null) {
            return new Passes(new ArrayList<Pass>(), new ArrayList<Pass>());
        }

        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);
        db.beginTransaction();

        try {
            // cancels VPT download
            cancelTemplateDownloading();

            JSONObject response = apiResponse.getData();

            // parse JsonResponse
            Passes passes = null;

            // get passes
            if (response.has("passes")) {
                //clear all passes info
                PassCacheDatabaseManager.INSTANCE.deleteAllPassData();
                passes = new Passes(response);
            } else if (response.has("pass")) {

                if (response.getJSONObject("pass").has("pass_set_passes")) {
                    ArrayList<Pass> cachedChildrenPasses;
                    JSONArray jsonArray = response.getJSONObject("pass").getJSONArray("pass_set_passes");
                    cachedChildrenPasses = Pass.createListFromJson(jsonArray);
                    passes = new Passes(cachedChildrenPasses, null);
                } else {
                    Pass pass = new Pass(response.getJSONObject("pass"));
                    ArrayList<Pass> cachedPasses = new ArrayList<>();
                    cachedPasses.add(pass);
                    passes = new Passes(cachedPasses, null);
                }
            }

            return parseAndSavePasses(db, passes, response);
        } catch (Exception e) {
            db.endTransaction();
            throw e;
        }
    }

    /**
     * Saves the parsed passes without deleting cached ones and without cancelling downloads.
     * Passes missing from the response stay cached, and rows with the same uuid are replaced. The
     * transaction is ended in parseAndSavePasses.
     */
    protected Passes parseJsonResponseAndSaveWithoutDBClear(JsonResponse apiResponse) throws
            JSONException,
            IOException {

        Timber.tag(TAG).d(".parseJsonResponseAndSaveWithoutDBClear(JsonResponse) Parsing JSON response & saving..");

        if (oauthToken == null) {
            return new Passes(new ArrayList<Pass>(), new ArrayList<Pass>());
        }

        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);
        db.beginTransaction();

        JSONObject response = apiResponse.getData();

        // parse JsonResponse
        Passes passes = null;

        // get passes
        if (response.has("passes")) {
            passes = new Passes(response);
        } else if (response.has("pass")) {

            if (response.getJSONObject("pass").has("pass_set_passes")) {
                ArrayList<Pass> cachedChildrenPasses;
                JSONArray jsonArray = response.getJSONObject("pass").getJSONArray("pass_set_passes");
                cachedChildrenPasses = Pass.createListFromJson(jsonArray);
                passes = new Passes(cachedChildrenPasses, null);
            } else {
                Pass pass = new Pass(response.getJSONObject("pass"));
                ArrayList<Pass> cachedPasses = new ArrayList<>();
                cachedPasses.add(pass);
                passes = new Passes(cachedPasses, null);
            }
        }

        return parseAndSavePasses(db, passes, response);
    }

    /**
     * Unlike the overload taking cachePasses, a response without v3_animation_images is accepted
     * and no images are saved.
     */
    private Passes parseAndSavePasses(SQLiteDatabase db, Passes passes, JSONObject response) throws JSONException {
        // save all V3 animation image streams

        JSONObject animationImages = response.has("v3_animation_images") ? response.getJSONObject("v3_animation_images") : null;

        JSONArray namesJsonArray = animationImages != null ? animationImages.names() : null;
        boolean success = true;
        if (namesJsonArray != null) {
            for (int i = 0; i < namesJsonArray.length(); i++) {
                String uuid = namesJsonArray.getString(i);
                String base64Image = animationImages.getString(uuid);

                success = success && PassCacheDatabaseManager.INSTANCE.insertImage(uuid, base64Image);
            }
        }

        Timber.tag("GETPASSES").d("calling save passes from passcachedatabasemanager parseAndSavePasses");
        // save all the rest of passes' items
        for (Pass pass : passes.getPasses()) {
            success = success && PassCacheDatabaseManager.INSTANCE.save(pass);
        }

        UserAccountRepository userAccountRepository = getUserAccountRepo(context);
        userAccountRepository.insertApiSyncRequired(false);

        if (success) db.setTransactionSuccessful();

        db.endTransaction();

        return passes;
    }

    /**
     * Builds a fresh repository chain on the application context on every call and keeps no state
     * here. getActivePasses and the parse methods use it only to set the API-sync flag.
     */
    private static UserAccountRepository getUserAccountRepo(Context context) {
        IdentifiersDaoImpl identifiersDao = new IdentifiersDaoImpl(new IdentifiersDbHelper(context.getApplicationContext()),
                context.getApplicationContext());
        return new UserAccountRepositoryImpl(new UserAccountLocalEntityStoreImpl(new UserAccountDaoImpl(new UserAccountDbHelper(context.getApplicationContext(),
                identifiersDao), context.getApplicationContext()), context.getApplicationContext()));
    }

    /**
     * SAVE ALL PASSES
     */
     protected boolean save(Passes passes) {
        // Replaces the recent-pass list with the uuids of the given passes in one transaction. If
        // any entry fails, the clear and the inserts roll back together and false is returned.
        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);
        db.beginTransaction();

        deleteRecentPasses();

        // save passes
        boolean success = true;
        for (Pass pass : passes.getPasses()) {
            success = success && PassCacheDatabaseManager.INSTANCE.insertRecentPassEntry(pass.getUuid());
        }

        if (success) db.setTransactionSuccessful();

        db.endTransaction();

        return success;
    }

    /**
     * Adds one uuid to RecentPasses without clearing it. A uuid already there is replaced by the
     * conflict rule, so it appears once. Returns false for a null pass.
     */
    protected boolean saveRecentPass(Pass pass) {
        if (pass == null) {
            return false;
        }

        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);
        db.beginTransaction();

        boolean sucess = true;

        // save pass
        sucess = PassCacheDatabaseManager.INSTANCE.insertRecentPassEntry(pass.getUuid());
        if (sucess) db.setTransactionSuccessful();

        db.endTransaction();

        return sucess;
    }

    /**
     * Swaps each pass for its cached version by uuid. getPass returns null for uncached uuids, and
     * those nulls are added, so the result keeps the input size. The locked passes of the input
     * are passed through unchanged.
     */
    protected Passes updatePassesFromCache(Passes passes) {

        ArrayList<Pass> cachedPasses = new ArrayList<>();

        // find pass in cache
        for (Pass pass : passes.getPasses()) {
            cachedPasses.add(getPass(pass.getUuid()));
        }

        return new Passes(cachedPasses, passes.getLockedPasses());
    }

    /**
     * The same lookup for a bare list; the locked list of the result is always empty.
     */
    protected Passes updatePassesFromCache(ArrayList<Pass> watermarkPasses) {

        ArrayList<Pass> cachedPasses = new ArrayList<>();
        ArrayList<Pass> lockedCachedPasses = new ArrayList<>();

        // find pass in cache
        for (Pass pass : watermarkPasses) {
            cachedPasses.add(getPass(pass.getUuid()));
        }

        return new Passes(cachedPasses, lockedCachedPasses);
    }

    /**
     * The same lookup, returning a plain List without a Passes wrapper.
     */
    protected List<Pass> updatePassesFromCache(List<Pass> watermarkPasses) {

        List<Pass> cachedPasses = new ArrayList<>();

        // find pass in cache
        for (Pass pass : watermarkPasses) {
            cachedPasses.add(getPass(pass.getUuid()));
        }

        return cachedPasses;
    }

    /**
     * SAVE V3s
     *
     * @param v3 V3 to save to local db
     * @return True if success, false if not
     */

    protected boolean save(V3 v3) {
        return PassCacheDatabaseManager.INSTANCE.insert(v3);
    }

    /**
     * SAVE PASS USES
     *
     * @param use       Pass Use to save to local db
     * @param passUuid  UUID of the pass associated with the use
     * @param eventUuid UUID of the event associated with the use
     * @return True if success, false if not
     */

    protected boolean save(PassUse use,
                           String passUuid,
                           String eventUuid) {
        return PassCacheDatabaseManager.INSTANCE.insert(use, passUuid, eventUuid);
    }

    /**
     * SAVE ALL BASE PASSES
     */

    public boolean save(Pass pass) {
        // Writes the pass row, then each pass event with its event, V3s, templates and uses, then
        // the expiration rule, issuer, customer, theme and both kinds of activation restriction.
        // Issuer and customer must be non-null, because insert(Pass) and insert(Customer) read
        // their fields. Saves are chained with &&, so the first failure skips every later one.
        Timber.tag("GETPASSES").d("Called save with pass");
        boolean success = true;

        success = success && PassCacheDatabaseManager.INSTANCE.insert(pass);

        // save pass events
        for (PassEvent passEvent : pass.getPassEvents()) {
            success = success && PassCacheDatabaseManager.INSTANCE.save(passEvent, pass.getUuid());
        }

        // save pass expiration rule
        if (pass.getExpirationRule() != null) {
            success = success && PassCacheDatabaseManager.INSTANCE.save(pass.getExpirationRule());
        }

        // save pass issuer
        success = success && PassCacheDatabaseManager.INSTANCE.save(pass.getIssuer());

        // save pass customer
        success = success && PassCacheDatabaseManager.INSTANCE.save(pass.getCustomer());

        // save pass theme
        success = success && PassCacheDatabaseManager.INSTANCE.save(pass.getTheme());

        // save product activation restrictions
        for (ActivationRestriction activationRestriction : pass.getProductActivationRestrictions()) {
            success = success && PassCacheDatabaseManager.INSTANCE.save(activationRestriction);
        }

        // save pass activation restrictions
        for (ActivationRestrictionV2 activationRestriction : pass.getActivationRestrictions()) {
            success = success && PassCacheDatabaseManager.INSTANCE.save(activationRestriction);

            // save pass activation restriction exceptions
            if (activationRestriction.getActivationRestrictionExceptions() != null) {
                for (ActivationRestrictionException activationRestrictionException :
                        activationRestriction.getActivationRestrictionExceptions()) {

                    success = success && PassCacheDatabaseManager.INSTANCE.save(activationRestrictionException);
                }
            }
        }

        //save uic payload (always attempted)

        success = PassCacheDatabaseManager.INSTANCE.save(pass.getUuid(), pass.getKapschPayload()) & success;

        return success;
    }

    /**
     * INSERT PASS USE
     *
     * @param use       Pass Use to save to local db
     * @param passUuid  UUID of the pass associated with the use
     * @param eventUuid UUID of the event associated with the use
     * @return True if success, false if not
     */
    private boolean insert(PassUse use,
                           String passUuid,
                           String eventUuid) {

        // Records a use under both the pass uuid and the event uuid, which getPassUses needs to
        // find it again. Times go through ApiUtility.getSFromCalendar.
        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);
        ContentValues contentValues = new ContentValues();

        contentValues.put(USES_UUID, use.getUuid());
        contentValues.put(USES_PASS_UUID, passUuid);
        contentValues.put(USES_EVENT_UUID, eventUuid);
        contentValues.put(USES_TIME_USED, ApiUtility.getSFromCalendar(use.getTimeUsedCalendarObj()));
        contentValues.put(USES_EXPIRATION, ApiUtility.getSFromCalendar(use.getExpirationCalendarObj()));

        long success = db.insert(CACHED_PASS_USES_TABLE, null, contentValues);

        if (success == -1) {
            Timber.tag(TAG).e(".insert(PassUse, String, String) failed writing PassUse: " + use.getUuid());
        }

        return success != -1;
    }

    /**
     * SAVE VISUAL PASS TEMPLATE
     *
     * @param visualPassTemplate Visual Pass Template to save to local db
     * @return True if successful, false if not
     */

    public boolean save(VisualPassTemplate visualPassTemplate) {

        // insert(VisualPassTemplate) also saves each of the template's libraries, but only the
        // template row decides the result.
        boolean success = true;

        success = success && insert(visualPassTemplate);

        return success;
    }

    /**
     * Public entry that writes the order item row for the pass. The stored uuid combines both ids;
     * see insert(OrderItem, String).
     */
    public boolean save(OrderItem orderItem, String passUuid) {
        boolean success = insert(orderItem, passUuid);
        return success;
    }

    /**
     * SAVE PASS EVENT
     *
     * @param passEvent Pass Event to save to local db
     * @param passUuid  UUID of the pass associated with the pass event
     * @return True if success, false if not
     */

    protected boolean save(PassEvent passEvent,
                           String passUuid) {

        // Writes the pass event row, then its Event with V3s, templates and uses, then its
        // duration and expiration rules; the first failure skips later steps. getEvent() must be
        // non-null, because save(Event, String) reads its fields.
        boolean success = true;

        success = success && PassCacheDatabaseManager.INSTANCE.insert(passEvent);

        // save pass event event
        success = success && PassCacheDatabaseManager.INSTANCE.save(passEvent.getEvent(), passUuid);

        // save pass event duration rule
        if (passEvent.getDurationRule() != null) {
            success = success && PassCacheDatabaseManager.INSTANCE.save(passEvent.getDurationRule());
        }

        // save pass event expiration rule
        if (passEvent.getExpirationRule() != null) {
            success = success && PassCacheDatabaseManager.INSTANCE.save(passEvent.getExpirationRule());
        }

        return success;
    }

    /**
     * SAVE EVENT
     *
     * @param event    Event to save to local db
     * @param passUuid UUID of the pass associated with the event
     * @return True if success, false if not
     */

    protected boolean save(Event event,
                           String passUuid) {
        Timber.tag("GETPASSES").d("Called save with event and pass uuid");
        boolean success = true;

        // Writes the event row for this pass, then its V3s, its templates and its uses; the first
        // failure skips later steps. getPassUses() must not be null.
        success = success && PassCacheDatabaseManager.INSTANCE.insert(event, passUuid);

        // save event V3s (do not save null V3 object)
        if (event.getV3() != null) {
            for (V3 v3 : event.getV3()) {
                success = success && PassCacheDatabaseManager.INSTANCE.save(v3);
            }
        }

        //save visual pass templates
        if (event.getV3Templates() != null && ! event.getV3Templates().isEmpty()) {
            for (V3Template v3Template : event.getV3Templates()) {
                success = success && PassCacheDatabaseManager.INSTANCE.save(v3Template, passUuid, event.getUuid());
            }
        } else {
            List<V3Template> v3TemplateList = getV3template(event.getUuid());
            if (v3TemplateList != null  && !v3TemplateList.isEmpty()) {
                for (V3Template cachedV3Template : v3TemplateList) {
                    PassCacheDatabaseManager.INSTANCE.deleteV3Templetes(cachedV3Template.getUuid());
                }
            }
        }

        // save event uses
        for (PassUse passUse : event.getPassUses()) {
            // Each use is stored under this pass and event, the pair getPassUses later filters by.
            success = success && PassCacheDatabaseManager.INSTANCE.save(passUse, passUuid, event.getUuid());
        }

        return success;
    }

    /**
     * INSERT V3 TEMPLATE
     *
     * @param v3Template V3 Template to save to local db
     * @param passUuid   UUID of the pass associated with the V3 Template
     * @param eventUuid  UUID of the event associated with the V3 Template
     * @return True if success, false if not
     */
    private boolean insert(V3Template v3Template,
                           String passUuid,
                           String eventUuid) {

        // Stores the event uuid in the pass_uuid key column, so templates are tracked per event.
        // passUuid is used only to name the pass in the completion broadcast. The download starts
        // whenever the visual template row is missing, even if this insert failed.
        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);
        ContentValues contentValues = new ContentValues();

        contentValues.put(V3_TEMPLATE_PASS_UUID, eventUuid);
        contentValues.put(V3_TEMPLATE_UUID, v3Template.getUuid());
        contentValues.put(V3_TEMPLATE_TIME_START, ApiUtility.getSFromCalendar(v3Template.getTime_start()));
        contentValues.put(V3_TEMPLATE_TIME_END, ApiUtility.getSFromCalendar(v3Template.getTime_end()));

        long success = db.insert(CACHED_HTML5_V3TEMPLATE_TABLE, null, contentValues);

        if (success != -1) {
            Timber.tag(TAG + ".insert(V3Template").d("wrote v3template: " + v3Template.getUuid());
        } else {
            Timber.tag(TAG + ".insert(V3Template)").d("failed writing V3Template: " + v3Template.getUuid());
        }

        if (!isVisualTemplateInDb(v3Template.getUuid())) {
            Timber.tag(TAG).d("Calling rest client to gload templates");
            downloadVPTFromServer(v3Template.getUuid(), passUuid);
        } else {
            Timber.tag(TAG).d("VPT download skipped for " + v3Template.getUuid());
        }

        return success != -1;
    }

    /**
     * SAVE V3 TEMPLATE
     *
     * @param v3Template Template to save to local db
     * @param passUuid   UUID of the pass associated with the V3 Template
     * @param eventUuid  Uuid of the event associated with V3 Template
     * @return True if success, false if not
     */

    protected boolean save(V3Template v3Template,
                           String passUuid,
                           String eventUuid) {
        return PassCacheDatabaseManager.INSTANCE.insert(v3Template, passUuid, eventUuid);
    }

    /**
     * SAVE KAPSCH PAYLOAD
     */

    public boolean save(String passUuid, KapschPayload kapschPayload) {
        // Delegates to the UIC payload insert, which treats a null payload or a null uuid as
        // success.
        return PassCacheDatabaseManager.INSTANCE.insert(passUuid, kapschPayload);
    }

    /**
     * SAVE CUSTOMER
     *
     * @param customer Customer to save to local db
     * @return True if success, false if not
     */

    protected boolean save(Customer customer) {
        return PassCacheDatabaseManager.INSTANCE.insert(customer);
    }

    /**
     * SAVE THEME
     *
     * @param theme Theme to save to local db
     * @return True if success, false if not
     */

    private boolean save(Theme theme) {
        // A null theme counts as success.
        return PassCacheDatabaseManager.INSTANCE.insert(theme);
    }

    /**
     * SAVE TIME BASED RULE
     *
     * @param timeBasedRule Time Based Rule to save to local db
     * @return True if success, false if not
     */

    protected boolean save(TimeBasedRule timeBasedRule) {
        return PassCacheDatabaseManager.INSTANCE.insert(timeBasedRule);
    }

    /**
     * SAVE ACTIVATION RESTRICTION
     *
     * @param activationRestriction Activation Restriction to save to local db
     * @return True if success, false if not
     */

    protected boolean save(ActivationRestriction activationRestriction) {
        return PassCacheDatabaseManager.INSTANCE.insert(activationRestriction);
    }

    /**
     * SAVE ACTIVATION RESTRICTION V2
     *
     * @param activationRestrictionV2 Activation Restriction V2 to save to local db
     * @return True if success, false if not
     */

    protected boolean save(ActivationRestrictionV2 activationRestrictionV2) {
        return PassCacheDatabaseManager.INSTANCE.insert(activationRestrictionV2);
    }

    /**
     * SAVE ACTIVATION RESTRICTION EXCEPTION
     *
     * @param activationRestrictionException Activation Restriction Exception
     * @return True if success, false if not
     */

    protected boolean save(ActivationRestrictionException activationRestrictionException) {
        return PassCacheDatabaseManager.INSTANCE.insert(activationRestrictionException);
    }

    /**
     * INSERT PASS
     *
     * @param pass Pass to save to local db
     * @return True if success, false if not
     */
    private boolean insert(Pass pass) {

        // Writes the attribute rows and the order item before the pass row. Their insert results
        // are ignored, so only the pass row decides the return value.
        boolean success = true;

        // insert pass attributes
        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);
        for (Attribute attribute : pass.getAttributes()) {
            ContentValues attributeContentValues = new ContentValues();
            attributeContentValues.put(ATTRIBUTE_PASS_UUID, pass.getUuid());
            attributeContentValues.put(ATTRIBUTE_PASS_KEY, attribute.getKey());
            attributeContentValues.put(ATTRIBUTE_PASS_VALUE, attribute.getValue());
            attributeContentValues.put(ATTRIBUTE_UUID, attribute.getUuid());

            // Attribute rows are keyed by pass and key. Resaving a pass replaces attributes with
            // the same key but leaves keys absent from the new pass in place.
            db.insert(CACHED_PASS_ATTRIBUTES_TABLE, null, attributeContentValues);
        }

        if (pass.getOrderItem() != null) {
            insert(pass.getOrderItem(), pass.getUuid());
        }

        // insert pass
        ContentValues contentValues = new ContentValues();

        // Only the rule's uuid is stored here; save(Pass) writes the rule itself to CachedRules.
        // An empty string is stored when the pass has no rule.
        String expirationRuleUuid = pass.getExpirationRule() != null ? pass.getExpirationRule().getUuid() : "";

        GregorianCalendar when = new GregorianCalendar();

        contentValues.put(PASS_UUID, pass.getUuid());
        contentValues.put(PASS_TOKEN, pass.getToken());
        contentValues.put(PASS_SERIAL, pass.getSerial());
        // The status column stores the result of getStatus for the moment of saving, so it is a
        // snapshot that a later moment can contradict.
        contentValues.put(PASS_STATUS, pass.getStatus(when));
        contentValues.put(PASS_TYPE, pass.getType());
        contentValues.put(PRODUCT_IMAGE_PATH, pass.getProductImagePath());
        contentValues.put(PASS_LOCKED_TO_DEVICE, pass.getLockedToDevice());
        contentValues.put(PASS_LOCKED_TO_DEVICE_MODEL, pass.getLockedToDeviceModel());
        contentValues.put(PASS_LOCKED_TO_DEVICE_NICKNAME, pass.getLockedToDeviceNickname());
        contentValues.put(PASS_LOCKED_TO_DEVICE_EXPIRATION_TIME, ApiUtility.getSFromCalendar(pass.getLockedToDeviceExpirationTime()));
        contentValues.put(PASS_LOCKED_TO_DEVICE_APP_INSTALLATION_ID, pass.getLockedToDeviceAppInstallationId());
        // Flags are written as 1 or 0 to match the getInt() == 1 checks in the readers.
        contentValues.put(PASS_LOCKED_FOR_STATUS_USING, pass.getLockedForStatusUsing() ? 1 : 0);
        contentValues.put(PASS_UNLIMITED_IS_ACTIVATED, pass.isUnlimitedPassActivated() ? 1 : 0);
        contentValues.put(PASS_LABEL_ID, pass.getLabelId());
        contentValues.put(PASS_LABEL_SHORT_NAME, pass.getLabelShortName());
        contentValues.put(PASS_LABEL_NAME, pass.getLabelName());
        contentValues.put(PASS_PARENT_LABEL_ID, pass.getParentLabelId());
        contentValues.put(PASS_PARENT_LABEL_SHORT_NAME, pass.getParentLabelShortName());
        contentValues.put(PASS_PARENT_LABEL_NAME, pass.getParentLabelName());
        contentValues.put(PASS_USES_COUNT, pass.getUsesCount());
        contentValues.put(PASS_ALLOWED_USES, pass.getAllowedUses());
        contentValues.put(PASS_FIRST_USE, ApiUtility.getSFromCalendar(pass.getFirstUse()));
        contentValues.put(PASS_EXPIRATION, ApiUtility.getSFromCalendar(pass.getExpiration()));
        contentValues.put(PASS_TIME_MODIFIED, ApiUtility.getSFromCalendar(pass.getTimeModified()));
        contentValues.put(PASS_TIME_CREATED, ApiUtility.getSFromCalendar(pass.getTimeCreated()));
        contentValues.put(PASS_EXPIRATION_RULE_UUID, expirationRuleUuid);
        contentValues.put(PASS_PRODUCT_UUID, pass.getProductUuid());
        contentValues.put(PASS_PRODUCT_LABEL_NAME, pass.getProductLabelName());
        // Joins the enabler uuids with commas and no trailing comma. [x, y, z] gives x,y,z, and an
        // empty list gives an empty string, which the readers split back into an empty list.
        String productEnablerUuidCsv = "";
        for (String productEnablerUuid : pass.getProductEnablers()) {
            productEnablerUuidCsv += (productEnablerUuidCsv.length() == 0 ? "" : ",") + productEnablerUuid;
        }

        contentValues.put(PASS_PRODUCT_ENABLERS_CSV, productEnablerUuidCsv);
        // The restrictions themselves are saved by save(Pass); only their uuids go into these CSV
        // columns.
        contentValues.put(PASS_PRODUCT_ACTIVATION_RESTRICTIONS_UUID_CSV, ActivationRestriction.getUuidCsvFromArray(pass.getProductActivationRestrictions()));
        contentValues.put(PASS_ACTIVATION_RESTRICTIONS_UUID_CSV, ActivationRestrictionV2.getUuidCsvFromArray(pass.getActivationRestrictions()));
        contentValues.put(PASS_INVENTORY_ITEM_STATUS, pass.getInventoryItemStatus());
        // Only the user uuids of issuer and customer are stored; the people themselves live in
        // CachedCustomerTable.
        contentValues.put(PASS_ISSUER_UUID, pass.getIssuer().getUserUuid());
        contentValues.put(PASS_CUSTOMER_UUID, pass.getCustomer().getUserUuid());
        contentValues.put(PASS_PASS_EVENTS_UUID_CSV, PassEvent.getUuidCsvFromArray(pass.getPassEvents()));
        contentValues.put(PASS_ENCRYPTED_PAYLOAD, pass.getEncryptedPayload());
        contentValues.put(PASS_BARCODE_PAYLOAD_PREFIX, pass.getBarcodePayloadPrefix());
        contentValues.put(PASS_IATA_PAYLOAD, pass.getIataPayload());
        contentValues.put(PASS_FRENCH_LABEL, pass.getFrenchParentLabelName());
        // Without a theme the column is left out and the replacing insert stores NULL, so the
        // readers pass null to getTheme and get no theme.
        if (pass.getTheme() != null) {
            contentValues.put(PASS_PRODUCT_THEME_UUID, pass.getTheme().getUuid());
        }
        // Serialized as JSON array text, which the readers parse back element by element.
        contentValues.put(PASS_ALLOWED_PHOTO_STATUSES, new JSONArray(pass.getAllowedPhotoStatuses()).toString());
        contentValues.put(PASS_UIC_NL_PAYLOAD, pass.getUicNlPayload());
        contentValues.put(PASS_FILTER_ATTRIBUTES, pass.getFilterAttributes());
        // Left NULL when absent, so Gson.fromJson on read returns null.
        if (pass.getInputFields() != null) {
            contentValues.put(PASS_INPUT_FILEDS, new Gson().toJson(pass.getInputFields()).toString());
        }
        contentValues.put(PRODUCT_REPURCHASE_ENABLED, pass.isProductRepurchaseEnabled() ? 1 : 0);
        // Always written. Gson turns a null validation into the text null, which fromJson reads
        // back as null.
        contentValues.put(PASS_BARCODE_VALIDATION, new Gson().toJson(pass.getBarcodeValidation()).toString());
        contentValues.put(SEND_TO_OTHER_USER_ENABLED, pass.isSendTicketToUserEnabled() ? 1 : 0);
        contentValues.put(PRODUCT_TYPE, pass.getProductType());

        // Because of ON CONFLICT REPLACE, an existing row with this uuid is replaced; -1 means the
        // write itself failed.
        long passSuccess = db.insert(CACHED_PASSES_TABLE, null, contentValues);

        if (passSuccess == -1) {
            Timber.tag(TAG + ".insert(Pass)").e("failed writing Pass: " + pass.getUuid());
        }

        success = passSuccess != -1;

        return success;
    }

    private boolean insertRecentPassEntry(String passUuid) {

        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);
        ContentValues contentValues = new ContentValues();

        contentValues.put(RECENT_PASS_UUID, passUuid);

        // Duplicate uuids replace the existing row, so repeated calls keep one entry per pass.
        long success = db.insert(RECENT_PASSES_TABLE, null, contentValues);

        if (success == -1) {
            Timber.tag(TAG).e(".insertRecentPassEntry(String) failed writing RecentPass entry: " + passUuid);
        }

        return success != -1;
    }

    /**
     * INSERT ACTIVATION RESTRICTION
     *
     * @param activationRestriction Activation Restriction to save to local db
     * @return True if success, false if not
     */
    private boolean insert(ActivationRestriction activationRestriction) {

        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);
        ContentValues contentValues = new ContentValues();

        contentValues.put(ACTIVATION_RESTRICTION_UUID, activationRestriction.getUuid());
        // The boolean type is stored as 1 or 0 and read back with getInt() == 1.
        contentValues.put(ACTIVATION_RESTRICTION_TYPE, activationRestriction.getType() ? 1 : 0);
        contentValues.put(ACTIVATION_RESTRICTION_CUTOFF_YEAR, activationRestriction.getCutoffYear());
        contentValues.put(ACTIVATION_RESTRICTION_CUTOFF_MONTH, activationRestriction.getCutoffMonth());
        contentValues.put(ACTIVATION_RESTRICTION_CUTOFF_DAY, activationRestriction.getCutoffDay());
        contentValues.put(ACTIVATION_RESTRICTION_CUTOFF_HOUR, activationRestriction.getCutoffHour());
        contentValues.put(ACTIVATION_RESTRICTION_CUTOFF_MINUTE, activationRestriction.getCutoffMinute());
        contentValues.put(ACTIVATION_RESTRICTION_CUTOFF_SECOND, activationRestriction.getCutoffSecond());
        // getCutoffTimezone() must be non-null. Only the id is stored, and TimeZone.getTimeZone
        // rebuilds the zone on read.
        contentValues.put(ACTIVATION_RESTRICTION_CUTOFF_TIMEZONE, activationRestriction.getCutoffTimezone().getID());

        long success = db.insert(CACHED_ACTIVATION_RESTRICTIONS_TABLE, null, contentValues);

        if (success == -1) {
            Timber.tag(TAG).e(".insert(ActivationRestriction) failed writing ActivationRestriction: " + activationRestriction.getUuid());
        }

        return success != -1;
    }

    /**
     * INSERT ACTIVATION RESTRICTION V2
     *
     * @param activationRestrictionV2 Activation Restriction V2 to save to local db
     * @return True if success, false if not
     */
    private boolean insert(ActivationRestrictionV2 activationRestrictionV2) {

        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);
        ContentValues contentValues = new ContentValues();

        contentValues.put(ACTIVATION_RESTRICTION_V2_UUID, activationRestrictionV2.getUuid());
        contentValues.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_YEAR, activationRestrictionV2.getStartCutoffYear());
        contentValues.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_MONTH, activationRestrictionV2.getStartCutoffMonth());
        contentValues.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY, activationRestrictionV2.getStartCutoffDay());
        contentValues.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY_OF_WEEK, activationRestrictionV2.getStartCutoffDayOfWeek());
        contentValues.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_HOUR, activationRestrictionV2.getStartCutoffHour());
        contentValues.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_MINUTE, activationRestrictionV2.getStartCutoffMinute());
        contentValues.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_SECOND, activationRestrictionV2.getStartCutoffSecond());
        contentValues.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_YEAR, activationRestrictionV2.getStopCutoffYear());
        contentValues.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MONTH, activationRestrictionV2.getStopCutoffMonth());
        contentValues.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY, activationRestrictionV2.getStopCutoffDay());
        contentValues.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY_OF_WEEK, activationRestrictionV2.getStopCutoffDayOfWeek());
        contentValues.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_HOUR, activationRestrictionV2.getStopCutoffHour());
        contentValues.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MINUTE, activationRestrictionV2.getStopCutoffMinute());
        contentValues.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_SECOND, activationRestrictionV2.getStopCutoffSecond());
        contentValues.put(ACTIVATION_RESTRICTION_V2_CUTOFF_TIMEZONE, activationRestrictionV2.getCutoffTimezoneObj().getID());
        contentValues.put(ACTIVATION_RESTRICTION_V2_FIRST_ACTIVATION_ONLY, activationRestrictionV2.getFirstActivationOnly() ? 1 : 0);

        // A restriction without exceptions gets an empty CSV, which splits back to no exceptions.
        // The exception rows themselves are saved by save(Pass).
        if (activationRestrictionV2.getActivationRestrictionExceptions() != null) {
            contentValues.put(ACTIVATION_RESTRICTION_V2_ACTIVATION_RESTRICTION_EXCEPTION_UUID_CSV,
                    ActivationRestrictionV2.getUuidCsvFromArray(activationRestrictionV2.getActivationRestrictionExceptions()));
        } else {
            contentValues.put(ACTIVATION_RESTRICTION_V2_ACTIVATION_RESTRICTION_EXCEPTION_UUID_CSV, "");
        }

        long success = db.insert(CACHED_ACTIVATION_RESTRICTIONS_V2_TABLE, null, contentValues);

        if (success == -1) {
            Timber.tag(TAG).e(".insert(ActivationRestrictionV2) failed writing ActivationRestrictionV2: " + activationRestrictionV2.getUuid());
        }

        return success != -1;
    }

    /**
     * INSERT ACTIVATION RESTRICTION EXCEPTION
     *
     * @param activationRestrictionException Activation Restriction Exception to save to local db
     * @return True if success, false if not
     */
    private boolean insert(ActivationRestrictionException activationRestrictionException) {

        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);
        ContentValues contentValues = new ContentValues();

        contentValues.put(ACTIVATION_RESTRICTION_V2_UUID, activationRestrictionException.getUuid());
        contentValues.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_YEAR, activationRestrictionException.getStartCutoffYear());
        contentValues.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_MONTH, activationRestrictionException.getStartCutoffMonth());
        contentValues.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY, activationRestrictionException.getStartCutoffDay());
        contentValues.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY_OF_WEEK, activationRestrictionException.getStartCutoffDayOfWeek());
        contentValues.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_HOUR, activationRestrictionException.getStartCutoffHour());
        contentValues.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_MINUTE, activationRestrictionException.getStartCutoffMinute());
        contentValues.put(ACTIVATION_RESTRICTION_V2_START_CUTOFF_SECOND, activationRestrictionException.getStartCutoffSecond());
        contentValues.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_YEAR, activationRestrictionException.getStopCutoffYear());
        contentValues.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MONTH, activationRestrictionException.getStopCutoffMonth());
        contentValues.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY, activationRestrictionException.getStopCutoffDay());
        contentValues.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY_OF_WEEK, activationRestrictionException.getStopCutoffDayOfWeek());
        contentValues.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_HOUR, activationRestrictionException.getStopCutoffHour());
        contentValues.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MINUTE, activationRestrictionException.getStopCutoffMinute());
        contentValues.put(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_SECOND, activationRestrictionException.getStopCutoffSecond());
        // The raw timezone string is normalized through TimeZone.getTimeZone, which returns GMT
        // for ids it does not recognize, so an unknown zone is stored as GMT.
        contentValues.put(ACTIVATION_RESTRICTION_V2_CUTOFF_TIMEZONE, TimeZone.getTimeZone(activationRestrictionException.getCutoffTimezone()).getID());
        contentValues.put(ACTIVATION_RESTRICTION_V2_FIRST_ACTIVATION_ONLY, activationRestrictionException.getFirstActivationOnly() ? 1 : 0);
        // The parent restriction uuid is stored so getActivationRestrictionException can pass it
        // back.
        contentValues.put(ACTIVATION_RESTRICTION_EXCEPTION_ACTIVATION_RESTRICTION_UUID, activationRestrictionException.getActivationRestrictionUuid());

        long success = db.insert(CACHED_ACTIVATION_RESTRICTION_EXCEPTIONS_TABLE, null, contentValues);

        return success != -1;
    }

    /**
     * INSERT PASS EVENT
     *
     * @param passEvent Pass Event to save to local db
     * @return True if success, false if not
     */
    private boolean insert(PassEvent passEvent) {
        Timber.tag("GETPASSES").d("Called insert with passevent");
        boolean success = true;

        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);
        // Attributes are written first, keyed by pass event uuid and key, and their insert results
        // are ignored.
        for (Attribute attribute : passEvent.getAttributes()) {
            ContentValues attributeContentValues = new ContentValues();
            attributeContentValues.put(ATTRIBUTE_PASS_EVENT_UUID, passEvent.getUuid());
            attributeContentValues.put(ATTRIBUTE_PASS_KEY, attribute.getKey());
            attributeContentValues.put(ATTRIBUTE_PASS_VALUE, attribute.getValue());
            attributeContentValues.put(ATTRIBUTE_UUID, attribute.getUuid());

            db.insert(CACHED_PASS_EVENT_ATTRIBUTES_TABLE, null, attributeContentValues);
        }

        ContentValues contentValues = new ContentValues();

        // A missing rule or event is stored as an empty string rather than NULL.
        String durationRuleUuid = passEvent.getDurationRule() != null ? passEvent.getDurationRule().getUuid() : "";
        String expirationRuleUuid = passEvent.getExpirationRule() != null ? passEvent.getExpirationRule().getUuid() : "";
        String eventUuid = passEvent.getEvent() != null ? passEvent.getEvent().getUuid() : "";

        contentValues.put(PASS_EVENT_UUID, passEvent.getUuid());
        contentValues.put(PASS_EVENT_EXPIRATION, ApiUtility.getSFromCalendar(passEvent.getExpirationCalendarObj()));
        contentValues.put(PASS_EVENT_DURATION_EXPIRATION, ApiUtility.getSFromCalendar(passEvent.getDurationExpirationCalendarObj()));
        contentValues.put(PASS_EVENT_EXPIRATION_RULE_UUID, expirationRuleUuid);
        contentValues.put(PASS_EVENT_WEIGHT, passEvent.getWeight());
        contentValues.put(PASS_EVENT_DURATION_RULE_UUID, durationRuleUuid);
        contentValues.put(PASS_EVENT_EVENT_UUID, eventUuid);
        // Stored so getPassEvent can hand the modification time back when the pass event is
        // rebuilt.
        contentValues.put(PASS_EVENT_TIME_MODIFIED, ApiUtility.getSFromCalendar(passEvent.getTimeModifiedCalendarObj()));

        long passEventSuccess = db.insert(CACHED_PASS_EVENTS_TABLE, null, contentValues);

        if (passEventSuccess == -1) {
            Timber.tag(TAG + ".insert(PassEvent)").e("failed writing PassEvent: " + passEvent.getUuid());
        }

        success = passEventSuccess != -1;

        return success;
    }

    /**
     * INSERT EVENT
     *
     * @param event    Event to save to local db
     * @param passUuid UUID of the pass associated with the event
     * @return True if success, false if not
     */
    private boolean insert(Event event, String passUuid) {

        // The V3 uuids are stored as CSV here; save(Event) writes the V3 rows themselves.
        String v3UuidCsv = event.getV3() != null ? V3.getUuidCsvFromArray(event.getV3()) : "";

        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);
        ContentValues contentValues = new ContentValues();

        contentValues.put(EVENT_UUID, event.getUuid());
        // The pass uuid is part of the key, so the same event saved for two passes gives two rows.
        contentValues.put(EVENT_PASS_UUID, passUuid);
        contentValues.put(EVENT_NAME, event.getName());
        contentValues.put(EVENT_SHORT_NAME, event.getShortName());
        contentValues.put(EVENT_TYPE, event.getType());
        contentValues.put(EVENT_DESCRIPTION, event.getDescription());
        contentValues.put(EVENT_IMAGE_URL, event.getImageUrl());
        contentValues.put(EVENT_START_DATE, ApiUtility.getSFromCalendar(event.getStartDateCalendarObj()));
        contentValues.put(EVENT_END_DATE, ApiUtility.getSFromCalendar(event.getEndDateCalendarObj()));
        contentValues.put(EVENT_ORGANIZATION_FULL_NAME, event.getOrganizationFullName());
        contentValues.put(EVENT_VENUE_NAME, event.getVenueName());
        contentValues.put(EVENT_VENUE_URL, event.getVenueUrl());
        contentValues.put(EVENT_V3_ENABLED, event.getV3Enabled());
        contentValues.put(EVENT_V3_UUID_CSV, v3UuidCsv);
        contentValues.put(EVENT_DEFAULT_ACTIVE_TICKET_SCREEN, event.getDefaultActiveTicketScreen());

        long success = db.insert(CACHED_EVENTS_TABLE, null, contentValues);

        if (success == -1) {
            Timber.tag(TAG + ".insert(Event)").e("failed writing Event: " + event.getUuid());
        }

        return success != -1;
    }

    /**
     * INSERT V3
     *
     * @param v3 V3 to save to local db
     * @return True if success, false if not
     */

    private boolean insert(V3 v3) {

        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);
        ContentValues contentValues = new ContentValues();

        contentValues.put(V3_UUID, v3.getUuid());
        contentValues.put(V3_TIME_START, ApiUtility.getSFromCalendar(v3.getTimeStartCalendarObj()));
        contentValues.put(V3_TIME_END, ApiUtility.getSFromCalendar(v3.getTimeEndCalendarObj()));
        contentValues.put(V3_ANIMATION_IMAGE_UUIDS_CSV, V3.getAnimationImageUuidsCsv(v3));
        contentValues.put(V3_ANIMATION_DIRECTIONS_CSV, V3.getAnimationDirectionsCsv(v3));
        contentValues.put(V3_COLORS_CSV, V3.getColorsCsv(v3));
        // Text colors are kept as Gson JSON and parsed back into V3TextColor by getV3.
        contentValues.put(V3_TEXT_COLORS, new Gson().toJson(v3.getV3TextColor()));
        long success = db.insert(CACHED_V3_TABLE, null, contentValues);

        if (success == -1) {
            Timber.tag(TAG + ".insert(V3)").e("failed writing V3: " + v3.getUuid());
        }

        return success != -1;
    }

    /**
     * INSERT KAPSCH PAYLOAD
     *
     * @param uuid UUID of the pass associated with the payload
     * @param kapschPayload KAPSCH Payload to save to local db
     * @return True if success, false if not
     */
    public boolean insert(String uuid, KapschPayload kapschPayload) {

        // A missing payload or pass uuid counts as success, so save(Pass) does not fail for passes
        // without UIC data. Each nested part is optional, and parts that are absent leave their
        // columns NULL.
        if (kapschPayload == null || uuid == null) {
            return true;
        }

        ContentValues contentValues = new ContentValues();

        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);
        contentValues.put("uuid", uuid);

        // The fare data list is stored as Gson JSON and read back as List<Data> by getUicPayload.
        Gson gson = new GsonBuilder().create();
        FareData fareData = kapschPayload.getFareData();
        if (fareData != null) {
            contentValues.put(UicTable.FARE_DATA_RECORD_ID, fareData.getRecordId());
            contentValues.put(UicTable.FARE_DATA_RECORD_VERSION, fareData.getRecordVersion());
            // The record length column is set only when a value is present; otherwise it stays
            // NULL.
            if (fareData.getRecordLength() != null) {
                contentValues.put(UicTable.FARE_DATA_RECORD_LENGTH, fareData.getRecordLength());
            }
            contentValues.put(UicTable.FARE_DATA_DATA, gson.toJson(fareData.getDataList()).toString());
        }


        ActivationTimestampsData activationTimestampsData = kapschPayload.getActivationTimestampsData();
        if (activationTimestampsData != null) {
            contentValues.put(UicTable.ACTIVATION_TIMESTAMPS_DATA_RECORD_ID, activationTimestampsData.getRecordId());
            contentValues.put(UicTable.ACTIVATION_TIMESTAMPS_DATA_RECORD_VERSION, activationTimestampsData.getRecordVersion());
        }

        QrCodeData qrCodeData = kapschPayload.getQrCodeData();
        if (qrCodeData != null) {
            contentValues.put(UicTable.QR_CODE_DATA_UNIQUE_MESSAGE_ID, qrCodeData.getUniqueMessageId());
            contentValues.put(UicTable.QR_CODE_DATA_MESSAGE_TYPE_VERSION, qrCodeData.getMessageTypeVersion());
            contentValues.put(UicTable.QR_CODE_DATA_RCIS_CODE, qrCodeData.getRicsCode());
            contentValues.put(UicTable.QR_CODE_DATA_SIGNATURE_ID, qrCodeData.getSignatureId());
        }

        // Keyed by pass uuid with ON CONFLICT REPLACE, so a new payload replaces the old one
        // whole, and parts missing from the new payload become NULL.
        long success = db.insert(UicTable.TABLE_NAME, null, contentValues);

        if (success == -1) {
            Timber.tag(TAG + ".insert(uicPayload)").e("failed writing uicPayload: " + uuid);
        }

        return success != -1;
    }

    /**
     * INSERT CUSTOMER
     *
     * @param customer Customer to save to local db
     * @return True if success, false if not
     */
    private boolean insert(Customer customer) {

        // Replaces any row with the same user uuid, so the most recently saved pass decides the
        // stored name, email and phone.
        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);
        ContentValues contentValues = new ContentValues();

        contentValues.put(CUSTOMER_USER_UUID, customer.getUserUuid());
        contentValues.put(CUSTOMER_FULL_NAME, customer.getFullName());
        contentValues.put(CUSTOMER_EMAIL, customer.getEmail());
        contentValues.put(CUSTOMER_PHONE, customer.getPhone());

        long success = db.insert(CACHED_CUSTOMER_TABLE, null, contentValues);

        if (success == -1) {
            Timber.tag(TAG + ".insert(Customer)").e("failed writing Customer: " + customer.getUserUuid());
        }

        return success != -1;
    }

    /**
     * INSERT VISUAL PASS TEMPLATE
     *
     * @param visualPassTemplate Visual Pass Template to save to local db, together with its Javascript Libraries
     * @return True if success, false if not
     */
    private boolean insert(VisualPassTemplate visualPassTemplate) {

        // Writes the template row with its library uuids as a JSON array, then saves every library
        // separately. Library results are ignored, and libraries are saved even when the template
        // row fails.
        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);
        ContentValues contentValues = new ContentValues();

        contentValues.put(VISUAL_PASS_UUID, visualPassTemplate.getUuid());
        contentValues.put(VISUAL_PASS_TITLE, visualPassTemplate.getTitle());
        contentValues.put(VISUAL_PASS_DESCRIPTION, visualPassTemplate.getDescription());
        contentValues.put(VISUAL_PASS_HTML_SOURCE, visualPassTemplate.getHtmlSource());
        contentValues.put(VISUAL_PASS_VERSION, visualPassTemplate.getVersion());
        contentValues.put(VISUAL_PASS_PREACTIVATION_REQUIRED, visualPassTemplate.getPreactivationRequired());
        ArrayList<String> jsLibraryUuids = new ArrayList<>();
        for (JavascriptLibrary javascriptLibrary : visualPassTemplate.getJsLibraries()) {
            jsLibraryUuids.add(javascriptLibrary.getUuid());
        }
        // The JSON array holds library uuids only, for example ["a","b"], which
        // getVisualPassTemplate resolves one by one.
        contentValues.put(VISUAL_PASS_JS_LIBRARIES, new JSONArray(jsLibraryUuids).toString());

        long success = db.insert(CACHED_VISUAL_PASS_TEMPLATES_TABLE, null, contentValues);

        if (success == -1) {
            Timber.tag(TAG).e("failed writing visual pass template");
        }

        // Each library row is replaced whole, so a library sent without a source overwrites one
        // downloaded earlier. The source check in downloadVPTFromServer then finds it missing and
        // fetches it again.
        for (JavascriptLibrary javascriptLibrary : visualPassTemplate.getJsLibraries()) {
            save(javascriptLibrary);
        }

        return success != -1;
    }

    /**
     * INSERT JAVASCRIPT LIBRARY
     *
     * @param javascriptLibrary Javascript Library to save to local db
     * @return True if success, false if not
     */
    private boolean insert(JavascriptLibrary javascriptLibrary) {

        // Writes uuid, filename, url and source. A null source is stored as NULL, which
        // isJavaScriptLibrarySourceInDb reports as missing.
        boolean success = true;

        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);
        ContentValues contentValues = new ContentValues();

        contentValues.put(JS_UUID, javascriptLibrary.getUuid());
        contentValues.put(JS_FILENAME, javascriptLibrary.getFilename());
        contentValues.put(JS_URL, javascriptLibrary.getUrl());
        contentValues.put(JS_SOURCE, javascriptLibrary.getSource());

        long jsSuccess = db.insert(CACHED_JS_LIBRARY_TABLE, null, contentValues);

        if (jsSuccess == -1) {
            Timber.tag(TAG).e("failed writing javascript library");
        }

        success = jsSuccess != -1;

        return success;
    }

    /**
     * INSERT ORDER ITEM
     *
     * @param orderItem Order item to save to local db
     * @param passUuid  UUID of the pass associated with the order item
     * @return True if success, false if not
     */

    private boolean insert(OrderItem orderItem, String passUuid) {
        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);
        ContentValues contentValues = new ContentValues();

        // The key is the order item uuid with the pass uuid appended, so oi1 and p9 give oi1p9.
        // One order item shared by several passes therefore yields one row per pass.
        contentValues.put(ORDER_ITEM_UUID, orderItem.getUuid() + passUuid);
        contentValues.put(ORDER_PASS_UUID, passUuid);
        contentValues.put(ORDER_UUID, orderItem.getOrderUuid());
        contentValues.put(ORDER_REFERENCE_NUMBER, orderItem.getOrderReferenceNumber());
        contentValues.put(PRICE, orderItem.getPrice());
        contentValues.put(SPLIT, orderItem.getSplit());
        contentValues.put(ORDER_CARD, orderItem.getOrderCard());
        contentValues.put(ORDER_TIME_PURCHASED, orderItem.getOrderTimePurchased());

        long success = db.insert(CACHED_ORDER_ITEMS_TABLE, null, contentValues);

        return success != -1;
    }

    /**
     * Stores one animation image by uuid, replacing an existing one. A failure is logged and
     * returned, so the parse methods can roll back.
     */
    private boolean insertImage(String uuid, String base64) {
        SQLiteDatabase db = this.getSafeDb(true);
        ContentValues values = new ContentValues();
        values.put(IMAGE_UUID, uuid);
        values.put(IMAGE_BASE64, base64);
        long success = db.insert(CACHED_IMAGES_TABLE, null, values);
        if (success == -1) {
            Timber.tag(TAG).e(".insertImage(String, String) failed writing Image: " + uuid);
        }
        return success != -1;
    }

    private boolean insert(Theme theme) {
        // A null theme counts as success, so passes without a theme do not fail save(Pass).
        if (theme == null) {
            return true;
        }

        SQLiteDatabase db = getSafeDb(true);
        ContentValues contentValues = new ContentValues();

        contentValues.put(THEME_UUID, theme.getUuid());
        contentValues.put(THEME_ACCENT_COLOR, theme.getAccentColor());
        contentValues.put(THEME_BACKGROUND_COLOR, theme.getBackgroundColor());
        contentValues.put(THEME_PRIMARY_TEXT_COLOR, theme.getPrimaryTextColor());
        contentValues.put(THEME_SECONDARY_TEXT_COLOR, theme.getSecondaryTextColor());

        long success = db.insert(CACHED_THEME_TABLE, null, contentValues);

        if (success == -1) {
            Timber.tag(TAG + ".insert(theme)").e("failed writing theme: " + theme.getUuid());
        }

        return success != -1;
    }

    private boolean insert(TimeBasedRule timeBasedRule) {

        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(true);
        ContentValues contentValues = new ContentValues();

        contentValues.put(RULE_UUID, timeBasedRule.getUuid());
        contentValues.put(RULE_NAME, timeBasedRule.getName());
        contentValues.put(RULE_AFTER_VALUE, timeBasedRule.getAfterValue());
        contentValues.put(RULE_AFTER_UNIT, timeBasedRule.getAfterUnit());
        contentValues.put(RULE_AT_YEAR, timeBasedRule.getAtYear());
        contentValues.put(RULE_AT_MONTH, timeBasedRule.getAtMonth());
        contentValues.put(RULE_AT_DAY, timeBasedRule.getAtDay());
        contentValues.put(RULE_AT_HOUR, timeBasedRule.getAtHour());
        contentValues.put(RULE_AT_MINUTE, timeBasedRule.getAtMinute());
        contentValues.put(RULE_AT_SECOND, timeBasedRule.getAtSecond());
        // The timezone is stored as its id, or as an empty string when the rule has none.
        contentValues.put(RULE_AT_TIMEZONE, (timeBasedRule.getAtTimezone() != null ? timeBasedRule.getAtTimezone().getID() : ""));

        long success = db.insert(CACHED_RULES_TABLE, null, contentValues);

        if (success == -1) {
            Timber.tag(TAG + ".insert(TimeBasedRule").e("failed writing TimeBasedRule: " + timeBasedRule.getUuid());
        }

        return success != -1;
    }

    /**
     * DATABASE MANAGER SINGLETON
     *
     * @param context Context to use to open or create the database
     * @return Single instance of the database manager
     */

    public static synchronized PassCacheDatabaseManager getInstance(Context context, String OAuthToken, String appInstallationId) {
        // Every call overwrites the static token and installation id, even when the instance
        // already exists. The helper keeps the token it was built with; later values only steer
        // the oauthToken checks and getSafeDb's rebuild.
        PassCacheDatabaseManager.oauthToken = OAuthToken;
        PassCacheDatabaseManager.appInstallationId = appInstallationId;
        if (PassCacheDatabaseManager.INSTANCE == null) {

            // The native SQLCipher library is loaded before the first helper is created, since its
            // database classes need it.
            System.loadLibrary("sqlcipher");
            // The application context is used so the singleton does not keep an Activity alive.
            // context is assigned right after construction because the constructor does not store
            // it.
            PassCacheDatabaseManager.INSTANCE = new PassCacheDatabaseManager(context.getApplicationContext());
            PassCacheDatabaseManager.INSTANCE.context = context.getApplicationContext();
        }

        return PassCacheDatabaseManager.INSTANCE;
    }

    /**
     * GET PASS
     *
     * @param passUuid ID of Pass to get
     * @return Pass
     */
    private Pass getPass(String passUuid) {
        // Rebuilds one pass with the same column handling as getAllCachedPasses. Returns null when
        // no row has this uuid.
        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(false);

        Cursor cursor = db.query(CACHED_PASSES_TABLE,
                null,
                PASS_UUID + "=?",
                new String[] { passUuid },
                null,
                null,
                null);

        Pass pass;
        if (cursor.moveToFirst()) {

            String token = cursor.getString(cursor.getColumnIndex(PASS_TOKEN));
            String serial = cursor.getString(cursor.getColumnIndex(PASS_SERIAL));
            String status = cursor.getString(cursor.getColumnIndex(PASS_STATUS));
            String type = cursor.getString(cursor.getColumnIndex(PASS_TYPE));
            String productImagePath = cursor.getString(cursor.getColumnIndex(PRODUCT_IMAGE_PATH));
            String lockedToDevice = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE));
            String lockedToDeviceModel = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_MODEL));
            String lockedToDeviceNickname = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_NICKNAME));
            Calendar lockedToDeviceExpirationTime = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_EXPIRATION_TIME)));
            String lockedToDeviceAppInstallationId = cursor.getString(cursor.getColumnIndex(PASS_LOCKED_TO_DEVICE_APP_INSTALLATION_ID));
            boolean lockedForStatusUsing = cursor.getInt(cursor.getColumnIndex(PASS_LOCKED_FOR_STATUS_USING)) == 1;
            boolean isActivated = cursor.getInt(cursor.getColumnIndex(PASS_UNLIMITED_IS_ACTIVATED)) == 1;
            int labelId = cursor.getInt(cursor.getColumnIndex(PASS_LABEL_ID));
            String labelName = cursor.getString(cursor.getColumnIndex(PASS_LABEL_NAME));
            String labelShortName = cursor.getString(cursor.getColumnIndex(PASS_LABEL_SHORT_NAME));
            String parentLabelId = cursor.getString(cursor.getColumnIndex(PASS_PARENT_LABEL_ID));
            String parentLabelName = cursor.getString(cursor.getColumnIndex(PASS_PARENT_LABEL_NAME));
            String parentLabelShortName = cursor.getString(cursor.getColumnIndex(PASS_PARENT_LABEL_SHORT_NAME));
            int usesCount = cursor.getInt(cursor.getColumnIndex(PASS_USES_COUNT));
            int allowedUses = cursor.getInt(cursor.getColumnIndex(PASS_ALLOWED_USES));
            Calendar firstUse = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_FIRST_USE)));
            Calendar expiration = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_EXPIRATION)));

            if (TallatoSDK.getDbVersion() > 310) {
                if (cursor.getColumnIndex(PASS_TIME_MODIFIED) == -1) {
                    db.execSQL("ALTER TABLE " + CACHED_PASSES_TABLE + " ADD COLUMN " + PASS_TIME_MODIFIED + " TEXT");
                }
            }

            Calendar timeModified = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_TIME_MODIFIED)));
            Calendar timeCreated = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_TIME_CREATED)));
            String expirationRuleUuid = cursor.getString(cursor.getColumnIndex(PASS_EXPIRATION_RULE_UUID));
            TimeBasedRule expirationRule = getTimeBasedRule(expirationRuleUuid);
            String productUuid = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_UUID));
            String productLabelName = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_LABEL_NAME));
            String productEnablerUuidCsv = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_ENABLERS_CSV));
            String[] productEnablerUuids = TextUtils.split(productEnablerUuidCsv, ",");
            ArrayList<String> productEnablers = new ArrayList<>();
            Collections.addAll(productEnablers, productEnablerUuids);
            String productActivationRestrictionUuidCsv = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_ACTIVATION_RESTRICTIONS_UUID_CSV));
            String[] productActivationRestrictionUuids = TextUtils.split(productActivationRestrictionUuidCsv, ",");
            ArrayList<ActivationRestriction> productActivationRestrictions = new ArrayList<>();
            for (String productActivationRestrictionUuid : productActivationRestrictionUuids) {
                ActivationRestriction productActivationRestriction = getActivationRestriction(productActivationRestrictionUuid);
                if (productActivationRestriction != null) {
                    productActivationRestrictions.add(productActivationRestriction);
                }
            }
            String passActivationRestrictionUuidCsv = cursor.getString(cursor.getColumnIndex(PASS_ACTIVATION_RESTRICTIONS_UUID_CSV));
            String[] passActivationRestrictionUuids = TextUtils.split(passActivationRestrictionUuidCsv, ",");
            ArrayList<ActivationRestrictionV2> passActivationRestrictions = new ArrayList<>();
            for (String passActivationRestrictionUuid : passActivationRestrictionUuids) {
                ActivationRestrictionV2 passActivationRestriction = getActivationRestrictionV2(passActivationRestrictionUuid);
                if (passActivationRestriction != null) {
                    passActivationRestrictions.add(passActivationRestriction);
                }
            }
            String inventoryItemStatus = cursor.getString(cursor.getColumnIndex(PASS_INVENTORY_ITEM_STATUS));
            String issuerUuid = cursor.getString(cursor.getColumnIndex(PASS_ISSUER_UUID));
            Customer issuer = getCustomer(issuerUuid);
            String customerUuid = cursor.getString(cursor.getColumnIndex(PASS_CUSTOMER_UUID));
            Customer customer = getCustomer(customerUuid);
            String passEventUuidCsv = cursor.getString(cursor.getColumnIndex(PASS_PASS_EVENTS_UUID_CSV));
            String[] passEventUuids = TextUtils.split(passEventUuidCsv, ",");
            ArrayList<PassEvent> passEvents = new ArrayList<>();
            for (String passEventUuid : passEventUuids) {
                // Pass events get this pass's uuid, so each Event comes from the row cached for
                // this pass.
                PassEvent passEvent = getPassEvent(passEventUuid, passUuid);
                if (passEvent != null) {
                    passEvents.add(passEvent);
                }
            }
            String encryptedPayload = cursor.getString(cursor.getColumnIndex(PASS_ENCRYPTED_PAYLOAD));
            String barcodePayloadPrefix = cursor.getString(cursor.getColumnIndex(PASS_BARCODE_PAYLOAD_PREFIX));
            String iataPayload = cursor.getString(cursor.getColumnIndex(PASS_IATA_PAYLOAD));
            String translatedLabelNames = cursor.getString(cursor.getColumnIndex(PASS_FRENCH_LABEL));
            String themeUuid = cursor.getString(cursor.getColumnIndex(PASS_PRODUCT_THEME_UUID));
            Theme theme = getTheme(themeUuid);
            String kapschPayload = cursor.getString(cursor.getColumnIndex(PASS_UIC_NL_PAYLOAD));
            String allowedPhotoStatusJSONArrayString = cursor.getString(cursor.getColumnIndex(PASS_ALLOWED_PHOTO_STATUSES));

            ArrayList<String> allowedPhotoStatuses = new ArrayList<>();

            try {
                JSONArray allowedPhotoStatusesJsonArray = new JSONArray(allowedPhotoStatusJSONArrayString);
                for (int i = 0; i < allowedPhotoStatusesJsonArray.length(); i++) {
                    allowedPhotoStatuses.add((String) allowedPhotoStatusesJsonArray.get(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();

                Timber.tag(TAG).e("getAllCachedPasses: Line 1787 - failed to parse  allowedPhotoStatusesJsonArray from allowedPhotoStatusJsonArrayString");
            }

            String filterAttributes = cursor.getString(cursor.getColumnIndex(PASS_FILTER_ATTRIBUTES));
            String[] queryAttributesColumn = {ATTRIBUTE_PASS_KEY, ATTRIBUTE_PASS_VALUE, ATTRIBUTE_UUID};
            String[] queryPassAttributesWhereArg = {passUuid};
            SQLiteDatabase cursorSqLiteDatabase = PassCacheDatabaseManager.this.getSafeDb(false);
            Cursor cursorAttrib = cursorSqLiteDatabase.query(CACHED_PASS_ATTRIBUTES_TABLE,
                    queryAttributesColumn,
                    ATTRIBUTE_PASS_UUID + "=?",
                    queryPassAttributesWhereArg,
                    null,
                    null,
                    null);
            ArrayList<Attribute> attributes = new ArrayList<>();
            if (cursorAttrib.moveToFirst()) {
                while (!cursorAttrib.isAfterLast()) {
                    String attributeKey = cursorAttrib.getString(cursorAttrib.getColumnIndex(ATTRIBUTE_PASS_KEY));
                    String attributeValue = cursorAttrib.getString(cursorAttrib.getColumnIndex(ATTRIBUTE_PASS_VALUE));
                    String attributeUuid = cursorAttrib.getString(cursorAttrib.getColumnIndex(ATTRIBUTE_UUID));
                    attributes.add(new Attribute(attributeUuid, attributeKey, attributeValue));
                    cursorAttrib.moveToNext();
                }
            }
            cursorAttrib.close();

            KapschPayload uicPayload = getUicPayload(passUuid);
            String inputFields = cursor.getString(cursor.getColumnIndex(PASS_INPUT_FILEDS));
            Gson gson = new Gson();
            Type inputFieldsType = new TypeToken<InputFields>() {
            }.getType();
            InputFields passInputFields = gson.fromJson(inputFields, inputFieldsType);
            OrderItem orderItem = getOrderItem(passUuid);
            boolean productRepurchaseEnabled = cursor.getInt(cursor.getColumnIndex(PRODUCT_REPURCHASE_ENABLED)) == 1;
            String barcodeValidationString = cursor.getString(cursor.getColumnIndex(PASS_BARCODE_VALIDATION));
            Type barcodeValidationType = new TypeToken<BarcodeValidation>() {
            }.getType();
            BarcodeValidation barcodeValidation = gson.fromJson(barcodeValidationString, barcodeValidationType);
            boolean sendToOtherUserEnabled = cursor.getInt(cursor.getColumnIndex(SEND_TO_OTHER_USER_ENABLED)) == 1;
            String productType = cursor.getString(cursor.getColumnIndex(PRODUCT_TYPE));
            ProductConfig productConfig = new ProductConfig(sendToOtherUserEnabled, productType);
            // The lookup key is used as the pass uuid, so the result carries the uuid it was asked
            // for.
            pass = new Pass(passUuid, token, serial, status, type, productImagePath, lockedToDevice, lockedToDeviceModel, lockedToDeviceNickname, lockedToDeviceExpirationTime, lockedToDeviceAppInstallationId, lockedForStatusUsing, isActivated, labelId, labelShortName, labelName, parentLabelId, parentLabelShortName, parentLabelName, usesCount, allowedUses, firstUse, expiration, timeModified, timeCreated, expirationRule, productUuid, productLabelName, productEnablers, productActivationRestrictions, passActivationRestrictions, attributes, inventoryItemStatus, null, issuer, customer, passEvents, encryptedPayload, barcodePayloadPrefix, iataPayload, translatedLabelNames, allowedPhotoStatuses, theme, uicPayload, orderItem, kapschPayload, filterAttributes, passInputFields, productRepurchaseEnabled, barcodeValidation, productConfig);
        } else {
            pass = null;
        }
        cursor.close();
        return pass;
    }

    /**
     * GET PASS EVENT
     *
     * @param passEventUuid ID of Pass Event to get
     * @param passUuid      ID of Pass associated with Pass Event
     * @return Pass Event
     */
    private PassEvent getPassEvent(String passEventUuid, String passUuid) {

        // Reads one pass event by its uuid, then its attributes, its two rules and its Event for
        // the given pass. Returns null when no row exists.
        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(false);

        Cursor cursor = db.query(CACHED_PASS_EVENTS_TABLE,
                new String[]{
                        PASS_EVENT_UUID,
                        PASS_EVENT_EXPIRATION,
                        PASS_EVENT_DURATION_EXPIRATION,
                        PASS_EVENT_EXPIRATION_RULE_UUID,
                        PASS_EVENT_WEIGHT,
                        PASS_EVENT_DURATION_RULE_UUID,
                        PASS_EVENT_EVENT_UUID,
                        PASS_EVENT_TIME_MODIFIED},
                PASS_EVENT_UUID + "=?",
                new String[]{passEventUuid},
                null,
                null,
                null);

        PassEvent passEvent;

        if (cursor.moveToFirst()) {

            Calendar expiration = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_EVENT_EXPIRATION)));
            Calendar durationExpiration = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_EVENT_DURATION_EXPIRATION)));
            String expirationRuleUuid = cursor.getString(cursor.getColumnIndex(PASS_EVENT_EXPIRATION_RULE_UUID));
            int weight = cursor.getInt(cursor.getColumnIndex(PASS_EVENT_WEIGHT));
            String durationRuleUuid = cursor.getString(cursor.getColumnIndex(PASS_EVENT_DURATION_RULE_UUID));
            String eventUuid = cursor.getString(cursor.getColumnIndex(PASS_EVENT_EVENT_UUID));

            Calendar timeModified = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(PASS_EVENT_TIME_MODIFIED)));

            String[] queryAttributesColumn = {ATTRIBUTE_PASS_EVENT_KEY,
                    ATTRIBUTE_PASS_EVENT_VALUE,
                    ATTRIBUTE_PASS_EVENT_ATTR_UUID};
            String[] queryPassesWhereArg = {passEventUuid};
            SQLiteDatabase cursorSqLiteDatabase = PassCacheDatabaseManager.this.getSafeDb(false);
            Cursor cursorAttrib = cursorSqLiteDatabase.query(CACHED_PASS_EVENT_ATTRIBUTES_TABLE,
                    queryAttributesColumn,
                    ATTRIBUTE_PASS_EVENT_UUID + "=?",
                    queryPassesWhereArg,
                    null,
                    null,
                    null);

            ArrayList<Attribute> attributes = new ArrayList<>();

            if (cursorAttrib.moveToFirst()) {

                while (!cursorAttrib.isAfterLast()) {

                    // Columns are read with the pass attribute constants, which hold the same
                    // names as the pass-event ones.
                    String attributeKey = cursorAttrib.getString(cursorAttrib.getColumnIndex(ATTRIBUTE_PASS_KEY));
                    String attributeValue = cursorAttrib.getString(cursorAttrib.getColumnIndex(ATTRIBUTE_PASS_VALUE));
                    String attributeUuid = cursorAttrib.getString(cursorAttrib.getColumnIndex(ATTRIBUTE_PASS_EVENT_ATTR_UUID));

                    attributes.add(new Attribute(attributeUuid, attributeKey, attributeValue));

                    cursorAttrib.moveToNext();
                }
            }
            cursorAttrib.close();


            TimeBasedRule expirationRule = getTimeBasedRule(expirationRuleUuid);
            TimeBasedRule durationRule = getTimeBasedRule(durationRuleUuid);
            Event event = getEvent(eventUuid, passUuid);
            // The three leading arguments are given as empty strings; the cache has no columns for
            // them.
            passEvent = new PassEvent("", "", "", passEventUuid, attributes, expirationRule, expiration, durationRule, weight, durationExpiration, event, timeModified);
        } else {
            passEvent = null;
        }

        cursor.close();

        return passEvent;
    }

    /**
     * GET EVENT
     *
     * @param eventUuid ID of Event to get
     * @param passUuid  ID of Pass associated with Event
     * @return Event
     */
    private Event getEvent(String eventUuid, String passUuid) {

        // Reads the event cached for this pass, then its V3s, its template and its uses. Returns
        // null when no row matches both uuids.
        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(false);

        Cursor cursor = db.query(CACHED_EVENTS_TABLE,
                new String[]{
                        EVENT_UUID,
                        EVENT_PASS_UUID,
                        EVENT_NAME,
                        EVENT_SHORT_NAME,
                        EVENT_TYPE,
                        EVENT_DESCRIPTION,
                        EVENT_IMAGE_URL,
                        EVENT_START_DATE,
                        EVENT_END_DATE,
                        EVENT_ORGANIZATION_FULL_NAME,
                        EVENT_VENUE_NAME,
                        EVENT_VENUE_URL,
                        EVENT_V3_ENABLED,
                        EVENT_V3_UUID_CSV,
                        EVENT_DEFAULT_ACTIVE_TICKET_SCREEN},
                EVENT_UUID + "=? AND " + EVENT_PASS_UUID + "=?",
                new String[]{eventUuid, passUuid},
                null,
                null,
                null);

        Event event;

        if (cursor.moveToFirst()) {

            String name = cursor.getString(cursor.getColumnIndex(EVENT_NAME));
            String shortName = cursor.getString(cursor.getColumnIndex(EVENT_SHORT_NAME));
            String type = cursor.getString(cursor.getColumnIndex(EVENT_TYPE));
            String description = cursor.getString(cursor.getColumnIndex(EVENT_DESCRIPTION));
            String imageUrl = cursor.getString(cursor.getColumnIndex(EVENT_IMAGE_URL));
            Calendar startDate = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(EVENT_START_DATE)));
            Calendar endDate = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(EVENT_END_DATE)));
            String organizationFullName = cursor.getString(cursor.getColumnIndex(EVENT_ORGANIZATION_FULL_NAME));
            String venueName = cursor.getString(cursor.getColumnIndex(EVENT_VENUE_NAME));
            String venueUrl = cursor.getString(cursor.getColumnIndex(EVENT_VENUE_URL));
            // v3_enabled is read as true only when it holds 1.
            boolean v3Enabled = cursor.getInt(cursor.getColumnIndex(EVENT_V3_ENABLED)) == 1;
            String v3UuidCsv = cursor.getString(cursor.getColumnIndex(EVENT_V3_UUID_CSV));
            String defaultActiveTicketScreen = cursor.getString(cursor.getColumnIndex(EVENT_DEFAULT_ACTIVE_TICKET_SCREEN));
            String[] v3UuidArray = TextUtils.split(v3UuidCsv, ",");
            ArrayList<V3> v3 = new ArrayList<>();
            // V3 uuids without a cached row give null. Unlike the other lists here, those nulls
            // are added, so the list keeps one slot per uuid.
            for (String v3Uuid : v3UuidArray) {
                V3 aV3 = getV3(v3Uuid);
                v3.add(aV3);
            }

            // Templates are looked up by event uuid alone, uses by the pass and event pair.
            ArrayList<V3Template> v3Templates = getV3template(eventUuid);
            ArrayList<PassUse> passUses = getPassUses(passUuid, eventUuid);

            event = new Event("", "", eventUuid, name, shortName, type, description, imageUrl, startDate, endDate, organizationFullName, venueName, venueUrl, v3Enabled, v3, v3Templates, passUses, defaultActiveTicketScreen);
        } else {
            event = null;
        }

        cursor.close();

        return event;
    }

    /**
     * GET PASS USES
     *
     * @param passUuid  ID of Pass associated with Pass Use
     * @param eventUuid ID of Event associated with Pass Use
     * @return List of Pass Uses
     */
    private ArrayList<PassUse> getPassUses(String passUuid, String eventUuid) {

        // Returns every use stored for this pass and event pair, in cursor order. No match gives
        // an empty list.
        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(false);

        Cursor cursor = db.query(CACHED_PASS_USES_TABLE,
                new String[]{
                        USES_UUID,
                        USES_PASS_UUID,
                        USES_EVENT_UUID,
                        USES_TIME_USED,
                        USES_EXPIRATION},
                USES_PASS_UUID + "=? AND " + USES_EVENT_UUID + "=?",
                new String[]{passUuid, eventUuid},
                null,
                null,
                null);

        ArrayList<PassUse> passUses = new ArrayList<>();

        if (cursor.moveToFirst()) {

            while (!cursor.isAfterLast()) {

                String uuid = cursor.getString(cursor.getColumnIndex(USES_UUID));
                Calendar timeUsed = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(USES_TIME_USED)));
                Calendar expiration = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(USES_EXPIRATION)));

                // Two constructor arguments are empty strings; the cache has no columns for them.
                passUses.add(new PassUse(uuid, "", timeUsed, "", expiration));

                cursor.moveToNext();
            }
        }

        cursor.close();

        return passUses;
    }

    /**
     * GET CUSTOMER
     *
     * @param userUuid ID of Customer to get
     * @return Customer
     */
    private Customer getCustomer(String userUuid) {

        // Returns the person stored under the user uuid, or null when none is cached.
        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(false);

        Cursor cursor = db.query(CACHED_CUSTOMER_TABLE,
                new String[]{
                        CUSTOMER_USER_UUID,
                        CUSTOMER_FULL_NAME,
                        CUSTOMER_EMAIL,
                        CUSTOMER_PHONE},
                CUSTOMER_USER_UUID + "=?",
                new String[]{userUuid},
                null,
                null,
                null);

        Customer customer;

        if (cursor.moveToFirst()) {

            String uuid = cursor.getString(cursor.getColumnIndex(CUSTOMER_USER_UUID));
            String fullName = cursor.getString(cursor.getColumnIndex(CUSTOMER_FULL_NAME));
            String email = cursor.getString(cursor.getColumnIndex(CUSTOMER_EMAIL));
            String phone = cursor.getString(cursor.getColumnIndex(CUSTOMER_PHONE));

            customer = new Customer(uuid, fullName, email, phone);
        } else {
            customer = null;
        }

        cursor.close();

        return customer;
    }

    /**
     * GET UIC PAYLOAD
     *
     * @param passUuid ID of Pass associated with the payload
     * @return Kapsch Payload, or null if not found
     */
    private KapschPayload getUicPayload(String passUuid) {
        // A null uuid returns null without querying.
        if (passUuid == null) {
            return null;
        }

        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(false);

        Cursor cursor = db.query(UicTable.TABLE_NAME,
                new String[]{
                        UicTable.FARE_DATA_RECORD_ID,
                        UicTable.FARE_DATA_RECORD_VERSION,
                        UicTable.FARE_DATA_RECORD_LENGTH,
                        UicTable.FARE_DATA_DATA,
                        UicTable.ACTIVATION_TIMESTAMPS_DATA_RECORD_ID,
                        UicTable.ACTIVATION_TIMESTAMPS_DATA_RECORD_VERSION,
                        UicTable.QR_CODE_DATA_UNIQUE_MESSAGE_ID,
                        UicTable.QR_CODE_DATA_MESSAGE_TYPE_VERSION,
                        UicTable.QR_CODE_DATA_RCIS_CODE,
                        UicTable.QR_CODE_DATA_SIGNATURE_ID},
                "uuid=?",
                new String[]{passUuid},
                null,
                null,
                null);

        // Any failure while reading or parsing is printed and turns into a null payload, so a bad
        // row does not stop the pass from being rebuilt.
        try {
            if (cursor.moveToFirst()) {
                String recordId = cursor.getString(cursor.getColumnIndex(UicTable.FARE_DATA_RECORD_ID));
                String recordVersion = cursor.getString(cursor.getColumnIndex(UicTable.FARE_DATA_RECORD_VERSION));
                String recordLength = cursor.getString(cursor.getColumnIndex(UicTable.FARE_DATA_RECORD_LENGTH));
                String fareDataJson = cursor.getString(cursor.getColumnIndex(UicTable.FARE_DATA_DATA));
                // TypeToken carries the generic List<Data> type that Gson needs to rebuild the
                // fare data list. A NULL column gives a null list.
                Type dataListType = new TypeToken<List<Data>>() {
                }.getType();
                List<Data> dataList = new Gson().fromJson(fareDataJson, dataListType);
                FareData fareData = new FareData(recordId, recordVersion, recordLength, dataList);
                ActivationTimestampsData activationTimestampsData = new ActivationTimestampsData(
                        cursor.getString(cursor.getColumnIndex(UicTable.ACTIVATION_TIMESTAMPS_DATA_RECORD_ID)),
                        cursor.getString(cursor.getColumnIndex(UicTable.ACTIVATION_TIMESTAMPS_DATA_RECORD_VERSION)));
                QrCodeData qrCodeData = new QrCodeData(
                        cursor.getString(cursor.getColumnIndex(UicTable.QR_CODE_DATA_UNIQUE_MESSAGE_ID)),
                        cursor.getString(cursor.getColumnIndex(UicTable.QR_CODE_DATA_MESSAGE_TYPE_VERSION)),
                        cursor.getString(cursor.getColumnIndex(UicTable.QR_CODE_DATA_RCIS_CODE)),
                        cursor.getString(cursor.getColumnIndex(UicTable.QR_CODE_DATA_SIGNATURE_ID)));
                cursor.close();
                return new KapschPayload(fareData, activationTimestampsData, qrCodeData);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Opens the database through INSTANCE. A SQLiteException is handed to Utils.handleDbException,
     * and the handle it returns is used. A DatabaseObjectNotClosedException deletes the database
     * file, losing all cached data, then calls getInstance again. Since INSTANCE is still set,
     * that returns the same helper, which is asked for a handle once more.
     */
    private SQLiteDatabase getSafeDb(boolean writable) {
        SQLiteDatabase db = null;
        try {
            if (writable) {
                db = INSTANCE.getWritableDatabase();
            } else {
                db = INSTANCE.getReadableDatabase();
            }
        } catch (SQLiteException e) {
            db = Utils.handleDbException(INSTANCE, context, DATABASE_NAME, oauthToken, writable, TAG);
        } catch (DatabaseObjectNotClosedException e) {
            context.getDatabasePath(DATABASE_NAME).delete(); //no check since we want to delete anyways
            INSTANCE = getInstance(context, oauthToken, appInstallationId);
            if (writable) {
                db = INSTANCE.getWritableDatabase();
            } else {
                db = INSTANCE.getReadableDatabase();
            }
        }
        return db;
    }

    /**
     * A null uuid returns no theme without a query. Read errors are logged and also give null.
     */
    private Theme getTheme(String uuid) {
        if (uuid == null) {
            return null;
        }

        Theme theme = null;

        try {
            SQLiteDatabase db = getSafeDb(false);
            Cursor cursor = db.query(CACHED_THEME_TABLE,
                    new String[]{
                            THEME_UUID,
                            THEME_ACCENT_COLOR,
                            THEME_BACKGROUND_COLOR,
                            THEME_PRIMARY_TEXT_COLOR,
                            THEME_SECONDARY_TEXT_COLOR},
                    THEME_UUID + "=?",
                    new String[]{uuid},
                    null,
                    null,
                    null);

            if (cursor.moveToFirst()) {

                String themeUuid = cursor.getString(cursor.getColumnIndex(THEME_UUID));
                String accentColor = cursor.getString(cursor.getColumnIndex(THEME_ACCENT_COLOR));
                String backgroundColor = cursor.getString(cursor.getColumnIndex(THEME_BACKGROUND_COLOR));
                String primaryTextColor = cursor.getString(cursor.getColumnIndex(THEME_PRIMARY_TEXT_COLOR));
                String secondaryTextColor = cursor.getString(cursor.getColumnIndex(THEME_SECONDARY_TEXT_COLOR));

                theme = new Theme(themeUuid, accentColor, backgroundColor, primaryTextColor, secondaryTextColor);
            }

            cursor.close();

        } catch (Exception e) {
            Timber.tag(TAG).e(e.toString());
        }
        return theme;
    }

    /**
     * Sizes the pool from the core count: with 4 cores, 5 core threads and a maximum of 9. Threads
     * above the core size end after one idle minute, and the unbounded LinkedBlockingQueue holds
     * waiting tasks. Schedulers.from wraps the executor for RxJava.
     */
    private static Scheduler getThreadPoolScheduler() {

        int numCores = Runtime.getRuntime().availableProcessors();
        int corePoolSize = numCores + 1;
        int maximumPoolSize = numCores * 2 + 1;
        long keepAliveTime = 1;

        ThreadPoolExecutor threadPoolExecutor =
                new ThreadPoolExecutor(corePoolSize, // Initial pool size
                        maximumPoolSize, // Max pool size
                        keepAliveTime,
                        TimeUnit.MINUTES,
                        new LinkedBlockingQueue<Runnable>()); // work queue

        Timber.tag(TAG).d("Custom Thread Pool Size:  " + maximumPoolSize);

        return Schedulers.from(threadPoolExecutor);
    }

    /**
     * Returns the rule stored under the uuid, or null when there is none. All numeric parts are
     * read as ints.
     */
    private TimeBasedRule getTimeBasedRule(String timeBasedRuleUuid) {

        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(false);

        Cursor cursor = db.query(CACHED_RULES_TABLE,
                new String[]{
                        RULE_UUID,
                        RULE_NAME,
                        RULE_AFTER_VALUE,
                        RULE_AFTER_UNIT,
                        RULE_AT_YEAR,
                        RULE_AT_MONTH,
                        RULE_AT_DAY,
                        RULE_AT_HOUR,
                        RULE_AT_MINUTE,
                        RULE_AT_SECOND,
                        RULE_AT_TIMEZONE},
                RULE_UUID + "=?",
                new String[]{timeBasedRuleUuid},
                null,
                null,
                null);

        TimeBasedRule timeBasedRule;

        if (cursor.moveToFirst()) {

            String uuid = cursor.getString(cursor.getColumnIndex(RULE_UUID));
            String name = cursor.getString(cursor.getColumnIndex(RULE_NAME));
            int afterValue = cursor.getInt(cursor.getColumnIndex(RULE_AFTER_VALUE));
            int afterUnit = cursor.getInt(cursor.getColumnIndex(RULE_AFTER_UNIT));
            int year = cursor.getInt(cursor.getColumnIndex(RULE_AT_YEAR));
            int month = cursor.getInt(cursor.getColumnIndex(RULE_AT_MONTH));
            int day = cursor.getInt(cursor.getColumnIndex(RULE_AT_DAY));
            int hour = cursor.getInt(cursor.getColumnIndex(RULE_AT_HOUR));
            int minute = cursor.getInt(cursor.getColumnIndex(RULE_AT_MINUTE));
            int second = cursor.getInt(cursor.getColumnIndex(RULE_AT_SECOND));
            // The stored id goes through TimeZone.getTimeZone, which returns GMT for ids it does
            // not recognize.
            TimeZone timezone = TimeZone.getTimeZone(cursor.getString(cursor.getColumnIndex(RULE_AT_TIMEZONE)));
            timeBasedRule = new TimeBasedRule(uuid, name, afterValue, afterUnit, year, month, day, hour, minute, second, timezone);
        } else {
            timeBasedRule = null;
        }

        cursor.close();

        return timeBasedRule;
    }

    /**
     * GET ACTIVATION RESTRICTIONS
     *
     * @param activationRestrictionUuid ID of Activation Restriction to get
     * @return Activation Restriction
     */
    private ActivationRestriction getActivationRestriction(String activationRestrictionUuid) {

        // Returns the restriction stored under the uuid, or null. The object takes the uuid
        // argument, not the stored column.
        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(false);

        Cursor cursor = db.query(CACHED_ACTIVATION_RESTRICTIONS_TABLE,
                new String[]{
                        ACTIVATION_RESTRICTION_UUID,
                        ACTIVATION_RESTRICTION_TYPE,
                        ACTIVATION_RESTRICTION_CUTOFF_YEAR,
                        ACTIVATION_RESTRICTION_CUTOFF_MONTH,
                        ACTIVATION_RESTRICTION_CUTOFF_DAY,
                        ACTIVATION_RESTRICTION_CUTOFF_HOUR,
                        ACTIVATION_RESTRICTION_CUTOFF_MINUTE,
                        ACTIVATION_RESTRICTION_CUTOFF_SECOND,
                        ACTIVATION_RESTRICTION_CUTOFF_TIMEZONE},
                ACTIVATION_RESTRICTION_UUID + "=?",
                new String[]{activationRestrictionUuid},
                null,
                null,
                null);

        ActivationRestriction activationRestriction;

        if (cursor.moveToFirst()) {

            boolean type = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_TYPE)) == 1;
            int cutoffYear = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_CUTOFF_YEAR));
            int cutoffMonth = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_CUTOFF_MONTH));
            int cutoffDay = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_CUTOFF_DAY));
            int cutoffHour = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_CUTOFF_HOUR));
            int cutoffMinute = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_CUTOFF_MINUTE));
            int cutoffSecond = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_CUTOFF_SECOND));
            TimeZone cutoffTimezone = TimeZone.getTimeZone(cursor.getString(cursor.getColumnIndex(ACTIVATION_RESTRICTION_CUTOFF_TIMEZONE)));

            activationRestriction = new ActivationRestriction(activationRestrictionUuid, type, cutoffYear, cutoffMonth, cutoffDay, cutoffHour, cutoffMinute, cutoffSecond, cutoffTimezone);
        } else {
            activationRestriction = null;
        }

        cursor.close();

        return activationRestriction;
    }

    /**
     * GET ACTIVATION RESTRICTION V2
     *
     * @param activationRestrictionV2Uuid ID of Activation Restriction V2 to get
     * @return Activation Restriction V2
     */
    private ActivationRestrictionV2 getActivationRestrictionV2(String activationRestrictionV2Uuid) {

        // Returns the V2 restriction with its exceptions loaded from their own table, or null when
        // no row exists.
        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(false);

        Cursor cursor = db.query(CACHED_ACTIVATION_RESTRICTIONS_V2_TABLE,
                new String[]{
                        ACTIVATION_RESTRICTION_V2_UUID,
                        ACTIVATION_RESTRICTION_V2_START_CUTOFF_YEAR,
                        ACTIVATION_RESTRICTION_V2_START_CUTOFF_MONTH,
                        ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY,
                        ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY_OF_WEEK,
                        ACTIVATION_RESTRICTION_V2_START_CUTOFF_HOUR,
                        ACTIVATION_RESTRICTION_V2_START_CUTOFF_MINUTE,
                        ACTIVATION_RESTRICTION_V2_START_CUTOFF_SECOND,
                        ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_YEAR,
                        ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MONTH,
                        ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY,
                        ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY_OF_WEEK,
                        ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_HOUR,
                        ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MINUTE,
                        ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_SECOND,
                        ACTIVATION_RESTRICTION_V2_CUTOFF_TIMEZONE,
                        ACTIVATION_RESTRICTION_V2_FIRST_ACTIVATION_ONLY,
                        ACTIVATION_RESTRICTION_V2_ACTIVATION_RESTRICTION_EXCEPTION_UUID_CSV},
                ACTIVATION_RESTRICTION_V2_UUID + "=?",
                new String[]{activationRestrictionV2Uuid},
                null,
                null,
                null);

        ActivationRestrictionV2 activationRestrictionV2;

        if (cursor.moveToFirst()) {

            int startCutoffYear = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_YEAR));
            int startCutoffMonth = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_MONTH));
            int startCutoffDay = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY));
            int startCutoffDayOfWeek = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY_OF_WEEK));
            int startCutoffHour = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_HOUR));
            int startCutoffMinute = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_MINUTE));
            int startCutoffSecond = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_SECOND));
            int stopCutoffYear = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_YEAR));
            int stopCutoffMonth = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MONTH));
            int stopCutoffDay = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY));
            int stopCutoffDayOfWeek = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY_OF_WEEK));
            int stopCutoffHour = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_HOUR));
            int stopCutoffMinute = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MINUTE));
            int stopCutoffSecond = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_SECOND));
            String cutoffTimezone = cursor.getString(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_CUTOFF_TIMEZONE));
            boolean firstActivationOnly = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_FIRST_ACTIVATION_ONLY)) == 1;
            String activationRestrictionExceptionUuidCsv = cursor.getString(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_ACTIVATION_RESTRICTION_EXCEPTION_UUID_CSV));
            String[] activationRestrictionExceptionUuids = TextUtils.split(activationRestrictionExceptionUuidCsv, ",");
            ArrayList<ActivationRestrictionException> activationRestrictionExceptions = new ArrayList<>();
            // Exception uuids without a row give null, which is added to the list as is.
            for (String activationRestrictionExceptionUuid : activationRestrictionExceptionUuids) {
                ActivationRestrictionException activationRestrictionException = PassCacheDatabaseManager.INSTANCE.getActivationRestrictionException(activationRestrictionExceptionUuid);
                activationRestrictionExceptions.add(activationRestrictionException);
            }

            activationRestrictionV2 = new ActivationRestrictionV2(activationRestrictionV2Uuid, startCutoffYear, startCutoffMonth, startCutoffDay, startCutoffDayOfWeek, startCutoffHour, startCutoffMinute, startCutoffSecond, stopCutoffYear, stopCutoffMonth, stopCutoffDay, stopCutoffDayOfWeek, stopCutoffHour, stopCutoffMinute, stopCutoffSecond, cutoffTimezone, firstActivationOnly, activationRestrictionExceptions);
        } else {
            activationRestrictionV2 = null;
        }

        cursor.close();

        return activationRestrictionV2;
    }

    /**
     * GET ACTIVATION RESTRICTION EXCEPTION
     *
     * @param activationRestrictionExceptionUuid ID of Activation Restriction Exception to get
     * @return Activation Restriction Exception
     */
    private ActivationRestrictionException getActivationRestrictionException(String activationRestrictionExceptionUuid) {

        // Returns the exception row, or null. The object receives the parent restriction uuid
        // column as its first argument and a nested exception list that is always empty.
        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(false);

        Cursor cursor = db.query(CACHED_ACTIVATION_RESTRICTION_EXCEPTIONS_TABLE,
                new String[]{
                        ACTIVATION_RESTRICTION_V2_UUID,
                        ACTIVATION_RESTRICTION_V2_START_CUTOFF_YEAR,
                        ACTIVATION_RESTRICTION_V2_START_CUTOFF_MONTH,
                        ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY,
                        ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY_OF_WEEK,
                        ACTIVATION_RESTRICTION_V2_START_CUTOFF_HOUR,
                        ACTIVATION_RESTRICTION_V2_START_CUTOFF_MINUTE,
                        ACTIVATION_RESTRICTION_V2_START_CUTOFF_SECOND,
                        ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_YEAR,
                        ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MONTH,
                        ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY,
                        ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY_OF_WEEK,
                        ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_HOUR,
                        ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MINUTE,
                        ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_SECOND,
                        ACTIVATION_RESTRICTION_V2_CUTOFF_TIMEZONE,
                        ACTIVATION_RESTRICTION_V2_FIRST_ACTIVATION_ONLY,
                        ACTIVATION_RESTRICTION_EXCEPTION_ACTIVATION_RESTRICTION_UUID},
                ACTIVATION_RESTRICTION_V2_UUID + "=?",
                new String[]{activationRestrictionExceptionUuid},
                null,
                null,
                null);

        ActivationRestrictionException activationRestrictionException;

        if (cursor.moveToFirst()) {

            int startCutoffYear = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_YEAR));
            int startCutoffMonth = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_MONTH));
            int startCutoffDay = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY));
            int startCutoffDayOfWeek = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_DAY_OF_WEEK));
            int startCutoffHour = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_HOUR));
            int startCutoffMinute = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_MINUTE));
            int startCutoffSecond = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_START_CUTOFF_SECOND));
            int stopCutoffYear = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_YEAR));
            int stopCutoffMonth = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MONTH));
            int stopCutoffDay = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY));
            int stopCutoffDayOfWeek = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_DAY_OF_WEEK));
            int stopCutoffHour = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_HOUR));
            int stopCutoffMinute = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_MINUTE));
            int stopCutoffSecond = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_STOP_CUTOFF_SECOND));
            String cutoffTimezone = cursor.getString(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_CUTOFF_TIMEZONE));
            boolean firstActivationOnly = cursor.getInt(cursor.getColumnIndex(ACTIVATION_RESTRICTION_V2_FIRST_ACTIVATION_ONLY)) == 1;
            String activationRestrictionUuid = cursor.getString(cursor.getColumnIndex(ACTIVATION_RESTRICTION_EXCEPTION_ACTIVATION_RESTRICTION_UUID));
            ArrayList<ActivationRestrictionException> activationRestrictionExceptions = new ArrayList<>();
            activationRestrictionException = new ActivationRestrictionException(activationRestrictionUuid, startCutoffYear, startCutoffMonth, startCutoffDay, startCutoffDayOfWeek, startCutoffHour, startCutoffMinute, startCutoffSecond, stopCutoffYear, stopCutoffMonth, stopCutoffDay, stopCutoffDayOfWeek, stopCutoffHour, stopCutoffMinute, stopCutoffSecond, cutoffTimezone, firstActivationOnly, activationRestrictionExceptions);
        } else {
            activationRestrictionException = null;
        }

        cursor.close();

        return activationRestrictionException;
    }

    /**
     * GET V3
     *
     * @param v3Uuid ID of V3 to get
     * @return V3
     */
    private V3 getV3(String v3Uuid) {

        // Returns the V3 with its CSV columns split back into lists, or null when none is stored.
        SQLiteDatabase db = PassCacheDatabaseManager.this.getSafeDb(false);

        Cursor cursor = db.query(CACHED_V3_TABLE,
                new String[]{
                        V3_UUID,
                        V3_TIME_START,
                        V3_TIME_END,
                        V3_ANIMATION_IMAGE_UUIDS_CSV,
                        V3_ANIMATION_DIRECTIONS_CSV,
                        V3_COLORS_CSV,
                        V3_TEXT_COLORS},
                V3_UUID + "=?",
                new String[]{v3Uuid},
                null,
                null,
                null);

        V3 v3;

        if (cursor.moveToFirst()) {

            String uuid = cursor.getString(cursor.getColumnIndex(V3_UUID));
            Calendar timeStart = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(V3_TIME_START)));
            Calendar timeEnd = ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(V3_TIME_END)));
            String animationImageUuidsCsv = cursor.getString(cursor.getColumnIndex(V3_ANIMATION_IMAGE_UUIDS_CSV));
            String[] animationImageUuids = TextUtils.split(animationImageUuidsCsv, ",");
            ArrayList<String> animationImages = new ArrayList<>();
            // Image uuids keep their stored order, which getBase64AnimationImage indexes into.
            Collections.addAll(animationImages, animationImageUuids);
            String animationDirectionsCsv = cursor.getString(cursor.getColumnIndex(V3_ANIMATION_DIRECTIONS_CSV));
            String[] animationDirections = TextUtils.split(animationDirectionsCsv, ",");
            ArrayList<Integer> directions = new ArrayList<>();
            // Each direction must be an integer: 1,0,2 gives [1, 0, 2], and a non-numeric entry
            // throws NumberFormatException to the caller.
            for (String direction : animationDirections) {
                directions.add(Integer.parseInt(direction));
            }
            String colorsCsv = cursor.getString(cursor.getColumnIndex(V3_COLORS_CSV));
            String[] colors = TextUtils.split(colorsCsv, ",");
            ArrayList<String> v3Colors = new ArrayList<>();
            Collections.addAll(v3Colors, colors);
            String v3TextColor = cursor.getString(cursor.getColumnIndex(V3_TEXT_COLORS));
            Gson gson = new Gson();
            // Text colors are parsed from the Gson JSON written by insert(V3); a NULL column gives
            // null.
            V3TextColor textColor = gson.fromJson(v3TextColor, V3TextColor.class);

            v3 = new V3("", "", uuid, timeStart, timeEnd, animationImages, directions, v3Colors, textColor);
        } else {
            v3 = null;
        }

        cursor.close();

        return v3;
    }

    /**
     * Public entry used by the download paths to store a library with its fetched source,
     * replacing any existing row.
     */
    public boolean save(JavascriptLibrary javascriptLibrary) {
        return insert(javascriptLibrary);
    }

    /**
     * Table and column names for the UIC (Kapsch) payload table
     */
    interface UicTable {
        /**
         * Constants in an interface are implicitly public static final. CREATE_STATEMENT names its
         * columns through UicTable before they are declared; as compile-time constants they are
         * inlined, so the statement gets their values.
         */
        String TABLE_NAME = "UicPayload";
        String CREATE_STATEMENT = "CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME
                + " ("
                + "uuid TEXT PRIMARY KEY NOT NULL,"
                + UicTable.FARE_DATA_RECORD_ID + " TEXT,"
                + UicTable.FARE_DATA_RECORD_VERSION + " TEXT,"
                + UicTable.FARE_DATA_RECORD_LENGTH + " TEXT,"
                + UicTable.FARE_DATA_DATA + " TEXT,"
                + UicTable.ACTIVATION_TIMESTAMPS_DATA_RECORD_ID + " TEXT,"
                + UicTable.ACTIVATION_TIMESTAMPS_DATA_RECORD_VERSION + " TEXT,"
                + UicTable.QR_CODE_DATA_UNIQUE_MESSAGE_ID + " TEXT,"
                + UicTable.QR_CODE_DATA_MESSAGE_TYPE_VERSION + " TEXT,"
                + UicTable.QR_CODE_DATA_RCIS_CODE + " TEXT,"
                + UicTable.QR_CODE_DATA_SIGNATURE_ID + " TEXT,"
                + "UNIQUE (uuid) ON CONFLICT REPLACE);";
        String FARE_DATA_RECORD_ID = "fare_data_record_id";
        String FARE_DATA_RECORD_VERSION = "fare_data_record_version";
        String FARE_DATA_DATA = "fare_data_data";
        String FARE_DATA_RECORD_LENGTH = "fare_data_record_length";
        /**
         * FARE_DATA, ACTIVATION_TIMESTAMPS_DATA and QR_CODE_DATA are not columns of
         * CREATE_STATEMENT; the table's columns are the longer prefixed names.
         */
        String FARE_DATA = "fare_data";
        String ACTIVATION_TIMESTAMPS_DATA = "activation_timestamps_data";
        String ACTIVATION_TIMESTAMPS_DATA_RECORD_ID = "activation_timestamps_data_record_id";
        String ACTIVATION_TIMESTAMPS_DATA_RECORD_VERSION = "activation_timestamps_data_record_version";
        String QR_CODE_DATA = "qr_code_data";
        String QR_CODE_DATA_UNIQUE_MESSAGE_ID = "qr_code_data_unique_message_id";
        String QR_CODE_DATA_MESSAGE_TYPE_VERSION = "qr_code_data_message_type_version";
        String QR_CODE_DATA_RCIS_CODE = "qr_code_data_rics_code";
        String QR_CODE_DATA_SIGNATURE_ID = "qr_code_data_signature_id";
    }

}
