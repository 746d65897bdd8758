/*
 * Builds a row of single-character EditText boxes for entering a code and lays them out in a grid,
 * wrapping onto more rows when they do not fit the available width. The view is the text, focus,
 * key, touch and editor listener for every box. Typing a character moves focus forward and delete
 * moves it back. Filling the last box, or pressing Done, calls the completion listener once every
 * box holds a non-blank character. currentFocus tracks the active box because the TextWatcher
 * callbacks do not say which box changed.
 */
package co.tallato.voucher_redeem.widgets

import android.content.Context
import android.os.IBinder
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import co.tallato.R
import timber.log.Timber

class VoucherCodeView : ViewGroup, TextWatcher, View.OnFocusChangeListener, View.OnKeyListener, View.OnTouchListener, TextView.OnEditorActionListener {

    interface VoucherCodeCompletionListener {
        fun onComplete()
    }

    /**
     * The index of this box is how onTextChanged finds the box that changed, so every path that
     * moves focus must update it first.
     */
    private lateinit var currentFocus: View
    /**
     * Set to 1 once focus skips a box. While it is set, filling the last box neither closes the
     * keyboard nor completes. clear() and focus() reset it to 0.
     */
    private var focusJumped: Int = 0
    private var lastFocusedIndex: Int = 0
    private var lastUnfocusedIndex: Int = 0
    /**
     * These defaults are raw pixels. getAttributes replaces them with density-scaled values only
     * when XML attributes are present.
     */
    private var minWidth = 40.0f
    private var minHeight = 40.0f
    private var itemCount = 4
    private var spacing = 8.0f
    private var textSize = 16.0f
    private var masked = false
    private var cursorVisible = false
    /**
     * Read by getKeyboardInputType: 2 selects text input, 1 selects number input that can be
     * masked, and any other value selects plain number input.
     */
    private var inputType = 2
    private var focusMode = 1
    private var displayMode = 1
    private var state = 1
    private val emptyValue = ""
    /**
     * Empty boxes add nothing, so boxes holding "A", "" and "C" give "AC", which is shorter than
     * itemCount.
     */
    val value: String
        get() {
            val builder = StringBuilder()
            for (text in editTexts!!) {
                builder.append(text.text.toString())
            }
            return builder.toString()
        }
    private val enabled = true
    private val editTexts: MutableList<EditText> = mutableListOf()
    private var rowCount = 0
    private var columnCount = 0
    private lateinit var lp: ViewGroup.MarginLayoutParams
    private var completionListener: VoucherCodeCompletionListener? = null

    constructor(context: Context?) : super(context) {
        init(context, null, 0, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr, 0)
    }

    /**
     * The steps must run in this order: attributes set minWidth and itemCount, lp uses minWidth,
     * and the child views use lp. currentFocus needs at least one box to exist.
     */
    fun init(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        this.setWillNotDraw(false)
        this.getAttributes(context!!, attrs, defStyleAttr)
        this.lp = MarginLayoutParams(this.minWidth.toInt(), minHeight.toInt())
        this.createChildViews()
        this.currentFocus = this.editTexts[0]
    }

