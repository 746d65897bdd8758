/*
 * Lists passes for one storage direction, cloud or device, fixed at construction. addPasses
 * appends passes and clear removes them all. For each pass, onBindViewHolder builds a
 * TicketStorageData holding an optional hint, a button icon and a button label. The holder hands
 * that data, the handler and ConfHelper to the row's data binding, and the layout draws the row
 * from them. For the cloud target, a non-null hint marks the pass as locked and switches the
 * button to the lock icon and label; for the device target the hint is always null.
 */
package co.tallato.ticket_storage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import co.tallato.base.BaseHandler
import co.tallato.databinding.TicketStorageItemViewBinding
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.Pass
import co.tallato.sdk.model.ticket_storage.TicketStorageData
import co.tallato.sdk.model.ticket_storage.TicketStorageTargetType

class TicketStorageAdapter(
    private val confHelper: ConfHelper,
    private val targetType: TicketStorageTargetType,
    private var handler: BaseHandler<*>?
) :
    RecyclerView.Adapter<TicketStorageAdapter.ViewHolder>() {

    /**
     * A list owned by the adapter; addPasses copies the given elements into it.
     */
    private val passes: MutableList<Pass> = ArrayList()


    fun addPasses(passesToAdd: List<Pass>) {
        // The size before adding is kept so only the added range, from the old end onward, is
        // notified as inserted.
        val size = passes.size
        passes.addAll(passesToAdd)
        // For example, with 4 passes already held, adding 3 notifies positions 4 to 6 as inserted.
        notifyItemRangeInserted(size, passesToAdd.size)
    }

    fun clear() {
        passes.clear()
        // Everything is removed, so the whole data set is reported as changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return passes.size
    }

    override fun getItemId(position: Int): Long {
        // The id comes from the uuid's hash, so equal uuids give equal ids.
        return passes[position].uuid.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val view = holder.itemView
        val pass = passes[position]
        val data: TicketStorageData

        if (targetType == TicketStorageTargetType.TYPE_CLOUD) {
            val buttonImageId: Int
            val text: String
            var hint: String? = null

            // A USABLE pass locked to another installation gets a hint naming that device model. A
            // USABLE pass on this installation that has a lock expiry time gets the please-wait
            // hint. USES_GONE, EXPIRED and USING each get their own message, and a null or other
            // status gets no hint.
            val passStatus = pass.status
            if (passStatus != null) {
                when (passStatus) {
                    "USABLE" -> if (TallatoSDK.SDKUtility.getAppInstallationId() != pass.lockedToDeviceAppInstallationId) {
                        hint = (view.context.resources.getString(R.string.ticket_storage_this_ticket_locked_to)
                                + " " + pass.lockedToDeviceModel)
                    } else
                        if (pass.lockedToDeviceExpirationTime != null) {
                            hint = view.context.resources
                                .getString(R.string.ticket_storage_please_wait)
                        }
                    "USES_GONE" -> hint = view.context.resources
                        .getString(R.string.ticket_storage_uses_gone_ticket_message)
                    "EXPIRED" -> hint = view.context.resources
                        .getString(R.string.ticket_storage_expired_ticket_message)
                    "USING" -> hint = view.context.resources
                        .getString(R.string.ticket_storage_using_status_lock_message)
                }
            }
            // Only the hint decides the icon and the label.
            if (hint != null) {
                buttonImageId = R.drawable.locked_material
                text = view.context.getString(R.string.ticket_storage_locked_to_device_vo_only)
            } else {
                buttonImageId = R.drawable.to_cloud_material
                text = view.context.getString(R.string.ticket_storage_save_to_cloud)
            }
            data = TicketStorageData(pass, targetType, hint, buttonImageId, text)
        } else {
            val buttonImageId = R.drawable.to_device_material
            val text = view.context.getString(R.string.ticket_storage_save_to_device)
            data = TicketStorageData(pass, targetType, null, buttonImageId, text)
        }
        // The handler may be null and is passed on as it is.
        holder.bind(data, handler, confHelper)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemBinding: TicketStorageItemViewBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.ticket_storage_item_view,
                parent,
                false
            )

        return ViewHolder(itemBinding)
    }

    class ViewHolder(private var binding: TicketStorageItemViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Any?, handler: BaseHandler<*>?, confHelper: ConfHelper) {
            // data-binding variable ids for the item data, handler and conf helper
            binding.setVariable(7, data)
            binding.setVariable(13, handler)
            binding.setVariable(5, confHelper)
        }
    }
}
