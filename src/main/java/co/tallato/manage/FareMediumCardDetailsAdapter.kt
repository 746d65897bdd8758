package co.tallato.manage

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.tallato.databinding.FareMediaCardDetailsItemBinding
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.model.menu.MenuItem
import co.tallato.widgets.dynamicmenu.MenuItemDrawableLoader

/**
 * Adapter class to set the data to the Recyclerview
 */
class FareMediumCardDetailsAdapter(
    private val confHelper: ConfHelper,
    private val callback: ItemClickCallback,
    menuItems: List<MenuItem>
) :
    RecyclerView.Adapter<FareMediumCardDetailsAdapter.FareMediumCardDetailsViewHolder>() {

    /**
     * Holds only the items whose shouldHide is false; positions passed to onBindViewHolder and
     * getItemId index into this list, not the list given to the constructor.
     */
    private var visibleItems = mutableListOf<MenuItem>()
    init {
        /**
         * Stable ids are enabled; each item's id is taken from getItemId, which returns its position.
         */
        setHasStableIds(true)
        filterAndAddMenuItem(menuItems)
    }

    /**
     * menuItem is visible if and only if shouldHide checking is false
     */
    private fun filterAndAddMenuItem(list: List<MenuItem>) {
        // Clearing first makes each call a full replacement; an empty or all-hidden input leaves
        // zero rows.
        visibleItems.clear()
        visibleItems.addAll(list.filterNot { it.shouldHide })
    }

    /**
     * @return The number of the visible items displayed in the Recyclerview
     */
    override fun getItemCount(): Int {
        return visibleItems.size
    }

    /**
     * Replaces the visible items with the non-hidden ones of [menuItems] and refreshes the list
     */
    fun updateMenuItem(menuItems: List<MenuItem>) {
        filterAndAddMenuItem(menuItems)
        // A full refresh is needed because the filtered list can change length and order, so no
        // per-item change can be computed here.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FareMediumCardDetailsViewHolder, position: Int) {
        holder.bind(visibleItems[position])
    }

    /**
     * Inflates a new view and hands it to the ViewHolder
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FareMediumCardDetailsViewHolder {
        val binding = FareMediaCardDetailsItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return FareMediumCardDetailsViewHolder(binding)
    }

    inner class FareMediumCardDetailsViewHolder(private val binding: FareMediaCardDetailsItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(menuItem: MenuItem) {
            // Colors are reapplied on every bind so recycled views always match the current theme
            // values.
            binding.rootLayout.setBackgroundColor(confHelper.dataThemeBackgroundColor)
            binding.itemName.setTextColor(confHelper.dataThemePrimaryTextColor)
            binding.arrow.imageTintList = ColorStateList.valueOf(confHelper.dataThemeAccentColor)

            binding.itemName.text = menuItem.title
            // The item is captured per bind, so a recycled holder reports the item it currently
            // shows; a null action passes a null screen.
            binding.rootLayout.setOnClickListener {
                callback.showScreen(
                    screen = menuItem.action?.screen,
                    title = menuItem.title
                )
            }
            // Null, empty and whitespace-only image names all hide the icon, so the row keeps no
            // stale icon from a recycled holder.
            if (!menuItem.selectedImage.isNullOrBlank()) {
                binding.itemIcon.setImageResource(MenuItemDrawableLoader.getDrawableIdRes(menuItem.selectedImage))
                binding.itemIcon.visibility = View.VISIBLE
            } else {
                binding.itemIcon.visibility = View.GONE
            }
        }
    }

    /**
     * The id is just the position, so after updateMenuItem an id follows the slot, not the menu
     * item; with stable ids on, a reordered list reuses holders by position.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    interface ItemClickCallback {
        fun showScreen(screen: String?, title: String?)
    }
}
