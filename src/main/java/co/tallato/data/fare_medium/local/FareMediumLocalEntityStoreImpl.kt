/*
 * Caches fare media and their related data in an encrypted SQLCipher database and returns them as
 * RxJava Observables. Operations that only make sense against a server return empty Responses or
 * Deferreds here. Reading the fare medium list selects the CachedFareMedium rows, then looks up
 * each medium's theme, fare category and barcode validation by UUID in their own tables and
 * attaches them. Saving a list deletes cached media not in the new list, wipes the three child
 * tables, rewrites every medium with its children, and then reads the list back. Fares and stored
 * values are kept per medium in two more tables and are read or written as a pair by zipping two
 * Observables.
 */
package co.tallato.data.fare_medium.local

import android.app.Application
import android.content.ContentValues
import android.database.Cursor
import android.text.TextUtils

import androidx.core.util.Pair

import co.tallato.data.data_store.local.SQLCipherLocalStore
import co.tallato.domain.interactor.fare_medium.TransferBalanceRequestData
import co.tallato.domain.model.common.BMResponse
import co.tallato.domain.model.common.LoadConfig
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.domain.model.fare_medium.FareMediumVisualValidation
import co.tallato.domain.model.fare_medium.TransferPassRequestData
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents
import co.tallato.domain.model.fare_medium.fares.Fare
import co.tallato.domain.model.manage.FareCategory
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.Theme
import co.tallato.sdk.Utils
import co.tallato.sdk.model.common.BarcodeValidationV2
import co.tallato.sdk.post_body.PostPassActivation

import net.zetetic.database.sqlcipher.SQLiteDatabase

import okhttp3.ResponseBody

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

import rx.Observable
import rx.functions.Func1

import timber.log.Timber

/**
 * The database, context, open() and close() used below are inherited from SQLCipherLocalStore;
 * onOpenRequested supplies the connection that database holds.
 */
class FareMediumLocalEntityStoreImpl(private val application: Application) : SQLCipherLocalStore(application), FareMediumLocalEntityStore {
    /**
     * The local store holds no auto-load settings and answers with a default LoadConfig without
     * touching the database.
     */
    override suspend fun getAutoLoadConfig(): Response<LoadConfig> {
        return Response(data = LoadConfig())
    }

    /**
     * Nothing is read locally; the Deferred is started in GlobalScope and completes right away
     * with an empty BMResponse.
     */
    override fun getAllVirtualCardsAsync(): Deferred<BMResponse> {
        return GlobalScope.async { BMResponse() }
    }

    /**
     * Same as above: no local transfer is recorded, and an empty BMResponse is returned at once.
     */
    override fun transferVirtualCardAsync(fareMediumId: String): Deferred<BMResponse> {
        return GlobalScope.async { BMResponse() }
    }

    override fun deepLinkPassActivation(passUuid: String, postPassActivation: PostPassActivation): Observable<ResponseBody> {
        TODO("Not yet implemented")
    }

    /**
     * Balance transfers are not stored locally; a Unit Response is returned so callers see a
     * completed call.
     */
    override suspend fun transferBalance(data: TransferBalanceRequestData): Response<Unit> {
        return Response(data = Unit)
    }

    /**
     * Pass transfers are likewise not stored; the Unit Response is returned without any database
     * write.
     */
    override suspend fun transferPass(passUuid: String, data: TransferPassRequestData): Response<Unit> {
        return Response(data = Unit)
    }

