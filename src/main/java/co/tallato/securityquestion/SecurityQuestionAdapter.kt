/*
 * Drives a list of questionCount rows, each pairing a spinner of security questions with an answer
 * field, and keeps the choices in questionMap and answerMap keyed by row index. Each row's spinner
 * offers a "Select" placeholder, the row's own current choice and the questions no row has picked
 * yet. When the user picks an entry, questionMap is updated and filterQuestions recomputes
 * availableQuestions and rebinds every row. isValid turns on validationMode and rebinds all rows,
 * so each bind queues its error messages in announcementMap and the bind that completes the map
 * announces them as one message. getFinalSecurityQuestionList runs isValid, rejects repeated
 * question text with a toast and publishes the completed list through
 * finalQuestionAnswerSetLiveData.
 */
package co.tallato.securityquestion

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import co.tallato.add_payment_card.Helper.TextWatcherHelper
import co.tallato.databinding.ItemSecurityQuestionBinding
import co.tallato.helpers.ConfHelper
import co.tallato.sam.R
import co.tallato.sdk.hide
import co.tallato.sdk.model.securityquestions.SecurityQuestionInfo
import co.tallato.sdk.show
import co.tallato.widgets.util.addPrefix
import co.tallato.widgets.util.addSuffix
import co.tallato.widgets.util.announce
import co.tallato.widgets.util.setCursorForEditTextInAccessibilityMode
import co.tallato.widgets.util.setRequiredAccessibilityDelegate

/**
 * Only the first questionCount entries of userSelectedQuestions are used; rows past the end of
 * that list start with no entry in questionMap or answerMap.
 */
