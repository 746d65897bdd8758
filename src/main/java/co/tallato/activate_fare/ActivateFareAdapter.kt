/*
 * Lists fare events in a RecyclerView. Clicking a row's card marks that event selected, tints its
 * icon and details background with the accent colour, and passes the event and the whole list to
 * the listener. The adapter keeps the caller's list object and updateList refills it in place, so
 * every view holder shares one current list.
 */
package co.tallato.activate_fare

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import co.tallato.databinding.ActivateFareItemBinding
import co.tallato.domain.model.activate_fare.FareEventDetail
import co.tallato.sam.R

class ActivateFareAdapter(
    private val context: Context?,
    fareEventList: MutableList<FareEventDetail>,
    private val selectionCallbackListener: SelectionCallbackListener
) :
    RecyclerView.Adapter<ActivateFareAdapter.ActivateFareViewHolder>() {

    /**
     * The caller's list is kept by reference, so updateList also changes the list the caller
     * passed in.
     */
    private var fareEvents = fareEventList

    override fun getItemCount(): Int {
        return fareEvents.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(updatedFareEventList: List<FareEventDetail>) {
        // Clearing and refilling instead of reassigning keeps the object already handed to view
        // holders up to date.
        fareEvents.clear()
        fareEvents.addAll(updatedFareEventList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ActivateFareViewHolder, position: Int) {
        val fareEvent = fareEvents[position]
        holder.bind(fareEvent)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivateFareViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val binding = ActivateFareItemBinding.inflate(layoutInflater, parent, false)
        // Each holder gets the same list object, and the listener receives it on every click.
        return ActivateFareViewHolder(binding, selectionCallbackListener, fareEvents)
    }


    class ActivateFareViewHolder(
        private val binding: ActivateFareItemBinding,
        private val selectionCallbackListener: SelectionCallbackListener,
        private val fareEvents: List<FareEventDetail>
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(bindingData: FareEventDetail) {
            // Reading the flag from the model means a recycled row shows the selection stored by
            // an earlier click.
            binding.isSelected = bindingData.isSelected
            binding.cardView.setOnClickListener {
                // Stored on the model so the selection survives recycling and reappears on the
                // next bind.
                bindingData.isSelected = true
                binding.iconImageView.setColorFilter(
                    ContextCompat.getColor(binding.root.context,
                        R.color.orgAccentBackgroundColor),
                    PorterDuff.Mode.SRC_IN
                )
                // An alpha of 10 out of 255 is about 4% opacity, a faint wash of the accent
                // colour.
                val updatedBackgroundColor = ColorUtils.setAlphaComponent(
                    binding.root.context.getColor(R.color.orgAccentBackgroundColor), 10
                )

                val background = binding.detailsLayout.background as GradientDrawable
                // Mutating first keeps this colour change from reaching other views that share the
                // same drawable state from the layout.
                background.mutate()
                background.setColor(updatedBackgroundColor)
                selectionCallbackListener.onFareSelected(bindingData, fareEvents)
            }
            // 11 is the generated binding id of the fare event variable
            binding.setVariable(11, bindingData)
            // Runs the bindings now rather than on the next frame, so a recycled row never briefly
            // shows its previous event.
            binding.executePendingBindings()
        }

    }

    interface SelectionCallbackListener {
        fun onFareSelected(
            selectedFareEvent: FareEventDetail,
            fareEvents: List<FareEventDetail>
        )
    }
}
