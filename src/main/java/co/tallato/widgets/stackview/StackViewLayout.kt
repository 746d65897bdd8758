/*
 * Lays out up to four sections of adapter-supplied cards as overlapping stacks under their own
 * headers, and animates between that stacked state and a focused state for one tapped card. The
 * adapter supplies view holders through initItems or, on data changes, through ViewDataObserver,
 * which resizes each section list, rebinds it and schedules a reset. Card offsets come from
 * animated property holders built by AnimationUtil from a top, a scale and an elevation. onMeasure
 * sizes the view to match whichever state multiSelectActive marks as current. Most work waits for
 * a layout pass via postResetStack, so child heights are measured before targets are computed, and
 * each new animation cancels running ones first, dropping their listeners.
 */
package co.tallato.widgets.stackview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.database.Observable
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

import co.tallato.sam.R
import co.tallato.widgets.stackview.interpolators.SpringInterpolator
import co.tallato.widgets.util.AnimationUtil
import co.tallato.widgets.util.Util

import java.util.LinkedList

import timber.log.Timber

/**
 * init adds the four headers and the supplementary view as the first five children; item views
 * created by initItems are appended after them in section order, so within a section each later
 * card is drawn over the one before it.
 */
class StackViewLayout(context: Context) : RelativeLayout(context) {

    /**
     * Gate read by setSelectedItem: when false, taps and setSelection requests leave the stack as
     * it is instead of starting the focus animation.
     */
    private var multiSelectEnabled: Boolean = true
    /**
     * Running animator sets; isAnimationRunning checks all three and cancelAnimations stops any
     * that are running, so a new reset or focus animation replaces the previous one rather than
     * running alongside it.
     */
    private var selectionAnimatorSet: AnimatorSet? = null
    private var resetAnimatorSet: AnimatorSet? = null
    private var multiSelectAnimatorSet: AnimatorSet? = null
    /**
     * When true, item views created for section 0 get no click listener, so tapping them neither
     * focuses a card nor resets the stack.
     */
    private var suppressFirstSectionClick = false

    /**
     * Set by setAdapter through an unchecked cast; while it is null every section count reads as
     * 0.
     */
    private var adapter: ObservableBaseStackAdapter<ViewHolder>? = null

    /**
     * Section index, 0 to 3, of the card matched in the last focus animation; a reset does not
     * clear it, so it keeps the old value in the normal state.
     */
    var selectedSection: Int = 0
        private set

    /**
     * Index of that card within its section; exposed through selectedItemIndex only while
     * multiSelectActive is true.
     */
    private var selectedItemPosition: Int = 0
    /**
     * Elevation the focused view had when it was chosen; resetStack writes it back if that view is
     * a CardView.
     */
    private var selectedElevation: Float = 0f

    /**
     * Card currently or most recently focused; refreshStack and setSupplementaryViewLayout re-run
     * the focus animation on it.
     */
    private var selectedView: View? = null

    /**
     * Passed as the lower end of the target range for card scale, with 1.0 as the upper end.
     */
    private var minimumScaleFactor = 0.975f

    private var minimumScaleFactorSelected = 0.975f

    /**
     * Holders of the first section in display order; the last holder is the card shown at full
     * height. initItems empties and refills each list, and reuseOrCreateViewsForSection resizes
     * it.
     */
    private val firstSection = LinkedList<ViewHolder>()

    private val secondSection = LinkedList<ViewHolder>()

    private val thirdSection = LinkedList<ViewHolder>()

    private val fourthSection = LinkedList<ViewHolder>()

    /**
     * When false, getFirstHeaderHeight reports 0 so the first section starts at the top, but the
     * header's visibility is left as it was.
     */
    private var topHeaderVisible = true

    /**
     * Fixed switches: when one is false, the matching height getter returns 0 and stops updating
     * that header's visibility.
     */
    private val secondHeaderEnabled = true

    private val thirdHeaderEnabled = true

    private val fourthHeaderEnabled = true

    private val dataObserver = ViewDataObserver()

    /**
     * The default ignores the callback; setAdapter replaces it with the adapter's observer, and
     * ViewDataObserver.setSelectionObserver can swap it later. resetStack calls it once per
     * reported focus, after returning to the stack.
     */
    private var selectionObserver: StackSelectionObserver = object : StackSelectionObserver {
        override fun onStackItemUnSelected(section: Int, position: Int) {
            // no op
        }

    }

    /**
     * No-op receiver for multiSelectAnimationFinished; being a val, it leaves the focus-finished
     * notification with no effect beyond setting multiSelectNotified.
     */
    private val multiSelectCallback: MultiSelectCallback = object : MultiSelectCallback {
        override fun onMultiAnimationEnded(section: Int, position: Int, index: Int, animated: Boolean) {
            // no op
        }
    }

    /**
     * One listener instance shared by every item view; it toggles between focusing the tapped card
     * and resetting the stack.
     */
    private val clickListener: ViewClickListener = ViewClickListener()

    /**
     * Vertical step between cards of a stacked section in the normal state; onMeasure and
     * addStackAnimatorsToViews both use it, so the measured height matches the animated positions.
     */
    private val stackGapPx: Int = initialStackGapPx

    /**
     * Read only when measuring the focused state; doMultiSelectAnimation spaces cards by the
     * companion initialSelectedGapPx, so changing this alters the measured height but not the card
     * offsets.
     */
    private var selectedStackGapPx: Int = initialSelectedGapPx

    /**
     * True from the start of doMultiSelectAnimation until the next resetStack; onMeasure, clicks,
     * refreshStack and selectedItemIndex all branch on it.
     */
    private var multiSelectActive = false

    /**
     * Allows one onMultiAnimationEnded call per focus and tells resetStack to report the unselect;
     * cleared after that report and by onChanged.
     */
    private var multiSelectNotified = false

    private val firstHeader: TextView

    private val secondHeader: TextView

    private val thirdHeader: TextView

    private val fourthHeader: TextView

