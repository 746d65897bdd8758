/*
 * Shows a list of Formly field descriptions as form rows in a RecyclerView. Each row type is
 * handed to one of a set of adapter delegates, and user input leaves the adapter through Rx
 * subjects. Each item id is the hash code of its field key, so a field's view holder can be found
 * by key through findViewHolderForItemId. Only rows currently laid out can be reached this way.
 * isValid checks the reachable holders, then runs cross-field equality checks and records the
 * first failing row for moveFocusToFirstErrorView.
 */
package co.tallato.formly.adapter

import android.text.InputFilter
import android.util.Pair
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import co.tallato.CustomerMobileApp
import co.tallato.domain.model.authentication.Formly
import co.tallato.formly.adapter.viewholder.FormlyViewHolder
import co.tallato.formly.adapter.viewholder.InputViewHolder
import co.tallato.formly.adapter.viewholder.LoadingViewHolder
import co.tallato.formly.adapter.viewholder.Validatable
import co.tallato.formly.adapter.viewholder.ValidatableViewHolder
import co.tallato.formly.adapterdelegates.ButtonAdapterDelegate
import co.tallato.formly.adapterdelegates.CheckBoxAdapterDelegate
import co.tallato.formly.adapterdelegates.DateOfBirthTextInputAdapterDelegate
import co.tallato.formly.adapterdelegates.DatePickerAdapterDelegate
import co.tallato.formly.adapterdelegates.EditTextAdapterDelegate
import co.tallato.formly.adapterdelegates.EmailAdapterDelegate
import co.tallato.formly.adapterdelegates.FormlyDelegatesValidator
import co.tallato.formly.adapterdelegates.MultiLineTextInputAdapterDelegate
import co.tallato.formly.adapterdelegates.MultiSpinnerAdapterDelegate
import co.tallato.formly.adapterdelegates.NumericInputAdapterDelegate
import co.tallato.formly.adapterdelegates.PasswordAdapterDelegate
import co.tallato.formly.adapterdelegates.PhoneAdapterDelegate
import co.tallato.formly.adapterdelegates.SpinnerAdapterDelegate
import co.tallato.formly.adapterdelegates.SpinnerCustomInputAdapterDelegate
import co.tallato.formly.adapterdelegates.SwitchAdapterDelegate
import co.tallato.formly.adapterdelegates.TextAdapterDelegate
import co.tallato.formly.validation.ManualValidation
import co.tallato.helpers.ConfHelper
import co.tallato.widgets.util.requestAccessibilityFocus
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import javax.inject.Inject
import rx.Observable
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

/**
 * The manager must not be null, because the date picker delegate is built with manager!! and would
 * throw during construction.
 */
class FormlyAdapter(val recyclerView: RecyclerView, manager: FragmentManager?) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>(), Validatable {

  /**
   * This is filled by CustomerMobileApp.component.inject in init, which must run before any
   * delegate is created from it.
   */
  @set:Inject
  lateinit var confHelper: ConfHelper

  @set:Inject
  lateinit var formlyDelegatesValidator: FormlyDelegatesValidator

  /**
   * Set by isValid and by the equality check, and cleared once moveFocusToFirstErrorView has used
   * it.
   */
  private var firstErrorHolder: FormlyViewHolder? = null
  private val formlyList = mutableListOf<Formly>()
  /**
   * These subjects are passed into the delegates, which push field events into them; callers read
   * them through textChanges, buttonClicks and dropdownSelects.
   */
  private val textChangesSubject = PublishSubject.create<Pair<Formly, String>>()
  private val buttonClicksSubject = PublishSubject.create<Formly>()
  private val dropDownSelectionsSubject = PublishSubject.create<Pair<Formly, String?>>()
  private val delegatesManager: AdapterDelegatesManager<List<Formly>> = AdapterDelegatesManager()
  private val manualValidationResolver: ManualValidationResolver =
    ManualValidationResolver()
  private val manualValidations: MutableList<ManualValidation> = mutableListOf()
  private val subscriptions = CompositeSubscription()

