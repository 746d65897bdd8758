/*
 * Opens the fare medium cache as a SQLCipher database keyed by the caller's databaseKey and keeps
 * its schema at version 323. A fresh database gets all seven tables in their current shape from
 * onCreate. An existing one at an older version is brought forward by onUpgrade, which applies, in
 * ascending order, each numbered step whose threshold lies above the stored version. The nested
 * FareMediumTable and StoredValueTable classes hold the table and column names for two of these
 * tables, each with a column array matching its CREATE statement.
 */
package co.tallato.data.fare_medium.local;

import android.app.Application;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

class FareMediumDbHelper extends SQLiteOpenHelper {

  /**
   * The string handed to the superclass as the password is the database key, and 323 is the schema
   * version. Raising that number is what makes the helper run onUpgrade on existing installs, so a
   * new migration step must use the new number as its threshold.
   */
  FareMediumDbHelper(Application application, String databaseKey) {
    super(application.getApplicationContext(), ".i", databaseKey, null, 323, 1, null, null, false);
  }

  /**
   * Runs only for a database that has no schema yet, so each table here must already carry every
   * column the upgrade steps add. IF NOT EXISTS makes a repeated statement harmless rather than an
   * error.
   */
  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS CachedFareMedium (fare_medium_uuid TEXT PRIMARY KEY NOT NULL,name TEXT,nickname TEXT,category TEXT,type INTEGER,fare_medium_id TEXT,printed_card_number TEXT,barcode_payload TEXT,is_active_faremedium INTEGER,download_time INTEGER DEFAULT 0,state INTEGER DEFAULT 0 ,institution_account_id TEXT,image_path TEXT,fare_medium_stored_value INTEGER,fare_medium_pre_tax_balance INTEGER,fare_medium_post_tax_balance INTEGER,transfer_time TEXT);");
    db.execSQL("create table if not exists CachedThemeTable (fare_medium_uuid TEXT,theme_uuid TEXT,background_color TEXT,accent_color TEXT,primary_text_color TEXT,secondary_text_color TEXT );");
    db.execSQL("CREATE TABLE IF NOT EXISTS CachedFares (uuid TEXT PRIMARY KEY NOT NULL,fare_medium_uuid TEXT,name TEXT,short_description TEXT,org_id TEXT,is_active INTEGER,expiration TEXT);");
    db.execSQL("CREATE TABLE IF NOT EXISTS CachedBarcodeValidationV2 (fare_uuid TEXT PRIMARY KEY NOT NULL,barcode_type TEXT,payload_type TEXT,refresh_rate INTEGER,payload_data TEXT,media_scheme TEXT,media_type TEXT,barcode_expiration INTEGER);");
    db.execSQL("CREATE TABLE IF NOT EXISTS CachedStoredValue (fare_medium_uuid TEXT PRIMARY KEY NOT NULL,stored_value TEXT);");
    db.execSQL("create table if not exists CachedFareCategoryTable (fare_medium_uuid TEXT,fare_category_id TEXT,fare_category_name TEXT,fare_category_is_default INTEGER DEFAULT 0 );");
    db.execSQL("CREATE TABLE IF NOT EXISTS VisualValidationConfig (background_primary_colour TEXT,background_secondary_colour TEXT,glow_primary_colour TEXT,glow_secondary_colour TEXT);");
  }

  /**
   * The checks are independent ifs, not else-ifs, so a database several versions behind takes
   * every later step in turn. For example, from 316 it adds fare_medium_stored_value, creates
   * CachedBarcodeValidationV2, adds the two tax balance columns, creates CachedFareCategoryTable
   * and adds transfer_time. It then skips the 318-to-321 branch because 316 is below 318, and
   * creates VisualValidationConfig.
   */
  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    if (newVersion > oldVersion) {
      if (oldVersion < 314) {
        db.execSQL("ALTER TABLE " + FareMediumDbHelper.FareMediumTable.TABLE_NAME + " ADD COLUMN " + FareMediumDbHelper.FareMediumTable.COLUMN_NAME.STATE + " INTEGER");
      }

      if (oldVersion < 315) {
        db.execSQL("ALTER TABLE " + FareMediumDbHelper.FareMediumTable.TABLE_NAME + " ADD COLUMN " + FareMediumDbHelper.FareMediumTable.COLUMN_NAME.INSTITUTION_ACCOUNT_ID + " INTEGER");
      }

      if (oldVersion < 316) {
        db.execSQL("ALTER TABLE " + FareMediumDbHelper.FareMediumTable.TABLE_NAME + " ADD COLUMN " + FareMediumDbHelper.FareMediumTable.COLUMN_NAME.IMAGE_PATH + " TEXT");
        // Databases below 316 lack CachedThemeTable as well as image_path, so both are added in
        // this step; IF NOT EXISTS lets the create run even if the table is already there.
        db.execSQL("create table if not exists CachedThemeTable (fare_medium_uuid TEXT,theme_uuid TEXT,background_color TEXT,accent_color TEXT,primary_text_color TEXT,secondary_text_color TEXT );");
      }

      if (oldVersion < 317) {
        db.execSQL("ALTER TABLE " + FareMediumTable.TABLE_NAME + " ADD COLUMN " + FareMediumTable.COLUMN_NAME.FARE_MEDIUM_STORED_VALUE + " INTEGER");
      }

      if (oldVersion < 318) {
        db.execSQL("CREATE TABLE IF NOT EXISTS CachedBarcodeValidationV2 (fare_uuid TEXT PRIMARY KEY NOT NULL,barcode_type TEXT,payload_type TEXT,refresh_rate INTEGER,payload_data TEXT,media_scheme TEXT,media_type TEXT,barcode_expiration INTEGER);");
      }

      if (oldVersion < 319) {
        db.execSQL("ALTER TABLE " + FareMediumTable.TABLE_NAME + " ADD COLUMN " + FareMediumTable.COLUMN_NAME.FARE_MEDIUM_PRE_TAX_BALANCE + " INTEGER");
        db.execSQL("ALTER TABLE " + FareMediumTable.TABLE_NAME + " ADD COLUMN " + FareMediumTable.COLUMN_NAME.FARE_MEDIUM_POST_TAX_BALANCE + " INTEGER");
      }

      if (oldVersion < 320) {
        db.execSQL("create table if not exists CachedFareCategoryTable (fare_medium_uuid TEXT,fare_category_id TEXT,fare_category_name TEXT,fare_category_is_default INTEGER DEFAULT 0 );");
      }

      if (oldVersion < 321) {
        db.execSQL("ALTER TABLE " + FareMediumTable.TABLE_NAME + " ADD COLUMN " + FareMediumTable.COLUMN_NAME.TRANSFER_TIME + " TEXT");
      }

      // Tables created at version 318 or later already include barcode_expiration
      if (oldVersion >= 318 && oldVersion < 322) {
        db.execSQL("ALTER TABLE CachedBarcodeValidationV2 ADD COLUMN barcode_expiration INTEGER");
      }

      // A new migration goes after this block with the next threshold. The matching CREATE or
      // column must also be added to onCreate so fresh and upgraded databases end up alike.
      if (oldVersion < 323) {
        db.execSQL("CREATE TABLE IF NOT EXISTS VisualValidationConfig (background_primary_colour TEXT,background_secondary_colour TEXT,glow_primary_colour TEXT,glow_secondary_colour TEXT);");
      }
    }
  }

  /**
   * Names for CachedFareMedium. The columns array lists all seventeen columns in the same order as
   * the onCreate statement, so a query using it as its projection returns them in that order.
   */
  static class FareMediumTable {
    static final String TABLE_NAME = "CachedFareMedium";
    static final String[] columns = {
        COLUMN_NAME.FARE_MEDIUM_UUID,
        COLUMN_NAME.NAME,
        COLUMN_NAME.NICKNAME,
        COLUMN_NAME.CATEGORY,
        COLUMN_NAME.TYPE,
        COLUMN_NAME.FARE_MEDIUM_ID,
        COLUMN_NAME.PRINTED_CARD_NUMBER,
        COLUMN_NAME.BARCODE_PAYLOAD,
        COLUMN_NAME.IS_ACTIVE_FARE_MEDIUM,
        COLUMN_NAME.DOWNLOAD_TIME,
        COLUMN_NAME.STATE,
        COLUMN_NAME.INSTITUTION_ACCOUNT_ID,
        COLUMN_NAME.IMAGE_PATH,
        COLUMN_NAME.FARE_MEDIUM_STORED_VALUE,
        COLUMN_NAME.FARE_MEDIUM_PRE_TAX_BALANCE,
        COLUMN_NAME.FARE_MEDIUM_POST_TAX_BALANCE,
        COLUMN_NAME.TRANSFER_TIME
    };

    public static class COLUMN_NAME {
      public static final String FARE_MEDIUM_UUID = "fare_medium_uuid";
      public static final String NAME = "name";
      public static final String NICKNAME = "nickname";
      public static final String CATEGORY = "category";
      public static final String TYPE = "type";
      public static final String FARE_MEDIUM_ID = "fare_medium_id";
      public static final String PRINTED_CARD_NUMBER = "printed_card_number";
      public static final String BARCODE_PAYLOAD = "barcode_payload";
      public static final String IS_ACTIVE_FARE_MEDIUM = "is_active_faremedium";
      public static final String DOWNLOAD_TIME = "download_time";
      public static final String STATE = "state";
      public static final String INSTITUTION_ACCOUNT_ID = "institution_account_id";
      public static final String IMAGE_PATH = "image_path";
      public static final String FARE_MEDIUM_STORED_VALUE = "fare_medium_stored_value";
      public static final String FARE_MEDIUM_PRE_TAX_BALANCE = "fare_medium_pre_tax_balance";
      public static final String FARE_MEDIUM_POST_TAX_BALANCE = "fare_medium_post_tax_balance";
      public static final String TRANSFER_TIME = "transfer_time";
    }
  }

  /**
   * Names for CachedStoredValue, which keeps one stored_value text per fare_medium_uuid since that
   * column is the primary key.
   */
  static class StoredValueTable {
    static final String TABLE_NAME = "CachedStoredValue";
    static final String[] columns = {
        StoredValueTable.COLUMN_NAME.FARE_MEDIUM_UUID,
        StoredValueTable.COLUMN_NAME.STORED_VALUE
    };

    public static class COLUMN_NAME {
      public static final String FARE_MEDIUM_UUID = "fare_medium_uuid";
      public static final String STORED_VALUE = "stored_value";
    }
  }
}
