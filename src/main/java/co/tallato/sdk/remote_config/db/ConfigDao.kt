/*
 * Room data access for cached remote config rows: read every row, look up one value by
 * organisation and name, bulk upsert, or clear the table.
 */
package co.tallato.sdk.remote_config.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import co.tallato.sdk.remote_config.RemoteConfigEntity

@Dao
interface ConfigDao {

    @Transaction
    @Query("SELECT * FROM " + RemoteConfigEntity.TABLE_NAME)
    fun getAllConfig(): List<RemoteConfigEntity>

    /**
     * Yields null when no row matches both org_id and name; limit 1 returns only one value if
     * several match.
     */
    @Query("SELECT value from " + RemoteConfigEntity.TABLE_NAME + " where org_id = :orgId and name = :key limit 1")
    fun getConfig(orgId: String, key: String): String?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConfig(configList: List<RemoteConfigEntity>)

    @Query("DELETE FROM " + RemoteConfigEntity.TABLE_NAME)
    fun truncate()

}
