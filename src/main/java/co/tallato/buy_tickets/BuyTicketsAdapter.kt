package co.tallato.buy_tickets

import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.tallato.buy_tickets.view_holders.BaseProductViewHolder
import co.tallato.buy_tickets.view_holders.CartProductViewHolder
import co.tallato.buy_tickets.view_holders.StoreProductViewHolder
import co.tallato.databinding.CardViewProductsBinding
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.sdk.model.product_search.entity.EntityResult
import co.tallato.shopping_cart_new.NewShoppingCartActivityFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Adapter for the product list; every row uses the single view type given here, and a view type of
 * 2 selects cart rows while any other value selects store rows.
 */
class BuyTicketsAdapter(
    private val buyTicketActionsDelegate: BuyTicketActionsDelegate,
    private val viewModel: BuyTicketsViewModel?,
    private val confHelper: ConfHelper,
    private val sharedPreferences: SharedPreferences,
    private val fragment: Fragment,
    private val gson: Gson,
    private val isCartEnabled: Boolean,
    private val viewType: Int
) : RecyclerView.Adapter<BaseProductViewHolder>() {
    // Mapping the identifiers of products that are in the cart, with the quantity of each
    private var cartQuantityMap = HashMap<String, Int>()
    private var productList: List<EntityResult> = ArrayList()
    /**
     * One entry per product, indexed like productList; the array is replaced, not resized, when the
     * list changes, and handed to each view holder as it binds.
     */
    private var quantities: Array<String?> = emptyArray()

    init {
        // Fills the cart map before the first bind so rows show existing cart quantities straight
        // away.
        getCartQuantityMapping()
    }

    /**
     * This is where the cart data is converted into an hash map of keys and amounts
     */
    fun getCartQuantityMapping() {
        // Cleared rather than reassigned because view holders keep a reference to this same map.
        cartQuantityMap.clear()

        val key = "entity_result_list"
        // A missing key or a null value falls back to an empty JSON list, so the loop below runs
        // zero times.
        val string = sharedPreferences.getString(key, "[]") ?: "[]"
        val type = object : TypeToken<List<EntityResult>>() {}.type
        val pastAddedItemsAsString: List<EntityResult> =  gson.fromJson(string, type)
        if (pastAddedItemsAsString.isEmpty().not()) {
            for (entityResult in pastAddedItemsAsString) {
                // A repeated uuid keeps the quantity of the last matching entry.
                cartQuantityMap[entityResult.uuid] = entityResult.quantity
                // Only the cart screen receives a promo code, and every cart item that carries one
                // is passed on in list order.
                if (fragment is NewShoppingCartActivityFragment && entityResult.promoCodeFromDeeplink != null) {
                    fragment.setPromoCodeFromDeeplink(entityResult.promoCodeFromDeeplink)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    /**
     * When the cart is updating, this is to ensure the amounts are properly represented
     */
    fun updateCartQuantityMap() {
        getCartQuantityMapping()
    }

    fun updateProductList(entityResultBuilder: List<EntityResult>) {
        quantities = Array(entityResultBuilder.size) { "" }
        productList = entityResultBuilder
        entityResultBuilder.forEachIndexed { index, product ->
            if (viewType == 2) {
                // Cart rows start from the stored quantity; store rows default to 1.
                quantities[index] = product.quantity.toString()
            } else {
                quantities[index] = "1"
            }
        }
        // Reloads the cart map so the new rows match what is saved.
        getCartQuantityMapping()
        // The whole list is signalled as changed, as its length may differ from the old one.
        notifyDataSetChanged()
    }

    fun updateViewForItem(entityResult: EntityResult) {
        // indexOf returns -1 when the item is not in the list.
        notifyItemChanged(productList.indexOf(entityResult))
    }

    override fun onBindViewHolder(holder: BaseProductViewHolder, position: Int) {
        holder.productQtys = quantities
        holder.bind(productList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseProductViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: CardViewProductsBinding = DataBindingUtil.inflate(layoutInflater, R.layout.card_view_products, parent, false)
        if (viewType == 2) {
            // Holders share the adapter's quantities array and cart map rather than copies of
            // them.
            return CartProductViewHolder(binding, confHelper, quantities, cartQuantityMap, fragment, isCartEnabled, buyTicketActionsDelegate)
        }
        return StoreProductViewHolder(binding, confHelper, quantities, cartQuantityMap, viewModel, buyTicketActionsDelegate)
    }
}
