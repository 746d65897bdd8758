package co.tallato.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;

import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.model.common.User;
import co.tallato.sdk.model.user.DeviceAppInstallation;

import com.google.gson.Gson;

import java.util.ArrayList;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

import org.json.JSONException;

import timber.log.Timber;

/**
 * This UserInfoDatabaseManager Class contains all the methods related to SQLCipher Database 
 * of storing and managing user information.
 * 
 * 
 */
public final class UserInfoDatabaseManager extends SQLiteOpenHelper {

	private static final String TAG = UserInfoDatabaseManager.class.getSimpleName();

	/**
	 * The same version number is used by the photo database, so raising it runs onUpgrade on both
	 * files.
	 */
	private static final int DATABASE_VERSION = TallatoSDK.getDbVersion();
	/**
	 * Both onCreate and onUpgrade build columns with ALTER TABLE, so the base create statement
	 * must keep leaving out the four added columns or creating a new file fails with a duplicate
	 * column.
	 */
	private static final String DATABASE_NAME = ".g";
	private static final String CACHED_USER_INFO_TABLE = "CachedUserInfo";
	
	//For CachedUserInfo Table its column names
	private static final String USER_UUID = "uuid";
	private static final String USER_USERNAME = "username";
	private static final String USER_EMAIL = "email";
	private static final String USER_FULL_NAME = "full_name";
	private static final String USER_LAST_LOGIN_TIME = "last_login_time";
	private static final String USER_MOBILE = "mobile";
	private static final String USER_TOTAL_LOGINS = "total_logins";
	private static final String USER_TIMEZONE = "timezone";
	private static final String USER_URL = "url";
	private static final String USER_CLASS_TYPE = "class_type";
	private static final String USER_STATUS = "status";
	private static final String USER_TYPE = "type";
	private static final String USER_TIME_CREATED = "time_created";
	private static final String USER_TIME_MODIFIED = "time_modified";
	private static final String USER_FIRST_NAME = "first_name";
	private static final String USER_LAST_NAME = "last_name";
	private static final String USER_MFA_ENROLLMENT_STATUS = "mfa_enrollment_status";
	private static final String USER_ELERTS_TOKEN = "elerts_token";

	//New field added in version 313 and 328 and 329
	private static final String ADD_FIRST_NAME = "ALTER TABLE " + CACHED_USER_INFO_TABLE + " ADD " + USER_FIRST_NAME + " TEXT;";
	private static final String ADD_LAST_NAME = "ALTER TABLE " + CACHED_USER_INFO_TABLE + " ADD " + USER_LAST_NAME + " TEXT;";
	private static final String ADD_MFA_ENROLLMENT_STATUS = "ALTER TABLE " + CACHED_USER_INFO_TABLE + " ADD " + USER_MFA_ENROLLMENT_STATUS + " INTEGER;";
	private static final String ADD_ELERTS_TOKEN = "ALTER TABLE " + CACHED_USER_INFO_TABLE + " ADD " + USER_ELERTS_TOKEN + " TEXT;";

	private static final String CREATE_CACHED_USER_INFO_TABLE = "create table if not exists " + CACHED_USER_INFO_TABLE + " (" + USER_UUID + " TEXT PRIMARY KEY NOT NULL,"
			+ USER_USERNAME + " TEXT," + USER_EMAIL + " TEXT," + USER_FULL_NAME + " TEXT,"
			+ USER_LAST_LOGIN_TIME + " TEXT," + USER_MOBILE + " TEXT," + USER_TOTAL_LOGINS + " INTEGER," + USER_TIMEZONE + " TEXT,"
			+ USER_URL + " TEXT,"
			+ USER_CLASS_TYPE + " TEXT," + USER_STATUS + " TEXT,"
			+ USER_TYPE + " TEXT," +
			USER_TIME_CREATED + " TEXT," +
			USER_TIME_MODIFIED + " TEXT);";


	private static UserInfoDatabaseManager INSTANCE;
	private static String oauth_token;
	private Context context;



	/**
	 * Constructor
	 *
	 * @param context context
	 */
	private UserInfoDatabaseManager(Context context) {
		// calls the super constructor, requesting the default cursor factory.
		super(context, DATABASE_NAME, oauth_token, null, DATABASE_VERSION,1, null, null, false);
		//this is where we save passed context into the newly created instance variable 'context'
		this.context = context;
	}

