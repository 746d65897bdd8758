package co.tallato.notification_settings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.tallato.databinding.SettingsMenuGroupItemTemplateBinding
import co.tallato.domain.model.notificationSettings.NotificationSettingTypes
import co.tallato.domain.model.notificationSettings.NotificationSettings

/**
 * Adapter that display each grouped list of notification setting types.
 *
 * @param onClick the callback to invoke during a notification setting type
 *                is modified.
 */
class NotificationSettingsGroupAdapter(
        val onClick: (NotificationSettingTypes, Boolean) -> Unit
): RecyclerView.Adapter<NotificationSettingsGroupAdapter.ViewHolder>() {

    /**
     * Owned copy of the groups; only setNotificationSettings replaces it, so callers' lists are
     * not read after the call.
     */
    private val notificationSettings = mutableListOf<NotificationSettings>()

    override fun getItemCount(): Int = notificationSettings.size

    /**
     * Replaces the displayed notification settings with the given list.
     *
     * @param list the list of notification settings, ignored when null.
     */
    fun setNotificationSettings(list: List<NotificationSettings>?) {
        // A null list leaves the current groups on screen; an empty list clears them.
        if (list != null) {
            notificationSettings.clear()
            notificationSettings.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // Position always comes from getItemCount, so the index stays within the list.
        val notificationSetting = notificationSettings[position]
        binding.apply {
            menuGroupHeader.text = notificationSetting.name
            // A new item adapter is built on every bind, so a recycled row never keeps the
            // previous group's types. A null type list shows an empty group.
            dynamicMenuItemRecyclerView.adapter =
                NotificationSettingsItemAdapter(
                    { nst, isClick -> onClick(nst, isClick) },
                    notificationSetting.notificationSettingTypes
                        ?: mutableListOf())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = SettingsMenuGroupItemTemplateBinding.inflate(inflater,
                parent,
                false)
        return ViewHolder(binding)
    }

    /**
     * View holder that contains the recyclerview with a title.
     *
     * @param binding the binding object that contain the recyclerview.
     */
    class ViewHolder(val binding: SettingsMenuGroupItemTemplateBinding)
        : RecyclerView.ViewHolder(binding.root)

}
