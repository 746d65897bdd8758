/*
 * Declares reads and writes of a user account's auth token, last access time and API sync flag,
 * with Boolean results on writes.
 */
package co.tallato.sdk.data.userAccount.local

import co.tallato.sdk.data.data_store.local.Dao
import java.util.Calendar

interface UserAccountDao : Dao<String> {
    fun insertOrUpdateAuthToken(oauthToken: String?): Boolean

    fun getAuthToken(): String?

    fun getLastAccessTime(): Calendar?

    fun deleteAuthToken()

    fun insertOrUpdateLastAccessTime(lastAccessTime: Calendar): Boolean

    fun insertApiSyncRequired(value: Boolean): Boolean
}