    /**
     * The work runs only when the Observable is subscribed. The cost is one list query plus three
     * single-row lookups per medium, so 4 cached media take 1 + 12 queries.
     */
    override fun getFareMediums(queryParameters: Map<String, String>): Observable<List<FareMedium>> = Observable.fromCallable {
        open()
        // The column list is joined with commas, so columns [a, b] produce "SELECT a,b FROM
        // CachedFareMedium".
        val query = String.format("SELECT %s FROM %s", TextUtils.join(",", FareMediumDbHelper.FareMediumTable.columns), "CachedFareMedium")
        val fareMediumList = SQLCipherLocalStore.mapToList(database.rawQuery(query, null), fareMediumMapper)

        fareMediumList.forEach { fareMedium: FareMedium ->
            val uuid = fareMedium.uuid
            // Each lookup returns null when no row matches, so a medium saved without a theme,
            // category or barcode comes back with that field null.
            val theme = getCachedFareMediumTheme(uuid)
            val category = getCachedFareMediumCategory(uuid)
            fareMedium.theme = theme
            fareMedium.fareCategory = category
            fareMedium.barcodePayloadV2 = getCachedBarcodeValidationV2(uuid)
        }


        return@fromCallable fareMediumList
    }

    /**
     * No action for Local Data store
     *
     * @return Response object with an empty placeholder as data
     */
    override suspend fun updateFareMediumState(fareMediumId: String, fareMediumState: Int): Response<Any> {
        return Response(data = Any())
    }

    /**
     * The theme is found by medium UUID. When rows match, the cursor is handed to mapToOne with
     * themeMapper. When no rows match, the cursor is closed here and null is returned.
     */
    private fun getCachedFareMediumTheme(fareMediumId: String): Theme? {
        open()
        val query = "SELECT \n" +
                "fare_medium_uuid,\n" +
                "theme_uuid,\n" +
                "accent_color,\n" +
                "background_color,\n" +
                "primary_text_color,\n" +
                "secondary_text_color\n" +
                " FROM\n CachedThemeTable \n" +
                " where fare_medium_uuid =?"

        // The UUID is passed as a bound argument for the ? placeholder instead of being spliced
        // into the SQL text.
        val cursor = database.rawQuery(query, arrayOf(fareMediumId))

        return if (cursor.count > 0) {
            // This inner return leaves the function directly, so the if-expression's value is only
            // used on the empty branch.
            return SQLCipherLocalStore.mapToOne(cursor, themeMapper)
        } else {
            cursor.close()
            null
        }
    }

    /**
     * The barcode row is looked up by its fare_uuid column. saveFareMediumSync fills that column
     * with the fare medium's UUID, so the medium UUID is the key here too.
     */
    private fun getCachedBarcodeValidationV2(fareMediumId: String): BarcodeValidationV2? {

        open()
        val query = "SELECT \n" +
                "fare_uuid,\n" +
                "barcode_type,\n" +
                "payload_type,\n" +
                "refresh_rate,\n" +
                "payload_data,\n" +
                "media_scheme,\n" +
                "media_type,\n" +
                "barcode_expiration\n" +
                " FROM\n CachedBarcodeValidationV2 \n" +
                " where fare_uuid =?"

        val cursor = database.rawQuery(query, arrayOf(fareMediumId))

        return if (cursor.count > 0) {
            return SQLCipherLocalStore.mapToOne(cursor, barcodeValidationMapper)
        } else {
            cursor.close()
            null
        }
    }

    /**
     * The category row is keyed by fare_medium_uuid. fareCategoryMapper turns the stored 0/1 flag
     * back into isDefault.
     */
    private fun getCachedFareMediumCategory(fareMediumId: String): FareCategory? {
        open()
        val query = "SELECT \n" +
                "fare_category_id,\n" +
                "fare_category_name,\n" +
                "fare_category_is_default\n" +
                " FROM\n CachedFareCategoryTable \n" +
                " where fare_medium_uuid =?"

        val cursor = database.rawQuery(query, arrayOf(fareMediumId))

        return if (cursor.count > 0) {
            return SQLCipherLocalStore.mapToOne(cursor, fareCategoryMapper)
        } else {
            cursor.close()
            null
        }
    }

