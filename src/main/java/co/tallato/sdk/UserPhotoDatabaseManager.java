package co.tallato.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;

import java.util.ArrayList;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

import timber.log.Timber;

/**
 * This UserPhotoDatabaseManager Class contains all the methods related to SQLCipher Database 
 * of storing and managing the user photo.
 * 
 * 
 */
public class UserPhotoDatabaseManager extends SQLiteOpenHelper {
	
	private static final String TAG = UserPhotoDatabaseManager.class.getSimpleName();

	private static final int DATABASE_VERSION = TallatoSDK.getDbVersion();
	private static final String DATABASE_NAME = ".h";
	private static final String USER_PHOTO_TABLE = "CachedUserPhoto";

	//For User Photo Table and its column names
	private static final String PHOTO_UUID = "uuid";
	private static final String PHOTO_BASE64 = "data";
	private static final String PHOTO_TIME_CREATED = "time_created";
	private static final String PHOTO_STATUS = "status";
	private static final String PHOTO_REVIEWER = "reviewer";
	private static final String PHOTO_TIME_REVIEWED = "time_reviewed";

	private static final String CREATE_CACHED_USER_INFO_TABLE = "create table if not exists " + USER_PHOTO_TABLE + " (" + PHOTO_UUID + " TEXT PRIMARY KEY NOT NULL,"
			+ PHOTO_BASE64 + " TEXT," + PHOTO_TIME_CREATED + " TEXT," + PHOTO_STATUS + " TEXT,"
			+ PHOTO_REVIEWER + " TEXT," + PHOTO_TIME_REVIEWED + " TEXT," +
			"UNIQUE (" + PHOTO_UUID + ") ON CONFLICT REPLACE);";


	private static UserPhotoDatabaseManager INSTANCE;

	private Context context;
	private static String oauth_token;

	/**
	 * Constructor
	 * 
	 * @param context context
	 */
	private UserPhotoDatabaseManager(Context context) {
		// calls the super constructor, requesting the default cursor factory.
		super(context,DATABASE_NAME, oauth_token, null, DATABASE_VERSION,1, null, null, false);
		this.context = context;
	}

	/**
	 * Synchronized method for getting single instance of SQLCipher Database from anywhere in this application.
	 * 
	 * @param context context
	 * @return UserPhotoDatabaseManager instance
	 */
	public static synchronized UserPhotoDatabaseManager getInstance(Context context, String token) {
		if (INSTANCE == null) {
			System.loadLibrary("sqlcipher");
			oauth_token = token;
			INSTANCE = new UserPhotoDatabaseManager(context);
		}
		return INSTANCE;
	}

	private SQLiteDatabase getSafeDb(boolean getWritable){
		if(INSTANCE==null)
			INSTANCE = UserPhotoDatabaseManager.getInstance(context, oauth_token);
		SQLiteDatabase database;
		try {
			if(getWritable){
				database = INSTANCE.getWritableDatabase();
			} else {
				database = INSTANCE.getReadableDatabase();
			}
		} catch (SQLiteException dbException) {
			INSTANCE = null;
			// A reset builds a new helper with the token that is stored here, not a fresh SDK
			// token.
			INSTANCE = UserPhotoDatabaseManager.getInstance(context, oauth_token);
			database = Utils.handleDbException(INSTANCE, context, DATABASE_NAME, oauth_token, getWritable, TAG);
		}
		return database;
	}

	/**
	 * This method inserts or update a record in CachedUserPhoto Table
	 * 
	 * @param userPhoto userPhoto
	 */
	private boolean insertOrUpdateRowInCachedUserPhotoTable(UserPhoto userPhoto) {
		// When logged out the insert is skipped and false is returned, so nothing is cached.
		if(!TallatoSDK.isLoggedIn()){
			return false;
		}

		SQLiteDatabase db = INSTANCE.getWritableDatabase();
		ContentValues contentValues = new ContentValues();

		contentValues.put(PHOTO_UUID, userPhoto.getUuid());
		contentValues.put(PHOTO_BASE64, userPhoto.getData());
		contentValues.put(PHOTO_TIME_CREATED, userPhoto.getTimeCreated());
		contentValues.put(PHOTO_STATUS, userPhoto.getStatus());
		// This stores the text "null", not SQL NULL; reads pass null for the reviewer in any case.
		contentValues.put(PHOTO_REVIEWER, "null");
		contentValues.put(PHOTO_TIME_REVIEWED, userPhoto.getTimeReviewed());

		// The table's ON CONFLICT REPLACE clause makes a repeated uuid overwrite the old row
		// instead of failing.
		long result = db.insert(USER_PHOTO_TABLE, null, contentValues);
		db.close();
		return result!=-1;
	}

	/**
	 * This method insert row in CachedUserPhoto Table
	 * 
	 * @param userPhoto userPhoto
	 */
	protected boolean save(UserPhoto userPhoto) {
		return INSTANCE.insertOrUpdateRowInCachedUserPhotoTable(userPhoto);
	}
	
	/**
	 * This method deletes all row from CachedUserPhoto Table
	 * 
	 */
	protected void deleteAllRowFromCachedUserPhotoTable(){
		SQLiteDatabase db = INSTANCE.getWritableDatabase();
		db.delete(USER_PHOTO_TABLE, null, null);
		db.close();
	}

	/**
	 * This method deletes the user photo database file when a token is set.
	 *
	 */
	protected void deleteDb() {
		try{
			// With no stored token the file is left alone and INSTANCE is kept.
			if (oauth_token == null) {
				return;
			} else {
				context.getDatabasePath(DATABASE_NAME).delete();
				if (INSTANCE != null) {
					INSTANCE = null;
				}
			}
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}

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
		} finally {
			// The database is closed even when the result cursor is returned, so that cursor may
			// not be readable by the caller.
			sqlDB.close();
		}
	}

	protected UserPhoto getUserPhotoFromDB(){
		if(TallatoSDK.isLoggedIn()){
			SQLiteDatabase db = INSTANCE.getSafeDb(false);
			Cursor cursor = db.query(USER_PHOTO_TABLE,new String[]{PHOTO_UUID, PHOTO_BASE64, PHOTO_TIME_CREATED, PHOTO_STATUS, PHOTO_REVIEWER, PHOTO_TIME_REVIEWED},null, new String[]{},null, null, null);
			UserPhoto userPhoto = null;

			// Only the first row is used; if more than one photo is stored, which row comes first
			// is not set.
			if(cursor.moveToFirst()){
				String uuid = cursor.getString(cursor.getColumnIndex(PHOTO_UUID));
				String data = cursor.getString(cursor.getColumnIndex(PHOTO_BASE64));
				String timeCreated = cursor.getString(cursor.getColumnIndex(PHOTO_TIME_CREATED));
				String status = cursor.getString(cursor.getColumnIndex(PHOTO_STATUS));
				String timeReviewed = cursor.getString(cursor.getColumnIndex(PHOTO_TIME_REVIEWED));

				userPhoto = new UserPhoto(uuid, data, timeCreated, status, null,
						timeReviewed);
			}
			cursor.close();
			db.close();
			return userPhoto;
		}else {
			return null;
		}
	}

	/**
	 * This method is used to create the table
	 * 
	 * @param db SQLiteDatabase instance 
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		//Create table to store the cached user photo
		db.execSQL(CREATE_CACHED_USER_INFO_TABLE);
	}

	/**
	 * No upgrade steps are needed for this table.
	 * 
	 * @param db SQLiteDatabase instance
	 * @param i value
	 * @param i1 value
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int i, int i1) {
	}
}
