/*
 * Shows a bottom sheet with a vertical list of fare media, built by FareMediumSelectionAdapter
 * from confHelper, a fixed 2 and the three constructor flags. Tapping a medium passes it to
 * selectionListener and then dismisses the sheet. The close button also dismisses it. Every
 * dismissal goes through the delayed override.
 */
package co.tallato.manage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.tallato.databinding.FareMediumSelectionBottomSheetBinding
import co.tallato.domain.model.fare_medium.FareMedium
import co.tallato.helpers.ConfHelper
import co.tallato.transfer_virtual_card.FareMediumSelectionAdapter
import co.tallato.widgets.util.postDelay

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FareMediumSelectionBottomSheet(
    private val confHelper: ConfHelper,
    private val fareMediumList: List<FareMedium>,
    private val title: String,
    private val firstAdapterFlag: Boolean,
    private val secondAdapterFlag: Boolean,
    private val thirdAdapterFlag: Boolean,
    val selectionListener: (FareMedium) -> Unit
): BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    lateinit var binding: FareMediumSelectionBottomSheetBinding

    // The actual dismissal runs after a short delay
    override fun dismiss() {
        // Both the close button and a selection wait 200 ms here before the real dismissal.
        postDelay(200) { super.dismiss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FareMediumSelectionBottomSheetBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        // Shows the tag the fragment was shown with, or empty text when there is none.
        binding.titleText.text = tag ?: ""
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = FareMediumSelectionAdapter(fareMediumList, confHelper, 2, firstAdapterFlag, secondAdapterFlag, thirdAdapterFlag) {
            // The listener runs before dismissal starts, while the sheet is still attached.
            selectionListener(it)
            dismiss()
        }
    }
}
