package co.tallato.sdk

/**
 * Column names here must stay in step with the CREATE TABLE statement in PassUseHelper and the
 * keys read in PassUseDatabase.loadAll.
 */
internal object PassUseContract {
    /**
     * Entry schema of the database
     */
    object PassUseEntry {
        const val TABLE_NAME = "QueuedPassUses"
        const val COLUMN_NAME_ID = "id"
        const val COLUMN_NAME_PASS_UUID = "passuuid"
        const val COLUMN_NAME_EVENT_UUID = "eventuuid"
        const val COLUMN_NAME_OAUTH_TOKEN = "oauth_token"

        /**
         * A timestamp for this use
         */
        const val COLUMN_NAME_TIME_USED = "timeused"

        /**
         * The latitude of this use
         */
        const val COLUMN_NAME_LAT = "lat"

        /**
         * The longitude of this use
         */
        const val COLUMN_NAME_LON = "lon"

        /**
         * A counter that represents how many times this pass was used.
         */
        const val COLUMN_NAME_PASS_USE_NUMBER = "pass_use_number"
    }
}
