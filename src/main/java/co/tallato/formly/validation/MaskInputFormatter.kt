/*
 * Keeps a masked text field in step with a fixed-length buffer built from the mask, where 9, A and
 * * mark slots for a digit, a letter or either, and every other mask character is shown as is.
 * Each user edit reaches onTextChanged, which maps it to insert or delete on the buffer and moves
 * the cursor. afterTextChanged then rewrites the whole field from the buffer through
 * updateEditText. The ignoreTextChanges flag is raised before that rewrite, so the watcher events
 * it causes are skipped and the flag is reset once. setExternalValue loads a value into the buffer
 * from outside.
 */
package co.tallato.formly.validation

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.jakewharton.rxbinding.view.RxView

class MaskInputFormatter(private val editText: EditText, private val maskFormat: String) : TextWatcher  {
    private var ignoreTextChanges: Boolean = false
    /**
     * Number of slots holding a character; at zero the field is shown empty instead of as a blank
     * mask.
     */
    private var filledCount: Int = 0
    private val editablePositions: ArrayList<Int> = arrayListOf()
    /**
     * Length of the text before the current change, used to tell insertions from deletions; it is
     * -1 until the first event.
     */
    private var previousLength: Int = -1
    private val buffer: StringBuilder = StringBuilder("")
    private val placeholderMap: MutableMap<Char, String> = mutableMapOf(
                '9' to "\\d",
                'A' to "[a-zA-Z]",
                '*' to "[a-zA-Z0-9]"
    )
    private val placeholderChar = '-'
    private var cursorPosition = 0

    init {
        // Slots must be known before the cursor can be placed on the first one below.
        extractEditablePositionFromFormat()
        buffer.append(maskFormat.replace("[9A*]".toRegex(), placeholderChar.toString()))
        cursorPosition = getNextEditablePositionFrom()
        setUpFocusListener()
    }

    /**
     * Clears the last slot at or before position and puts the cursor there. Deleting a literal
     * before the first slot only moves the cursor past it, and the rewrite that follows restores
     * the literal.
     */
    private fun delete(position: Int) {
        val editablePosition = getPreviousEditablePositionFrom(position)
        if (editablePosition < 0) {
            cursorPosition = position + 1
            return
        }

        val value = buffer[editablePosition]
        if (value != placeholderChar) {
            buffer.setCharAt(editablePosition, placeholderChar)
            filledCount--
        }

        cursorPosition = editablePosition
    }

    private fun extractEditablePositionFromFormat(format: String = maskFormat) {
        format.forEachIndexed { index, c ->
            if (c.toString().matches("[9A*]".toRegex()))
                editablePositions.add(index)
        }
    }

    private fun getNextEditablePositionFrom(position: Int = 0) = editablePositions.firstOrNull { it >= position } ?: -1
    private fun getPreviousEditablePositionFrom(position: Int) = editablePositions.lastOrNull { it <= position } ?: -1

    /**
     * Writes the character into the first slot at or after position, skipping literals. With mask
     * (999) 999, typing 5 at index 0 fills slot 1 and moves the cursor to 2. A letter typed there
     * fails the digit pattern and is dropped, because the rewrite restores the buffer.
     */
    private fun insert(character: Char, position: Int) {
        val editablePosition = getNextEditablePositionFrom(position)
        if (editablePosition < 0) {
            cursorPosition = position
            return
        }

        val placeholderPattern = placeholderMap[maskFormat[editablePosition]]
        if (placeholderPattern == null|| character.toString().matches(placeholderPattern.toRegex()).not ()) {
            return
        }

        buffer.setCharAt(editablePosition, character)
        filledCount++
        cursorPosition = editablePosition + 1
        cursorPosition = if (cursorPosition >= maskFormat.length) maskFormat.length else cursorPosition
    }

    private fun setUpFocusListener() {
        // Renders the buffer once, on the first focus gain reported for the root view, posted so
        // it runs after the current event.
        RxView.focusChanges(editText.rootView)
                .filter { it }
                .take(1)
                .subscribe {
                    editText.post { updateEditText() }
                }
    }



    private fun updateEditText() {
        ignoreTextChanges = true

        if (filledCount == 0) {
            // Clearing an empty field fires no watcher events, so nothing would reset the flag.
            ignoreTextChanges = editText.text.isNotEmpty()
            editText.text.clear()
            editText.setSelection(0)
            return
        }

        editText.setText(buffer)
        editText.setSelection(cursorPosition)
    }

    override fun afterTextChanged(editable: Editable?) {
        if (ignoreTextChanges) {
            ignoreTextChanges = false
            return
        }
        updateEditText()
    }

    override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
        previousLength = sequence?.length ?: return
    }
    override fun onTextChanged(sequence: CharSequence?, start: Int, counts: Int, p3: Int) {

        if (ignoreTextChanges || sequence == null)
            return

        val currentLength = sequence.length
        val insert = currentLength > previousLength
        if (insert) {
            // The third argument is the length of the replaced text, which is zero for a plain
            // insertion, so position is the index of the typed character.
            val position = start + counts
            insert(sequence[position], position)
            return
        }

        val position = start + counts - 1
        delete(position)
    }

    fun setExternalValue(value: String?) {
        if (value == null)
            return
        buffer.clear()
        filledCount = value.replace("[^A-Za-z0-9]".toRegex(), "").length
        // A value at least as long as the mask is taken verbatim; filledCount then counts its
        // letters and digits.
        if (value.length >= maskFormat.length) {
            buffer.append(value)
        } else {
            // A shorter value is placed slot by slot into a blank mask.
            buffer.append(maskFormat.replace("[9A*]".toRegex(), placeholderChar.toString()))
            // With mask (999) 999, value 12 gives (12-) ---, and characters beyond the slot count
            // are dropped.
            val characters = value.replace("[^A-Za-z0-9]".toRegex(), "").take(editablePositions.size)
            characters.forEachIndexed { index, c -> buffer.setCharAt(editablePositions[index], c) }
            filledCount = characters.length
        }
        updateEditText()
    }
}
