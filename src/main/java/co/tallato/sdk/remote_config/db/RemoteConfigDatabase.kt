/*
 * Room database holding only the remote config table and exposing its DAO, versioned by
 * REMOTE_CONFIG_DB_VERSION.
 */
package co.tallato.sdk.remote_config.db

import androidx.room.Database
import androidx.room.RoomDatabase

import co.tallato.sdk.remote_config.RemoteConfigEntity

@Database(entities = [RemoteConfigEntity::class], version = REMOTE_CONFIG_DB_VERSION)
abstract class RemoteConfigDatabase : RoomDatabase() {
    abstract fun configDao() : ConfigDao
}