    private fun getAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val theme = context.resources.displayMetrics
        // The fallback sizes scale by density, so a fallback of 40 on a density-2 screen becomes
        // 80px.
        val scaleFactor = theme!!.density
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VoucherCodeView, defStyleAttr, 0)
            minWidth = typedArray.getDimension(3, 40.0f * scaleFactor)
            minHeight = typedArray.getDimension(2, 40.0f * scaleFactor)
            itemCount = typedArray.getInt(0, 8)
            spacing = typedArray.getDimension(6, 8.0f * scaleFactor)
            textSize = typedArray.getDimension(7, 16.0f * scaleFactor)
            masked = typedArray.getBoolean(4, false)
            cursorVisible = typedArray.getBoolean(5, false)
            inputType = typedArray.getInt(1, 2)
            focusMode = typedArray.getInt(9, 1)
            displayMode = typedArray.getInt(8, 1)
            typedArray.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The keyboard opens 200ms after attach.
        currentFocus.postDelayed({
            this.openKeyBoard()
        }, 200)
    }

    /**
     * Rebuilds the boxes from scratch with tags "1" up to itemCount. An itemCount below 1 leaves
     * no children.
     */
    private fun createChildViews() {
        this.removeAllViews()
        this.editTexts.clear()
        val childCount = this.itemCount
        if (1 <= childCount) {
            var i = 1
            while (true) {
                val editText = EditText(this.getContext())
                editText.setTextSize(this.textSize)
                this.editTexts.add(editText)
                // The boxes are hidden from accessibility services, and the group reports its own
                // class name instead.
                editText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
                this.addView(editText)
                this.applyStyle(editText, "" + i)
                editText.removeTextChangedListener(this)
                if (this.masked) {
                    editText.transformationMethod = PinTransformation()
                } else {
                    editText.transformationMethod = null
                }
                editText.addTextChangedListener(this)
                if (i == childCount) {
                    break
                }
                i += 1
            }
        }
    }

    /**
     * Every box shares the single lp object. Half the spacing goes on each side, so spacing 8
     * gives margins of 4 and a gap of 8 between neighbours.
     */
    private fun applyStyle(editText: EditText, tag: String) {
        val margin = (spacing / 2).toInt()
        this.lp.setMargins(margin, margin, margin, margin)
        editText.setMinWidth(this.minWidth.toInt())
        editText.setMinHeight(this.minHeight.toInt())
        // The length filter caps each box at one character, which the one-character check in
        // onTextChanged relies on.
        editText.filters = arrayOf(InputFilter.LengthFilter(1))
        editText.layoutParams = this.lp
        // Gravity value 17 is Gravity.CENTER.
        editText.gravity = 17
        editText.isCursorVisible = this.cursorVisible
        editText.setImeActionLabel("Done", EditorInfo.IME_ACTION_DONE)
        editText.setOnTouchListener(this)
        editText.setPadding(12, 12, 12, 12)
        editText.tag = tag
        editText.inputType = getKeyboardInputType()
        editText.addTextChangedListener(this)
        editText.onFocusChangeListener = this
        editText.setOnKeyListener(this)
        editText.setOnEditorActionListener(this)
    }

    private fun getKeyboardInputType(): Int {
        return if (this.inputType == 2) {
            if (this.masked) {
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            } else {
                InputType.TYPE_CLASS_TEXT
            }
        } else if (this.inputType != 1) {
            InputType.TYPE_CLASS_NUMBER
        } else if (this.masked) {
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        } else {
            InputType.TYPE_CLASS_NUMBER
        }
    }

    override fun getAccessibilityClassName(): CharSequence {
        return VoucherCodeView::class.java.simpleName
    }

    /**
     * Places children in columnCount columns. measuredWidth already includes the margins, because
     * onMeasure measures each child at its margin-inclusive size. Only when there is more than one
     * row does the first child of a short last row set a left offset that centres the remaining
     * children. For example, with 8 boxes, 3 columns, a width of 300 and a box width of 80, index
     * 6 gives w = 2 and padding = 150 - 80 = 70, and that offset carries through the rest of the
     * row.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var col = 0
        var row = 0
        val count = this.getChildCount()
        var padding = 0
        for (i in 0 until count) {
            val view = this.getChildAt(i)
            var w = -1
            // Center the incomplete last row
            if (this.rowCount > 1 && row == this.rowCount - 1 && col == 0) {
                if (this.getChildCount() % this.columnCount != 0) {
                    w = count - i
                    padding = (right - left) / 2 - (w * view.measuredWidth) / 2
                }
            }
            w = view.measuredWidth * col + padding
            var h = view.measuredHeight * row
            view.layout(w, h, w + view.measuredWidth, h + view.measuredHeight)
            if (col < this.columnCount - 1) {
                ++col
            } else {
                col = 0
                ++row
            }
        }
    }

    /**
     * Measures the first child unconstrained and adds its margins to get one cell size. If count ×
     * cell width exceeds the available width, the columns become max(1, available / cell) and the
     * rows are rounded up. For example, 8 cells of 88 in 300 give 3 columns and 3 rows. Otherwise
     * everything sits on one row and rowCount is 0. Every child is then measured EXACTLY at the
     * cell size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val paddingLeft = this.getPaddingLeft()
        val paddingTop = this.getPaddingTop()
        val paddingRight = this.getPaddingRight()
        val paddingBottom = this.getPaddingBottom()
        val widthSize = MeasureSpec.getMode(widthMeasureSpec)
        var widthConstraint = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = MeasureSpec.getMode(heightMeasureSpec)
        var heightConstraint = MeasureSpec.getSize(heightMeasureSpec)
        val childCount = this.getChildCount()
        val first = this.getChildAt(0)
        val layoutParams = first!!.getLayoutParams() as MarginLayoutParams
        first.measure(MeasureSpec.makeMeasureSpec(widthConstraint, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(heightConstraint, MeasureSpec.UNSPECIFIED))
        widthConstraint -= paddingLeft + paddingRight
        val childWidth = first.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin
        val childHeight = first.measuredHeight + layoutParams.topMargin + layoutParams.bottomMargin
        var viewWidth: Int
        var viewHeight: Int
        if (childWidth * childCount > widthConstraint) {
            this.columnCount = maxOf(1, widthConstraint / childWidth)
            viewWidth = columnCount * childWidth
            this.rowCount = if (childCount % this.columnCount == 0) childCount / columnCount else childCount / columnCount + 1
            viewWidth = viewWidth + paddingLeft + paddingRight
            viewHeight = this.rowCount * childHeight + paddingTop + paddingBottom
        } else {
            this.columnCount = widthConstraint / childWidth
            this.rowCount = 0
            viewWidth = childCount * childWidth + paddingLeft + paddingRight
            viewHeight = paddingTop + childHeight + paddingBottom
        }
        val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY)
        val childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) {
            this.getChildAt(i).measure(childWidthMeasureSpec, childHeightMeasureSpec)
        }
        this.setMeasuredDimension(viewWidth, viewHeight)
    }

    /**
     * Acts on the box at currentFocus, not on the text argument's owner. A blank character is
     * erased. Any other character moves focus on after 25ms when masked and 1ms otherwise. In the
     * last box with no jump, it closes the keyboard and checks completion after 100ms.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        val index = this.getIndexOfCurrentFocus()
        if (text != null && text.length == 1) {
            if (text.isBlank()) {
                // Blank characters are not accepted
                this.editTexts[index].setText("")
            } else {
                val delay = if (this.masked) 25 else 1
                if (index < this.itemCount - 1) {
                    // currentFocus moves at once, before the delayed requestFocus, so the next
                    // character is credited to the next box.
                    this.currentFocus = this.editTexts[index + 1]
                    this.postDelayed({
                        val editText = this.editTexts[index + 1]
                        editText.isEnabled = true
                        editText.requestFocus()
                    }, delay.toLong())
                } else if (this.focusJumped == 0) {
                    val token = this.editTexts[index].windowToken
                    this.closeKeyBoard(token)
                    this.postDelayed({
                        if (allInputEntered()) {
                            this.completionListener?.onComplete()
                        }
                    }, 100)
                }
            }
        } else if (text != null && text.length == 0 && this.editTexts[index].length() > 0) {
            this.editTexts[index].setText("")
        }
    }

    /**
     * Records the last indexes that gained and lost focus. For example, leaving box 1 for box 4
     * gives a difference of 3, which marks a jump.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val editText = v
        val index = this.editTexts.indexOf(editText)
        Timber.tag("VoucherCodeView").d("Focus changed : Index : $index , Focus : $hasFocus")
        if (hasFocus) {
            this.lastFocusedIndex = index
        } else {
            this.lastUnfocusedIndex = index
        }
        // Focus moved by more than one box
        if (this.lastFocusedIndex - this.lastUnfocusedIndex < -1 || this.lastFocusedIndex - this.lastUnfocusedIndex > 1) {
            this.focusJumped = 1
        }
    }

    /**
     * Handles only key-up events of keyCode 67, KeyEvent.KEYCODE_DEL. An empty box steps back to
     * the previous box and clears itself. Otherwise the current box is cleared. The first box is
     * only ever cleared. Returning true consumes the delete key, and every other key passes
     * through.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.action == 1) {
            val index = editTexts.indexOf(v)
            if (keyCode == 67) {
                if (index == 0) {
                    editTexts[index].setText("")
                } else {
                    if (editTexts[index].length() == 0) {
                        currentFocus = editTexts[index - 1]
                        editTexts[index - 1].requestFocus()
                        editTexts[index].setText("")
                    } else {
                        editTexts[index].setText("")
                    }
                }
                return true
            }
        }
        return false
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Returns false so the platform still applies its default Done handling after this one.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE && allInputEntered()) {
            this.completionListener?.onComplete()
            val token = this.editTexts[this.itemCount - 1].windowToken
            this.closeKeyBoard(token)
        }
        return false
    }

    private fun getIndexOfCurrentFocus(): Int {
        // Gives -1 when currentFocus is not one of the current boxes.
        return this.editTexts.indexOf(this.currentFocus)
    }

    /**
     * A box holding only whitespace counts as empty.
     */
    private fun allInputEntered(): Boolean {
        for (editText in this.editTexts) {
            if ((editText as EditText).text.isBlank()) {
                return false
            }
        }
        return true
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        // When accessibility focus is on the view, any touch just opens the keyboard and is
        // consumed.
        if (isAccessibilityFocused) {
            openKeyBoard()
            return true
        }

        if (event != null && event.getAction() == MotionEvent.ACTION_UP && v != null) {
            currentFocus = v as EditText
        }
        // Returning false lets the EditText still handle the touch and take focus.
        return false
    }

    private fun openKeyBoard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput switches the keyboard's state rather than only showing it.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    private fun closeKeyBoard(token: IBinder) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(token, 0)
    }

    /**
     * Also resets the jump tracking, so filling the last box can trigger completion again.
     */
    fun clear() {
        for (text in editTexts) {
            text.setText("")
        }
        currentFocus = editTexts[0]
        currentFocus.requestFocus()
        focusJumped = 0
        lastFocusedIndex = 0
        lastUnfocusedIndex = 0
    }

    /**
     * Does the same reset as clear() but keeps the entered text and opens the keyboard.
     */
    fun focus() {
        currentFocus = editTexts[0]
        currentFocus.requestFocus()
        focusJumped = 0
        lastFocusedIndex = 0
        lastUnfocusedIndex = 0
        openKeyBoard()
    }

    fun setCompletionListner(listener: VoucherCodeCompletionListener) {
        completionListener = listener
    }

    fun updateItemCount(itemCount: Int){
        this.itemCount = itemCount
        createChildViews()
        // When the new count is 0, currentFocus keeps pointing at a removed box.
        editTexts.firstOrNull()?.let { currentFocus = it }
    }
}
