/*
 * Base for adapters that feed four item sections to a stack view. It owns an
 * AdapterDataObservable, registers itself with it as the selection observer, and forwards change,
 * reset and selection notices to it. Package-private create and bind entry points delegate to
 * abstract hooks, and the item count is the sum of the four sections.
 */
package co.tallato.widgets.stackview;

import android.view.ViewGroup;

import co.tallato.widgets.stackview.StackViewLayout.AdapterDataObservable;
import co.tallato.widgets.stackview.StackViewLayout.AdapterDataObserver;
import co.tallato.widgets.stackview.StackViewLayout.StackSelectionObserver;

import timber.log.Timber;

public abstract class ObservableBaseStackAdapter<VH extends ViewHolder>
        implements StackSelectionObserver {


    private final AdapterDataObservable dataObservable;

    /**
     * The package-private constructor limits direct subclasses to this package. It wires itself as
     * the selection observer before any observer can register.
     */
    ObservableBaseStackAdapter() {
        this.dataObservable = new AdapterDataObservable();
        this.dataObservable.setSelectionObserver(this);
    }

    /**
     * Unregisters all observers, so later notify calls reach no one.
     */
    public void cleanUp() {
        Timber.d("Cleaned up adapter");
        dataObservable.unregisterAll();
    }

    final void registerObserver(AdapterDataObserver observer) {
        dataObservable.registerObserver(observer);
    }

    /**
     * Returns this adapter, the same object already set on the observable.
     */
    final StackSelectionObserver getSelectionObserver() {
        return this;
    }

    VH createView(int section, ViewGroup parent) {
        return onCreateViewHolder(section, parent);
    }

    /**
     * The view is created once for a section and then bound through the hook for that section.
     */
    void bindSeconSectionView(final VH holder, int position) {
        onBindSecondSectionViewHolder(holder, position);
    }

    void bindThirdSection(final VH holder, int position) {
        onBindThirdSectionViewHolder(holder, position);
    }

    void bindFirstSectionView(final VH holder, int position) {
        onBindFirstSectionViewHolder(holder, position);
    }

    void bindFourthSection(final VH holder, int position) {
        onBindFourthSectionViewHolder(holder, position);
    }

    /**
     * Example: sections of 2, 0, 3 and 1 items give 6.
     */
    public int getCount() {
        return getFirstSectionCount() + getThirdSectionCount() + getSecondSectionCount() +
                getFourthSectionCount();
    }

    protected abstract void onBindFirstSectionViewHolder(VH holder, int position);

    protected abstract void onBindSecondSectionViewHolder(VH holder, int position);

    protected abstract void onBindThirdSectionViewHolder(VH holder, int position);

    protected abstract void onBindFourthSectionViewHolder(VH holder, int position);

    protected abstract VH onCreateViewHolder(int section, ViewGroup parent);

    protected final void notifyDataSetChanged() {
        dataObservable.notifyChanged();
    }

    /**
     * Sends a reset for the top list, a separate notice from notifyDataSetChanged.
     */
    protected final void notifyFirstListReset() {
        dataObservable.notifyTopListReset();
    }

    /**
     * Forwards the list index and position unchanged to the observable.
     */
    protected void setSelection(int listIndex, int position) {
        dataObservable.setSelection(listIndex, position);
    }

    public abstract int getFirstSectionCount();

    public abstract int getSecondSectionCount();

    public abstract int getThirdSectionCount();

    public abstract int getFourthSectionCount();

}
