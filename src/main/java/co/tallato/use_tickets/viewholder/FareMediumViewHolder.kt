/*
 * Binds one fare medium card in a RecyclerView list. The adapter passes in the fare mediums and an
 * optional visual validation through setFareMediumsDetails. addSingleItemRow then builds rows as
 * SingleItemRowHolder views in the single_product container, and removeRows clears them so a
 * reused holder does not keep old rows. The only state written back is each fare medium's
 * isPrimaryVisualValidationColor, which a row's listener updates.
 */
package co.tallato.use_tickets.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import co.tallato.CustomerMobileApp
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.domain.model.fare_medium.FareMediumVisualValidation
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.sdk.model.config.RowType
import co.tallato.use_tickets.adapter.UseTicketsAdapterFareMedium
import co.tallato.use_tickets.passview.SingleItemRowHolder

import java.util.ArrayList

import javax.inject.Inject

class FareMediumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @Inject
    lateinit var confHelper: ConfHelper
    private val card: CardView = itemView.findViewById(R.id.card)
    private val rowContainer: LinearLayout = itemView.findViewById(R.id.single_product)

    val productImage: ImageView = itemView.findViewById(R.id.iv_product_logo)
    private var fareMediums: List<FareMedium> = ArrayList()
    private var visualValidation: FareMediumVisualValidation? = null

    init {
        // Fills confHelper, which must run before the lines below read it because the lateinit
        // field is unset until then.
        CustomerMobileApp.component.inject(this)
        // The rows take the header theme's text colour (SingleItemRowHolder), so they lie on the
        // header theme's background, as a pass card's product strip does.
        rowContainer.setBackgroundColor(confHelper.headerThemeBackgroundColor)
        productImage.isFocusable = true
        val conf = confHelper.conf
        // Null when no config or organization is loaded, which leaves the logo without a spoken
        // label.
        productImage.contentDescription = conf?.organization?.shortDisplayName

    }

    fun addSingleItemRow(
        type: RowType?,
        position: Int,
        clickListener: UseTicketsAdapterFareMedium.ClickListener,
        context: Context
    ) {
        // Nothing is added until setFareMediumsDetails has supplied a non-empty list, and position
        // must then be a valid index into it.
        if (type != null && fareMediums.isNotEmpty() && position != -1) {

            // A fare medium with no stored theme starts on the primary colour. The listener stores
            // the row's later choice on that same fare medium, so the next bind of that row
            // restores it.
            val singleItemRowHolder = SingleItemRowHolder(
                type, card, context,
                visualValidation, fareMediums[position].isPrimaryVisualValidationColor
                    ?: true,
                object : VisualValidationClickListener {
                    override fun setVisualValidationTheme(isPrimaryVisualValidationColor: Boolean) {
                        fareMediums[position].isPrimaryVisualValidationColor =
                            isPrimaryVisualValidationColor
                    }
                }
            )
            singleItemRowHolder.setClickListener(clickListener)
            singleItemRowHolder.bindFareMedium(fareMediums[position])
            rowContainer.addView(singleItemRowHolder.rowView)
        }
    }

    fun removeRows() {
        rowContainer.removeAllViews()
    }

    fun setFareMediumsDetails(
        passes: List<FareMedium>,
        visualValidation: FareMediumVisualValidation?
    ) {
        this.visualValidation = visualValidation
        fareMediums = passes
    }

    interface VisualValidationClickListener {
        fun setVisualValidationTheme(isPrimaryVisualValidationColor: Boolean)
    }
}
