/*
 * Stores items of type T in four LinkedLists, one per section, and turns the base class bind hooks
 * into typed bind calls that receive the item at that position. Unselection notices from the
 * observable are converted into listener calls carrying the looked-up item. List index 0 to 3 maps
 * to the first, second, third and fourth list.
 */
package co.tallato.widgets.stackview;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

public abstract class StackAdapter<T, VH extends ViewHolder> extends ObservableBaseStackAdapter<VH> {

    /**
     * The application context is kept, while the inflater is built from the context passed in.
     */
    private final Context context;
    private final LayoutInflater inflater;

    /**
     * Declared in the order first, third, second, fourth, but getItemAt uses index order first,
     * second, third, fourth.
     */
    protected final List<T> firstList;
    protected final List<T> thirdList;
    protected final List<T> secondList;
    protected final List<T> fourthList;

    /**
     * A no-op default, so onStackItemUnSelected never needs a null check; setSelectionListener
     * ignores null to keep this true.
     */
    protected StackSelectionListener<T> selectionListener = new StackSelectionListener<T>() {
        @Override
        public void onStackItemUnSelected(T item, int listIndex, int position) {

        }
    };

    protected StackAdapter(final Context context) {
        this.context=context.getApplicationContext();
        this.inflater=LayoutInflater.from(context);
        this.firstList =new LinkedList<>();
        this.secondList =new LinkedList<>();
        this.thirdList =new LinkedList<>();
        this.fourthList =new LinkedList<>();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Appends to the first list rather than replacing it, and sends only the top-list reset
     * notice.
     */
    public void addFirstList(final List<T> items) {
        firstList.addAll(items);
        notifyFirstListReset();
    }

    /**
     * All four lists are emptied before a single change notice goes out.
     */
    public void clear() {
        firstList.clear();
        thirdList.clear();
        secondList.clear();
        fourthList.clear();
        notifyDataSetChanged();
    }

    public void setSelectionListener(final StackSelectionListener<T> listener) {
        if (null != listener)
            this.selectionListener = listener;
    }

    protected abstract void bindFirstSectionView(final T item,final int position, final VH holder);

    protected abstract void bindSecondSectionView(final T item,final int position, final VH holder);

    protected abstract void bindThirdSectionView(final T item,final int position, final VH holder);

    protected abstract void bindFourthSectionView(final T item,final int position, final VH holder);

    @Override
    public void onStackItemUnSelected(int listIndex, int position) {
        final T item=getItemAt(listIndex,position);
        selectionListener.onStackItemUnSelected(item, listIndex, position);
    }

    /**
     * Any listIndex outside 0 to 3 returns null. A bad position makes LinkedList.get throw; the
     * exception is logged and null is returned. Example: getItemAt(1, 5) with three items in the
     * second list gives null.
     */
    public T getItemAt(final int listIndex, final int position) {
        try {
            switch (listIndex) {
                case 0:
                    return firstList.get(position);
                case 1:
                    return secondList.get(position);
                case 2:
                    return thirdList.get(position);
                case 3:
                    return fourthList.get(position);
            }
        } catch (final Exception ex) {
            Timber.e(ex.toString());
            return null;
        }
        return null;
    }

    /**
     * Unlike getItemAt, these throw on a bad position, so bind calls must stay within the
     * section's size.
     */
    private T getFirstItem(final int position) {
        return firstList.get(position);
    }

    private T getSecondItem(final int position) {
        return secondList.get(position);
    }

    private T getThirdItem(final int position) {
        return thirdList.get(position);
    }

    private T getFourthItem(final int position) {
        return fourthList.get(position);
    }

    @Override
    public int getFirstSectionCount() {
        return firstList.size();
    }

    @Override
    public int getSecondSectionCount() {
        return secondList.size();
    }

    @Override
    public int getThirdSectionCount() {
        return thirdList.size();
    }

    @Override
    public int getFourthSectionCount() {
        return fourthList.size();
    }

    @Override
    public void onBindFirstSectionViewHolder(final VH holder, final int position) {
        // Bind positions are relative to one section, not to the total count.
        bindFirstSectionView(getFirstItem(position), position, holder);
    }

    @Override
    protected void onBindSecondSectionViewHolder(final VH holder, final int position) {
        bindSecondSectionView(getSecondItem(position), position, holder);
    }

    @Override
    protected void onBindThirdSectionViewHolder(final VH holder, final int position) {
        bindThirdSectionView(getThirdItem(position), position, holder);
    }

    @Override
    protected void onBindFourthSectionViewHolder(final VH holder, final int position) {
        bindFourthSectionView(getFourthItem(position), position, holder);
    }

    public interface StackSelectionListener<T> {
        void onStackItemUnSelected(final T item,
                                   final int listIndex,
                                   final int position);
    }
}
