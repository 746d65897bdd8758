/*
 * Room row holding one config key, stored in column name, and its value, tagged by org_id.
 */
package co.tallato.sdk.remote_config

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = RemoteConfigEntity.TABLE_NAME)
data class RemoteConfigEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    @ColumnInfo(name = "name")
    val key: String,
    val value: String,
    @ColumnInfo(name = "org_id")
    val uuid: String
) {
    companion object {
        const val TABLE_NAME = "remote_config"
    }
}
