/*
 * Builds a two-level settings list. The outer adapter binds each menu group's header and optional
 * footer, and it creates one inner item adapter per group to bind that group's rows. Each row
 * shows either a single title, or a title plus a subtitle when the subtitle is non-empty. The row
 * icon comes from a remote URL through Glide when one is given, otherwise from a local drawable
 * named by selectedImage, and otherwise it is hidden. Both injected fields are filled in init
 * through the application component when the adapter is constructed.
 */
package co.tallato.settings.menu

import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.tallato.CustomerMobileApp
import co.tallato.analytics.AnalyticsPlatformAdapter
import co.tallato.databinding.SettingsMenuGroupItemTemplateBinding
import co.tallato.databinding.SettingsMenuItemTemplateBinding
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

class SettingsMenuAdapter(context: Context, menuClickManager: MenuClickManager) :
    AbstractMenuGroupAdapter<SettingsMenuAdapter.SettingMenuGroupHolder, SettingsMenuAdapter.SettingsMenuItemHolder>(
        context,
        menuClickManager
    ) {
    @Inject
    lateinit var analyticsPlatformAdapter: AnalyticsPlatformAdapter

    init {
        // This fills analyticsPlatformAdapter and confHelper, which createMenuItemAdapter passes
        // on to each inner adapter.
        CustomerMobileApp.component.inject(this)
    }

    @Inject
    lateinit var confHelper: ConfHelper

    override fun createMenuItemAdapter(context: Context, menuClickManager: MenuClickManager, menuItems: List<MenuItem>?): AbstractMenuItemAdapter<SettingsMenuItemHolder> {
        // A null item list becomes an empty list, so the group's inner adapter simply has no rows.
        return object : AbstractMenuItemAdapter<SettingsMenuItemHolder>(confHelper,
            context,
            menuItems.orEmpty(),
            menuClickManager,
            analyticsPlatformAdapter) {
            /**
             * Every branch sets the visibility of both title layouts, because holders are recycled
             * and may still carry the previous item's layout. For example, subtitle "On" shows the
             * double title and subtitle, while an empty subtitle hides both and shows only
             * singleTitleText.
             */
            override fun onBindViewHolder(holder: SettingsMenuItemHolder, position: Int, menuItem: MenuItem) {
                val binding = holder.binding
                binding.root.contentDescription = menuItem.title
                if (!TextUtils.isEmpty(menuItem.subtitle)) {
                    holder.binding.singleTitleText.visibility = View.GONE
                    holder.binding.doubleTitleText.show()
                    holder.binding.doubleSubTitleText.show()
                    holder.binding.doubleTitleText.text = menuItem.title
                    holder.binding.doubleSubTitleText.text = menuItem.subtitle
                } else {
                    holder.binding.doubleTitleText.hide()
                    holder.binding.doubleSubTitleText.hide()
                    holder.binding.singleTitleText.visibility = View.VISIBLE
                    holder.binding.singleTitleText.text = menuItem.title
                }
                // The icon is made visible first because a recycled holder may have been hidden by
                // the no-image branch below.
                holder.binding.iconImage.visibility = View.VISIBLE
                // A null URL and an empty URL are handled the same way: both fall back to the
                // local drawable.
                if (menuItem.imageURL == null || menuItem.imageURL
                        ?.isEmpty() == true
                ) {
                    if (!TextUtils.isEmpty(menuItem.selectedImage)) {
                        // If the drawable lookup throws, the error is printed and binding carries
                        // on without a new image resource.
                        try {
                            val drawableId = MenuItemDrawableLoader.getDrawableIdRes(
                                menuItem.selectedImage
                            )
                            holder.binding.iconImage.setImageResource(drawableId)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Drawable names that contain "color" keep their own colors. All others
                        // are tinted with the theme's primary text color.
                        if (!menuItem.selectedImage.contains("color")) {
                            val color = confHelper.dataThemePrimaryTextColor
                            holder.binding.iconImage.imageTintList = ColorStateList.valueOf(color)
                        }
                    } else {
                        holder.binding.iconImage.visibility = View.GONE
                    }
                } else {
                    // A remote icon is loaded asynchronously and fades in when ready.
                    Glide.with(context).load(menuItem.imageURL)
                        .transition(GenericTransitionOptions.with(android.R.anim.fade_in))
                        .into(holder.binding.iconImage)
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsMenuItemHolder {
                // attachToParent is false because the RecyclerView adds the row view itself.
                val binding: SettingsMenuItemTemplateBinding =
                    SettingsMenuItemTemplateBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return SettingsMenuItemHolder(binding)
            }
        }
    }

    /**
     * The footer is shown only for a non-empty footer string and is hidden otherwise, so a
     * recycled holder never keeps an old footer. The header also serves as the accessibility
     * description of the group view.
     */
    protected override fun onBindViewHolder(holder: SettingMenuGroupHolder, position: Int, menuGroup: MenuGroup) {
        val binding = holder.binding
        binding.menuGroupHeader.text = menuGroup.header
        if (!TextUtils.isEmpty(menuGroup.footer)) {
            binding.footerText.show()
            binding.footerText.text = menuGroup.footer
        } else {
            binding.footerText.hide()
        }
        binding.root.contentDescription = menuGroup.header
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingMenuGroupHolder {
        val binding: SettingsMenuGroupItemTemplateBinding =
            SettingsMenuGroupItemTemplateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return SettingMenuGroupHolder(binding)
    }

    /**
     * Each holder keeps its binding so that bind methods can reach typed views without calling
     * findViewById.
     */
    class SettingMenuGroupHolder(val binding: SettingsMenuGroupItemTemplateBinding) :
        AbstractMenuGroupAdapter.AbstractMenuGroupHolder(binding.root)

    class SettingsMenuItemHolder(val binding: SettingsMenuItemTemplateBinding) :
        AbstractMenuItemAdapter.AbstractMenuItemHolder(
            binding.root
        )
}
