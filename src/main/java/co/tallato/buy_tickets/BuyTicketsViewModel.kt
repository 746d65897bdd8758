/*
 * Backs the ticket-buying screen by building product search requests, running them and the
 * accepted-payment-method lookup in viewModelScope, and publishing results or errors through
 * LiveData. loadProducts is the entry point for search: it builds a PostSearch with prepareRequest
 * and hands it to searchProducts. Both network paths post SEARCH_PRODUCTS to displayState before
 * awaiting, and both report failures through the shared errorLiveData. Google Pay state is split
 * between readiness, from checkGooglePayReady, and acceptance, from getAcceptedPaymentMethods.
 * Cart reads and writes use runBlocking, so they hold the calling thread until the use case
 * returns.
 */
package co.tallato.buy_tickets

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.tallato.domain.interactor.cart.GetObservableCartItem
import co.tallato.domain.interactor.cart.UpdateCartItemsUseCase
import co.tallato.domain.interactor.payments.GetAcceptedPaymentMethodsUseCaseV2
import co.tallato.domain.interactor.product.GetCartItemsUseCase
import co.tallato.domain.interactor.product.SearchProductsUseCase
import co.tallato.domain.model.common.BMError
import co.tallato.domain.model.common.Result
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.product_search.entity.EntityResult
import co.tallato.sdk.model.rest.response.AcceptedPaymentsResponse
import co.tallato.sdk.model.rest.response.ProductSearchResponse
import co.tallato.sdk.post_body.AppliedFilter
import co.tallato.sdk.post_body.PostSearch
import co.tallato.sdk.post_body.Search
import co.tallato.sdk.post_body.Sort
import co.tallato.shopping_cart.GooglePayUtil
import co.tallato.widgets.util.LiveDataEvent
import com.google.android.gms.common.api.ApiException
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class BuyTicketsViewModel(
    private val searchProductsUseCase: SearchProductsUseCase,
    private val getAcceptedPaymentMethodsUseCaseV2: GetAcceptedPaymentMethodsUseCaseV2,
    private val googlePayUtil: GooglePayUtil,
    private val sharedPreferences: SharedPreferences,
    private val getCartItemsUseCase: GetCartItemsUseCase,
    private val updateCartItemsUseCase: UpdateCartItemsUseCase,
    private val getObservableCartItem: GetObservableCartItem,
    private val confHelper: ConfHelper
) : ViewModel() {
    /**
     * Becomes true once the readiness task completes without an ApiException, whatever Boolean it
     * posted to googlePayReady, so it records that the check finished.
     */
    var isGooglePayReady: Boolean = false
        private set
    /**
     * Set by getAcceptedPaymentMethods and also writable from outside.
     */
    var isGooglePayAccepted: Boolean = false
    /**
     * Each LiveData is created on first access, so observers and posters share the same instance.
     */
    val displayState: MutableLiveData<DisplayState> by lazy { MutableLiveData<DisplayState>() }
    val errorLiveData: MutableLiveData<BMError> by lazy { MutableLiveData<BMError>() }
    val acceptedPaymentMethods: MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>() }
    val productList: MutableLiveData<LiveDataEvent<List<EntityResult>>> by lazy { MutableLiveData<LiveDataEvent<List<EntityResult>>>() }
    val googlePayReady: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * This method prepare the request object for product search before sending it to use case
     *
     */
    private fun prepareRequest(type: SearchType, filters: List<AppliedFilter>, query: String?, priceTypeUUID: String?, bookableUUID: String?): PostSearch {
        // Holds one Search entry when priceTypeUUID is given and stays empty otherwise.
        val searches = ArrayList<Search>()
        if (priceTypeUUID != null) {
            searches.add(Search(listOf(priceTypeUUID)))
        }
        // Sorting is fixed to list_priority ascending; the remaining arguments follow the
        // constructor order of PostSearch.
        return PostSearch(
                type.value,
                filters,
                listOf(Sort("list_priority", "asc")),
                query,
                searches,
                bookableUUID
        )
    }

    /**
     * This method demands use case to fetch the products based of post request object
     *
     * @see SearchProductsUseCase
     */
    private fun searchProducts(postSearch: PostSearch) = viewModelScope.launch {
        // Posted before the use case suspends, so observers see the searching state while the
        // request runs.
        displayState.postValue(DisplayState.SEARCH_PRODUCTS)
        when (val result = searchProductsUseCase.invoke(postSearch)) {
            is Result.Success -> {
                (result.data as ProductSearchResponse?)?.run {
                    // Copies the response-level applied filters onto every result so each
                    // EntityResult carries them; when the response has none, the results keep
                    // their own filters.
                    if (!appliedFilters.isNullOrEmpty()) {
                        // Each result gets its own mutable copy, so changing one result's filters
                        // leaves the others alone.
                        results.forEach { productResult ->
                            productResult.appliedFilters = appliedFilters?.toMutableList() ?: mutableListOf()
                        }
                    }
                }
                (result.data as ProductSearchResponse?)?.results?.let { productResults ->
                    productList.postValue(LiveDataEvent(productResults))
                }
            }
            is Result.Failure -> {
                // Only the first error is shown; an empty error list falls back to code 0 with a
                // generic message.
                if (result.bmError.isNotEmpty()) {
                    errorLiveData.postValue(result.bmError.first())
                } else {
                    errorLiveData.postValue(BMError(0, "UnKnown Error"))
                }
            }
            else -> Timber.d("UnImplemented else block: BuyTickets searchProducts")
        }
    }

    fun checkGooglePayReady() {
        // The listener runs when the task completes, and postValue lets it update LiveData from
        // any thread.
        googlePayUtil.getGooglePayReadyTask().addOnCompleteListener { task ->
            try {
                // getResult throws the ApiException when the task failed with one, which skips the
                // flag assignment below.
                googlePayReady.postValue(task.getResult(ApiException::class.java))
                isGooglePayReady = true
            } catch (e: ApiException) {
                // Readiness stays unset when the check fails
            }
        }
    }

    /**
     * Blocks the caller until the use case returns; null data becomes an empty list.
     */
    fun getCartItems() = runBlocking { getCartItemsUseCase.invoke(Unit).data ?: listOf() }

    /**
     * Returns an empty string when no licence number has been stored.
     */
    fun getLicenseNumber(): String? = sharedPreferences.getString("licence_no", "")

    fun getObservableCartItems() = runBlocking { getObservableCartItem.invoke(Unit) }

    fun loadProducts(appliedFilters: List<AppliedFilter>, query: String?, priceTypeUUID: String?, bookableUUID: String?) {
        searchProducts(prepareRequest(SearchType.PRODUCTS, appliedFilters, query, priceTypeUUID, bookableUUID))
    }

    /**
     * Blocks the caller until the cart update finishes.
     */
    fun updateCartItems(cartItems: List<EntityResult>) = runBlocking { updateCartItemsUseCase.invoke(cartItems) }

    fun getAcceptedPaymentMethods(organizationUUID: String) = viewModelScope.launch {
        // These three guards return without posting anything, so acceptedPaymentMethods and
        // isGooglePayAccepted keep their previous values.
        if (!TallatoSDK.isLoggedIn()){
            return@launch
        }
        if (!confHelper.childOrganizations.isNullOrEmpty()){
            return@launch
        }
        if(confHelper.isMultiAgencyOrganisation){
            return@launch
        }

        // Reuses the search state value as the loading indicator for this request.
        displayState.postValue(DisplayState.SEARCH_PRODUCTS)
        when (val result = getAcceptedPaymentMethodsUseCaseV2.invoke(organizationUUID)) {
            is Result.Success -> {
                (result.data as AcceptedPaymentsResponse?)?.acceptedPaymentMethod?.let { it ->
                    isGooglePayAccepted = it.getAllPaymentMethods().any { it.lowercase() == "googlepay" }
                    // Publishes the full list from the response, including Google Pay when it is
                    // present.
                    acceptedPaymentMethods.postValue(it.getAllPaymentMethods())
                }
            }
            is Result.Failure -> {
                if (result.bmError.isNotEmpty()) {
                    errorLiveData.postValue(result.bmError.first())
                } else {
                    errorLiveData.postValue(BMError(0, "UnKnown Error"))
                }
            }
            else -> Timber.d("UnImplemented else block: BuyTickets getAcceptedPaymentMethods")
        }
    }
}
