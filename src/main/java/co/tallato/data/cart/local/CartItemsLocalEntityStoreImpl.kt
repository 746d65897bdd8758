/*
 * Cart store backed by SharedPreferences. The cartItems property delegates to CartItemPreference
 * under one key, and each write also refreshes cartItemsLiveData, which getObservableCartItem
 * exposes. The preferences are resolved lazily, so the change listener is registered only on the
 * first read or write of cartItems.
 */
package co.tallato.data.cart.local

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.tallato.domain.model.common.Response
import co.tallato.sdk.model.product_search.entity.EntityResult
import com.google.gson.Gson
import kotlin.Lazy

class CartItemsLocalEntityStoreImpl(sharedPreferences: SharedPreferences, gson: Gson) : CartItemsLocalEntityStore {
    companion object {
        private const val KEY_CART_ITEM: String = "entity_result_list"
    }

    private val preferences: Lazy<SharedPreferences> = lazy {
        sharedPreferences.apply { registerOnSharedPreferenceChangeListener(changeListener) }
    }
    private val cartItemsLiveData: MutableLiveData<List<EntityResult>> = MutableLiveData()
    /**
     * Kept in a field because SharedPreferences holds its listeners only weakly. On a change to
     * the cart key, it reads the stored list again into the LiveData.
     */
    internal val changeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        when (key) {
            KEY_CART_ITEM -> cartItemsLiveData.value = cartItems
        }
    }
    private val preference: CartItemPreference = CartItemPreference(preferences, KEY_CART_ITEM, gson, cartItemsLiveData)
    var cartItems: List<EntityResult> by preference

    override fun getObservableCartItem(): LiveData<List<EntityResult>> = cartItemsLiveData

    override suspend fun updateCartItems(list: List<EntityResult>): Response<Boolean> {
        cartItems = list
        return Response(data = true)
    }

    override suspend fun getCartItems(): Response<List<EntityResult>> {
        return Response(data = cartItems)
    }
}