  init {
    // Reading confHelper or the validator before this line would throw an
    // UninitializedPropertyAccessException for the lateinit property.
    CustomerMobileApp.component.inject(this)
    // When several delegates accept the same item, AdapterDelegatesManager gives it the view type
    // of the first one registered, so this order matters.
    delegatesManager.addDelegate(EmailAdapterDelegate(confHelper, textChangesSubject, formlyDelegatesValidator))
    delegatesManager.addDelegate(NumericInputAdapterDelegate(confHelper, textChangesSubject, formlyDelegatesValidator))
    delegatesManager.addDelegate(PasswordAdapterDelegate(confHelper, textChangesSubject, formlyDelegatesValidator))
    delegatesManager.addDelegate(SpinnerAdapterDelegate(confHelper, dropDownSelectionsSubject, formlyDelegatesValidator))
    delegatesManager.addDelegate(EditTextAdapterDelegate(confHelper, textChangesSubject, formlyDelegatesValidator))
    delegatesManager.addDelegate(PhoneAdapterDelegate(confHelper, textChangesSubject, formlyDelegatesValidator))
    delegatesManager.addDelegate(CheckBoxAdapterDelegate(confHelper, textChangesSubject, formlyDelegatesValidator))
    delegatesManager.addDelegate(DatePickerAdapterDelegate(confHelper, textChangesSubject, manager!!, formlyDelegatesValidator))
    delegatesManager.addDelegate(TextAdapterDelegate(confHelper, formlyDelegatesValidator))
    delegatesManager.addDelegate(SwitchAdapterDelegate(confHelper, formlyDelegatesValidator))
    delegatesManager.addDelegate(ButtonAdapterDelegate(confHelper, buttonClicksSubject, formlyDelegatesValidator))
    delegatesManager.addDelegate(MultiLineTextInputAdapterDelegate(confHelper, textChangesSubject, formlyDelegatesValidator))
    delegatesManager.addDelegate(MultiSpinnerAdapterDelegate(confHelper, textChangesSubject, formlyDelegatesValidator))
    delegatesManager.addDelegate(SpinnerCustomInputAdapterDelegate(confHelper, textChangesSubject, formlyDelegatesValidator))
    delegatesManager.addDelegate(DateOfBirthTextInputAdapterDelegate(confHelper, textChangesSubject, formlyDelegatesValidator))
    // Stable ids are what let findViewHolderForItemId locate a row by key hash code; two keys with
    // equal hash codes would share an id.
    setHasStableIds(true)
    // Each entry pairs a field with its confirmation field. A pair is only compared when both rows
    // have a bound holder.
    addManualValidationList(
      ManualValidation(whichKeys = mutableListOf("password", "confirm_password")),
      ManualValidation(whichKeys = mutableListOf("new_password", "verify_password")),
      ManualValidation(whichKeys = mutableListOf("email", "confirm_email")),
      ManualValidation(whichKeys = mutableListOf("new_password", "confirm_new_password"))
    )

    // A button click forces a relayout of the list.
    subscriptions.add(buttonClicksSubject.subscribe {
      recyclerView.requestLayout()
    })

  }

  private fun addManualValidationList(vararg validations: ManualValidation) {
    manualValidations.addAll(validations)
  }

  private fun getViewHolderWithFormly(formly: Formly): FormlyViewHolder? {
    return getViewHolderWithFormlyKey(formly.key)
  }

  private fun getViewHolderWithFormlyKey(key: String?): FormlyViewHolder? {
    // A null key maps to 0, matching getItemId, where Kotlin's nullable hashCode also yields 0 for
    // null.
    val formlyKeyHashCode = key?.hashCode() ?: 0
    // This returns null for rows that are scrolled off screen or not yet laid out.
    val holder = recyclerView.findViewHolderForItemId(formlyKeyHashCode.toLong())
    return if (holder is FormlyViewHolder) holder else null
  }

  private fun isKeyPresentInChildFormly(formly: Formly, key: String?): Boolean {
    // A formly with a null child list never matches; the comparison ignores case.
    formly.child?.forEach { childFormly ->
      if (childFormly.key.equals(key, ignoreCase = true)) {
        return true
      }
    }
    return false
  }

  fun buttonClicks(): Observable<Formly> {
    return buttonClicksSubject.asObservable().filter { it != null }
  }

  fun cleanUp() {
    // clear unsubscribes the current subscriptions but keeps the composite usable for later
    // additions.
    subscriptions.clear()
  }