class SecurityQuestionAdapter(private val confHelper: ConfHelper, private val questionCount: Int,
                              userSelectedQuestions: List<SecurityQuestionInfo>,
                              private var allQuestions: List<SecurityQuestionInfo>) : RecyclerView.Adapter<SecurityQuestionAdapter.ViewHolder>() {
    /**
     * Questions from allQuestions that no row currently holds; recomputed by filterQuestions and
     * listed after the placeholder and the row's own choice in every spinner.
     */
    private var availableQuestions: MutableList<SecurityQuestionInfo> = ArrayList()
    /**
     * Row index to chosen question; a row that picks the placeholder stores the placeholder item
     * with id -1, which isValid treats as unselected.
     */
    val questionMap: MutableMap<Int, SecurityQuestionInfo?> = mutableMapOf()
    /**
     * Row index to typed answer; the text watcher writes it only outside validation mode.
     */
    val answerMap: MutableMap<Int, String> = mutableMapOf()
    /**
     * True from isValid until the bind that completes announcementMap; while true, validation
     * messages are queued instead of spoken and the text watcher stops recording.
     */
    var validationMode: Boolean = false
        private set
    val finalQuestionAnswerSetLiveData = MutableLiveData<ArrayList<SecurityQuestionInfo>>()
    /**
     * Row index to pending spoken validation text during a validation pass; a row's question
     * message is stored first and its answer message appended.
     */
    private var announcementMap: MutableMap<Int, String> = mutableMapOf()
    /**
     * Assigned in onCreateViewHolder, so it is unset until the first holder has been created, and
     * the toast in getFinalSecurityQuestionList needs that to have happened.
     */
    lateinit var context: Context
    // Per position: first = question was validated, second = answer was validated
    var validationMap: MutableMap<Int, Pair<Boolean, Boolean>> = mutableMapOf()
        private set
    /**
     * True until the row at the last position has been bound; while true, each bind mutes the
     * row's controls for accessibility and restores them after 200 ms.
     */
    private var initialBindInProgress = true

    init {
        userSelectedQuestions.take(questionCount).forEachIndexed { index, question ->
            questionMap[index] = question
            answerMap[index] = ""
        }
        (0 until questionCount).forEach { index ->
            validationMap[index] = Pair(false, false)
        }
        filterQuestions()
    }

    /**
     * Returns the indices whose question text was already seen at an earlier entry in map
     * insertion order, so the first occurrence is never reported; for example A, B, A yields only
     * the index of the second A.
     */
    private fun checkForDuplicateQuestions(): List<Int> {
        val seen = mutableSetOf<String>()
        val duplicates = mutableListOf<Int>()
        questionMap.forEach { (index, question) ->
            if (!seen.add(question!!.question)) {
                duplicates.add(index)
            }
        }
        return duplicates
    }
    /**
     * Keeps every question of allQuestions not equal to one held by any row, then rebinds all rows
     * so each spinner gets the new list. With A, B, C, D and rows holding A and B, the result is
     * C, D.
     */
    fun filterQuestions() {
        availableQuestions = allQuestions.filter { it !in questionMap.values.filterNotNull() }.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Toggles whether the spinner, answer field and required label are exposed to accessibility
     * services; used to silence rows while they are being rebound.
     */
    private fun enableAccessibility(binding: ItemSecurityQuestionBinding, value: Boolean) =
            with(binding) {
                if (value) {
                    spinner.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    editText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    selectionDownRequiredLabel.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                } else {
                    spinner.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    editText.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    selectionDownRequiredLabel.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                }
            }

    override fun getItemCount(): Int {
        return questionCount
    }

    /**
     * Flags every row as validated for both question and answer and rebinds, so the next bind of
     * each row shows its errors and queues its messages. The result is computed from the maps at
     * once, not from that rebind; with questionCount 3 and two preselected rows, answerMap has two
     * entries until the third answer is typed, so the check fails.
     */
    fun isValid(): Boolean {
        validationMode = true
        announcementMap.clear()
        for (i in 0 until questionCount)
            validationMap[i] = Pair(true, true)
        notifyDataSetChanged()
        val allAnswersNotBlank = answerMap.values.all { it.isNotBlank() }
        // A missing entry or the placeholder item counts as -1 and fails this check.
        val allQuestionsSelected = questionMap.values.all { (it?.id ?: -1) > -1 }

        return allAnswersNotBlank && allQuestionsSelected && questionMap.size == questionCount && answerMap.size == questionCount
    }

    /**
     * The checked list reaches callers through finalQuestionAnswerSetLiveData; every return path
     * here hands back an empty list.
     */
    fun getFinalSecurityQuestionList(): ArrayList<SecurityQuestionInfo> {
        var list = arrayListOf<SecurityQuestionInfo>()
        if (isValid()) {
            (0 until questionCount).forEach {
                var securityQuestionInfo = questionMap[it]!!
                // Writes the answer into the question object held by questionMap itself.
                securityQuestionInfo.answer = answerMap[it]!!
                list.add(securityQuestionInfo)
            }
            val duplicateIndices = checkForDuplicateQuestions()
            // Any repeat stops publishing: the toast has one line per duplicate, numbered from 1.
            if (duplicateIndices.isNotEmpty()) {
                Toast.makeText(context, duplicateIndices.joinToString(separator = "\n") { index ->
                    context.getString(R.string.sign_up_selected_security_question_duplicate_question, index + 1)
                }, Toast.LENGTH_LONG).show()
                return arrayListOf()
            }
            finalQuestionAnswerSetLiveData.value = list
            return arrayListOf()
        } else {
            return arrayListOf()
        }
    }

    /**
     * Marks the row's answer as validated, so later text changes and rebinds keep checking it, and
     * sets or clears the field error. A blank answer in row 0 gives the required message formatted
     * with 1; in validation mode it is appended to the row's queued announcement, otherwise spoken
     * at once.
     */
    private fun validateAnswer(holder: ViewHolder, adapter: SecurityQuestionAdapter, binding: ItemSecurityQuestionBinding, position: Int) = with(adapter) {
        // Skips a holder that currently has no adapter position.
        if (holder.adapterPosition > -1) {
            validationMap[position] = validationMap[position]!!.copy(second = true)
            binding.inputLayout.error = if (TextUtils.isEmpty(binding.editText.text.toString().trim())) {
                if (adapter.validationMode) {
                    adapter.announcementMap[position] = adapter.announcementMap[position].orEmpty() + adapter.context.getString(R.string.sign_up_answer_required).format(position + 1)
                } else {
                    binding.root.announceForAccessibility(adapter.context.getString(R.string.sign_up_answer_required).format(position + 1))
                }
                adapter.context.getString(R.string.sign_up_answer_required).format(position + 1)
            } else {
                null
            }
        }
    }

    /**
     * Marks the row's question as validated and shows the required label while the spinner is on
     * index 0, the placeholder; the queued message replaces the row's entry rather than extending
     * it.
     */
    private fun validateQuestion(holder: ViewHolder, adapter: SecurityQuestionAdapter, binding: ItemSecurityQuestionBinding, position: Int) = with(adapter) {
        if (holder.adapterPosition > -1) {
            validationMap[position] = validationMap[position]!!.copy(first = true)
            if (binding.spinner.selectedItemPosition == 0) {
                binding.selectionDownRequiredLabel.text = context.getString(R.string.sign_up_security_question_required).format(position + 1)
                if (adapter.validationMode) {
                    adapter.announcementMap[position] = adapter.context.getString(R.string.sign_up_security_question_required).format(position + 1)
                } else {
                    binding.root.announceForAccessibility(adapter.context.getString(R.string.sign_up_security_question_required).format(position + 1))
                }
                binding.selectionDownRequiredLabel.show()
            } else {
                binding.selectionDownRequiredLabel.hide()
            }
        }
    }

    /**
     * Rebuilds the whole row on each bind: labels, answer listeners and text, the spinner list and
     * selection, then replays any validation already flagged for the row.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val adapter = this
        // Set only by a touch or an accessibility click on the spinner, so the selection made by
        // setSelection during binding neither validates nor calls filterQuestions; otherwise each
        // rebind from filterQuestions would start another.
        var enableSpinnerListener = false
        holder.setIsRecyclable(false)
        with(holder.binding) {
            if (initialBindInProgress)
                enableAccessibility(holder.binding, false)
            labelSecurityQuestion.text = context.getString(R.string.sign_up_security_question).addPrefix("${holder.adapterPosition + 1}. ").addSuffix("*")
            labelSecurityQuestion.setTextColor(confHelper.backgroundThemeAccentColor)
            labelSecurityQuestion.setRequiredAccessibilityDelegate(labelSecurityQuestion.text.toString())
            // Added before setText below, so restoring the stored answer also reaches this
            // watcher; the focus and validated checks keep that text from being recorded or
            // validated on an untouched row.
            editText.addTextChangedListener(object : TextWatcherHelper() {
                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    if (!validationMode && (editText.hasFocus() || validationMap[holder.adapterPosition]!!.second)) {
                        answerMap[holder.adapterPosition] = charSequence.toString()
                        adapter.validateAnswer(holder, adapter, holder.binding, holder.adapterPosition)
                    }
                }
            }

            )
            // Losing focus validates the answer; gaining focus puts the required asterisk back on
            // the hint if it is missing.
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus && !adapter.validationMode) {
                    adapter.validateAnswer(holder, adapter, holder.binding, holder.adapterPosition)
                } else if (hasFocus) {
                    if (inputLayout.hint != null && !inputLayout.hint.toString().endsWith("*")) {
                        inputLayout.hint = inputLayout.hint.toString().addSuffix("*")
                    }
                }
            }
            setCursorForEditTextInAccessibilityMode(adapter.context, mutableListOf(editText))
            editText.setText(answerMap[holder.adapterPosition])
            inputLayout.hint = context.getString(R.string.sign_up_answer).addSuffix("*")
            editText.setRequiredAccessibilityDelegate(context.getString(R.string.sign_up_answer))
            // Spinner entries: the placeholder with id -1 at index 0, the row's current choice if
            // its id is above 0, then availableQuestions. A row holding A with B and C free shows
            // Select, A, B, C, with selection 1.
            val questions = mutableListOf<SecurityQuestionInfo>()
                    .apply {
                        val initialDummyItem = SecurityQuestionInfo(-1, context.getString(R.string.select))
                        add(initialDummyItem)
                    }
            var selection = 0
            if (questionMap[holder.adapterPosition]?.id ?: -1 > 0) {
                selection += 1
                questionMap[holder.adapterPosition]!!.let {
                    questions.add(it)
                }
            }
            questions.addAll(availableQuestions)

            // Shows the question text of each entry; its positions match the questions list, which
            // onItemSelected indexes.
            spinner.adapter = object : ArrayAdapter<String>(
                    holder.itemView.context,
                    android.R.layout.simple_list_item_1,
                    android.R.id.text1,
                    questions.map { it.question }
            ) {
                override fun getDropDownView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup
                ): View {
                    val view = super.getDropDownView(position, convertView, parent)
                    // Runs after this view is returned: gives the placeholder a numbered spoken
                    // description and lets long question text wrap, with 10 px padding above and
                    // below.
                    view.post {
                        val tv = view.findViewById<View>(android.R.id.text1) as? TextView
                        if (tv != null) {
                            if (tv.text.toString().equals(view.context.getString(R.string.select), ignoreCase = true)) {
                                tv.contentDescription = view.context.getString(R.string.sign_up_select_security_question_count_voonly).format(holder.absoluteAdapterPosition + 1)
                            }
                            tv.isSingleLine = false
                            tv.setPadding(tv.paddingLeft, 10, tv.paddingRight, 10)
                        }
                    }
                    return view
                }
            }
            spinner.setSelection(selection)
            spinner.accessibilityDelegate =
                    object : View.AccessibilityDelegate() {
                        override fun sendAccessibilityEvent(host: View, eventType: Int) {
                            if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                                enableSpinnerListener = true
                            }
                            super.sendAccessibilityEvent(host, eventType)
                        }
                    }
            spinner.setOnTouchListener { _, _ ->
                enableSpinnerListener = true
                false
            }
            spinner.onItemSelectedListener = (object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    editText.clearFocus()
                    val selectedItem = parent?.getItemAtPosition(position).toString()
                    // The spoken description names the row number, and the chosen question when
                    // there is one.
                    if (selectedItem.equals(context.getString(R.string.select), ignoreCase = true)) {
                        spinner.contentDescription = context.getString(R.string.sign_up_select_security_question_count_voonly).format(holder.absoluteAdapterPosition + 1)
                    } else {
                        spinner.contentDescription =
                                context.getString(R.string.sign_up_selected_security_question_voonly, holder.absoluteAdapterPosition + 1, selectedItem)
                    }
                    // Recorded on every selection, including the one set during bind, which stores
                    // the same item again.
                    questionMap[holder.adapterPosition] = questions[position]
                    if (enableSpinnerListener) {
                        enableSpinnerListener = false
                        adapter.validateQuestion(holder, adapter, holder.binding, holder.adapterPosition)
                        filterQuestions()
                    }

                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    enableSpinnerListener = false
                }
            })

            // The question check runs before the answer check because validateQuestion overwrites
            // the row's queued message and validateAnswer appends to it.
            if (validationMap[holder.adapterPosition]!!.first) {
                adapter.validateQuestion(holder, adapter, holder.binding, holder.adapterPosition)
                if (inputLayout.hint != null && !inputLayout.hint.toString().endsWith("*")) {
                    inputLayout.hint = inputLayout.hint.toString().addSuffix("*")
                }
            }

            if (validationMap[holder.adapterPosition]!!.second) {
                adapter.validateAnswer(holder, adapter, holder.binding, holder.adapterPosition)
            }
            // In a validation pass each row ensures it has an entry, even an empty one, so the map
            // reaches itemCount only once every row has been bound.
            if (validationMode) {
                enableAccessibility(holder.binding, false)
                val increasedDelay = 200L
                if (!announcementMap.containsKey(holder.adapterPosition)) {
                    announcementMap[holder.adapterPosition] = ""
                }
                // Once every row has been bound, announce all collected validation messages together
                if (announcementMap.size == itemCount) {
                    validationMode = false
                    spinner.clearFocus()
                    // Sorting by row index makes the messages play from the first row down.
                    adapter.announcementMap = adapter.announcementMap!!.toSortedMap()
                    if (announcementMap.values.any { it.isNotEmpty() }) {
                        context.announce(announcementMap.values.filter { it.isNotEmpty() }.joinToString("\n"))
                    }
                    announcementMap.clear()
                }
                // Controls stay muted for accessibility for 200 ms after this bind, then are
                // restored.
                Handler().postDelayed({ enableAccessibility(holder.binding, true) }, increasedDelay)
            }

            if (initialBindInProgress) {
                // Uses the bind position, not adapterPosition, to detect the last row.
                if (position == itemCount - 1)
                    initialBindInProgress = false
                val increasedDelay = 200L
                Handler().postDelayed({ enableAccessibility(holder.binding, true) }, increasedDelay)
            }

        }
    }

    /**
     * Also stores the parent's context, which the other methods read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding = ItemSecurityQuestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(val binding: ItemSecurityQuestionBinding) : RecyclerView.ViewHolder(binding.root) {}
}