	/**
	 * Synchronized method for getting single instance of SQLCipher Database from anywhere in this application.
	 *
	 * @param context context
	 * @return UserInfoDatabaseManager instance
	 */
	public static synchronized UserInfoDatabaseManager getInstance(Context context, String token) {
		// The token is stored on every call, but the super constructor reads it only when the
		// instance is first built, so a later token reaches an existing instance only after
		// INSTANCE is reset to null.
		oauth_token = token;
		if (INSTANCE == null) {
			// The native SQLCipher library must be loaded before the first helper is constructed;
			// it is loaded only on the call that creates the instance.
			System.loadLibrary("sqlcipher");
			INSTANCE = new UserInfoDatabaseManager(context);
		}

		return INSTANCE;
	}

	/**
	 * On a SQLiteException the singleton is rebuilt with the SDK's current auth token, and the
	 * helper in Utils chooses what to return.
	 */
	private SQLiteDatabase getSafeDb(boolean getWritable){
		if(INSTANCE==null)
			INSTANCE = UserInfoDatabaseManager.getInstance(context, oauth_token);
		SQLiteDatabase database;
		try {
			if (getWritable) {
				database = INSTANCE.getWritableDatabase();
			} else {
				database = INSTANCE.getReadableDatabase();
			}
		} catch (SQLiteException dbException) {
			INSTANCE = null;
			// After INSTANCE is set to null, getInstance builds a new helper and replaces
			// oauth_token with the SDK token before handleDbException runs.
			INSTANCE = UserInfoDatabaseManager.getInstance(context, TallatoSDK.SDKUtility.getAuthToken());
			database = Utils.handleDbException(INSTANCE, context, DATABASE_NAME, oauth_token, getWritable, TAG);
		}
		return database;
	}

	/**
	 * This method inserts or update a record in CachedUserInfo Table
	 *
	 * @param user user
	 */
	private boolean insertOrUpdateRowInCachedUserInfoTable(User user, SQLiteDatabase db) {


		ContentValues contentValues = new ContentValues();

		contentValues.put(USER_UUID, user.getUuid());
		contentValues.put(USER_USERNAME, user.getUsername());
		contentValues.put(USER_EMAIL, user.getEmail());
		contentValues.put(USER_FULL_NAME, user.getFullName());
		contentValues.put(USER_LAST_LOGIN_TIME, user.getLastLoginTime());
		contentValues.put(USER_MOBILE, user.getMobile());
		contentValues.put(USER_TOTAL_LOGINS, user.getTotalLogins());
		contentValues.put(USER_TIMEZONE, user.getTimezone());
		contentValues.put(USER_URL, user.getUrl());
		contentValues.put(USER_CLASS_TYPE, user.getClassType());
		contentValues.put(USER_STATUS, user.getStatus());
		contentValues.put(USER_TYPE, user.getType());
		contentValues.put(USER_TIME_CREATED, user.getTimeCreated());
		contentValues.put(USER_TIME_MODIFIED, user.getTimeModified());
		contentValues.put(USER_FIRST_NAME, user.getFirstName());
		contentValues.put(USER_LAST_NAME, user.getLastName());
		contentValues.put(USER_MFA_ENROLLMENT_STATUS, user.getMfaEnrollmentStatus());
		contentValues.put(USER_ELERTS_TOKEN, user.getElertsToken());

		// The uuid column is the primary key with no conflict clause, so inserting a second row
		// for an existing uuid gives -1; saveUser deletes all rows first to avoid this.
		long result = db.insert(CACHED_USER_INFO_TABLE, null, contentValues);

		// This closes the handle that the caller passed in, so the finally block in saveUser finds
		// the database already closed.
		db.close();

		return result!=-1;
	}

	/**
	 * This method insert row in CachedUserInfo Table
	 *
	 * @param user user
	 */
	private boolean save(User user, SQLiteDatabase db) {
		boolean result = INSTANCE.insertOrUpdateRowInCachedUserInfoTable(user, db);
		return result;
	}