  fun disableEmojiInput() {
    // The filter returns an empty string to drop the typed text and null to accept it. Only the
    // first character is checked, so an emoji entered as a surrogate pair is rejected because its
    // high surrogate has type SURROGATE.
    val emojiFilter = InputFilter { source, _, _, _, _, _ ->
      if (source.isEmpty()) return@InputFilter ""

      when (Character.getType(source[0])) {
        Character.SURROGATE.toInt(), Character.MATH_SYMBOL.toInt(), Character.OTHER_SYMBOL.toInt() -> ""
        else -> null
      }
    }

    // The filter is applied only to holders found at call time; email or message rows bound later
    // don't receive it.
    formlyList.filter {
      it.key.equals("email", ignoreCase = true) ||
        it.key.equals("email_address", ignoreCase = true) ||
        it.key.equals("message", ignoreCase = true)
    }.forEach {
      val holder = getViewHolderWithFormly(it)
      if (holder is EmailAdapterDelegate.EmailViewHolder) {
        holder.restrictEmojiInput(arrayOf(emojiFilter))
      } else if (holder is MultiLineTextInputAdapterDelegate.MultiLineTextViewHolder) {
        holder.restrictEmojiInput(arrayOf(emojiFilter))
      }
    }
  }

  fun dropdownSelects(): Observable<Pair<Formly, String?>> {
    return dropDownSelectionsSubject.asObservable()
  }

  override fun enableValidation() {
    formlyList.forEach {
      (getViewHolderWithFormly(it) as? ValidatableViewHolder)?.enableValidation()
    }
  }

  override fun getItemCount(): Int {
    return formlyList.size
  }

  /**
   * The id must match the lookup in getViewHolderWithFormlyKey, because that lookup searches by
   * this same key hash code.
   */
  override fun getItemId(position: Int): Long {
    return formlyList[position].key.hashCode().toLong()
  }

  override fun getItemViewType(position: Int): Int {
    return delegatesManager.getItemViewType(formlyList, position)
  }

  /**
   * Kotlin's and does not short-circuit, so every pair is resolved and shows its error even after
   * an earlier pair has failed.
   */
  fun isManualValid(showErrors: Boolean): Boolean {
    var result = true
    manualValidations.forEach {
      result = result and manualValidationResolver.resolve(it, showErrors)
    }
    return result
  }

  /**
   * A row without a reachable holder, or whose holder is not a ValidatableViewHolder, counts as
   * valid.
   */
  override fun isValid(): Boolean {
    var valid = true
    var firstErrorFound = false
    formlyList.forEach {
      val holder = getViewHolderWithFormly(it)
      val viewValid = (holder as? ValidatableViewHolder)?.isValid() ?: true
      valid = valid and viewValid

      // valid stays false after the first failure, so only that first row is recorded. For rows A
      // (valid), B (invalid) and C (invalid), firstErrorHolder becomes B.
      if (!valid && !firstErrorFound) {
        firstErrorHolder = holder
        firstErrorFound = true
      }
    }

    // Manual checks run with errors shown, and they may replace firstErrorHolder with a row that
    // comes earlier in the list.
    return valid and isManualValid(true)
  }

  fun moveFocusToFirstErrorView() {
    // Focus moves first, then accessibility focus follows 200 ms later on the same view.
    firstErrorHolder?.itemView?.apply {
      this.requestFocus()
      // accessibility focus follows after a short delay
      this.postDelayed({
        this.requestAccessibilityFocus()
      }, 200)
    }
    // Clearing the holder makes a repeated call do nothing until isValid records a new failure.
    firstErrorHolder = null
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    delegatesManager.onBindViewHolder(formlyList, position, holder)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val vh = delegatesManager.onCreateViewHolder(parent, viewType)
    return vh
  }

  fun setFormlyList(formlyList: List<Formly>) {
    this.formlyList.clear()

    // The caller's list is handed to filterValidFormly before it is copied, so any change that
    // call makes in place is what gets stored.
    this.formlyDelegatesValidator.filterValidFormly(formlyList as MutableList<Formly>)

    this.formlyList.addAll(formlyList)
    // A full rebind is needed because positions and ids may all change.
    notifyDataSetChanged()
  }

  /**
   * Keys match without regard to case, and only rows whose holder is a LoadingViewHolder react.
   */
  fun setLoading(formlyKey: String, loading: Boolean) {
    formlyList.forEach {
      if (it.key.equals(formlyKey, ignoreCase = true)) {
        (getViewHolderWithFormly(it) as? LoadingViewHolder)?.apply {
          if (loading) showLoading() else hideLoading()
        }
      }
    }
  }

