/*
 * Renders form fields of type "input" with the multi-line template type as a multi-line text box.
 * It inherits the edit-text delegate's behaviour and changes only which items it claims and which
 * layout it inflates. Its view holder maps the shared input view holder's hooks onto that layout's
 * views, so typed text flows into the same textChanges subject.
 */
package co.tallato.formly.adapterdelegates

import android.text.InputFilter
import android.util.Pair
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import co.tallato.databinding.FormlyMultiLineTextInputBinding
import co.tallato.domain.model.authentication.Formly
import co.tallato.formly.adapter.viewholder.FormlyViewHolder
import co.tallato.formly.adapter.viewholder.InputViewHolder
import co.tallato.helpers.ConfHelper
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import rx.subjects.PublishSubject

class MultiLineTextInputAdapterDelegate(
    helper: ConfHelper,
    private val textChanges: PublishSubject<Pair<Formly, String>>,
    private val formlyDelegatesValidator: FormlyDelegatesValidator
) : EditTextAdapterDelegate(
        helper,
        textChanges,
        formlyDelegatesValidator
) {

    override fun isFormlyForType(item: Formly?, position: Int, items: List<Formly>): Boolean {
        // Claims only the items that the validator's multiLineTextAdapter accepts, instead of the
        // base delegate's matching.
        return formlyDelegatesValidator.multiLineTextAdapter(item)
    }

    override fun onCreateFormlyViewHolder(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
    ): FormlyViewHolder {
        // attachToRoot is false because the recycler view attaches item views itself.
        val binding = FormlyMultiLineTextInputBinding.inflate(layoutInflater, parent, false)
        return MultiLineTextViewHolder(
                binding,
                textChanges,
                confHelper
        )
    }

    class MultiLineTextViewHolder(
            private var binding: FormlyMultiLineTextInputBinding,
            textChanges: PublishSubject<Pair<Formly, String>>,
            confHelper: ConfHelper) :
            InputViewHolder(
                    binding.root,
                    textChanges,
                    confHelper) {

        /**
         * Replaces the edit text's whole filter array, so any filters set earlier are dropped
         * rather than added to.
         */
        fun restrictEmojiInput(filters: Array<InputFilter>?) {
            binding.messageEditText.filters = filters
        }

        override fun textInputLayout(): TextInputLayout = binding.messageTextInputLayout

        /**
         * Nullable, unlike the layout and edit text hooks.
         */
        override fun textView(): TextView? =   binding.messageTextView

        override fun editText(): TextInputEditText = binding.messageEditText

        override fun equalityError() {
        }

    }
}