    /**
     * The Observable emits the cache contents as re-read after the write, not the list passed in.
     * The current cache is read synchronously inside fromCallable so that both lists are captured
     * when the chain is subscribed.
     */
    override fun saveFareMediums(newFareMediumList: List<FareMedium>): Observable<List<FareMedium>> {

        return Observable.fromCallable { Pair(newFareMediumList, getFareMediumsSync()) }
                .map { fareMediumPair: Pair<List<FareMedium>, List<FareMedium>> ->
                    val localFareMedia = fareMediumPair.first
                    // The first element is the incoming list and the second is the cache as it was
                    // before this save.
                    val existingFareMedia = fareMediumPair.second

                    // Delete stale entries
                    // Delete from cache if it doesn't exist in new list
                    existingFareMedia?.forEach { fareMedium: FareMedium ->
                        if (localFareMedia?.contains(fareMedium) == false) {
                            // Membership is decided by FareMedium.equals. Any cached medium not
                            // equal to some element of the new list is removed by UUID, together
                            // with its fares and stored value.
                            val fareMediumUUID = fareMedium.uuid
                            // This blocks the subscribing thread until both the medium row and its
                            // contents have been deleted; the Boolean is only logged.
                            val isDeleted = deleteFareMediumSync(fareMediumUUID)
                            Timber.d("Deleted Fare Medium id :%s : result : %b", fareMediumUUID, isDeleted)
                        }
                    }

                    // Save the new list to the cache
                    localFareMedia?.apply {
                        // Theme, category and barcode tables are cleared before saving
                        deleteFareMediumThemeData()
                        // These tables are wiped rather than compared. If a medium's new theme,
                        // category or barcode is null, nothing is stored for it, and the next read
                        // attaches null.
                        deleteFareCategoryTable()
                        // No open() call precedes this line, but getFareMediumsSync has already
                        // opened the database earlier in this chain.
                        database.delete("CachedBarcodeValidationV2", null, null)
                        forEach { fareMedium ->
                            saveFareMediumSync(fareMedium)
                        }
                    }

                    // The list is read back so the emitted media carry the stored download_time
                    // and the attached rows exactly as persisted.
                    return@map getFareMediumsSync()
                }
    }


