/*
 * Runs the identifiers store and the user account store against their real databases in the
 * Robolectric application context. Each store is built the same way: a DAO over a DbHelper,
 * wrapped in a local entity store and then in a repository. The tests call only the repository,
 * and read back through a fresh DAO where persistence matters. The user account DbHelper takes an
 * identifiers DAO, so both databases are in play in the second test.
 */
package co.tallato.sdk.data

import android.app.Application
import co.tallato.sdk.data.identifiers.IdentifiersRepositoryImpl
import co.tallato.sdk.data.identifiers.local.IdentifiersDaoImpl
import co.tallato.sdk.data.identifiers.local.IdentifiersDbHelper
import co.tallato.sdk.data.identifiers.local.IdentifiersLocalEntityStoreImpl
import co.tallato.sdk.data.userAccount.UserAccountRepositoryImpl
import co.tallato.sdk.data.userAccount.local.UserAccountDaoImpl
import co.tallato.sdk.data.userAccount.local.UserAccountDbHelper
import co.tallato.sdk.data.userAccount.local.UserAccountLocalEntityStoreImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.GregorianCalendar
import java.util.TimeZone

// Instrumenting the stores' package makes Robolectric skip System.loadLibrary("sqlcipher").
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["co.tallato.sdk.data"])
class LocalStoresTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each call makes a new helper and DAO over the same database, which lets a test check what
     * was actually stored rather than what one object remembers.
     */
    private fun identifiersDao() = IdentifiersDaoImpl(IdentifiersDbHelper(context), context)

    @Test
    fun identifiersStoreMakesTheInstallationIdOnceAndKeepsIt() {
        val repository = IdentifiersRepositoryImpl(IdentifiersLocalEntityStoreImpl(identifiersDao(), context))

        // The first read of aii creates the id when none is stored yet.
        val aii = repository.getAttribute("aii")
        assertNotNull(aii)
        assertFalse(aii!!.isEmpty())
        // a new DAO over the same database reads the stored id instead of making another
        assertEquals(aii, identifiersDao().getAttribute("aii"))
        // An attribute that was never written reads as null instead of being created.
        assertNull(repository.getAttribute("missing"))
    }

    @Test
    fun userAccountStoreSavesReplacesAndDeletesTheToken() {
        val dao = UserAccountDaoImpl(UserAccountDbHelper(context, identifiersDao()), context)
        val repository = UserAccountRepositoryImpl(UserAccountLocalEntityStoreImpl(dao, context))

        assertNull(repository.getAuthToken())
        assertTrue(repository.insertOrUpdateAuthToken("abc123"))
        assertEquals("abc123", repository.getAuthToken())
        // The second insert replaces the token, and getAuthToken returns the later value.
        assertTrue(repository.insertOrUpdateAuthToken("def456"))
        assertEquals("def456", repository.getAuthToken())

        // Millisecond 678 is set so that the stored time must keep millisecond precision to
        // compare equal below.
        val lastAccess = GregorianCalendar(TimeZone.getTimeZone("UTC")).apply {
            set(2024, 0, 2, 3, 4, 5); set(GregorianCalendar.MILLISECOND, 678)
        }
        assertTrue(repository.insertOrUpdateLastAccessTime(lastAccess))
        assertTrue(repository.insertApiSyncRequired(true))

        repository.deleteAuthToken()
        assertNull(repository.getAuthToken())
        // deleting the token keeps the other attributes
        assertEquals(lastAccess.timeInMillis, repository.getLastAccessTime()!!.timeInMillis)
    }
}
