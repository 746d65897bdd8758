/*
 * A RecyclerView adapter base that shows one row per menu group, each row holding a nested list of
 * that group's menu items. Subclasses supply the item adapter and the rest of the row binding.
 * setMenuGroups replaces the data and redraws every row.
 */
package co.tallato.widgets.dynamicmenu

import android.app.Activity
import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import co.tallato.sam.R
import co.tallato.sdk.model.menu.MenuGroup
import co.tallato.sdk.model.menu.MenuItem
import co.tallato.widgets.LinearDividerRecyclerView

abstract class AbstractMenuGroupAdapter<T : AbstractMenuGroupAdapter.AbstractMenuGroupHolder,
        Y : AbstractMenuItemAdapter.AbstractMenuItemHolder>(context: Context,
                                                            private val menuClickManager: MenuClickManager) : RecyclerView.Adapter<T>() {

    private val context: Context
    private val menuGroupList = ArrayList<MenuGroup>()

    protected val activity: Activity
        get() = menuClickManager.attachedActivity

    override fun getItemCount() = menuGroupList.size

    init {
        // Only the application context is kept, and it is the one the item adapters receive.
        this.context = context.applicationContext
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen.
     */
    fun setMenuGroups(menuGroupList: List<MenuGroup>) {
        this.menuGroupList.clear()
        this.menuGroupList.addAll(menuGroupList)
        notifyDataSetChanged()
    }

     override fun onBindViewHolder(holder: T, position: Int) {
        val menuGroup = menuGroupList[position]

        // A fresh item adapter is built on every bind, and is not created at all when the holder
        // has no item list.
        holder.menuItemList?.adapter = createMenuItemAdapter(context, menuClickManager, menuGroup.menuItems)

        // The subclass hook runs after the nested list has been set.
        onBindViewHolder(holder, position, menuGroup)
    }

    protected abstract fun createMenuItemAdapter(context: Context, menuClickListener: MenuClickManager,
                                                 menuItems: List<MenuItem>?): AbstractMenuItemAdapter<Y>

    protected abstract fun onBindViewHolder(holder: T, position: Int, menuGroup: MenuGroup)

    abstract class AbstractMenuGroupHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.dynamicMenuItemRecyclerView)
        @JvmField
        var menuItemList: LinearDividerRecyclerView? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