  fun setValue(formlyKey: String, value: CharSequence?) {

    // A row is matched either by its own key or by one of its child keys, both ignoring case.
    formlyList.filter {
      it.key.equals(formlyKey, true) || isKeyPresentInChildFormly(it, formlyKey)
    }.forEach {
      when (val viewHolder = getViewHolderWithFormly(it)) {

        is MultiSpinnerAdapterDelegate.MultiSpinnerViewHolder -> {
          // A child key sets the dependent value, while the row's own key sets the parent spinner.
          if (isKeyPresentInChildFormly(it, formlyKey))
            viewHolder.setChildValue(value.toString())
          else
            viewHolder.setParentSpinnerValue(value.toString())
        }

        is SpinnerCustomInputAdapterDelegate.SpinnerInputViewHolder -> {
          viewHolder.setSpinnerValue(value?.toString())
        }

        is InputViewHolder -> {
          // Masked inputs take the raw value through setMaskedText. Other inputs set the text and
          // move the cursor to its end.
          if (it.type == "maskedInput") {
            viewHolder.setMaskedText(value)
          } else {
            viewHolder.editText()?.setText(value)
            viewHolder.editText()?.setSelection(viewHolder.editText()!!.text.length)
          }
        }
        is SpinnerAdapterDelegate.SpinnerViewHolder -> it.data?.allOptions?.let { allOptions ->
          var selectedIndex: Int
          // A null or empty value leaves the spinner selection unchanged.
          var valueToSearch = value?.toString() ?: return@let
          valueToSearch = valueToSearch.ifEmpty { return@let }
          // The value is compared with each option's id and name, ignoring case. An unknown value
          // falls back to the first option.
          selectedIndex = allOptions.indexOfFirst {
            val strId = it.id ?: ""
            val strName = it.name ?: ""
            valueToSearch.equals(strId, true) || valueToSearch.equals(strName, true)
          }
          selectedIndex = if (selectedIndex == -1) 0 else selectedIndex
          // A placeholder occupies position 0 in the spinner, so the index shifts by one. For
          // options [A, B] with a placeholder, the value "b" gives index 1, which becomes 2.
          selectedIndex = if (it.templateOptions.placeholder.isNullOrEmpty()) {
            selectedIndex
          } else {
            selectedIndex + 1
          }
          // Passing false as the second argument selects the item without animation.
          viewHolder.spinner.setSelection(selectedIndex, false)
        }
      }
    }
  }

  fun textChanges(): Observable<Pair<Formly, String>> {
    return textChangesSubject.asObservable()
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, p: Int, payloads: MutableList<Any>) {
    delegatesManager.onBindViewHolder(formlyList, p, holder, payloads)
  }

  private inner class ManualValidationResolver() {

    /**
     * If any key of the pair has no reachable holder, the check is skipped and reports valid.
     * mutableMapOf keeps insertion order, so the map's values follow whichKeys order.
     */
    fun resolve(manualValidation: ManualValidation, showErrors: Boolean): Boolean {
      val views = mutableMapOf<String, FormlyViewHolder>()
      manualValidation.whichKeys.forEach {
        val holder = getViewHolderWithFormlyKey(it)
        holder?.apply {
          views[it] = this
        } ?: return true
      }

      return when (manualValidation.criteria) {
        // equality: all input values must match, ignoring case and surrounding whitespace
        0 -> {
          var previousValue: String? = null
          var result = true
          // Holders that are not InputViewHolder take no part in the comparison. The first
          // mismatch ends the loop.
          for (formlyViewHolder in views.values) {
            if (formlyViewHolder is InputViewHolder) {
              val currentValue = formlyViewHolder.editText()?.text.toString().trim()
              if (previousValue == null) {
                previousValue = currentValue
              } else if (!previousValue.equals(currentValue, ignoreCase = true)) {
                result = false
                break
              }
            }
          }

          if (showErrors && !result) {
            val viewsSize = views.values.size
            // The error is shown only on the last field of the pair, normally the confirmation
            // field. That field becomes firstErrorHolder if it comes earlier in formlyList than
            // the current one; for example, a confirm field at index 3 replaces a holder at index
            // 5.
            views.values.forEachIndexed { viewIndex, formlyViewHolder ->
              if (viewIndex == viewsSize - 1) {
                (formlyViewHolder as? InputViewHolder)?.apply {
                  this.equalityError()
                  if (firstErrorHolder == null) {
                    firstErrorHolder = formlyViewHolder
                  } else if (formlyList.indexOf(firstErrorHolder!!.formly) > formlyList.indexOf(formlyViewHolder.formly)) {
                    firstErrorHolder = formlyViewHolder
                  }
                }
              }
            }
          }
          result
        }
        else -> false
      }
    }


  }


}
