/*
 * Renders a form field as a button that shows a yyyy-MM-dd date and lets the user change it
 * through DatePickerFragment. The delegate is chosen for a Formly when FormlyDelegatesValidator
 * accepts it, and it inflates the item binding into an inner view holder that reaches textChanges
 * through the outer instance. Each bind resets the button to today's date without publishing that
 * default. A click shows a new picker fragment whose listener writes the picked date back to the
 * button and emits the field with that string on textChanges.
 */
package co.tallato.formly.adapterdelegates

import android.util.Pair
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import co.tallato.databinding.FormlyDatePickerItemBinding
import co.tallato.domain.model.authentication.Formly
import co.tallato.formly.adapter.viewholder.FormlyViewHolder
import co.tallato.helpers.ConfHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import rx.subjects.PublishSubject

class DatePickerAdapterDelegate(
  confHelper: ConfHelper,
  private val textChanges: PublishSubject<Pair<Formly, String>>,
  private val fragmentManager: FragmentManager,
  private val delegatesValidator: FormlyDelegatesValidator
) : FormlyAdapterDelegate(confHelper) {
  override fun isFormlyForType(formly: Formly?, position: Int, items: List<Formly>): Boolean {
    return delegatesValidator.datePickerAdapterDelegate(formly)
  }

  override fun onCreateFormlyViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
  ): FormlyViewHolder {
    val binding = FormlyDatePickerItemBinding.inflate(layoutInflater, parent, false)
    return DatePickerViewHolder(binding, confHelper, fragmentManager)
  }

  inner class DatePickerViewHolder(
    private val binding: FormlyDatePickerItemBinding,
    private val confHelper: ConfHelper,
    private val fragmentManager: FragmentManager
  ) : FormlyViewHolder(binding.root) {
    override fun onBind(formly: Formly?, forms: List<Formly>) = with(binding) {
      // Today is read on every bind, so a recycled row loses any date picked earlier and shows the
      // current day again.
      val now = Calendar.getInstance().time
      val nowSSmmdd =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
          now
        )
      formlyDatePickerButton.text =
        nowSSmmdd
      formlyDatePickerButton.setOnClickListener {
        val datePickerFragment = DatePickerFragment()
        datePickerFragment.setListener(object : DatePickerFragment.OnSetDateListener {
          override fun onSetDate(date: Date?) {
            val formattedDate =
              SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(
                date
              )
            formlyDatePickerButton.text =
              formattedDate
            // Only a user pick reaches textChanges, paired with the Formly this row was bound to,
            // which may be null.
            textChanges.onNext(Pair.create(formly, formattedDate))
          }
        })
        // A fresh fragment is created and shown on every click, tagged with the fragment class's
        // canonical name.
        datePickerFragment.show(fragmentManager, DatePickerFragment::class.java.canonicalName)
      }
    }
  }
}
