/*
 * Repository contract for account session data: the auth token, the last access time and an
 * API-sync flag, with setters reporting success as a Boolean.
 */
package co.tallato.sdk.data.userAccount

import co.tallato.sdk.data.data_store.Repository
import java.util.Calendar

interface UserAccountRepository : Repository {

    /* getters */
    fun getAuthToken(): String?
    fun getLastAccessTime(): Calendar?

    /* setters */
    fun insertOrUpdateLastAccessTime(lastAccessTime: Calendar): Boolean

    fun insertOrUpdateAuthToken(oauthToken: String): Boolean

    fun insertApiSyncRequired(apiSyncRequired: Boolean): Boolean

    fun deleteAuthToken()
}
