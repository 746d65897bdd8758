/*
 * Shows a themed DatePickerDialog that opens on today and reports the picked day as a Date to one
 * registered OnSetDateListener. setListener must be called before the user confirms, or onDateSet
 * finds no listener and the pick is dropped. The Date is rebuilt from the DatePicker itself rather
 * than from the callback's arguments.
 */
package co.tallato.formly.adapterdelegates

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import co.tallato.CustomerMobileApp
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class DatePickerFragment : DialogFragment(), DatePickerDialog.OnDateSetListener {
  interface OnSetDateListener {
    fun onSetDate(date: Date?)
  }

  private var listener: OnSetDateListener? = null

  private fun getDateFromDatePicker(picker: DatePicker): Date {
    val dayOfMonth = picker.dayOfMonth
    val month = picker.month
    val year = picker.year
    val cal = Calendar.getInstance()
    // Sets year, zero-based month and day in one call, keeping the current time of day from
    // getInstance.
    cal[year, month] = dayOfMonth
    return cal.time
  }

  @Inject
  @JvmField
  var confHelper: ConfHelper? = null

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Injection runs here, so confHelper stays null until the dialog is created.
    CustomerMobileApp.component.inject(this)
    //Use the current date as the default date in the picker
    val c = Calendar.getInstance()
    val year = c[Calendar.YEAR]
    val month = c[Calendar.MONTH]
    val day = c[Calendar.DAY_OF_MONTH]

    val themeResId = R.style.CustomDialog
    //Create a new instance of DatePickerDialog and return it
    val dialog = DatePickerDialog(activity!!, themeResId, this, year, month, day)
    // A minimum one second before now keeps today selectable while earlier days are blocked.
    dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000)
    return dialog
  }

  override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
    // Do something with the date chosen by the user
    listener?.onSetDate(getDateFromDatePicker(view))
  }

  fun setListener(l: OnSetDateListener?) {
    listener = l
  }
}
