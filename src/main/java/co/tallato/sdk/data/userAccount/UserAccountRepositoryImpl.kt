/*
 * Repository that passes each account call unchanged to the local user-account store. Results,
 * nulls and Boolean success flags therefore come straight from that store.
 */
package co.tallato.sdk.data.userAccount

import co.tallato.sdk.data.userAccount.local.UserAccountLocalEntityStoreImpl
import java.util.Calendar

class UserAccountRepositoryImpl(
    private val localEntityStore: UserAccountLocalEntityStoreImpl
) : UserAccountRepository {

    /**
     * Only the token removal is delegated here; this call does not clear the last access time or
     * the sync flag.
     */
    override fun deleteAuthToken() {
        localEntityStore.deleteAuthToken()
    }

    override fun getAuthToken(): String? {
        return localEntityStore.getAuthToken()
    }

    override fun getLastAccessTime(): Calendar? {
        return localEntityStore.getLastAccessTime()
    }

    override fun insertApiSyncRequired(apiSyncRequired: Boolean): Boolean {
        return localEntityStore.insertApiSyncRequired(apiSyncRequired)
    }

    override fun insertOrUpdateAuthToken(oauthToken: String): Boolean {
        return localEntityStore.insertOrUpdateAuthToken(oauthToken)
    }

    override fun insertOrUpdateLastAccessTime(lastAccessTime: Calendar): Boolean {
        return localEntityStore.insertOrUpdateLastAccessTime(lastAccessTime)
    }
}
