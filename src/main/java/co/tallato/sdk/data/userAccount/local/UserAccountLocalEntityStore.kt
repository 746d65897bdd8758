/*
 * Defines the account attribute store that callers use; unlike UserAccountDao,
 * insertOrUpdateAuthToken here takes a non-null token.
 */
package co.tallato.sdk.data.userAccount.local

import co.tallato.sdk.data.data_store.local.LocalEntityStore
import java.util.Calendar

interface UserAccountLocalEntityStore : LocalEntityStore{

    fun insertOrUpdateAuthToken(oauthToken: String): Boolean

    fun getAuthToken(): String?

    fun deleteAuthToken()

    fun getLastAccessTime(): Calendar?

    fun insertOrUpdateLastAccessTime(lastAccessTime: Calendar): Boolean

    fun insertApiSyncRequired(value: Boolean): Boolean
}
