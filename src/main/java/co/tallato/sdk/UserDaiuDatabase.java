package co.tallato.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.data.identifiers.IdentifiersRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

import timber.log.Timber;

/**
 * Encrypted local database that stores the DAIU token and the last access time.
 */
final class UserDaiuDatabase extends SQLiteOpenHelper {
  /**
   * SQLCipher-backed key/value store holding the DAIU token and the last access time.
   */
  private final static String TAG = UserDaiuDatabase.class.getSimpleName();
  private static final String DATABASE_NAME = ".z";
  private static final String USER_DAIU_TABLE = "USER_DAIU";
  private static final String USER_DAIU_KEY = "key";
  private static final String USER_DAIU_VALUE = "value";
  private static final String USER_DAIU_KEY_NAME = "daiu_token";
  /**
   * Making key UNIQUE ON CONFLICT REPLACE turns each insert into an upsert, so each key holds at
   * most one row.
   */
  private static final String CREATE_USER_DAIU_TABLE = "create table if not exists " + USER_DAIU_TABLE + " (id INTEGER PRIMARY KEY,key TEXT NOT NULL,value TEXT NOT NULL,UNIQUE (key) ON CONFLICT REPLACE);";
  private static UserDaiuDatabase _mDatabaseManager;
  private static final int DATABASE_VERSION = TallatoSDK.getDbVersion();
  private static String appInstallationId;

  /**
   * Default constructor for the database
   * @param context - The context
   */

  private UserDaiuDatabase(Context context) {
    // appInstallationId is passed as the SQLCipher password, and its value is read when the helper
    // is built.
    super(context, DATABASE_NAME, appInstallationId, null, DATABASE_VERSION, 1, null, null, false);
  }

  /**
   * Sets the key for encrypted database to access other than auth token.
   *
   * @param context Context of the application or activity accessing this database instance.
   * @return Instance of the database.
   */
  public static UserDaiuDatabase getInstance(Context context, IdentifiersRepository identifiersRepository) {


    // Lazy singleton, with the native sqlcipher library loaded before the first helper is made.
    // Later calls ignore their arguments.
    if (_mDatabaseManager == null) {
      System.loadLibrary("sqlcipher");
      _mDatabaseManager = new UserDaiuDatabase(context);
      appInstallationId = identifiersRepository.getAttribute("aii");
    }
    return _mDatabaseManager;
  }

  /**
   * Deletes only the daiu_token row. The last access time stays.
   */
  protected void deleteAuthToken() {
    SQLiteDatabase db = _mDatabaseManager.getWritableDatabase();
    db.delete(USER_DAIU_TABLE, USER_DAIU_KEY + "=?", new String[]{USER_DAIU_KEY_NAME});
  }

  public String getDAIUToken() {
    SQLiteDatabase db = _mDatabaseManager.getReadableDatabase();
    Cursor c = db.query(USER_DAIU_TABLE, new String[]{USER_DAIU_VALUE}, USER_DAIU_KEY + "=?", new String[]{USER_DAIU_KEY_NAME}, null, null, null);

    String authTokenString = null;
    if (c.moveToFirst()) {
      authTokenString = c.getString(c.getColumnIndex(USER_DAIU_VALUE));
      // Removes the four random characters that insertOrUpdateDAIUToken appends, for example
      // "abc123XyZ!" becomes "abc123".
      authTokenString = authTokenString.substring(0, authTokenString.length() - 4);
    }
    c.close();
    // Returns null when no token is stored.
    return authTokenString;
  }

