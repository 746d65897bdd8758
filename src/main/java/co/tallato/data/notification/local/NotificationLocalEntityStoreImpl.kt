/*
 * Caches notifications in a SQLite table named CachedNotifications, opened and closed through the
 * SQLCipherLocalStore base. Saving replaces the whole table: it reads the current rows, deletes
 * them all, then inserts the new list while keeping the read flag of rows with matching ids. Reads
 * turn every row into a Notification through cursorMapper. A coroutine Mutex serializes
 * getNotifications and saveNotifications, so a read never runs between the delete and the
 * re-inserts.
 */
package co.tallato.data.notification.local

import android.app.Application
import android.content.ContentValues
import android.database.Cursor
import android.text.TextUtils
import co.tallato.data.data_store.local.SQLCipherLocalStore
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.notification.Notification
import co.tallato.domain.model.notification.NotificationResponse
import kotlinx.coroutines.sync.Mutex
import rx.functions.Func1
import timber.log.Timber

class NotificationLocalEntityStoreImpl constructor(
    application: Application,
    private val dbHelper: NotificationDbHelper
) : SQLCipherLocalStore(application.applicationContext), NotificationLocalEntityStore{


    /**
     * This lock is not reentrant. The locked sections call getNotificationSync and deleteAll,
     * which take no lock themselves, so those helpers must stay lock-free or the coroutine would
     * wait on itself.
     */
    private val mutex = Mutex()
    /**
     * These are the columns for the select. cursorMapper reads columns by name, so the order here
     * does not affect mapping.
     */
    private val columnNames = arrayOf(
        "id",
        "type",
        "title",
        "teaser",
        "link",
        "body",
        "show_in_tiles",
        "sender_uuid",
        "recipient_uuid",
        "time_created",
        "time_modified",
        "start_date",
        "end_date",
        "read"
    )

    /**
     * Builds one Notification per cursor row. An integer flag becomes true only when it equals 1,
     * so 0 or any other value reads as false.
     */
    private val cursorMapper = Func1 { cursor: Cursor ->

        val id = cursor.getString(cursor.getColumnIndex("id"))
        val type = cursor.getString(cursor.getColumnIndex("type"))
        val title = cursor.getString(cursor.getColumnIndex("title"))
        val teaser = cursor.getString(cursor.getColumnIndex("teaser"))
        val link = cursor.getString(cursor.getColumnIndex("link"))
        val body = cursor.getString(cursor.getColumnIndex("body"))
        val show_in_tiles = cursor.getInt(cursor.getColumnIndex("show_in_tiles")) == 1
        val sender_uuid = cursor.getString(cursor.getColumnIndex("sender_uuid"))
        val recipient_uuid = cursor.getString(cursor.getColumnIndex("recipient_uuid"))
        val time_created = cursor.getString(cursor.getColumnIndex("time_created"))
        val time_modified = cursor.getString(cursor.getColumnIndex("time_modified"))
        val start_date = cursor.getString(cursor.getColumnIndex("start_date"))
        val end_date = cursor.getString(cursor.getColumnIndex("end_date"))
        val read = cursor.getInt(cursor.getColumnIndex("read")) == 1

        Notification(
            id,
            type,
            title,
            teaser,
            link,
            body,
            show_in_tiles,
            sender_uuid,
            recipient_uuid,
            time_created,
            time_modified,
            start_date,
            end_date,
            read
        )
    }

    /**
     * SYNC
     */

    private fun getNotificationSync():List<Notification>{

        // There is no WHERE or ORDER BY, so every cached row comes back in whatever order SQLite
        // returns it.
        val sql = String.format(
            "SELECT %s FROM %s",
            TextUtils.join(",", columnNames), "CachedNotifications")

        open()
        val cursor = database.rawQuery(sql, null)
        Timber.e("getNotification() " + cursor.count)
        close()
        return mapToList(cursor, cursorMapper)
    }

    private fun saveNotificationSync(notification:Notification):Boolean{
        open()
        val values = ContentValues()
        values.put("id", notification.id)
        values.put("type", notification.type)
        values.put("title", notification.title)
        values.put("teaser", notification.teaser)
        values.put("link", notification.link)
        values.put("body", notification.body)
        values.put("show_in_tiles", notification.showInTiles)
        values.put("sender_uuid", notification.senderUuid)
        values.put("recipient_uuid", notification.recipientUuid)
        values.put("time_created", notification.timeCreated)
        values.put("time_modified", notification.timeModified)
        values.put("start_date", notification.startDate)
        values.put("end_date", notification.endDate)
        // Stored as 1 or 0 so that the == 1 check in cursorMapper reads it back correctly.
        values.put("read", if (notification.read) 1 else 0)

        // SQLiteDatabase.insert returns -1 on failure, and the method turns that into false.
        val id = database.insert("CachedNotifications", null, values)
        close()
        return id != -1L
    }

    /**
     * OVERRIDES
     */

    override fun deleteAll(){
        // A null where clause removes every row. Any exception is printed and swallowed, and close
        // runs in every case.
        try {
            open()
            database.delete("CachedNotifications", null, null);

        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }
        finally {
            close()
        }
    }

    override suspend fun getNotifications(): co.tallato.domain.model.common.Response<NotificationResponse> {
        // Held so this read cannot interleave with the delete-and-reinsert in saveNotifications.
        mutex.lock()
        return try {
            Response(data = NotificationResponse(getNotificationSync()))
        }finally {
            mutex.unlock()
        }
    }

    override suspend fun markNotificationAsRead(notificationId: String?): co.tallato.domain.model.common.Response<Boolean> {
        val values = ContentValues()
        values.put("read", 1)
        open()
        // Sets read to 1 on each row whose id matches the given value. This runs without taking
        // the mutex.
        val id  = database.update("CachedNotifications", values, "id LIKE ?", arrayOf(notificationId))
        close()
        return Response(data = id != -1)
    }

    override fun onOpenRequested() {
        // Gives the base store its database handle from dbHelper.
        database = dbHelper.getSafeDb(true)
    }

    override suspend fun saveNotifications(notifications: List<Notification>): List<Notification> {
        mutex.lock()
        return try {
            // This snapshot is taken before deleteAll because it is the only source for the read
            // flags carried over below.
            val currentNotification  = getNotificationSync()
            deleteAll()
            notifications.forEach{ n ->
                currentNotification.forEach{cn ->
                    if(n.id == cn.id){
                        // This changes the incoming object, so the caller's list comes back with
                        // the kept flags. For example, with A marked read and B in the cache, and
                        // A unread plus C coming in, A is saved as read, B is dropped and C keeps
                        // its own flag.
                        n.read = cn.read
                    }
                }
                saveNotificationSync(n)
            }
            notifications
        }finally {
            mutex.unlock()
        }
    }
}