    /**
     * Extra view that resetStack places after the fourth header at alpha 0; onMeasure adds its
     * height only in the focused state.
     */
    private var supplementaryView: View

    /**
     * Created in init and dropped when the view leaves the window.
     */
    private var viewCache: ViewCache?

    init {
        val inflater = LayoutInflater.from(context)
        firstHeader = inflater.inflate(R.layout.section_header, this, false) as TextView
        secondHeader = inflater.inflate(R.layout.section_header, this, false) as TextView
        thirdHeader = inflater.inflate(R.layout.section_header, this, false) as TextView
        fourthHeader = inflater.inflate(R.layout.section_header, this, false) as TextView

        // Child order becomes third, first, second and fourth header, then the supplementary view;
        // expandViewList counts these five children when choosing where new item views go.
        addView(thirdHeader)
        addView(firstHeader)

        addView(secondHeader)
        addView(fourthHeader)

        supplementaryView = inflater.inflate(R.layout.default_focused_action_layout, this, false)
        supplementaryView?.alpha = 0f
        addView(supplementaryView)

        // Runs a first reset after layout; no adapter is set yet, so only the headers and the
        // supplementary view are animated.
        postResetStack()
        viewCache = ViewCache.newInstance()
    }

    /**
     * Public entry for a reset after the next layout pass. The runnable runs when the reset
     * animation ends, and not at all if another reset cancels this one first.
     */
    fun requestResetStack(runnable: Runnable?) {
        postResetStack(runnable)
    }

    /**
     * super.onMeasure runs first so measuredWidth is available; the height is then replaced by one
     * computed from the section lists for the current state.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        var headerHeight: Int
        var stackHeight = 0

        val hasMoreItemsFirst = !firstSection.isEmpty()
        val hasMoreItemsSecond = !secondSection.isEmpty()
        val hasMoreItemsThird = !thirdSection.isEmpty()
        val hasMoreItemsFourth = !fourthSection.isEmpty()

        val totalPadding = paddingTop + paddingBottom

        // Normal state: each non-empty section adds its last card's height plus one stackGapPx per
        // card before it. Example: 3 cards, a last card 200 px high and a 160 px gap add 200 + 2 ×
        // 160 = 520 px before headers and padding.
        if (!multiSelectActive) {
            // The header getters also set each header's visibility from its section's emptiness,
            // so measuring updates visibility as a side effect.
            headerHeight = getFirstHeaderHeight()
            headerHeight += getSecondHeaderHeight()
            headerHeight += getThirdHeaderHeight()
            headerHeight += getFourthHeaderHeight()

            if (hasMoreItemsFirst) {
                stackHeight += firstSection.last.view.height
                stackHeight += (firstSection.size - 1) * stackGapPx
            }

            if (hasMoreItemsSecond) {
                stackHeight += secondSection.last.view.height
                stackHeight += (secondSection.size - 1) * stackGapPx
            }

            if (hasMoreItemsThird) {
                stackHeight += thirdSection.last.view.height
                stackHeight += (thirdSection.size - 1) * stackGapPx
            }

            if (hasMoreItemsFourth) {
                stackHeight += fourthSection.last.view.height
                stackHeight += (fourthSection.size - 1) * stackGapPx
            }

            stackHeight += headerHeight
            stackHeight += totalPadding

            setMeasuredDimension(measuredWidth, stackHeight)
        } else {
            // Focused state: the focused card, the supplementary view, one selectedStackGapPx per
            // card beyond two, and the height of one second-to-last card.
            var selectedViewHeight = 0
            if (selectedView != null) {
                selectedViewHeight = selectedView?.height ?: 0
            }
            // Example: sections of 3, 2, 0 and 0 cards give totalCount 3, so three gaps are added.
            val totalCount = firstSection.size + secondSection.size + thirdSection.size + fourthSection.size - 2
            var lastHeight = 0
            val supplementaryViewHeight = getSupplementaryViewHeight()

            // Later sections overwrite lastHeight, so it comes from the last section, in order,
            // holding at least two cards; with sizes 3 and 2 it is the height of secondSection[0].
            if (firstSection.size > 1) {
                lastHeight = firstSection[firstSection.size - 2].view.height
            }
            if (secondSection.size > 1) {
                lastHeight = secondSection[secondSection.size - 2].view.height
            }
            if (thirdSection.size > 1) {
                lastHeight = thirdSection[thirdSection.size - 2].view.height
            }
            if (fourthSection.size > 1) {
                lastHeight = fourthSection[fourthSection.size - 2].view.height
            }
            stackHeight += selectedViewHeight
            stackHeight += supplementaryViewHeight

            stackHeight += totalCount * selectedStackGapPx
            stackHeight += lastHeight
            stackHeight += totalPadding

            setMeasuredDimension(measuredWidth, stackHeight)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * -1 in the normal state; in the focused state, the focused card's index within
     * selectedSection.
     */
    val selectedItemIndex: Int
        get() = if (multiSelectActive) {
            selectedItemPosition
        } else -1

    /**
     * Registers this view's observer on the adapter, adopts the adapter's selection observer,
     * rebuilds every section from scratch and schedules a reset once the new cards are laid out.
     */
    fun setAdapter(adapter: ObservableBaseStackAdapter<*>) {
        this.adapter = adapter as ObservableBaseStackAdapter<ViewHolder>
        adapter.registerObserver(dataObserver)
        selectionObserver = adapter.selectionObserver
        initItems()
        postResetStack()
    }

