/*
 * Keeps a local SQLCipher-backed cache of Notification rows in one table, behind a single shared
 * open helper. getInstance creates that helper and loads the native library once, and on every
 * call it refreshes the static oauth_token from either the auth token or the client ID. Every
 * instance method works through the singleton, _mDatabaseManager, so getInstance must have run
 * before any of them. save inserts a row or updates an existing one while keeping its stored read
 * flag. The list and newest-item queries sort by start_date text, and getData runs arbitrary SQL
 * and returns its cursor together with a status cursor.
 */
package co.tallato.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteException;

import co.tallato.sdk.Api.ApiUtility;

import java.util.ArrayList;

import net.zetetic.database.sqlcipher.SQLiteDatabase;
import net.zetetic.database.sqlcipher.SQLiteOpenHelper;

import timber.log.Timber;

public final class NotificationsDatabaseManager extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = ".c";
    private static final String TAG = NotificationsDatabaseManager.class.getSimpleName();
    /**
     * Shared by all callers; it is created on the first getInstance call, and later calls return
     * it and ignore their Context.
     */
    private static NotificationsDatabaseManager _mDatabaseManager;
    /**
     * Read once, when the class is initialised. A higher value makes the helper call onUpgrade,
     * which only logs, so the existing table is left unchanged.
     */
    private static final int DATABASE_VERSION = TallatoSDK.getDbVersion();

    private static final String CACHED_NOTIFICATON_TABLE = "CachedNotifications";
    private static final String NOTIFICATION_ID = "id";
    private static final String NOTIFICATION_BODY = "body";
    private static final String NOTIFICATION_TITLE = "title";
    private static final String NOTIFICATION_END_DATE = "end_date";
    private static final String NOTIFICATION_START_DATE = "start_date";
    private static final String NOTIFICATION_USER_UUID = "user_uuid";
    private static final String NOTIFICATION_TIME_CREATED = "time_created";
    private static final String NOTIFICATION_TEASTER = "teaser";
    private static final String NOTIFICATION_LINK = "link";
    private static final String NOTIFICATION_TIME_MODIFIED = "time_modified";
    private static final String NOTIFICATION_CLIENT_ID = "client_id";
    private static final String NOTIFICATION_TYPE = "type";
    private static final String NOTIFICATION_READ = "read";
    private static final String NOTIFICATION_SHOW_IN_TILES = "show_in_tiles";

    /**
     * Static and reassigned on every getInstance call; the constructor passes its current value to
     * the SQLCipher open helper.
     */
    private static String oauth_token;

    /**
     * Every column has TEXT affinity. Dates are stored as the strings ApiUtility.getSFromCalendar
     * produces, and read and show_in_tiles are written as booleans and read back as true only when
     * getInt returns 1. "if not exists" makes onCreate harmless if the table is already present.
     */
    private static final String CREATE_CACHED_NOTIFICATION_TABLE = "create table if not exists " + CACHED_NOTIFICATON_TABLE + " ("
            + NOTIFICATION_ID + " TEXT PRIMARY KEY NOT NULL,"
            + NOTIFICATION_BODY + " TEXT,"
            + NOTIFICATION_TITLE + " TEXT,"
            + NOTIFICATION_END_DATE + " TEXT,"
            + NOTIFICATION_USER_UUID + " TEXT,"
            + NOTIFICATION_TIME_CREATED + " TEXT,"
            + NOTIFICATION_TEASTER + " TEXT,"
            + NOTIFICATION_LINK + " TEXT,"
            + NOTIFICATION_TIME_MODIFIED + " TEXT,"
            + NOTIFICATION_CLIENT_ID + " TEXT,"
            + NOTIFICATION_TYPE + " TEXT,"
            + NOTIFICATION_START_DATE + " TEXT,"
            + NOTIFICATION_READ + " TEXT,"
            + NOTIFICATION_SHOW_IN_TILES + " TEXT"
            + ");";


    private NotificationsDatabaseManager(Context context) {
        // Passes the database name, oauth_token and DATABASE_VERSION to the SQLCipher helper, with
        // 1 as the minimum supported version, no cursor factory, error handler or hook, and
        // write-ahead logging off.
        super(context, DATABASE_NAME, oauth_token, null, DATABASE_VERSION, 1, null, null, false);
    }

    /**
     * Method getInstance
     * getInstance returns the instance of the database class
     *
     * @param context context of the activity
     * @param is_auth true to use the auth token, false to use the client ID
     * @return the instance of DatabaseManager
     */
    public static synchronized NotificationsDatabaseManager getInstance(Context context, boolean is_auth) {
        if (_mDatabaseManager == null) {
            // The native SQLCipher library is loaded before the first helper is built and, since
            // this branch runs only while the singleton is null, only once per process.
            System.loadLibrary("sqlcipher");
            _mDatabaseManager = new NotificationsDatabaseManager(context);
        }
        // The is_auth choice affects only the static field; an instance that already exists is
        // returned as is.
        oauth_token = is_auth ? TallatoSDK.SDKUtility.getAuthToken() : TallatoSDK.SDKUtility.getClientId();

        return _mDatabaseManager;
    }

    private boolean insertOrUpdateNotificationRow(Notification notification){
        SQLiteDatabase db = _mDatabaseManager.getWritableDatabase();
        // A lookup by id decides whether to update or insert. It also keeps the locally stored
        // read flag, so a fresh copy of a notification never resets a row already marked read; a
        // new row starts unread.
        Notification storedNotification = getNotificationById(notification.getId());
        ContentValues intialValues = new ContentValues();
        intialValues.put(NOTIFICATION_ID, notification.getId() );
        intialValues.put(NOTIFICATION_BODY, notification.getBody());
        intialValues.put(NOTIFICATION_TITLE, notification.getTitle());
        intialValues.put(NOTIFICATION_END_DATE, ApiUtility.getSFromCalendar(notification.getEndDate()));
        intialValues.put(NOTIFICATION_USER_UUID, notification.getUserUuid());
        intialValues.put(NOTIFICATION_TIME_CREATED, ApiUtility.getSFromCalendar(notification.getTimeCreated()));
        intialValues.put(NOTIFICATION_TEASTER, notification.getTeaser());
        intialValues.put(NOTIFICATION_LINK, notification.getLink());
        intialValues.put(NOTIFICATION_TIME_MODIFIED, ApiUtility.getSFromCalendar(notification.getTimeModified()));
        intialValues.put(NOTIFICATION_CLIENT_ID, notification.getClientId());
        intialValues.put(NOTIFICATION_TYPE, notification.getType());
        intialValues.put(NOTIFICATION_START_DATE, ApiUtility.getSFromCalendar(notification.getStartDate()));
        intialValues.put(NOTIFICATION_READ, storedNotification != null ? storedNotification.getRead() : false);
        intialValues.put(NOTIFICATION_SHOW_IN_TILES, notification.getShowInTiles());
        // update returns a count of affected rows and insert returns -1 on failure, so in practice
        // only a failed insert makes this false.
        return (storedNotification != null ? db.update(CACHED_NOTIFICATON_TABLE, intialValues, NOTIFICATION_ID + "=?", new String[] {notification.getId()}) : db.insert(CACHED_NOTIFICATON_TABLE, null, intialValues)) != -1;
    }
    /**
     * Will provide all the notifications that are in the local database
     *
     * @return all the notifications that are in the local database, or an empty list if there are none
     */
    protected ArrayList<Notification> getCachedNotificationsFromDB() {
        Timber.tag(TAG).v("Getting all notifications from DB");
        SQLiteDatabase db = _mDatabaseManager.getReadableDatabase();
        // Sorting is on the start_date text, so the order is right only as far as the string form
        // from getSFromCalendar sorts chronologically.
        Cursor notificationsCursor = db.query(CACHED_NOTIFICATON_TABLE, null,
                null,
                null, null, null, NOTIFICATION_START_DATE + " DESC");

        ArrayList<Notification> notificationList = new ArrayList<>();
        Notification notification ;
        // moveToFirst is false on an empty table, so the loop is skipped and an empty list is
        // returned rather than null.
        if (notificationsCursor.moveToFirst()) {
            while (!notificationsCursor.isAfterLast()) {
                notification = new Notification(
                        notificationsCursor.getString(notificationsCursor.getColumnIndex(NOTIFICATION_ID)),
                        notificationsCursor.getString(notificationsCursor.getColumnIndex(NOTIFICATION_BODY)),
                        notificationsCursor.getString(notificationsCursor.getColumnIndex(NOTIFICATION_TITLE)),
                        ApiUtility.getCalendarFromS(notificationsCursor.getString(notificationsCursor.getColumnIndex(NOTIFICATION_END_DATE))),
                        notificationsCursor.getString(notificationsCursor.getColumnIndex(NOTIFICATION_USER_UUID)),
                        ApiUtility.getCalendarFromS(notificationsCursor.getString(notificationsCursor.getColumnIndex(NOTIFICATION_TIME_CREATED))),
                        notificationsCursor.getString(notificationsCursor.getColumnIndex(NOTIFICATION_TEASTER)),
                        notificationsCursor.getString(notificationsCursor.getColumnIndex(NOTIFICATION_LINK)),
                        ApiUtility.getCalendarFromS(notificationsCursor.getString(notificationsCursor.getColumnIndex(NOTIFICATION_TIME_MODIFIED))),
                        notificationsCursor.getString(notificationsCursor.getColumnIndex(NOTIFICATION_CLIENT_ID)),
                        notificationsCursor.getString(notificationsCursor.getColumnIndex(NOTIFICATION_TYPE)),
                        ApiUtility.getCalendarFromS(notificationsCursor.getString(notificationsCursor.getColumnIndex(NOTIFICATION_START_DATE))),
                        notificationsCursor.getInt(notificationsCursor.getColumnIndex(NOTIFICATION_READ)) == 1,
                        notificationsCursor.getInt(notificationsCursor.getColumnIndex(NOTIFICATION_SHOW_IN_TILES)) == 1
                        );
                notificationList.add(notification);
                notificationsCursor.moveToNext();
            }
        }
        notificationsCursor.close();

        return notificationList;
    }

    /**
     * update a single read notification by id
     */
    protected void updateReadStatus(Notification notification, boolean read){
        SQLiteDatabase db = _mDatabaseManager.getWritableDatabase();
        ContentValues initialValues = new ContentValues();
        // Only the read column changes; if no row has this id, nothing is written and no error is
        // raised.
        initialValues.put(NOTIFICATION_READ, read);
        db.update(CACHED_NOTIFICATON_TABLE, initialValues, NOTIFICATION_ID + "=?", new String[]{notification.getId()});
    }

    /**
     * gets a single notification matching the id
     */
    private Notification getNotificationById(String id){
        SQLiteDatabase db = _mDatabaseManager.getReadableDatabase();
        // Because id is the primary key, at most one row matches; null comes back when none does.
        Cursor cursor = db.query(CACHED_NOTIFICATON_TABLE, null,
                NOTIFICATION_ID + "=?", new String[]{id},
                null, null, null);

        Notification notification = null;
        if(cursor.moveToFirst()){
            notification = new Notification(
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_ID)),
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_BODY)),
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_TITLE)),
                    ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(NOTIFICATION_END_DATE))),
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_USER_UUID)),
                    ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(NOTIFICATION_TIME_CREATED))),
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_TEASTER)),
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_LINK)),
                    ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(NOTIFICATION_TIME_MODIFIED))),
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_CLIENT_ID)),
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_TYPE)),
                    ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(NOTIFICATION_START_DATE))),
                    (cursor.getInt(cursor.getColumnIndex(NOTIFICATION_READ)) == 1),
                    (cursor.getInt(cursor.getColumnIndex(NOTIFICATION_SHOW_IN_TILES)) == 1)
            );
        }
        cursor.close();
        return notification;
    }

    /**
     * delete a single notification by notification id
     */
    protected void delete(Notification notification){
        SQLiteDatabase db = _mDatabaseManager.getWritableDatabase();
        // Deleting an id that is not stored affects no rows and does not fail.
        db.delete(CACHED_NOTIFICATON_TABLE, NOTIFICATION_ID + "=?",
                new String[] {notification.getId()});
    }

    /**
     * delete full table
     */
    protected void clearNotifcationsDB() {
        // Only this method catches SQLiteException, so a failure to open or clear the database is
        // printed instead of thrown; the other methods let such errors reach the caller.
        try {
            SQLiteDatabase db = _mDatabaseManager.getWritableDatabase();
            db.delete(CACHED_NOTIFICATON_TABLE, null, null);
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

    }


    protected Notification getNewestNotification(){
        SQLiteDatabase db = _mDatabaseManager.getReadableDatabase();
        // Uses the same start_date DESC order as getCachedNotificationsFromDB, so the result is
        // the first item of that list, or null when the table is empty.
        Cursor cursor = db.query(CACHED_NOTIFICATON_TABLE, null,
                null,
                null, null, null, NOTIFICATION_START_DATE + " DESC");

        Notification notification = null;
        if(cursor.moveToFirst() && !cursor.isAfterLast()){
            notification = new Notification(
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_ID)),
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_BODY)),
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_TITLE)),
                    ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(NOTIFICATION_END_DATE))),
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_USER_UUID)),
                    ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(NOTIFICATION_TIME_CREATED))),
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_TEASTER)),
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_LINK)),
                    ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(NOTIFICATION_TIME_MODIFIED))),
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_CLIENT_ID)),
                    cursor.getString(cursor.getColumnIndex(NOTIFICATION_TYPE)),
                    ApiUtility.getCalendarFromS(cursor.getString(cursor.getColumnIndex(NOTIFICATION_START_DATE))),
                    (cursor.getInt(cursor.getColumnIndex(NOTIFICATION_READ)) == 1),
                    (cursor.getInt(cursor.getColumnIndex(NOTIFICATION_SHOW_IN_TILES)) == 1)
            );
        }
        cursor.close();
        return notification;
    }

    protected boolean save(Notification notification){
        // Routed through the singleton, like every other method here, rather than through this.
        return _mDatabaseManager.insertOrUpdateNotificationRow(notification);
    }

    public void deleteDb(){

    }

    /**
     * Method getData
     * getData runs a raw SQL command against the database
     *
     * @param sql - sql command
     * @return a list whose first entry is the result cursor (or null) and whose second entry holds the status message
     */
    public ArrayList<Cursor> getData(String sql){
        // Unlike the other methods, this uses this helper directly rather than _mDatabaseManager.
        SQLiteDatabase db = getWritableDatabase();

        // Both slots are filled with null first, so callers can always read index 0 (the query
        // cursor) and index 1 (the status cursor).
        ArrayList<Cursor> alc = new ArrayList<>(2);
        String[] columns = new String[]{"mesage"};
        // create additional cursor
        MatrixCursor information = new MatrixCursor(columns);
        // Slot 0 stays null when the query returns no rows or fails.
        alc.add(null);
        alc.add(null);

        try{
            String maxQuery = sql;
            // execute the query, results will be saved in Cursor c
            Cursor c = db.rawQuery(maxQuery, null);

            // "Success" is recorded as soon as rawQuery returns, before the row count is checked.
            information.addRow(new Object[] {"Success"});
            alc.set(1,information);

            // A non-empty result is handed back already moved to its first row; the caller owns it
            // and must close it.
            if (c!=null && c.getCount() > 0) {
                alc.set(0,c);
                c.moveToFirst();

                return alc ;
            }
            return alc;

        } catch (SQLException sqlEx){
            Timber.tag("printing exception").d(sqlEx.getMessage());
            information.addRow(new Object[]{""+ sqlEx.getMessage()});
            alc.set(1,information);
            return alc;
        } catch (Exception ex){
            Timber.tag("printing exception").d(ex.getMessage());
            information.addRow(new Object[]{""+ ex.getMessage()});
            alc.set(1,information);
            return alc;
        }
    }

    /**
     * Will create the tables to be stored
     *
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Called by the helper only when the database file is first created, so it is the only
        // place the table is made.
        db.execSQL(CREATE_CACHED_NOTIFICATION_TABLE);
    }



    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
        // Only logs the version change; no tables are altered, dropped or recreated.
        Timber.tag(TAG).v("onUpgrade method is starting to upgrade v"+oldVersion+" to v"+newVersion);
    }
}
