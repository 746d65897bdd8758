/*
 * Shows a list of passes in which several can be selected. Selected and disabled flags are kept
 * per adapter position in two bit sets, and selections are mirrored into a list of Pass objects
 * through the adapter's own selection stream. A click is handled only on the position the
 * SnapLookup reports, and any other click becomes a snap request. A handled click updates the row
 * and the stored selection, posts a redraw and emits the position 200 ms later. Call cleanUp when
 * done to drop pending posts and stop the selection sync.
 */
package co.tallato.use_tickets;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import co.tallato.CustomerMobileApp;
import co.tallato.sdk.Pass;
import co.tallato.use_tickets.passview.PassViewFactory;
import co.tallato.use_tickets.passview.RowViewHolder;
import co.tallato.widgets.util.Util;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class MultiSelectPassAdapter
        extends RecyclerView.Adapter<MultiSelectPassAdapter.PassViewHolder> {

    @Inject
    PassViewFactory passViewFactory;

    /**
     * Gives the currently snapped position, which onClick compares with the clicked one.
     */
    interface SnapLookup {

        // return -1 if not snapped
        int getSnappedPosition();
    }

    /**
     * Bit n set means position n is selected; only setSelection writes it.
     */
    private final BitSet selectedIndices = new BitSet();
    /**
     * Positions disabled by setDisabled; they count as unavailable and are shown unselected.
     */
    private final BitSet disabledIndices = new BitSet();

    /**
     * Copy of the constructor list; updatePass replaces entries but nothing adds or removes them,
     * so bit positions stay aligned with it.
     */
    private final List<Pass> passes = new ArrayList<>();

    // keeps track of the selected passes, updated from the selection changes
    private final List<Pass> selectedPasses = new ArrayList<>();

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private final PublishSubject<Integer> passClickSubject =
            PublishSubject.create();
    /**
     * Emits (new selected state, position); setSelection is its only source.
     */
    private final PublishSubject<Pair<Boolean, Integer>> selectionSubject =
            PublishSubject.create();
    private final PublishSubject<Integer> snapRequestSubject =
            PublishSubject.create();

    /**
     * -1 means unset, which leaves each card the width from its holder's layout params.
     */
    private int referenceWidth = -1;

    private final Handler handler = new Handler();

    // Replaced through setSnapLookup; the default reports no snapped position.
    private SnapLookup snapLookup = () -> -1;

    MultiSelectPassAdapter(List<Pass> passes) {
        CustomerMobileApp.Companion.getComponent().inject(this);
        this.passes.clear();
        this.passes.addAll(passes);
        notifyDataSetChanged();

        // The contains check keeps a pass from being listed twice if it is selected again.
        subscriptions.add(selectionChanges().doOnNext(pair -> {
            Pass pass = getPass(pair.second);
            if (pair.first) {

                if (!selectedPasses.contains(pass)) {
                    selectedPasses.add(pass);
                }

            } else {
                selectedPasses.remove(pass);
            }
        }).subscribe());
    }

    private boolean isPositionUnavailable(int position) {
        return passes.get(position).isUnavailable() || disabledIndices.get(position);
    }

    /**
     * XOR is true only when the stored bit differs from value. Example: bit clear, value true: the
     * bit is set and (true, position) is emitted; a repeat call with true does nothing.
     */
    private void setSelection(int position, boolean value) {
        if (isSelected(position) ^ value) {
            selectedIndices.set(position, value);
            selectionSubject.onNext(Pair.create(selectedIndices.get(position), position));
        }
    }

    /**
     * Also drops a click still waiting on its 200 ms delay; afterwards selectedPasses no longer
     * follows selection changes.
     */
    void cleanUp() {
        handler.removeCallbacksAndMessages(null);
        subscriptions.clear();
    }

    void clearDisabled(int position) {
        if (disabledIndices.get(position)) {
            disabledIndices.clear(position);
            setSelectionAndNotify(position, false);
        }
    }

    @Override
    public int getItemCount() {
        return passes.size();
    }

    Pass getPass(int position) {
        return passes.get(position);
    }

    /**
     * Returns set positions in ascending order. Example: bits {0,1,2,5}: 0 is added first, then
     * the run from 1 up to the clear bit 3 adds 1 and 2, then 5 is added, and nextSetBit(7)
     * returns -1, giving [0,1,2,5].
     */
    List<Integer> getSelectedIndices() {
        List<Integer> selectedIndices = new ArrayList<>();
        int position = this.selectedIndices.nextSetBit(0);
        if (position != -1) {
            selectedIndices.add(position);
            while (true) {
                position = this.selectedIndices.nextSetBit(position + 1);
                if (position < 0) {
                    break;
                }
                int endPosition = this.selectedIndices.nextClearBit(position);
                do {
                    selectedIndices.add(position);
                } while (++position < endPosition);
            }
        }
        return Collections.unmodifiableList(selectedIndices);
    }

    /**
     * A copy, in the order the passes were selected.
     */
    List<Pass> getSelectedPasses() {
        return new ArrayList<>(selectedPasses);
    }

    boolean isSelected(int position) {
        return selectedIndices.get(position);
    }

    Observable<Integer> passClicks() {
        return passClickSubject.asObservable();
    }

    /**
     * Each call makes a new stream whose distinctUntilChanged drops an event equal to the previous
     * one seen by that subscriber.
     */
    Observable<Pair<Boolean, Integer>> selectionChanges() {
        return selectionSubject.asObservable().distinctUntilChanged();
    }

    void setDisabled(int position) {
        if (!disabledIndices.get(position)) {
            disabledIndices.set(position);
            setSelectionAndNotify(position, false);
        }
    }

    /**
     * A given width of 0, or a list of at most one pass, leaves the width as it was; otherwise it
     * is the given width less Util.dpToPx(16.0), the sum of a card's left and right 8 margins.
     * Rows are rebound in every case.
     */
    void setReferenceWidth(int referenceWidth) {
        if (referenceWidth != 0 && getItemCount() > 1) {
            this.referenceWidth = referenceWidth - Util.dpToPx(16.0);
        }
        notifyDataSetChanged();
    }

    /**
     * The redraw is posted even when nothing changed, so the row is rebound on a later handler
     * pass.
     */
    void setSelectionAndNotify(int position, boolean value) {
        if (isSelected(position) ^ value) {
            setSelection(position, value);
        }
        handler.post(() -> notifyItemChanged(position));
    }

    void setSnapLookup(SnapLookup snapLookup) {
        this.snapLookup = snapLookup;
    }

    public Observable<Integer> snapRequests() {
        return snapRequestSubject.asObservable();
    }

    /**
     * Every entry whose uuid matches, ignoring case, is replaced; if the old pass is in
     * selectedPasses it is replaced there at the same index. Selection bits are untouched.
     */
    public void updatePass(Pass pass) {
        for (int i = 0; i < passes.size(); i++) {
            if (passes.get(i).getUuid().equalsIgnoreCase(pass.getUuid())) {
                int selectedIndex = selectedPasses.indexOf(passes.get(i));
                if (selectedIndex != -1) {
                    selectedPasses.set(selectedIndex, pass);
                }
                passes.set(i, pass);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onBindViewHolder(PassViewHolder holder, int position) {
        boolean unavailable = isPositionUnavailable(position);
        Pass pass = passes.get(position);
        holder.rowHolder.bindPass(pass, pass.isUnavailable(), disabledIndices.get(position));
        if (referenceWidth != -1) {
            holder.rowHolder.card.getLayoutParams().width = referenceWidth;
            holder.rowHolder.card.requestLayout();
        }

        // A selected but unavailable position is shown unselected; when that changes the row,
        // setItemSelected also clears the stored bit.
        holder.setItemSelected(isSelected(position) && !unavailable);
    }

    @Override
    public PassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PassViewHolder(passViewFactory.createPassViewHolderConfigs(parent, true));
    }

    class PassViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        final RowViewHolder rowHolder;

        PassViewHolder(RowViewHolder rowHolder) {
            super(rowHolder.card);
            FrameLayout.LayoutParams rcvLayoutParams;
            // Decided when the holder is made: with several passes the card wraps its width, and a
            // single pass spans the parent.
            if (getItemCount() > 1) {
                rcvLayoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
            } else {
                rcvLayoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
            }
            int dp8 = Util.dpToPx(8.0);
            rcvLayoutParams.setMargins(dp8, dp8, dp8, dp8);
            rowHolder.card.setLayoutParams(rcvLayoutParams);
            this.rowHolder = rowHolder;
            itemView.setOnClickListener(this);
        }

        /**
         * Unavailable rows are forced unselected and others toggle; the row's state then becomes
         * the stored selection.
         */
        private void handlePositionClick(int position) {
            if (isPositionUnavailable(position)) {
                setItemSelected(false);
            } else {
                rowHolder.toggleSelection();
            }

            setSelectionAndNotify(position, rowHolder.isSelected());

            handler.postDelayed(() -> passClickSubject.onNext(position), 200);
        }

        @Override
        public void onClick(View v) {
            // -1 is RecyclerView.NO_POSITION, returned when the holder has no adapter position.
            int position = getAdapterPosition();
            if (position == -1) {
                return;
            }

            // If position is the center/snapped position then handle the click,
            // otherwise request a snap to it.
            if (position == snapLookup.getSnappedPosition()) {
                handlePositionClick(position);

            } else {
                Timber.d("Ignoring user click as the view was hidden.");
                snapRequestSubject.onNext(position);
            }
        }

        /**
         * Only when the row differs from value are the row and the stored bit at this holder's
         * position changed together.
         */
        void setItemSelected(boolean value) {
            if (rowHolder.isSelected() ^ value) {
                rowHolder.setSelected(value);
                setSelection(getAdapterPosition(), rowHolder.isSelected());
            }
        }
    }
}