    /**
     * Releases and removes every existing holder before creating new ones, so the children keep
     * only the headers and the supplementary view plus the fresh cards.
     */
    private fun initItems() {
        for (item in firstSection) {
            removeView(item.view)
            item.release()
        }
        for (item in secondSection) {
            removeView(item.view)
            item.release()
        }
        for (item in thirdSection) {
            removeView(item.view)
            item.release()
        }
        for (item in fourthSection) {
            removeView(item.view)
            item.release()
        }
        firstSection.clear()
        secondSection.clear()
        thirdSection.clear()
        fourthSection.clear()

        // For each index a holder is created for section 0 and bound to that index; the type
        // argument 0 to 3 names the section, and the holder is kept only when the adapter returned
        // one.
        val firstSectionCount: Int = adapter?.firstSectionCount ?: 0
        for (index in 0 until firstSectionCount) {
            val viewHolder = createViewHolderFromAdapter(0)
            adapter?.bindFirstSectionView(viewHolder, index)
            if (viewHolder != null) {
                firstSection.add(viewHolder)
            }
        }

        val secondSectionCount: Int = adapter?.secondSectionCount ?: 0
        for (index in 0 until secondSectionCount) {
            val viewHolder = createViewHolderFromAdapter(1)
            adapter?.bindSeconSectionView(viewHolder, index)
            if (viewHolder != null) {
                secondSection.add(viewHolder)
            }
        }

        val thirdSectionCount: Int = adapter?.thirdSectionCount ?: 0
        for (index in 0 until thirdSectionCount) {
            val viewHolder = createViewHolderFromAdapter(2)
            adapter?.bindThirdSection(viewHolder, index)
            if (viewHolder != null) {
                thirdSection.add(viewHolder)
            }
        }

        val fourthSectionCount: Int = adapter?.fourthSectionCount ?: 0
        for (index in 0 until fourthSectionCount) {
            val viewHolder = createViewHolderFromAdapter(3)
            adapter?.bindFourthSection(viewHolder, index)
            if (viewHolder != null) {
                fourthSection.add(viewHolder)
            }
        }
    }

    /**
     * Rebinds existing holders to the adapter's current data without creating views. The list must
     * already hold at least firstSectionCount holders, which the observer ensures by calling
     * reuseOrCreateViewsForSection first; otherwise indexing throws. With no adapter it only
     * schedules a reset.
     */
    private fun reInitializeFirst() {
        val adapter = this.adapter
        if (adapter != null) {
            for (index in 0 until adapter.firstSectionCount) {
                adapter.bindFirstSectionView(firstSection[index], index)
            }
        }
        postResetStack()
    }

    /**
     * Same rebinding as reInitializeFirst, for the second section.
     */
    private fun reInitializeSecond() {
        val adapter = this.adapter
        if (adapter != null) {
            for (index in 0 until adapter.secondSectionCount) {
                adapter.bindSeconSectionView(secondSection[index], index)
            }
        }
        postResetStack()
    }

    /**
     * Same rebinding as reInitializeFirst, for the third section.
     */
    private fun reInitializeThird() {
        val adapter = this.adapter
        if (adapter != null) {
            for (index in 0 until adapter.thirdSectionCount) {
                adapter.bindThirdSection(thirdSection[index], index)
            }
        }
        postResetStack()
    }

    /**
     * Same rebinding as reInitializeFirst, for the fourth section.
     */
    private fun reInitializeFourth() {
        val adapter = this.adapter
        if (adapter != null) {
            for (index in 0 until adapter.fourthSectionCount) {
                adapter.bindFourthSection(fourthSection[index], index)
            }
        }
        postResetStack()
    }

    /**
     * Writes back the elevation saved in doMultiSelectAnimation; views other than CardView are
     * left untouched.
     */
    private fun restoreSelectedItemElevation() {
        val view = selectedView
        if (view is CardView) {
            view.cardElevation = selectedElevation
        }
    }

    /**
     * Returns every card to its stacked position: clears focus state, stops running animations,
     * then builds one animator per header, card and the supplementary view, all played together
     * over 400 ms; onReset runs when that set ends.
     */
    private fun resetStack(onReset: Runnable? = null) {

        multiSelectActive = false
        cancelAnimations()
        restoreSelectedItemElevation()

        // startTop is the running top edge: each section call returns the bottom of its last card,
        // and the next header is placed there.
        var startTop = 0
        val propertyList = LinkedList<Animator>()

        var propertyListHolders = AnimationUtil.calcPropertyHolderYandAlpha(startTop.toFloat(), 1f)
        var headerAnimator = ObjectAnimator.ofPropertyValuesHolder(firstHeader, *propertyListHolders)
        propertyList.add(headerAnimator)

        startTop = addStackAnimatorsToViews(startTop + getFirstHeaderHeight(), propertyList, firstSection)

        propertyListHolders = AnimationUtil.calcPropertyHolderYandAlpha(startTop.toFloat(), 1f)
        headerAnimator = ObjectAnimator.ofPropertyValuesHolder(secondHeader, *propertyListHolders)
        propertyList.add(headerAnimator)

        startTop = addStackAnimatorsToViews(startTop + getSecondHeaderHeight(), propertyList, secondSection)

        propertyListHolders = AnimationUtil.calcPropertyHolderYandAlpha(startTop.toFloat(), 1f)
        headerAnimator = ObjectAnimator.ofPropertyValuesHolder(thirdHeader, *propertyListHolders)
        propertyList.add(headerAnimator)

        startTop = addStackAnimatorsToViews(startTop + getThirdHeaderHeight(), propertyList, thirdSection)

        propertyListHolders = AnimationUtil.calcPropertyHolderYandAlpha(startTop.toFloat(), 1f)
        headerAnimator = ObjectAnimator.ofPropertyValuesHolder(fourthHeader, *propertyListHolders)
        propertyList.add(headerAnimator)

        // The fourth header's height is added by hand because no later header needs a returned
        // value; the supplementary view fades out at the same top as the fourth section's first
        // card.
        startTop += getFourthHeaderHeight()

        propertyListHolders = AnimationUtil.calcPropertyHolderYandAlpha(startTop.toFloat(), 0f)
        headerAnimator = ObjectAnimator.ofPropertyValuesHolder(supplementaryView, *propertyListHolders)
        propertyList.add(headerAnimator)

        addStackAnimatorsToViews(startTop, propertyList, fourthSection)

        // Runs while the animators are only built: addStackAnimatorsToViews has already called
        // onPartiallyVisible on every card, and this then calls onFullyVisible on each section's
        // last card.
        signalViewShownWhenNormal()

        resetAnimatorSet = AnimatorSet()
        resetAnimatorSet?.duration = 400
        resetAnimatorSet?.interpolator = LinearOutSlowInInterpolator()
        resetAnimatorSet?.playTogether(propertyList)
        resetAnimatorSet?.addListener(object : AnimatorListenerAdapter() {
            // Re-measures for the stacked height and removes the touch blocker installed by
            // scrollParentToTop.
            override fun onAnimationStart(animation: Animator) {
                requestLayout()
                restoreScrolling()
            }
            // Drops layer types, reports the unselect only if a focus was reported, and runs the
            // caller's runnable last so it sees the stack already reset.
            override fun onAnimationEnd(animation: Animator) {
                restoreLayers()
                if (multiSelectNotified) {
                    selectionObserver.onStackItemUnSelected(selectedSection, selectedItemPosition)
                    multiSelectNotified = false
                }
                if (onReset != null) {
                    onReset.run()
                }
            }
        })

        resetAnimatorSet?.start()
    }

