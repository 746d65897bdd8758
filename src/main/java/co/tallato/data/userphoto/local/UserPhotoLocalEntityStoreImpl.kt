/*
 * Caches a single user photo in the CachedUserPhoto table of the encrypted database. Each
 * operation calls open() before touching database, and onOpenRequested fills database with a
 * writable handle from a new UserPhotoDbHelper. saveUserPhoto empties the table, writes the new
 * row, then reads the table back, so callers get what was stored. Rows are turned into UserPhoto
 * objects through cursorMapper and the base class's mapToOne.
 */
package co.tallato.data.userphoto.local

import android.app.Application
import android.content.ContentValues
import android.database.Cursor
import android.text.TextUtils
import co.tallato.data.data_store.local.SQLCipherLocalStore
import co.tallato.domain.interactor.userphoto.UserPhotoResponse
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.userphoto.UserPhoto
import co.tallato.sdk.TallatoSDK
import rx.Observable
import rx.functions.Func1
import timber.log.Timber

class UserPhotoLocalEntityStoreImpl(private val application: Application) : SQLCipherLocalStore(application.applicationContext), UserPhotoLocalEntityStore {

    private val cursorMapper = Func1<Cursor, UserPhoto> { cursor ->
        mapCursorToUserPhoto(cursor)
    }

    /**
     * Reads five columns by name from the cursor's current row. With a null cursor, every field of
     * the returned UserPhoto is null.
     */
    private fun mapCursorToUserPhoto(cursor: Cursor?): UserPhoto {
        val uuid = cursor?.getString(cursor.getColumnIndex("uuid"))
        val data = cursor?.getString(cursor.getColumnIndex("data"))
        val time_created = cursor?.getString(cursor.getColumnIndex("time_created"))
        val status = cursor?.getString(cursor.getColumnIndex("status"))
        val time_reviewed = cursor?.getString(cursor.getColumnIndex("time_reviewed"))
        return UserPhoto(uuid = uuid, data = data, timeCreated = time_created, status = status, timeReviewed = time_reviewed)
    }

    /**
     * Projection shared by both SELECTs. It must list every column mapCursorToUserPhoto reads, or
     * getColumnIndex finds no match.
     */
    private val columns = arrayOf(
        "uuid",
        "data",
        "time_created",
        "status",
        "time_reviewed"
    )


    /**
     * Empties the table. Any exception is only printed, and close() still runs.
     */
    override fun deleteAll() {
        try {
            open()
            database.delete(
                "CachedUserPhoto",
                null,
                null
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
        } finally {
            close()
        }
    }

    /**
     * A new helper is built on every open, so the password is whatever auth token is current at
     * that moment.
     */
    override fun onOpenRequested() {
        database = UserPhotoDbHelper(application, TallatoSDK.SDKUtility.getAuthToken() ?: "")
            .getSafeDB(writable = true)
    }

    /**
     *
     * Private methods
     */

    private fun getUserPhoto(uuid: String): Observable<UserPhoto> {
        val sql = String.format("SELECT %s FROM %s WHERE %s LIKE ?", TextUtils.join(",", columns), "CachedUserPhoto", "uuid")
        // Nothing touches the database until the Observable is subscribed; the callable then opens
        // it and maps the first matching row.
        return Observable.fromCallable {
            open()
            mapToOne(database.rawQuery(sql, arrayOf(uuid)), cursorMapper)
        }
    }

    private fun getUserPhotoSync(uuid: String): UserPhoto? {
        // toBlocking().first() runs the callable on the calling thread and returns its single
        // emitted value.
        return getUserPhoto(uuid).toBlocking().first()
    }

    /**
     * Builds one ContentValues row from the photo, then either updates the existing row with that
     * uuid or inserts a new one. A null uuid skips the lookup and goes straight to insert.
     */
    private fun saveUserPhotoSyc(photo: UserPhoto): Boolean {
        open()
        val values = ContentValues()
        values.put("uuid", photo.uuid)
        values.put("data", photo.data)
        values.put("time_created", photo.timeCreated)
        values.put("status", photo.status)
        values.put("time_reviewed", photo.timeReviewed)
        val uuid = photo.uuid
        val mUserPhoto = uuid?.let {
            getUserPhotoSync(
                it
            )
        }
        var insert = -1L
        val id = mUserPhoto?.uuid
        // saveUserPhoto empties the table just before this, so the lookup normally finds nothing
        // and the insert branch runs. The update branch covers a row still present with the same
        // uuid.
        if (id != null && id == photo.uuid) { // If item exists - update
            insert = database.update(
                "CachedUserPhoto",
                values,
                "uuid LIKE ?",
                arrayOf(id)
            ).toLong();
        } else { // insert the item the first time
            insert = database.insert(
                "CachedUserPhoto",
                null,
                values
            );
        }
        Timber.d(
            "Saved %d",
            insert
        );

        // insert returns -1 on error, and update returns the count of rows changed. So only an
        // insert error makes this false.
        return insert != -1L;
    }
    /**
     * Selects the whole table and maps one row through mapToOne. Because saves keep at most one
     * row, this is the saved photo.
     */
    override suspend fun getUserPhoto(): Response<UserPhotoResponse> {
        val sql = String.format(
            "SELECT %s FROM %s", TextUtils.join(",", columns),
            "CachedUserPhoto"
        );
        open()
        val cursor = database.rawQuery(sql, null);
        if (null != cursor) {
            Timber.d("User Photo cursor count" + cursor.count)
        }
        val userPhotoResponse = UserPhotoResponse(mapToOne(cursor, cursorMapper))
        cursor.close();
        close()
        return Response(data = userPhotoResponse)
    }
    override suspend fun saveUserPhoto(photo: UserPhoto): Response<UserPhotoResponse> {
        // Locking on this instance keeps the delete-then-write pair from interleaving with another
        // save on the same store. The final read happens outside the lock.
        synchronized(this) {
            open()
            database.delete("CachedUserPhoto", null, null)
            close()
            saveUserPhotoSyc(photo)
        }
        return getUserPhoto()
    }
}
