/*
 * Declares fare medium management calls: fare categories, linking existing cards, creating virtual
 * cards, institution lookup by category, paged transactions, eligibility checks, initial fare
 * capping, and auto-load read, save, update and delete. Every method suspends and returns the
 * shared Response wrapper. Names ending in Async still suspend rather than return a Deferred, so
 * callers use them directly inside a coroutine.
 */
package co.tallato.domain.repository

import co.tallato.domain.model.autoload.Autoload
import co.tallato.domain.model.autoload.DeleteAutoload
import co.tallato.domain.model.autoload.FareMediumAutoload
import co.tallato.domain.model.autoload.PostAutoload
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Response
import co.tallato.domain.model.fare_medium.TransactionsResponse
import co.tallato.domain.model.init_fare_capping.InitFareCappingData
import co.tallato.domain.model.manage.AddSmartCard
import co.tallato.domain.model.manage.FareCategoryResponse
import co.tallato.domain.model.manage.InstitutionListData
import co.tallato.domain.model.manage.LinkExistingCard
import co.tallato.domain.model.manage.UPassEligibilityRequestData
import co.tallato.domain.model.manage.UPassEligibilityResponseData
import co.tallato.domain.model.manage.VirtualCard

interface ManageRepository : Repository {

    suspend fun getFareMediaCategoriesAsync(): Response<FareCategoryResponse>

    suspend fun linkExistingCardsAsync(card: LinkExistingCard): Response<AddSmartCard>

    suspend fun createVirtualCardAsync(data: VirtualCard): Response<Data>

    suspend fun getInstitutionList(categoryId: Int): Response<InstitutionListData>

    /**
     * page is nullable, letting a caller omit it.
     */
    suspend fun getTransactionsAsync(
        serialNumber: String,
        page: Int?
    ): Response<TransactionsResponse>

    suspend fun checkUPassEligibility(
        serialNumber: String,
        data: UPassEligibilityRequestData
    ): Response<UPassEligibilityResponseData>

    suspend fun getInitFareCappings(serialNumber: String): Response<InitFareCappingData>

    suspend fun getAutoload(
        fareMediumId: String
    ): Response<FareMediumAutoload>

    /**
     * Save and update take the same PostAutoload shape; the caller picks which operation by
     * choosing the method.
     */
    suspend fun saveAutoload(
        autoload: PostAutoload
    ): Response<Autoload>

    suspend fun updateAutoload(
        autoload: PostAutoload
    ): Response<Autoload>

    /**
     * Deletion is keyed by the fare medium serial number, while the read in getAutoload takes a
     * fare medium id.
     */
    suspend fun deleteAutoload (
        fareMediumSerialNumber: String
    ): Response<DeleteAutoload>
}
