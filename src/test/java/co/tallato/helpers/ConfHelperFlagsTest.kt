/*
 * Checks that ConfHelper reads remote-config flags from an in-memory Room database by
 * organization. One row turns on virtual-card removal for the organization in the bundled conf.
 * Another turns on the time-sync alert for a different organization only, and the fare-category
 * flag has no row. The test expects true, false and false, so only rows for the conf's
 * organization count and an unset flag reads false.
 */
package co.tallato.helpers

import android.app.Application
import androidx.room.Room
import co.tallato.AssetParser
import co.tallato.sdk.remote_config.RemoteConfigEntity
import co.tallato.sdk.remote_config.RemoteConfigHelper
import co.tallato.sdk.remote_config.db.RemoteConfigDatabase
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfHelperFlagsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each test instance gets a fresh in-memory database, closed in tearDown. Main-thread queries
     * are allowed so the DAO and helper run directly in the test.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, RemoteConfigDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun tearDown() = db.close()

    @Test
    fun remoteFlagsAreReadForTheConfOrganizationAndDefaultWhenUnset() {
        // The uuid comes from the same asset conf that ConfHelper loads, so the first row targets
        // its organization.
        val orgUuid = AssetParser(app).loadConf()!!.organization.uuid.toString()
        db.configDao().insertConfig(listOf(
            RemoteConfigEntity(0, RemoteConfigHelper.KEY_ENABLE_REMOVE_VIRTUAL_CARD, "true", orgUuid),
            RemoteConfigEntity(0, RemoteConfigHelper.KEY_SHOW_TIME_SYNC_ALERT, "true", "another-org")))
        val confHelper = ConfHelper(app, AssetParser(app), RemoteConfigHelper(db))

        assertTrue(confHelper.isRemoveVirtualCardEnabled())
        assertFalse(confHelper.shouldShowTimeSyncAlert())
        assertFalse(confHelper.shouldDisableFareCategorySelection())
    }
}