    /**
     * Acts only when the direct parent is a ScrollView; any other parent is left alone.
     */
    private fun scrollParentToTop() {
        val parent = parent
        if (parent is ScrollView) {
            val scrollView: ScrollView = parent as ScrollView
            scrollView.smoothScrollTo(0, 0)

            // disable scrolling while animation is running
            scrollView.setOnTouchListener(OnTouchListener { v, event -> true })
        }
    }

    /**
     * Clears whatever touch listener the ScrollView parent has, not only the one set by
     * scrollParentToTop.
     */
    private fun restoreScrolling() {

        val parent = parent
        if (parent is ScrollView) {
            parent.setOnTouchListener(null)
        }
    }

    /**
     * Marks the last card of each non-empty section as fully visible; empty sections are skipped.
     */
    private fun signalViewShownWhenNormal() {
        if (!firstSection.isEmpty()) {
            firstSection.last.onFullyVisible()
        }
        if (!secondSection.isEmpty()) {
            secondSection.last.onFullyVisible()
        }
        if (!thirdSection.isEmpty()) {
            thirdSection.last.onFullyVisible()
        }
        if (!fourthSection.isEmpty()) {
            fourthSection.last.onFullyVisible()
        }
    }

    /**
     * Returns the first header's height for positioning and, as a side effect, makes it INVISIBLE,
     * still holding its space, when its section is empty; an empty section contributes 0. Both
     * onMeasure and resetStack call it.
     */
    private fun getFirstHeaderHeight(): Int {
        var result = 0
        if (!topHeaderVisible) {
            return result
        }
        if (firstSection.isEmpty()) {
            firstHeader.visibility = View.INVISIBLE
        } else {
            firstHeader.visibility = View.VISIBLE
            result = firstHeader.height
        }
        return result
    }

    /**
     * Same rules as getFirstHeaderHeight, gated by secondHeaderEnabled instead of
     * topHeaderVisible.
     */
    private fun getSecondHeaderHeight(): Int {
        var result = 0
        if (!secondHeaderEnabled) {
            return result
        }

        if (secondSection.isEmpty()) {
            secondHeader.visibility = View.INVISIBLE
        } else {
            secondHeader.visibility = View.VISIBLE
            result = secondHeader.height
        }
        return result
    }

    /**
     * Same rules as getFirstHeaderHeight, gated by thirdHeaderEnabled.
     */
    private fun getThirdHeaderHeight(): Int {
        var result = 0
        if (!thirdHeaderEnabled) {
            return result
        }

        if (thirdSection.isEmpty()) {
            thirdHeader.visibility = View.INVISIBLE
        } else {
            thirdHeader.visibility = View.VISIBLE
            result = thirdHeader.height
        }
        return result
    }

    /**
     * Same rules as getFirstHeaderHeight, gated by fourthHeaderEnabled.
     */
    private fun getFourthHeaderHeight(): Int {
        var result = 0
        if (!fourthHeaderEnabled) {
            return result
        }

        if (fourthSection.isEmpty()) {
            fourthHeader.visibility = View.INVISIBLE
        } else {
            fourthHeader.visibility = View.VISIBLE
            result = fourthHeader.height
        }
        return result
    }

    /**
     * Uses the laid-out height, so it is 0 until the supplementary view has been through layout.
     */
    private fun getSupplementaryViewHeight(): Int {
        return supplementaryView.height
    }

    /**
     * Entry for focusing a card from a tap, setSelection or a refresh; any running reset or focus
     * animation is cancelled first, which also drops its listeners.
     */
    private fun setSelectedItem(view: View) {

        if (multiSelectEnabled) {
            if (isAnimationRunning) {
                cancelAnimations()
            }
            doMultiSelectAnimation(view)
        }
    }

    private val isAnimationRunning: Boolean
        get() = (selectionAnimatorSet != null && selectionAnimatorSet!!.isRunning)
                || (resetAnimatorSet != null && resetAnimatorSet!!.isRunning)
                || (multiSelectAnimatorSet != null && multiSelectAnimatorSet!!.isRunning)

    /**
     * Removes views at newSize and beyond from the layout, then truncates the list. Example: 5
     * holders and newSize 3 remove indices 3 and 4.
     */
    private fun shrinkViewList(list: LinkedList<ViewHolder>, newSize: Int) {
        val currentSize = list.size
        for (index in newSize until currentSize) {
            removeView(list[index].view)
        }
        list.subList(newSize, currentSize).clear()
        Timber.v("New size %d", list.size)
    }