    /**
     * Writes one medium row and up to three child rows. Each insert uses CONFLICT_REPLACE, so a
     * row clashing with an existing key replaces it instead of failing.
     */
    private fun saveFareMediumSync(fareMedium: FareMedium) {
        open()
        ContentValues().apply {
            put("fare_medium_uuid", fareMedium.uuid)
            put("name", fareMedium.name)
            put("nickname", fareMedium.nickname)
            put("category", fareMedium.category)
            put("type", fareMedium.type)
            put("fare_medium_id", fareMedium.fareMediumId)
            put("printed_card_number", fareMedium.printedCardNumber)
            put("barcode_payload", fareMedium.barcodePayload)
            // The Boolean is stored as an integer, and fareMediumMapper reads it back as true only
            // when the value is 1.
            put("is_active_faremedium", fareMedium.activeFareMedium)
            // The download time is stamped at write time in epoch milliseconds, not copied from
            // the medium. It is read back as lastDownloadTime.
            put("download_time", System.currentTimeMillis())
            put("state", fareMedium.state)
            put("institution_account_id", fareMedium.institutionAccountId)
            put("image_path", fareMedium.imagePath)
            put("fare_medium_stored_value", fareMedium.storedValue)
            put("fare_medium_pre_tax_balance", fareMedium.preTaxBalance)
            put("fare_medium_post_tax_balance", fareMedium.postTaxBalance)
            put("transfer_time", fareMedium.transferTime)

            // Inside apply, this refers to the ContentValues being built, so the medium row is
            // inserted with every put above.
            database.insertWithOnConflict("CachedFareMedium", null, this, SQLiteDatabase.CONFLICT_REPLACE)

        }

        // Inside this apply, uuid is the theme's own UUID. The medium's UUID is stored as
        // fare_medium_uuid, which is the key getCachedFareMediumTheme queries.
        fareMedium.theme?.apply {
            val values = ContentValues()
            values.put("fare_medium_uuid", fareMedium.uuid)
            values.put("theme_uuid", uuid)
            values.put("accent_color", accentColor)
            values.put("background_color", backgroundColor)
            values.put("primary_text_color", primaryTextColor)
            values.put("secondary_text_color", secondaryTextColor)

            database.insertWithOnConflict("CachedThemeTable", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }

        fareMedium.fareCategory?.apply {
            // A missing default flag is written as false. Because this runs inside apply on the
            // category itself, it also sets isDefault on the caller's FareCategory object.
            if (isDefault == null) isDefault = false
            val values = ContentValues()
            values.put("fare_medium_uuid", fareMedium.uuid)
            values.put("fare_category_id", fareMediaId)
            values.put("fare_category_name", fareCategoryName)
            values.put("fare_category_is_default", isDefault)
            database.insertWithOnConflict("CachedFareCategoryTable", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }

        fareMedium.barcodePayloadV2?.apply {
            val values = ContentValues()
            // The medium UUID goes into fare_uuid, which matches the key
            // getCachedBarcodeValidationV2 uses for its lookup.
            values.put("fare_uuid", fareMedium.uuid)
            values.put("barcode_type", barcodeType)
            values.put("payload_type", payloadType)
            values.put("payload_data", payloadData)
            values.put("refresh_rate", refreshRate)
            values.put("media_scheme", mediaScheme)
            values.put("media_type", mediaType)
            values.put("barcode_expiration", barcodeExpiration)
            database.insertWithOnConflict("CachedBarcodeValidationV2", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }
    }


    /**
     * On subscription this returns every CachedFares row for the medium, mapped with fareMapper. A
     * medium with no fares yields whatever mapToList gives for an empty cursor.
     */
    private fun getFares(fareMediumUUID: String): Observable<List<Fare>> =
            Observable.fromCallable {
                open()
                val query = "SELECT * FROM CachedFares WHERE fare_medium_uuid=?"
                val cursor = database.rawQuery(query, arrayOf(fareMediumUUID))
                return@fromCallable SQLCipherLocalStore.mapToList(cursor, fareMapper)
            }

    /**
     * The inserts run as soon as this method is called, not when the result is subscribed. The
     * returned Observable just re-emits the input list.
     */
    private fun saveFares(fareMediumId: String, fares: List<Fare>): Observable<List<Fare>> {
        open()
        for (fare in fares) {
            ContentValues().apply {
                // Each fare is upserted under the given medium UUID, which overrides any
                // fareMediumUuid the Fare object carries.
                put("uuid", fare.uuid)
                put("fare_medium_uuid", fareMediumId)
                put("name", fare.name)
                put("short_description", fare.shortDescription)
                put("org_id", fare.orgId)
                put("is_active", fare.isActive)
                put("expiration", fare.expiration)
                database.insertWithOnConflict("CachedFares", null, this, SQLiteDatabase.CONFLICT_REPLACE)
            }
        }
        return Observable.just(fares)
    }

    private fun getStoredValue(fareMediumUUID: String): Observable<String> {
        // The SQL text is built once per call. LIKE compares ASCII letters case-insensitively and
        // treats % and _ in the argument as wildcards.
        val sql = String.format("SELECT %s FROM %s WHERE %s LIKE ?", TextUtils.join(",", FareMediumDbHelper.StoredValueTable.columns), "CachedStoredValue", "fare_medium_uuid")

        return Observable.fromCallable {
            open()
            val cursor = database.rawQuery(sql, arrayOf(fareMediumUUID))

            // The mapper reads only the stored_value column, so the emitted value is the raw
            // stored string.
            return@fromCallable SQLCipherLocalStore.mapToOne(cursor, Func1 {
                cursor.getString(cursor.getColumnIndex("stored_value"))
            })
        }
    }

    /**
     * The ContentValues are built immediately, but the insert waits until subscription, unlike
     * saveFares, which writes at call time.
     */
    private fun saveStoredValue(fareMediumUUID: String, storedValue: String): Observable<String> {
        val contentValues = ContentValues()
        contentValues.put("fare_medium_uuid", fareMediumUUID)
        contentValues.put("stored_value", storedValue)

        return Observable.fromCallable<String> {
            open()
            database.insertWithOnConflict("CachedStoredValue", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE)
            return@fromCallable storedValue
        }
    }

    /**
     * zip pairs the fare list with the stored value when both have emitted. The third constructor
     * argument is passed as null, so contents read from the cache carry no transfer time.
     */
    override fun getFareMediumContents(fareMediumUuid: String): Observable<FareMediumContents> {
        val fares = getFares(fareMediumUuid)
        val storedValue = getStoredValue(fareMediumUuid)

        return Observable.zip(fares, storedValue) { fareList: List<Fare>, storedVal: String? ->
            return@zip FareMediumContents(storedVal, fareList.toMutableList(), null)
        }
    }

    /**
     * storedValue must be non-null: the !! throws before the stored value is written. The fares,
     * however, are already inserted by saveFares at this point.
     */
    override fun saveFareMediumContents(fareMediumUuid: String, fareMediumContents: FareMediumContents): Observable<FareMediumContents> {
        val savedFares = saveFares(fareMediumUuid, fareMediumContents.fares)
        // The stored value is inserted only when the zipped Observable is subscribed.
        val savedStoredValue = saveStoredValue(fareMediumUuid, fareMediumContents.storedValue!!)

        // The result carries the saved fares and stored value, plus transferTime and activeFare
        // copied unchanged from the input contents.
        return Observable.zip(savedFares, savedStoredValue) { fareList: List<Fare>?, storedVal: String? ->
            FareMediumContents(storedVal, fareList!!.toMutableList(), fareMediumContents.transferTime, fareMediumContents.activeFare)
        }
    }

    /**
     * The old configs are deleted at call time. The new config is inserted only when the returned
     * Observable is subscribed.
     */
    override fun saveFareMediumVisualValidationConfigs(visualValidation: FareMediumVisualValidation): Observable<FareMediumVisualValidation> {
        deleteFareMediumVisualValidationConfigs()
        return Observable.fromCallable { saveVisualValidationConfigSync(visualValidation) }
    }

    /**
     * Inserts the four colours as one row with CONFLICT_REPLACE and returns the input object
     * unchanged as the result.
     */
    private fun saveVisualValidationConfigSync(visualValidationConfig: FareMediumVisualValidation): FareMediumVisualValidation {
        open()
        ContentValues().apply {
            put("background_primary_colour", visualValidationConfig.backgroundPrimaryColour)
            put("background_secondary_colour", visualValidationConfig.backgroundSecondaryColour)
            put("glow_primary_colour", visualValidationConfig.glowPrimaryColour)
            put("glow_secondary_colour", visualValidationConfig.glowSecondaryColour)
            database.insertWithOnConflict("VisualValidationConfig", null, this, SQLiteDatabase.CONFLICT_REPLACE)
        }
        return visualValidationConfig
    }

    /**
     * Reads the whole VisualValidationConfig table and maps it with mapToOne using
     * visualValidationMapper.
     */
    override fun getFareMediaVisualValidationConfigs(): Observable<FareMediumVisualValidation> = Observable.fromCallable {

        open()
        val query = "SELECT * FROM VisualValidationConfig"
        val cursor = database.rawQuery(query, null)

        return@fromCallable SQLCipherLocalStore.mapToOne(cursor, visualValidationMapper)
    }


    /**
     * delete returns the number of rows removed, so comparing with -1 gives true even when no row
     * matched. The result is true only if both this and the contents deletion report true.
     */
    fun deleteFareMedia(fareMediumUuid: String): Observable<Boolean> {
        open()
        val selectionArgs = arrayOf(fareMediumUuid)
        // The row delete runs on subscription; open() above has already run at call time.
        val deleteFareMediaObservable = Observable.fromCallable { database.delete("CachedFareMedium", "fare_medium_uuid LIKE ?", selectionArgs) != -1 }
        val fareContentsObservable = deleteFareMediumContents(fareMediumUuid)

        return Observable.zip(deleteFareMediaObservable, fareContentsObservable) { mediaResult, contentsResult ->
            Timber.d("fareMedia delete - %s : %b", fareMediumUuid, mediaResult)
            Timber.d("fareContents delete - %s : %b", fareMediumUuid, contentsResult)
            return@zip mediaResult && contentsResult
        }
    }

    /**
     * Removes the medium's fares and stored value. The two deletes run on subscription and are
     * combined with a logical AND.
     */
    fun deleteFareMediumContents(fareMediumUuid: String): Observable<Boolean> {
        open()
        val selectionArgs = arrayOf(fareMediumUuid)
        val deleteFareObservable = Observable.fromCallable {
            database.delete(
                    "CachedFares",
                "fare_medium_uuid LIKE ?",
                selectionArgs
        ) != -1
        }
        val deleteValueObservable = Observable.fromCallable {
            database.delete(
                "CachedStoredValue",
                "fare_medium_uuid LIKE ?",
                selectionArgs
        ) != -1
        }
        return Observable.zip(deleteFareObservable, deleteValueObservable) { fareObservableResult, valueObservableResult -> fareObservableResult && valueObservableResult }
    }

    /**
     * Blocks until getFareMediums emits its single list. Both uses are inside saveFareMediums'
     * chain, so they run on the subscribing thread.
     */
    private fun getFareMediumsSync(): List<FareMedium> {
        return getFareMediums().toBlocking().first()
    }

    /**
     * Blocks until the medium row and its contents have been deleted, then returns the combined
     * result.
     */
    private fun deleteFareMediumSync(fareMediumId: String): Boolean {
        return deleteFareMedia(fareMediumId).toBlocking().first()
    }

    /**
     * Any exception from opening or deleting is caught and printed, so callers continue regardless
     * of the outcome.
     */
    fun deleteFareMediumVisualValidationConfigs() {
        try {
            open()
            database.delete("VisualValidationConfig", null, null)
        } catch (exCatch: Exception) {
            exCatch.printStackTrace()
        }
    }

    /**
     * Empties the whole theme table, not just one medium's rows. Errors are caught and printed.
     */
    private fun deleteFareMediumThemeData() {
        try {
            open()
            database.delete("CachedThemeTable", null, null)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Empties the whole category table; failures are printed and do not reach the caller.
     */
    private fun deleteFareCategoryTable() {
        try {
            open()
            database.delete("CachedFareCategoryTable", null, null)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }

    }

    /**
     * No action for Local Data store
     *
     * @return Response object with an empty placeholder as data
     */
    override suspend fun removeFareMedium(fareMediumId: String): Response<Any> {
        return Response(data = Any())
    }

    /**
     * Builds the helper keyed by the SDK auth token and takes its writable database. If that
     * throws, Utils.handleDbException is given the helper, context, the ".i" name and the token,
     * and its result is used as the database.
     */
    override fun onOpenRequested() {

        var db: SQLiteDatabase

        val dbHelper = FareMediumDbHelper(application, TallatoSDK.SDKUtility.getAuthToken())

        try {
            db = dbHelper.writableDatabase
        } catch (e: Exception) {
            val userId = TallatoSDK.SDKUtility.getAuthToken()
            // A null token is replaced by an empty string so the handler always receives a
            // non-null String.
            val userIdForDatabase = if (userId == null) "" else userId!!
            db = Utils.handleDbException(dbHelper, context, ".i", userIdForDatabase, true, FareMediumDbHelper::class.java.simpleName)
        }
        // The connection obtained on either path becomes the database field used by every query in
        // this store.
        database = db
    }

    /**
     * Clears the listed tables, removes the database file named ".i" through the context, and then
     * closes the store. An exception at any step skips the remaining steps and is printed.
     */
    override fun deleteAll() {
        try {
            open()
            database.delete("CachedFareMedium", null, null)
            database.delete("CachedFares", null, null)
            database.delete("CachedStoredValue", null, null)
            database.delete("CachedThemeTable", null, null)
            deleteFareMediumVisualValidationConfigs()
            // Deleting the file discards every table in it, including ones not cleared
            // individually above.
            context.deleteDatabase(".i")
            close()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    companion object {
        /**
         * Converts one CachedFareMedium row into a FareMedium by looking up each column by name. A
         * column missing from the query makes getColumnIndex return -1, which the cursor rejects.
         */
        private val fareMediumMapper = Func1<Cursor, FareMedium> { cursor ->

            val fareMedium = FareMedium(
                    uuid = cursor.getString(cursor.getColumnIndex("fare_medium_uuid")),
                    name = cursor.getString(cursor.getColumnIndex("name")),
                    nickname = cursor.getString(cursor.getColumnIndex("nickname")),
                    category = cursor.getString(cursor.getColumnIndex("category")),
                    type = cursor.getInt(cursor.getColumnIndex("type")),
                    fareMediumId = cursor.getString(cursor.getColumnIndex("fare_medium_id")),
                    printedCardNumber = cursor.getString(cursor.getColumnIndex("printed_card_number")),
                    barcodePayload = cursor.getString(cursor.getColumnIndex("barcode_payload")),
                    activeFareMedium = cursor.getInt(cursor.getColumnIndex("is_active_faremedium")) == 1,
                    lastDownloadTime = cursor.getLong(cursor.getColumnIndex("download_time")),
                    state = cursor.getLong(cursor.getColumnIndex("state")).toInt(),
                    institutionAccountId = cursor.getString(cursor.getColumnIndex("institution_account_id")),
                    imagePath = cursor.getString(cursor.getColumnIndex("image_path")),
                    storedValue = cursor.getInt(cursor.getColumnIndex("fare_medium_stored_value")),
                    preTaxBalance = cursor.getInt(cursor.getColumnIndex("fare_medium_pre_tax_balance")),
                    postTaxBalance = cursor.getInt(cursor.getColumnIndex("fare_medium_post_tax_balance")),
                    transferTime = cursor.getString(cursor.getColumnIndex("transfer_time"))

            )

            // The state column is read as a long and narrowed to Int, so values above
            // Int.MAX_VALUE would wrap.
            return@Func1 fareMedium
        }

        /**
         * Converts one CachedFares row into a Fare; is_active becomes true only when stored as 1.
         */
        private val fareMapper = Func1<Cursor, Fare> { cursor ->
            return@Func1 Fare(uuid = cursor.getString(cursor.getColumnIndex("uuid")),
                    fareMediumUuid = cursor.getString(cursor.getColumnIndex("fare_medium_uuid")),
                    name = cursor.getString(cursor.getColumnIndex("name")),
                    shortDescription = cursor.getString(cursor.getColumnIndex("short_description")),
                    orgId = cursor.getString(cursor.getColumnIndex("org_id")),
                    isActive = cursor.getInt(cursor.getColumnIndex("is_active")) == 1,
                    expiration = cursor.getString(cursor.getColumnIndex("expiration")))
        }


        private val fareMediumWithValueMapper = Func1<Cursor, FareMedium> { cursor ->
            return@Func1 FareMedium(uuid = cursor.getString(cursor.getColumnIndex("fare_medium_uuid")),
                    name = cursor.getString(cursor.getColumnIndex("name")),
                    nickname = cursor.getString(cursor.getColumnIndex("nickname")),
                    category = cursor.getString(cursor.getColumnIndex("category")),
                    type = cursor.getInt(cursor.getColumnIndex("type")),
                    fareMediumId = cursor.getString(cursor.getColumnIndex("fare_medium_id")),
                    printedCardNumber = cursor.getString(cursor.getColumnIndex("printed_card_number")),
                    barcodePayload = cursor.getString(cursor.getColumnIndex("barcode_payload")),
                    activeFareMedium = cursor.getInt(cursor.getColumnIndex("is_active_faremedium")) == 1,
                    lastDownloadTime = cursor.getLong(cursor.getColumnIndex("download_time")),
                    state = cursor.getLong(cursor.getColumnIndex("state")).toInt(),
                    institutionAccountId = cursor.getString(cursor.getColumnIndex("institution_account_id")),
                    imagePath = cursor.getString(cursor.getColumnIndex("image_path")),
                    storedValue = Integer.parseInt(cursor.getString(cursor.getColumnIndex("stored_value"))))
        }

        /**
         * Rebuilds a Theme from a CachedThemeTable row. The colours are read as strings, exactly
         * as they were stored.
         */
        private val themeMapper = Func1<Cursor, Theme> { cursor ->

            return@Func1 Theme(
                    uuid = cursor.getString(cursor.getColumnIndex("theme_uuid")),
                    accentColor = cursor.getString(cursor.getColumnIndex("accent_color")),
                    backgroundColor = cursor.getString(cursor.getColumnIndex("background_color")),
                    primaryTextColor = cursor.getString(cursor.getColumnIndex("primary_text_color")),
                    secondaryTextColor = cursor.getString(cursor.getColumnIndex("secondary_text_color"))
            )
        }

        /**
         * Rebuilds a FareCategory. fare_category_id maps to fareMediaId, mirroring how
         * saveFareMediumSync stored it, and is_default is true only for 1.
         */
        private val fareCategoryMapper = Func1<Cursor, FareCategory> { cursor ->
            return@Func1 FareCategory(
                    fareMediaId = cursor.getString(cursor.getColumnIndex("fare_category_id")),
                    fareCategoryName = cursor.getString(cursor.getColumnIndex("fare_category_name")),
                    isDefault = cursor.getInt(cursor.getColumnIndex("fare_category_is_default")) == 1
            )
        }


        private val barcodeValidationMapper = Func1<Cursor, BarcodeValidationV2> { cursor ->
            cursor.getString(cursor.getColumnIndex("fare_uuid"))

            // The constructor takes the scheme, type and expiration. The remaining fields are set
            // on the new object afterwards.
            val barcodeValidationV2 = BarcodeValidationV2(
                    mediaScheme = cursor.getString(cursor.getColumnIndex("media_scheme")),
                    mediaType = cursor.getString(cursor.getColumnIndex("media_type")),
                    barcodeExpiration = cursor.getLong(cursor.getColumnIndex("barcode_expiration"))
            )

            // The apply block's result is the BarcodeValidationV2 itself, so it becomes the
            // Func1's return value.
            barcodeValidationV2.apply {
                barcodeType = cursor.getString(cursor.getColumnIndex("barcode_type"))
                // The payload type column is read but not applied to the result
                cursor.getString(cursor.getColumnIndex("payload_type"))
                payloadData = cursor.getString(cursor.getColumnIndex("payload_data"))
                refreshRate = cursor.getString(cursor.getColumnIndex("refresh_rate"))
            }
        }

        /**
         * The constructor arguments are positional, so their order must match
         * FareMediumVisualValidation's parameter order: background primary, background secondary,
         * glow primary, glow secondary.
         */
        private val visualValidationMapper = Func1<Cursor, FareMediumVisualValidation> { cursor ->

            return@Func1 FareMediumVisualValidation(
                    cursor.getString(cursor.getColumnIndex("background_primary_colour")),
                    cursor.getString(cursor.getColumnIndex("background_secondary_colour")),
                    cursor.getString(cursor.getColumnIndex("glow_primary_colour")),
                    cursor.getString(cursor.getColumnIndex("glow_secondary_colour"))
            )
        }
    }
}