  /**
   * Executes query in the encrypted database and returns the cursor.
   *
   * @param query Query to execute.
   * @return ArrayList with the resultant cursor in the first position, i.e. data.get(0), and a
   * message cursor ("Success" or the error message) in the second position, i.e. data.get(1)
   */
  public ArrayList<Cursor> getData(String query) {
    //get writable database
    SQLiteDatabase sqlDB = this.getWritableDatabase();
    String[] columns = new String[]{"mesage"};
    //an array list of cursor to save two cursors one has results from the query
    //other cursor stores error message if any errors are triggered
    ArrayList<Cursor> alc = new ArrayList<Cursor>(2);
    MatrixCursor Cursor2 = new MatrixCursor(columns);
    alc.add(null);
    alc.add(null);


    try {
      //execute the query results will be save in Cursor c
      Cursor c = sqlDB.rawQuery(query, null);
      //add value to cursor2
      Cursor2.addRow(new Object[]{"Success"});

      alc.set(1, Cursor2);
      if (null != c && c.getCount() > 0) {


        alc.set(0, c);
        // The result cursor is returned open and positioned on the first row, and the caller must
        // close it.
        c.moveToFirst();

        return alc;
      }
      return alc;
    } catch (SQLException sqlE) {
      Timber.tag("printing exception").d(sqlE.getMessage());
      //if any exceptions are triggered save the error message to cursor an return the arraylist
      Cursor2.addRow(new Object[]{"" + sqlE.getMessage()});
      alc.set(1, Cursor2);
      return alc;
    } catch (Exception ex) {

      Timber.tag("printing exception").d(ex.getMessage());

      //if any exceptions are triggered save the error message to cursor an return the arraylist
      Cursor2.addRow(new Object[]{"" + ex.getMessage()});
      alc.set(1, Cursor2);
      return alc;
    }

  }

  /**
   * This function is used to get the latest access time of the application. Doing so lets you
   * validate that the user has not changed their clock or fast forwarded it.
   *
   * @see #insertOrUpdateLastAccessTime(Calendar)
   * @return Returns the last access time, or null if not found.
   */
  protected Calendar getLastAccessTime(){
    SQLiteDatabase db = _mDatabaseManager.getReadableDatabase();
    Cursor c = db.query(USER_DAIU_TABLE, new String[]{USER_DAIU_VALUE}, USER_DAIU_KEY + "=?", new String[]{"last_access_time"}, null, null, null);
    Calendar lastAccessTime =null;
    // Returns null when no access time was ever stored, and both callers dereference the result
    // without checking.
    if (c.moveToFirst()) {
      String tempLastAccessTime = c.getString(c.getColumnIndex(USER_DAIU_VALUE));
      lastAccessTime = ApiUtility.getCalendarFromS(tempLastAccessTime);
    }
    c.close();
    return lastAccessTime;
  }


  protected boolean insertOrUpdateDAIUToken(String value) {
    SQLiteDatabase db = _mDatabaseManager.getWritableDatabase();
    Random rand =new Random();
    String randomEnding = "";
    for(int i=0;i<4;i++) {
      // Each added character is in the code range 32 to 127, and exactly four are appended, as
      // getDAIUToken expects.
      char randomLetter = (char) (' ' + rand.nextInt(96));
      randomEnding += randomLetter;
    }

    // Create a new map of values, where column names are the keys
    ContentValues values = new ContentValues();
    values.put(USER_DAIU_KEY, USER_DAIU_KEY_NAME);
    //slightly obfuscating the token in order to make readers have to do more work to read it
    values.put(USER_DAIU_VALUE, value + randomEnding);
    // Returns false only if the insert fails. Through REPLACE, an existing token row is
    // overwritten.
    return ((db.insert(USER_DAIU_TABLE, null, values) != -1) ? true : false);

  }


  protected boolean insertOrUpdateLastAccessTime(Calendar value){
    SQLiteDatabase db = _mDatabaseManager.getWritableDatabase();
    ContentValues values = new ContentValues();
    values.put(USER_DAIU_KEY, "last_access_time");
    // Stored through getSFromCalendar, and getLastAccessTime parses it back with getCalendarFromS.
    values.put(USER_DAIU_VALUE, ApiUtility.getSFromCalendar(value));
    long insert = db.insert(USER_DAIU_TABLE, null, values);
    return insert!=-1;
  }

  @Override
  public void onCreate(SQLiteDatabase sqLiteDatabaseSq) {
    // Create the Table if it doesn't exist
    Timber.tag(TAG).d("onCreate UserDAIUDatabase");
    sqLiteDatabaseSq.execSQL(CREATE_USER_DAIU_TABLE);
  }

  @Override
  public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

  }
}