    /**
     * Creates the missing holders for a section and inserts their views among that section's
     * children. Example: for section 1 with two first-section cards, insertIndex is 7.
     */
    private fun expandViewList(section: Int, list: LinkedList<ViewHolder>, newSize: Int) {
        var insertIndex = 0
        when (section) {
            0 -> insertIndex = 5 // after the four headers and the supplementary view
            1 -> insertIndex = 5 + firstSection.size
            2 -> insertIndex = 5 + firstSection.size + secondSection.size
            3 -> insertIndex = 5 + firstSection.size + secondSection.size + thirdSection.size
        }

        // The range runs from list.size - 1 up to newSize - 1, exclusive, so it makes newSize -
        // list.size holders; 1 holder and newSize 4 make 3. Every view goes in at the same index,
        // pushing views inserted earlier in this call one place back.
        for (index in list.size - 1 until newSize - 1) {
            val item: ViewHolder? = adapter?.createView(section, this)

            if (section != 0 || !suppressFirstSectionClick) {
                item?.view?.setOnClickListener(clickListener)
            }
            addView(item?.view, insertIndex)
            if (item != null) {
                list.add(item)
            }
        }
        Timber.v("New size %d", list.size)
    }

    /**
     * Sets every card to LAYER_TYPE_NONE after a reset, clearing the hardware layer that
     * getWidthAnimator puts on the focused card.
     */
    private fun restoreLayers() {
        for (item in firstSection) {
            item.view.setLayerType(View.LAYER_TYPE_NONE, null)
        }
        for (item in secondSection) {
            item.view.setLayerType(View.LAYER_TYPE_NONE, null)
        }
        for (item in thirdSection) {
            item.view.setLayerType(View.LAYER_TYPE_NONE, null)
        }
        for (item in fourthSection) {
            item.view.setLayerType(View.LAYER_TYPE_NONE, null)
        }
    }

    /**
     * Focuses one card in two phases: first every header fades out and the cards move to focused
     * positions, then the cards above the focused one slide off to the right while the focused
     * card moves sideways and changes width. The card's position across all sections decides which
     * cards count as above and below it.
     */
    private fun doMultiSelectAnimation(view: View?) {
        val interpolator = LinearOutSlowInInterpolator()
        multiSelectActive = true
        selectedView = view
        if (view == null) {
            selectedElevation = 0f
        } else {
            selectedElevation = view.elevation
        }

        val propertyList = LinkedList<Animator>()

        // Headers keep their current translationY and animate only alpha, to 0.
        var holders = AnimationUtil.calcPropertyHolderYandAlpha(firstHeader.translationY, 0f)
        var animator = ObjectAnimator.ofPropertyValuesHolder(firstHeader, *holders)
        propertyList.add(animator)

        holders = AnimationUtil.calcPropertyHolderYandAlpha(secondHeader.translationY, 0f)
        animator = ObjectAnimator.ofPropertyValuesHolder(secondHeader, *holders)
        propertyList.add(animator)

        holders = AnimationUtil.calcPropertyHolderYandAlpha(thirdHeader.translationY, 0f)
        animator = ObjectAnimator.ofPropertyValuesHolder(thirdHeader, *holders)
        propertyList.add(animator)

        holders = AnimationUtil.calcPropertyHolderYandAlpha(fourthHeader.translationY, 0f)
        animator = ObjectAnimator.ofPropertyValuesHolder(fourthHeader, *holders)
        propertyList.add(animator)

        // divide them into two groups
        val before = LinkedList<View>()
        // before gets every card up to and including the focused one; after gets the rest. If the
        // view is in no section, all cards land in before and selectedSection and
        // selectedItemPosition keep their old values.
        val after = LinkedList<View>()

        var matchedExactView = false

        for ((index, holder) in firstSection.withIndex()) {
            val listItemView: View = holder.view
            if (!matchedExactView) {
                before.add(listItemView)
            } else {
                after.add(listItemView)
            }
            if (listItemView === selectedView) {
                matchedExactView = true
                selectedSection = 0
                selectedItemPosition = index
            }
        }
        for ((index, holder) in secondSection.withIndex()) {
            val listItemView: View = holder.view
            if (!matchedExactView) {
                before.add(listItemView)
            } else {
                after.add(listItemView)
            }
            if (listItemView === selectedView) {
                matchedExactView = true
                selectedSection = 1
                selectedItemPosition = index
            }
        }
        for ((index, holder) in thirdSection.withIndex()) {
            val listItemView: View = holder.view
            if (!matchedExactView) {
                before.add(listItemView)
            } else {
                after.add(listItemView)
            }
            if (listItemView === selectedView) {
                matchedExactView = true
                selectedSection = 2
                selectedItemPosition = index
            }
        }
        for ((index, holder) in fourthSection.withIndex()) {
            val listItemView: View = holder.view
            if (!matchedExactView) {
                before.add(listItemView)
            } else {
                after.add(listItemView)
            }
            if (listItemView === selectedView) {
                matchedExactView = true
                selectedSection = 3
                selectedItemPosition = index
            }
        }

        // determine top offset for each item
        var topOffset = 0
        // Cards in before stack from top 0 in steps of the companion initialSelectedGapPx, with
        // scale and elevation taken from their index in before; the focused card, last in before,
        // gets the largest offset.
        for (i in before.indices) {
            val child = before[i]
            holders = AnimationUtil.calcPropertyHolders(child, topOffset.toFloat(),
                    getScaleForPosition(i, before),
                    getElevationForPosition(i, before))
            animator = ObjectAnimator.ofPropertyValuesHolder(child, *holders)
            propertyList.add(animator)
            topOffset += initialSelectedGapPx
        }

        // move the items after the selected one below the visible area
        val bottomOffset = height + height / 2
        for (i in after.indices) {
            val child = after.get(i)
            holders = AnimationUtil.calcPropertyHolders(child, bottomOffset.toFloat(),
                    getScaleForPosition(i, before),
                    getElevationForPosition(i, before))
            animator = ObjectAnimator.ofPropertyValuesHolder(child, *holders)
            propertyList.add(animator)
        }

        // slide the other items before the selected one out to the right
        val slideAnimators = LinkedList<Animator>()
        var xOffset = width
        val sixtyDp = Util.dpToPx(60.0)
        for (k in before.indices.reversed()) {
            val child = before.get(k)
            if (child !== selectedView) {
                holders = AnimationUtil.calcXPropertyHolders(child,
                        xOffset.toFloat())
                animator = ObjectAnimator.ofPropertyValuesHolder(child, *holders)
                animator.duration = 100
                animator.startDelay = 15L * k
                animator.interpolator = AccelerateInterpolator()
                slideAnimators.add(animator)
                xOffset += sixtyDp
            }
        }


        val selected = selectedView
        // Target width is 85% of the current width, so a 1000 px card gives 850; it is 0 when no
        // view is focused.
        val selectedViewWidth: Int = if (selected != null) {(selected.width * 0.85).toInt()} else 0

        // A focused card that is first overall goes to x 0; when before.size equals
        // adapter.getCount() it goes to the right edge less two 16 dp margins; otherwise it is
        // centred and shifted 16 dp left. Example: width 1080 and target width 850 give 540 - 425
        // - 16 dp in the middle case.
        val destinationX = if (before.size == 1) {
            0
        } else if (before.size == adapter?.getCount()) {
            width - selectedViewWidth - Util.dpToPx(16.0) * 2
        } else {
            width / 2 - selectedViewWidth / 2 - Util.dpToPx(16.0)
        }

        val moveSelectedItemAnimator = AnimatorSet()
        val slideAnimatorSet = AnimatorSet()

        var selectedItemAnimator: Animator
        // Move and width animators run together for 100 ms on the spring interpolator, the width
        // ending at the target plus 16 dp; with no focused view both sets stay empty.
        if (selectedView != null) {
            holders = AnimationUtil.calcXPropertyHolders(selectedView!!,
                    destinationX.toFloat(), selectedView!!.elevation)
            selectedItemAnimator = ObjectAnimator.ofPropertyValuesHolder(selectedView, *holders)
            val widthAnimator = getWidthAnimator(selectedView!!, selectedViewWidth + Util.dpToPx(16.0))
            moveSelectedItemAnimator.duration = 100
            moveSelectedItemAnimator.interpolator = springInterpolator
            moveSelectedItemAnimator.playTogether(selectedItemAnimator, widthAnimator)

            slideAnimatorSet.playTogether(slideAnimators)
        }

        // Phase one: headers, before cards and after cards all animate together over 200 ms.
        val allAnimatorSet = AnimatorSet()
        allAnimatorSet.interpolator = interpolator
        allAnimatorSet.duration = 200
        allAnimatorSet.playTogether(propertyList)

        // Phase two starts after phase one: the slide-outs run, then the focused card's move.
        val secondPhase = AnimatorSet()
        secondPhase.interpolator = interpolator
        secondPhase.playSequentially(slideAnimatorSet, moveSelectedItemAnimator)

        // Index of the focused card across all sections, since it is the last entry in before.
        val selectedPosition = before.size - 1

        // With exactly one item, no animator is started: the finish step is posted after 100 ms
        // and flagged as the single-item case, while multiSelectActive stays true.
        if (adapter != null && adapter!!.getCount() == 1) {
            postDelayed(Runnable { multiSelectAnimationFinished(selectedPosition, true) }, 100)
            return
        }

        // Stored so cancelAnimations can stop it; its end triggers the finish step.
        multiSelectAnimatorSet = AnimatorSet()
        multiSelectAnimatorSet?.playSequentially(allAnimatorSet, secondPhase)
        multiSelectAnimatorSet?.addListener(object : AnimatorListenerAdapter() {
            // Requests a measure for the focused height when the animation begins.
            override fun onAnimationStart(animation: Animator) {
                requestLayout()
                Util.registerForLayout(this@StackViewLayout, object : Util.LayoutDoneListener<View> {
                    override fun onLayoutFinished(view: View) {
                        val scrollParentToTop = { scrollParentToTop() }
                    }
                })
            }

            override fun onAnimationEnd(animation: Animator) {
                multiSelectAnimationFinished(selectedPosition, false)
            }
        })
        multiSelectAnimatorSet?.start()
    }