	/**
	 * This method sets the uuid of the registered appInstallation
	 *
	 * @param jsonResponse JsonResponse
	 */
	private void setDeviceAppInstallationUuid(JsonResponse jsonResponse) {
		DeviceAppInstallation deviceAppInstallation = null;
		Gson gson = new Gson();
		try {
			deviceAppInstallation = gson.fromJson(jsonResponse.getData().getJSONObject("device_app_installation").toString(), DeviceAppInstallation.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (deviceAppInstallation != null) {
			TallatoSDK.saveAppInstallationId(deviceAppInstallation.getUuid());
		}
	}

	/**
	 * This method deletes all row from CachedUserInfo Table
	 *
	 */
	protected void deleteAllRowFromCachedUserInfoTable(Context context, String token, SQLiteDatabase db){
		// The token is kept so the rebuilt instance in the catch block uses it.
		oauth_token = token;

		try {
			db.delete(CACHED_USER_INFO_TABLE, null, null);
		} catch (Exception e){
			// If the delete fails, the whole database file is removed. The existing INSTANCE is
			// not null, so getInstance gives back the same helper rather than a new one.
			context.getDatabasePath(DATABASE_NAME).delete();
			INSTANCE = UserInfoDatabaseManager.getInstance(context, oauth_token);
		}
	}

	/**
	 * This method deletes the user info database file.
	 *
	 */
	protected void deleteDb() {
		try{
			// Setting INSTANCE to null makes the next getInstance build a new helper, which
			// creates the tables again through onCreate.
			context.getDatabasePath(DATABASE_NAME).delete();
			if (INSTANCE != null) {
				INSTANCE = null;
			}
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Returns two cursors. Index 0 holds the query result, or null when there are no rows or an
	 * error. Index 1 holds a one-column message: "Success" or the exception text.
	 */
	public ArrayList<Cursor> getData(String Query) throws android.database.SQLException{
		SQLiteDatabase sqlDB = getSafeDb(true);

		String[] columns = new String[] { "mesage" };
		//an array list of cursor to save two cursors one has results from the query
		//other cursor stores error message if any errors are triggered
		ArrayList<Cursor> alc = new ArrayList<Cursor>(2);
		MatrixCursor Cursor2 = new MatrixCursor(columns);
		alc.add(null);
		alc.add(null);
		try{
			String maxQuery = Query ;
			//execute the query results will be save in Cursor c
			Cursor c = sqlDB.rawQuery( maxQuery, null );
			//add value to cursor2
			Cursor2.addRow(new Object[] { "Success" });
			alc.set(1,Cursor2);
			if (null != c && c.getCount() > 0) {
				alc.set(0,c);
				// The result cursor is left open and handed to the caller, so the caller must
				// close it.
				c.moveToFirst();

				return alc ;
			}
			return alc;
		} catch(SQLException sqlEx){
			Timber.tag("printing exception").d(sqlEx.getMessage());
			//if any exceptions are triggered save the error message to cursor an return the arraylist
			Cursor2.addRow(new Object[] { ""+sqlEx.getMessage() });
			alc.set(1,Cursor2);
			return alc;
		} catch(Exception ex){
			Timber.tag("printing exception").d(ex.getMessage());
			//if any exceptions are triggered save the error message to cursor an return the arraylist
			Cursor2.addRow(new Object[] { ""+ex.getMessage() });
			alc.set(1,Cursor2);
			return alc;
		}
	}

	/**
	 * This method returns the single user object that we have stored
	 * @return user - user object fetched from database
	 */
	public User getUserFromDB(){
		// Only the first row is read; saveUser keeps the table at one row at most.
		SQLiteDatabase db = INSTANCE.getSafeDb(false);
		Cursor cursor = db.query(CACHED_USER_INFO_TABLE,new String[]{USER_UUID, USER_USERNAME, USER_EMAIL, USER_FULL_NAME, USER_LAST_LOGIN_TIME, USER_MOBILE, USER_TOTAL_LOGINS,
				USER_TIMEZONE, USER_URL, USER_CLASS_TYPE, USER_STATUS, USER_TYPE, USER_TIME_CREATED, USER_TIME_MODIFIED, USER_FIRST_NAME, USER_LAST_NAME, USER_MFA_ENROLLMENT_STATUS,
				USER_ELERTS_TOKEN},null, new String[]{},null, null, null);
		User user = null;

		if(cursor.moveToFirst()){
			String uuid = cursor.getString(cursor.getColumnIndex(USER_UUID));
			String username = cursor.getString(cursor.getColumnIndex(USER_USERNAME));
			String email = cursor.getString(cursor.getColumnIndex(USER_EMAIL));
			String fullName = cursor.getString(cursor.getColumnIndex(USER_FULL_NAME));
			String lastLoginTime = cursor.getString(cursor.getColumnIndex(USER_LAST_LOGIN_TIME));
			String mobile = cursor.getString(cursor.getColumnIndex(USER_MOBILE));
			// SQLite getInt returns 0 for a NULL column, so a missing count or MFA status reads
			// back as 0.
			int totalLogin =  cursor.getInt(cursor.getColumnIndex(USER_TOTAL_LOGINS));
			String timezone = cursor.getString(cursor.getColumnIndex(USER_TIMEZONE));
			String url = cursor.getString(cursor.getColumnIndex(USER_URL));
			String userClassType = cursor.getString(cursor.getColumnIndex(USER_CLASS_TYPE));
			String userStatus = cursor.getString(cursor.getColumnIndex(USER_STATUS));
			String userType = cursor.getString(cursor.getColumnIndex(USER_TYPE));
			String userTimeCreated = cursor.getString(cursor.getColumnIndex(USER_TIME_CREATED));
			String userTimeModified = cursor.getString(cursor.getColumnIndex(USER_TIME_MODIFIED));
			String firstName = cursor.getString(cursor.getColumnIndex(USER_FIRST_NAME));
			String lastName = cursor.getString(cursor.getColumnIndex(USER_LAST_NAME));
			int mfaEnrollmentStatus =  cursor.getInt(cursor.getColumnIndex(USER_MFA_ENROLLMENT_STATUS));
			String elertsToken = cursor.getString(cursor.getColumnIndex(USER_ELERTS_TOKEN));


			user = new User(uuid, username, email, fullName, lastLoginTime,
					mobile, totalLogin, timezone, url, userClassType,
					userStatus, userType, userTimeCreated, userTimeModified, firstName,
					lastName, null, false, elertsToken, mfaEnrollmentStatus,
					null, null, null, null, null, null);
		}
		cursor.close();
		db.close();
		return user;
	}

	/**
	 * This method is used to create the table
	 *
	 * @param db SQLiteDatabase instance
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		//Create table to store the cached user info
		db.execSQL(CREATE_CACHED_USER_INFO_TABLE);
		//New field added in version 313, 328 and 329
		db.execSQL(ADD_FIRST_NAME);
		db.execSQL(ADD_LAST_NAME);
		db.execSQL(ADD_MFA_ENROLLMENT_STATUS);
		db.execSQL(ADD_ELERTS_TOKEN);
	}

	/**
	 * This method is used to upgrade the table
	 *
	 * @param db SQLiteDatabase instance
	 * @param i  value
	 * @param i1 value
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int i, int i1) {
		// Each step below checks only the old version, so an install at any older version runs
		// every later step in order. For example, going from 312 to 329 adds all four columns.
		Timber.tag(TAG)
				.d("onUpgrade method is starting to upgrade v" + i + " to v" + i1);
		//New field added in version 313
		if(i < 313) {
			// A column that already exists makes ALTER TABLE throw; the error is caught so the
			// steps that follow still run.
			try {
				db.execSQL(ADD_FIRST_NAME);
				db.execSQL(ADD_LAST_NAME);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		
		//New field added in version 328
		if(i < 328) {
			try {
				db.execSQL(ADD_MFA_ENROLLMENT_STATUS);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		//New field added in version 329
		if(i < 329) {
			try {
				db.execSQL(ADD_ELERTS_TOKEN);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * This method deletes earlier stored data and stores the new values passed to it
	 */

	public void saveUser(User user, Context context, String oauth_token){
		SQLiteDatabase db = null;

		try{
			db = INSTANCE.getSafeDb(true);
			// The delete runs before the insert so the new user does not hit the primary key
			// already held by the old row.
			INSTANCE.deleteAllRowFromCachedUserInfoTable(context, oauth_token, db);
			INSTANCE.save(user, db);

		} catch (Exception e){
			e.printStackTrace();
		} finally {
			if(db!=null) {
				if(db.isOpen()) {
					db.close();
				}
			}
		}

	}
}
