/*
 * Binds menu groups and their items into RecyclerView rows. Group rows are inflated and bound
 * here, with header and footer text. createMenuItemAdapter supplies each group's item list as an
 * anonymous AbstractMenuItemAdapter, which binds titles, subtitles and icons. Both adapters use
 * the injected confHelper and analyticsPlatformAdapter. The init block fills these before any
 * method of this class can read them.
 */
package co.tallato.menu

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.databinding.MoreInfoMenuGroupItemTemplateBinding
import co.tallato.databinding.MoreInfoMenuItemTemplateBinding
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.model.menu.MenuGroup
import co.tallato.sdk.model.menu.MenuItem
import co.tallato.widgets.dynamicmenu.AbstractMenuGroupAdapter
import co.tallato.widgets.dynamicmenu.AbstractMenuItemAdapter
import co.tallato.widgets.dynamicmenu.MenuClickManager
import co.tallato.widgets.dynamicmenu.MenuItemDrawableLoader
import co.tallato.widgets.util.hide
import co.tallato.widgets.util.show
import com.bumptech.glide.GenericTransitionOptions
import com.bumptech.glide.Glide
import javax.inject.Inject

class MenuAdapter(
    context: Context,
    menuClickManager: MenuClickManager
) : AbstractMenuGroupAdapter<MenuAdapter.MoreInfoMenuGroupHolder, MenuAdapter.MoreInfoMenuItemHolder>(
    context,
    menuClickManager
) {

    /**
     * Setter injection; the field is filled by the component.inject call in init, and reading it
     * before that throws because it is lateinit.
     */
    @set:Inject
    lateinit var confHelper: ConfHelper

    @set:Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    init {
        CustomerMobileApp.component.inject(this)
    }

    override fun createMenuItemAdapter(
        context: Context,
        menuClickManager: MenuClickManager,
        menuItems: List<MenuItem>?
    ): AbstractMenuItemAdapter<MoreInfoMenuItemHolder> {
        // A null item list becomes an empty list, so a group without items produces an item
        // adapter with zero rows.
        return object : AbstractMenuItemAdapter<MoreInfoMenuItemHolder>(
            confHelper,
            context,
            menuItems.orEmpty(),
            menuClickManager,
            analyticsPlatformAdapter
        ) {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreInfoMenuItemHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val moreInfoMenuItemTemplateBinding = MoreInfoMenuItemTemplateBinding.inflate(layoutInflater, parent, false)
                return MoreInfoMenuItemHolder(moreInfoMenuItemTemplateBinding)
            }

            /**
             * Holders are recycled, so each bind sets the visibility of every title view instead
             * of relying on the previous state.
             */
            override fun onBindViewHolder(holder: MoreInfoMenuItemHolder, position: Int, menuItem: MenuItem) {
                val binding = holder.binding
                binding.root.contentDescription = menuItem.title
                // A null or empty subtitle picks the single-line layout; for example, subtitle ""
                // hides doubleTitleText and subTitleText and shows only singleTitleText.
                if (menuItem.subtitle?.isNotEmpty() == true) {
                    binding.singleTitleText.hide()
                    binding.doubleTitleText.show()
                    binding.subTitleText.show()
                    binding.doubleTitleText.text = menuItem.title
                    binding.subTitleText.text = menuItem.subtitle
                } else {
                    binding.doubleTitleText.hide()
                    binding.subTitleText.hide()
                    binding.singleTitleText.show()
                    binding.singleTitleText.text = menuItem.title

                }
                binding.iconImage.show()
                // Icon source priority: a non-empty imageURL is loaded remotely first, then a
                // non-empty selectedImage name is used as a local drawable, and otherwise the icon
                // is hidden.
                if (menuItem.imageURL?.isNotEmpty() == true) {
                    // Glide loads the URL asynchronously into the icon and fades it in with the
                    // platform fade_in animation.
                    Glide.with(context)
                        .load(menuItem.imageURL)
                        .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                        .into(binding.iconImage)
                } else if (menuItem.selectedImage.isNotEmpty()) {
                    // MenuItemDrawableLoader turns the selectedImage name into a drawable resource
                    // id, which AppCompatResources then resolves for this context.
                    val drawable = AppCompatResources.getDrawable(context, MenuItemDrawableLoader.getDrawableIdRes(menuItem.selectedImage))
                    binding.iconImage.setImageDrawable(drawable)
                    // Images whose name contains "color" keep their own colors
                    if (!menuItem.selectedImage.contains("color")) {
                        // Tints the icon with a single theme colour, so every state of the tint
                        // list uses dataThemePrimaryTextColor.
                        binding.iconImage.imageTintList = ColorStateList.valueOf(confHelper.dataThemePrimaryTextColor)
                    }

                } else {
                    // The icon is shown above for every item, so hiding it here affects only this
                    // item and not the next one bound to a recycled holder.
                    binding.iconImage.hide()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoreInfoMenuGroupHolder {
        val moreInfoMenuGroupItemTemplateBinding =
            MoreInfoMenuGroupItemTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MoreInfoMenuGroupHolder(moreInfoMenuGroupItemTemplateBinding)
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a group with a null or empty header or footer
     * has that text view hidden instead of showing blank space.
     */
    override fun onBindViewHolder(holder: MoreInfoMenuGroupHolder, position: Int, menuGroup: MenuGroup) {
        val binding = holder.binding
        if (!TextUtils.isEmpty(menuGroup.header)) {
            binding.headerText.text = menuGroup.header
            binding.headerText.show()
        } else {
            binding.headerText.hide()
        }
        if (!TextUtils.isEmpty(menuGroup.footer)) {
            binding.footerText.text = menuGroup.footer
            binding.footerText.show()
        } else {
            binding.footerText.hide()
        }
        // The header also serves as the accessibility description of the whole group row, even
        // when it is null or empty.
        binding.root.contentDescription = menuGroup.header
    }

    /**
     * Holds the view binding so onBindViewHolder can reach the group's header and footer views
     * without lookups.
     */
    class MoreInfoMenuGroupHolder(val binding: MoreInfoMenuGroupItemTemplateBinding)
        : AbstractMenuGroupAdapter.AbstractMenuGroupHolder(binding.root)

    /**
     * Holds the view binding so the item adapter can reach the title, subtitle and icon views
     * without lookups.
     */
    class MoreInfoMenuItemHolder(val binding: MoreInfoMenuItemTemplateBinding)
        : AbstractMenuItemAdapter.AbstractMenuItemHolder(binding.root)
}
