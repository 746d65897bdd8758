/*
 * Stores and reads the selected agency's UUID and name in a dedicated private preferences file.
 * The preferences are opened lazily on first use.
 */
package co.tallato.helpers

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

class SharedPrefHelper(val context: Context) {

    private val defaultPref by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    private val appLevelPref: SharedPreferences by lazy {
        context.getSharedPreferences(
            SHARED_PREF_APP_LEVEL,
            Context.MODE_PRIVATE
        )
    }

    companion object {
        private const val SHARED_PREF_APP_LEVEL = "SHARED_PREF_APP_LEVEL"
        private const val SHARED_PREF_AGENCY_NAME_KEY = "SHARED_PREF_AGENCY_NAME_KEY"
        private const val SHARED_PREF_AGENCY_UUID_KEY = "SHARED_PREF_AGENCY_UUID_KEY"
    }


    /**
     * Returns null until setSelectedAgencyData has been called.
     */
    fun getSelectedAgencyUUID() = appLevelPref.getString(SHARED_PREF_AGENCY_UUID_KEY, null)

    fun getSelectedAgencyName() = appLevelPref.getString(SHARED_PREF_AGENCY_NAME_KEY, null)

    /**
     * Both values go into one edit, so they are saved together; apply writes asynchronously.
     */
    fun setSelectedAgencyData(uuid: String, agencyName: String) {
        appLevelPref.edit()
                .putString(SHARED_PREF_AGENCY_UUID_KEY, uuid)
                .putString(SHARED_PREF_AGENCY_NAME_KEY, agencyName)
                .apply()
    }


}
