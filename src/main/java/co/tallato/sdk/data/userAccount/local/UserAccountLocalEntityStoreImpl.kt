/*
 * Implements the account attribute store by forwarding each attribute call unchanged to
 * UserAccountDaoImpl, so storage, token padding and error handling all live in the DAO. Results
 * and nulls from the DAO pass straight through to callers.
 */
package co.tallato.sdk.data.userAccount.local

import android.content.Context
import co.tallato.sdk.data.data_store.local.LocalEntityStoreImpl
import java.util.Calendar

class UserAccountLocalEntityStoreImpl(private val dao: UserAccountDaoImpl, appContext: Context) : LocalEntityStoreImpl(appContext), UserAccountLocalEntityStore {


    override fun deleteAll() {
        
    }

    override fun insertOrUpdateAuthToken(oauthToken: String): Boolean {
       // The DAO pads this token with four random characters before storing it and strips them
       // again in getAuthToken.
       return dao.insertOrUpdateAuthToken(oauthToken)
    }

    override fun getAuthToken(): String? {
        return dao.getAuthToken()
    }

    override fun deleteAuthToken() {
        dao.deleteAuthToken()
    }

    override fun getLastAccessTime(): Calendar? {
        return dao.getLastAccessTime()
    }

    override fun insertOrUpdateLastAccessTime(lastAccessTime: Calendar): Boolean {
        return dao.insertOrUpdateLastAccessTime(lastAccessTime)
    }

    override fun insertApiSyncRequired(value: Boolean): Boolean {
        return dao.insertApiSyncRequired(value)
    }
}
