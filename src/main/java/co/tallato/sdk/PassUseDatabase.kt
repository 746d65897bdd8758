/*
 * Queues pass uses in an encrypted SQLite table so they can be uploaded later as one batch. insert
 * stores each use along with the current auth token, and loadAll reads every row back into the
 * nested PassUse struct. sync turns those rows into a JSON body posted to pass_use_batches and
 * reports the outcome to the caller's listener. sync never removes rows, so clearing the queue is
 * left to deleteAll. Callers reach a shared instance through getInstance, which owns a single
 * PassUseHelper.
 */
package co.tallato.sdk

import android.content.ContentValues
import android.content.Context
import co.tallato.sdk.Api.JsonRestRequest
import co.tallato.sdk.Api.JsonRestRequestListener
import co.tallato.sdk.PassUseContract.PassUseEntry
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class PassUseDatabase(context: Context, aii: String) {
    /**
     * Kotlin runs init blocks and property initializers in textual order. Injection and loading
     * the sqlcipher native library therefore happen before helper is created and before any
     * database is opened.
     */
    init {
        TallatoSDK.SDKUtility.getSdkComponent().inject(this)
        System.loadLibrary("sqlcipher")
    }

    private val helper = PassUseHelper(context, aii)

    /**
     * A temporary struct to hold a pass use during the database operations
     */
    data class PassUse(
        val passUuid: String,
        val eventUuid: String,
        val timeUsed: String,
        val lat: String,
        val lon: String,
        val passUseNumber: Int,
        val authToken: String
    )

    /**
     * A null where clause deletes every queued row, inside one transaction.
     */
    fun deleteAll() {
        Timber.tag("PassUseDatabaseManager").d("deleteAll()")
        val db = helper.getSafeDb(true)
        db.beginTransaction()
        try {
            db.delete(PassUseEntry.TABLE_NAME, null, null)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * The auth token is captured now rather than at sync time, so each row keeps the token that
     * was current when the use was recorded. The id column is omitted, so SQLite assigns it as the
     * INTEGER PRIMARY KEY.
     */
    fun insert(passUuid: String, eventUuid: String, timeUsed: String, lat: String, lon: String, passUseNumber: Int) {
        val authToken: String = TallatoSDK.SDKUtility.getAuthToken()
        val db = helper.getSafeDb(true)

        // Create a new map of values, where column names are the keys
        val values = ContentValues()
        values.put(PassUseEntry.COLUMN_NAME_PASS_UUID, passUuid)
        values.put(PassUseEntry.COLUMN_NAME_EVENT_UUID, eventUuid)
        values.put(PassUseEntry.COLUMN_NAME_TIME_USED, timeUsed)
        values.put(PassUseEntry.COLUMN_NAME_LAT, lat)
        values.put(PassUseEntry.COLUMN_NAME_LON, lon)
        values.put(PassUseEntry.COLUMN_NAME_PASS_USE_NUMBER, passUseNumber)
        values.put(PassUseEntry.COLUMN_NAME_OAUTH_TOKEN, authToken)
        db.beginTransaction()
        try {
            db.insert(PassUseEntry.TABLE_NAME, null, values)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Returns every row with all columns, unfiltered and in the table's default order. An empty
     * table gives an empty list.
     */
    fun loadAll(): List<PassUse> {
        val db = helper.getSafeDb(false)
        val projection = null
        val selection: String? = null
        val selectionArgs = null
        val sortOrder: String? = null

        val cursor = db.query(
                PassUseEntry.TABLE_NAME,  // The table to query
                projection,  // The array of columns to return (pass null to get all)
                selection,  // The columns for the WHERE clause
                selectionArgs,  // The values for the WHERE clause
                null,  // don't group the rows
                null,  // don't filter by row groups
                sortOrder) // The sort order
        // The list is presized from the row count. cursor.use closes the cursor even if a column
        // read throws.
        val uses = ArrayList<PassUse>(cursor.count)
        cursor.use {
            if (cursor.moveToFirst()) {
                do {
                    val passUuid = cursor.getString(cursor.getColumnIndex(PassUseEntry.COLUMN_NAME_PASS_UUID))
                    val eventUuid = cursor.getString(cursor.getColumnIndex(PassUseEntry.COLUMN_NAME_EVENT_UUID))
                    val timeUsed = cursor.getString(cursor.getColumnIndex(PassUseEntry.COLUMN_NAME_TIME_USED))
                    val lat = cursor.getString(cursor.getColumnIndex(PassUseEntry.COLUMN_NAME_LAT))
                    val lon = cursor.getString(cursor.getColumnIndex(PassUseEntry.COLUMN_NAME_LON))
                    val passUseNumber = cursor.getInt(cursor.getColumnIndex(PassUseEntry.COLUMN_NAME_PASS_USE_NUMBER))
                    val authToken = cursor.getString(cursor.getColumnIndex(PassUseEntry.COLUMN_NAME_OAUTH_TOKEN))
                    val passUse = PassUse(passUuid, eventUuid, timeUsed, lat, lon, passUseNumber, authToken)
                    uses.add(passUse)
                } while (cursor.moveToNext())
            }
        }
        return uses
    }

    /**
     * An empty queue calls onSuccessfulResponse(null) with no network request. For example, two
     * queued rows become {"pass_uses":[{...},{...}]}. The stored auth token and row id are not
     * sent.
     */
    @Throws(JSONException::class)
    fun sync(callback: JsonRestRequestListener) {
        val uses = loadAll()
        if (uses.isEmpty()) {
            callback.onSuccessfulResponse(null)
            return
        }

        val url = "${TallatoSDK.SDKUtility.getBaseApiUrl()}pass_use_batches"

        // body
        val body = JSONObject()
        val passUses = JSONArray()
        for (use in uses) {
            val passUse = JSONObject()
            passUse.put("pass_uuid", use.passUuid)
            passUse.put("event_uuid", use.eventUuid)
            passUse.put("time_used", use.timeUsed)
            passUse.put("lat", use.lat)
            passUse.put("lon", use.lon)
            passUse.put("pass_use_number", use.passUseNumber)
            passUses.put(passUse)
        }
        body.put("pass_uses", passUses)

        // post
        val tag = TAG
        Timber.tag("$tag.JsonRestRequest").d("POST $url")
        Timber.tag("$tag.JsonRestRequest").d("BODY $body")
        val request = JsonRestRequest(null, callback, TallatoSDK.SDKUtility.getAlertOnErrors())
        request.post(url, body)
    }

    companion object {
        private val TAG = PassUseDatabase::class.java.canonicalName

        @Volatile
        private var instance: PassUseDatabase? = null
        @JvmStatic
        fun getInstance(context: Context, appInstallationIdentifier: String?): PassUseDatabase {
            // Double checked locking singleton!
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = PassUseDatabase(context, appInstallationIdentifier ?: "")
                    }
                }
            }
            return instance!!
        }
    }
}