    /**
     * Notifies multiSelectCallback once per focus, guarded by multiSelectNotified, then after 500
     * ms gives the focused view MATCH_PARENT width and WRAP_CONTENT height, replacing the fixed
     * width the width animator wrote.
     */
    private fun multiSelectAnimationFinished(selectedPosition: Int, singleItem: Boolean) {
        if (!multiSelectNotified) {
            multiSelectCallback.onMultiAnimationEnded(selectedSection, selectedItemPosition, selectedPosition, singleItem)
            multiSelectNotified = true
        }
        postDelayed(Runnable {
            if (selectedView != null) {
                selectedView?.setLayoutParams(LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            }
            if (selectedView != null) {
                selectedView?.requestLayout()
            }
        }, 500)
    }

    /**
     * Animates the view's layout width from its current width to the given value, writing each
     * frame into its layout params and requesting layout; the view keeps a hardware layer until
     * the animator ends.
     */
    private fun getWidthAnimator(view: View, width: Int): ValueAnimator {
        val widthAnimator = ValueAnimator.ofInt(view.width, width)
        widthAnimator.interpolator = FastOutSlowInInterpolator()
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        widthAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                view.setLayerType(View.LAYER_TYPE_NONE, null)
            }
        })
        widthAnimator.addUpdateListener { animation ->
            val p = view.getLayoutParams()
            p.width = animation.animatedValue as Int
            view.requestLayout()
        }
        return widthAnimator
    }

    /**
     * Adds one animator per card and returns the bottom edge of the section's last card, or
     * startTop unchanged for an empty section. Example: startTop 50, three cards, gap 160 and a
     * last card 200 high give tops 50, 210 and 370; the loop leaves 530 and the final step adds
     * 200 - 160, returning 570.
     */
    private fun addStackAnimatorsToViews(startTop: Int, list: MutableList<Animator>,
                                         section: LinkedList<ViewHolder>): Int {
        var mStartTop = startTop

        for (index in 0 until section.size) {
            val holder: ViewHolder = section[index]
            val view: View = holder.view

            val scaleFactor = getScaleForPosition(index, section)
            val elevationFactor = getElevationForPosition(index, section)

            val propertyListHolders = AnimationUtil.calcPropertyHolders(view, mStartTop.toFloat(), scaleFactor, elevationFactor)
            val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, *propertyListHolders)
            list.add(objectAnimator)

            mStartTop += stackGapPx
            // Every card is told it is partly visible; signalViewShownWhenNormal later upgrades
            // each section's last card.
            holder.onPartiallyVisible()
        }

        if (!section.isEmpty()) {
            mStartTop += section.last.view.height - stackGapPx
        }
        return mStartTop
    }

    /**
     * Scale for a card from its index and the list size, with minimumScaleFactor and 1.0 as the
     * ends of the target range; position stays below count because indices run to size - 1.
     */
    private fun getScaleForPosition(position: Int, list: List<*>): Float {
        return getScaleForPosition(position, list.size)
    }

    private fun getScaleForPosition(position: Int, count: Int): Float {
        return Util.mapValueFromRangeToRange(position.toDouble(), 0.0, count.toDouble(),
                minimumScaleFactor.toDouble(), 1.0).toFloat()

    }


    private fun getElevationForPosition(position: Int, list: List<*>): Float {
        return getElevationForPosition(position, list.size)
    }

    /**
     * Elevation for a card, mapped the same way between the companion minimum of 4 dp and maximum
     * of 12 dp.
     */
    private fun getElevationForPosition(position: Int, count: Int): Float {
        return Util.mapValueFromRangeToRange(position.toDouble(), 0.0, count.toDouble(),
                minElevationPx.toDouble(), maxElevationPx.toDouble()).toFloat()
    }

    /**
     * Creates a holder for the given section type, attaches the shared click listener unless
     * suppressed, and appends its view at the end of the children; a null holder is returned as
     * is.
     */
    private fun createViewHolderFromAdapter(type: Int): ViewHolder? {
        val item: ViewHolder? = adapter?.createView(type, this)


        if (type != 0 || !suppressFirstSectionClick) {
            item?.view?.setOnClickListener(clickListener)
        }

        addView(item?.view)

        return item
    }

    /**
     * Stops only sets that are running. Listeners are removed before cancel, so a cancelled reset
     * neither reports an unselect nor runs its onReset runnable, and a cancelled focus never
     * reaches its finish step.
     */
    private fun cancelAnimations() {
        if (selectionAnimatorSet != null && selectionAnimatorSet!!.isRunning) {
            selectionAnimatorSet?.removeAllListeners()
            selectionAnimatorSet?.cancel()
        }

        if (resetAnimatorSet != null && resetAnimatorSet!!.isRunning) {
            resetAnimatorSet?.removeAllListeners()
            resetAnimatorSet?.cancel()
        }

        if (multiSelectAnimatorSet != null && multiSelectAnimatorSet!!.isRunning) {
            multiSelectAnimatorSet?.removeAllListeners()
            multiSelectAnimatorSet?.cancel()
        }
    }

    /**
     * Clears the cache and cancels animations when the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewCache?.dropCache()
        cancelAnimations()
    }

    /**
     * Applies at once through refreshStack rather than waiting for a layout pass.
     */
    fun setMinimumScaleFactor(minimumScaleFactor: Float) {
        this.minimumScaleFactor = minimumScaleFactor
        refreshStack()
    }

    fun setMinimumScaleFactorSelected(minimumScaleFactorSelected: Float) {
        this.minimumScaleFactorSelected = minimumScaleFactorSelected
        refreshStack()
    }

    fun setSecondHeaderText(textRes: Int) {
        secondHeader.setText(textRes)
    }

    /**
     * Does not refresh; the new gap is read on the next measure in the focused state.
     */
    fun setStackGapSelectedPx(gapPx: Int) {
        selectedStackGapPx = gapPx
    }

    /**
     * Refreshes immediately so the first section moves to match the header's new height.
     */
    fun showTopHeader(visible: Boolean) {
        topHeaderVisible = visible
        refreshStack()
    }


    /*
     * Object that receives messages from the view's data providers.
     */
    inner class ViewDataObserver internal constructor() : AdapterDataObserver() {

        /**
         * Reset of the top section only: brings that list to the adapter count, then rebinds it
         * and schedules a reset.
         */
        override fun onTopSectionReset() {
            reuseOrCreateViewsForSection(0)
            reInitializeFirst()
        }

        /**
         * Resizes all four sections before any rebind so every index the rebind loops use exists.
         * Each reInitialize call and the final call schedule their own reset, so several resets
         * may run, each cancelling the one before. Clearing multiSelectNotified drops any pending
         * unselect report.
         */
        override fun onChanged() {
            reuseOrCreateViewsForSection(0)
            reuseOrCreateViewsForSection(1)
            reuseOrCreateViewsForSection(2)
            reuseOrCreateViewsForSection(3)
            reInitializeFirst()
            reInitializeSecond()
            reInitializeThird()
            reInitializeFourth()
            postResetStack()
            multiSelectNotified = false
        }

        /**
         * Resets first and focuses the requested card only after that reset ends; selection must
         * be a valid index in the section, and section values outside 0 to 3 are ignored.
         */
        override fun setSelection(section: Int, selection: Int) {
            postResetStack(Runnable {
                when (section) {
                    0 -> setSelectedItem(firstSection[selection].view)
                    1 -> setSelectedItem(secondSection[selection].view)
                    2 -> setSelectedItem(thirdSection[selection].view)
                    3 -> setSelectedItem(fourthSection[selection].view)
                }
            })
        }

        override fun setSelectionObserver(stackSelectionObserver: StackSelectionObserver) {
            selectionObserver = stackSelectionObserver
        }

    }

    /**
     * Requests layout and runs resetStack once Util.registerForLayout reports the layout finished,
     * so heights read during the reset are current.
     */
    private fun postResetStack(onReset: Runnable? = null) {
        requestLayout()
        Util.registerForLayout(this, object : Util.LayoutDoneListener<View> {
            override fun onLayoutFinished(view: View) {
                resetStack(onReset)
            }
        })
    }

    /**
     * Re-runs the current state's animation immediately: the focus animation on the focused view,
     * or a reset.
     */
    private fun refreshStack() {
        if (multiSelectActive) {
            selectedView?.let { setSelectedItem(it) }
        } else {
            resetStack()
        }
    }

    /**
     * Replaces the supplementary view with a new inflation at alpha 0 and inserts it at index
     * firstSection.size + 1. Once it is laid out, the current state's animation re-runs so its
     * height is used. The new view is returned for the caller to fill.
     */
    fun setSupplementaryViewLayout(layoutRes: Int): View {
        removeView(supplementaryView)

        val inflater = LayoutInflater.from(context)
        supplementaryView = inflater.inflate(layoutRes, this, false)
        supplementaryView.alpha = 0f
        addView(supplementaryView, firstSection.size + 1)

        Util.registerForLayout(supplementaryView, object : Util.LayoutDoneListener<View> {
            override fun onLayoutFinished(view: View) {
                if (multiSelectActive) {
                    selectedView?.let { setSelectedItem(it) }
                } else {
                    resetStack()
                }
            }
        })
        return supplementaryView
    }

    /**
     * Brings a section list's size to the adapter's count: extra holders are dropped from the end,
     * missing ones are appended, and equal sizes leave the list alone. A null adapter counts as 0
     * and empties the section. Example: 4 holders and a count of 2 give diffSize 2, shrinking to
     * 2.
     */
    private fun reuseOrCreateViewsForSection(section: Int) {
        if (section == 0) {
            val diffSize: Int = firstSection.size - (adapter?.getFirstSectionCount()?: 0)
            if (diffSize != 0) {
                if (diffSize > 0) {
                    shrinkViewList(firstSection, adapter?.getFirstSectionCount()?: 0)
                } else {
                    expandViewList(section, firstSection, adapter?.getFirstSectionCount()?: 0)
                }
            }
        } else if (section == 1) {
            val diffSize: Int = secondSection.size - (adapter?.getSecondSectionCount()?: 0)
            if (diffSize != 0) {
                if (diffSize > 0) {
                    shrinkViewList(secondSection, adapter?.getSecondSectionCount()?: 0)
                } else {
                    expandViewList(section, secondSection, adapter?.getSecondSectionCount()?: 0)
                }
            }
        } else if (section == 2) {
            val diffSize: Int = thirdSection.size - (adapter?.getThirdSectionCount()?: 0)
            if (diffSize != 0) {
                if (diffSize > 0) {
                    shrinkViewList(thirdSection, adapter?.getThirdSectionCount()?: 0)
                } else {
                    expandViewList(section, thirdSection, adapter?.getThirdSectionCount()?: 0)
                }
            }
        } else if (section == 3) {
            val diffSize: Int = fourthSection.size - (adapter?.getFourthSectionCount()?: 0)
            if (diffSize != 0) {
                if (diffSize > 0) {
                    shrinkViewList(fourthSection, adapter?.getFourthSectionCount()?: 0)
                } else {
                    expandViewList(section, fourthSection, adapter?.getFourthSectionCount()?: 0)
                }
            }
        }
    }

    /**
     * Callback invoked when a stack item has been unselected.
     */
    interface StackSelectionObserver {
        fun onStackItemUnSelected(section: Int, position: Int)

    }

    /**
     * Reports the end of a focus animation with the section, the in-section position, the index
     * across all sections and whether it was the single-item shortcut.
     */
    interface MultiSelectCallback {
        fun onMultiAnimationEnded(section: Int, position: Int, selectedIndex: Int,
                                  singleItem: Boolean)
    }

    /**
     * A tap while a card is focused resets the stack whichever card was tapped; otherwise it
     * focuses the tapped card.
     */
    private inner class ViewClickListener : OnClickListener {

        override fun onClick(view: View) {
            if (multiSelectActive) {
                resetStack()
            } else {
                setSelectedItem(view)
            }
        }
    }

    /**
     * Pixel values are computed once, when the companion is first used.
     */
    companion object {

        private val initialStackGapPx = Util.dpToPx(61.0)

        private val initialSelectedGapPx = Util.dpToPx(12.0)

        private val minElevationPx = Util.dpToPx(4.0).toFloat()

        private val maxElevationPx = Util.dpToPx(12.0).toFloat()

        private val springInterpolator = SpringInterpolator(0.2, 4.0)
    }

    /**
     * Contract between an adapter's observable and this view; ViewDataObserver is the
     * implementation that setAdapter registers.
     */
    abstract class AdapterDataObserver {
        abstract fun onChanged()
        abstract fun onTopSectionReset()
        abstract fun setSelection(section: Int, selection: Int)
        abstract fun setSelectionObserver(stackSelectionObserver: StackSelectionObserver)
    }

    /**
     * Sends each adapter event to every registered observer, walking the list from last to first.
     */
    class AdapterDataObservable : Observable<co.tallato.widgets.stackview.StackViewLayout.AdapterDataObserver>() {

        fun setSelectionObserver(stackSelectionObserver: StackSelectionObserver) {
            for (i in mObservers.indices.reversed()) {
                mObservers[i]?.setSelectionObserver(stackSelectionObserver)
            }
        }

        fun setSelection(section: Int, selection: Int) {
            for (i in mObservers.indices.reversed()) {
                mObservers[i]?.setSelection(section, selection)
            }
        }

        fun notifyChanged() {
            for (i in mObservers.indices.reversed()) {
                mObservers[i]?.onChanged()
            }
        }

        fun notifyTopListReset() {

            for (i in mObservers.indices.reversed()) {
                mObservers[i]?.onTopSectionReset()
            }
        }

    }


}
