package co.tallato.notification_settings

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import co.tallato.CustomerMobileApp
import co.tallato.databinding.NotificationSettingsSubCategoryBinding
import co.tallato.domain.model.notificationSettings.NotificationSettingTypes
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R

import javax.inject.Inject

/**
 * Adapter that display the list of notification types, with a toggle button
 * to enable or disable them.
 *
 * @param onClick the callback to invoke when the toggle button changes its state.
 * @param notificationSettings the list of types to be displayed.
 */
class NotificationSettingsItemAdapter(
        private val onClick: (NotificationSettingTypes, Boolean) -> Unit,
        private val notificationSettings: List<NotificationSettingTypes>
): RecyclerView.Adapter<NotificationSettingsItemAdapter.ViewHolder>() {

    @Inject
    lateinit var confHelper: ConfHelper

    init {
        // The injected ConfHelper must be in place before any bind, because setSwitchColor reads
        // it for checked switches.
        CustomerMobileApp.component.inject(this)
    }

    /**
     * Sets the thumb and track colors according to enabled or disabled
     * each notification type.
     *
     * @param switch the toggle object to apply the coloring shift.
     */
    private fun setSwitchColor(switch: SwitchCompat) {
        switch.thumbTintList =  ColorStateList.valueOf(
                switch.context.resources.getColor(
                        R.color.bt_very_light_gray
                )
        )
        // Checked tracks use the themed accent color and unchecked ones use grey; the thumb is
        // always light grey.
        if (switch.isChecked) {
            switch.trackTintList = ColorStateList.valueOf(
                    confHelper.accentThemeBacgroundColor
            )
        } else {
            switch.trackTintList = ColorStateList.valueOf(
                    switch.context.resources.getColor(
                            R.color.warm_grey
                    )
            )
        }
    }

    override fun getItemCount(): Int = notificationSettings.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        val notificationSettingType = notificationSettings[position]
        binding.apply {
            subCategoryText.text = notificationSettingType.name
            // Only the first permission decides the switch; a null or missing permission list
            // shows it off. An empty list would throw on get(0).
            subscribe.isChecked = notificationSettingType.notificationPermissions?.get(0)?.allow
                ?: false
            setSwitchColor(subscribe)
            // A click listener is used rather than a change listener, so setting isChecked during
            // bind does not report a change. When it runs, the switch has already toggled, so
            // isChecked holds the new state.
            subscribe.setOnClickListener {
                // The colors are recomputed after the toggle, so the track matches the new state.
                setSwitchColor(subscribe)
                rootContainer.announceForAccessibility(
                        notificationSettingType.name
                                .plus("${subscribe.isChecked}"))
                onClick(notificationSettingType, subscribe.isChecked)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = NotificationSettingsSubCategoryBinding.inflate(inflater,
                parent,
                false)
        return ViewHolder(binding)
    }

    /**
     * View holder that contains the rendered row of the notification setting type.
     *
     * @param binding the binding object that contain the row input reference.
     */
    class ViewHolder(val binding: NotificationSettingsSubCategoryBinding): RecyclerView.ViewHolder(binding.root)
}
