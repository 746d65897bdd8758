/*
 * Snaps a RecyclerView one page at a time by centering the target child, and publishes each snap
 * position through an RxJava PublishSubject. Flings go through findTargetSnapPosition, which takes
 * the child with the smallest decorated start and steps one position in the fling direction.
 * Programmatic snaps go through snapTo, which starts a smooth scroller and reports the position
 * either when scrolling goes idle or when the scroller finds no distance left to cover. An
 * internal subscription on the subject keeps currentSnapPosition at the latest distinct position
 * other than -1. Attaching to null drops the RecyclerView reference and ends that subscription,
 * after which snapTo returns without doing anything.
 */
package co.tallato.widgets.snaphelper;

import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import rx.Observable;
import rx.Subscription;
import rx.subjects.PublishSubject;

public class SnappablePagerSnapHelper extends SnapHelper {

    /**
     * Stays -1 until the first position other than -1 passes the subscription's filter.
     */
    private int currentSnapPosition = -1;
    private RecyclerView recyclerView;
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;
    /**
     * Both fling targets and snapTo positions are pushed here; snaps() exposes it unfiltered, so
     * subscribers also see repeats and -1.
     */
    private final PublishSubject<Integer> snapSubject;
    private final Subscription snapSubscription;
    /**
     * Listener of the most recent snapTo call, removed when a newer snapTo starts so the older
     * request stops reporting on idle.
     */
    private RecyclerView.OnScrollListener pendingSnapListener;

    public SnappablePagerSnapHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.snapSubject = PublishSubject.create();
        // Because of distinctUntilChanged, a repeated position does not rewrite the field, and -1
        // never reaches it.
        this.snapSubscription = snapSubject
                .filter(integer -> integer != -1)
                .distinctUntilChanged()
                .doOnNext(integer -> {
                    currentSnapPosition = integer;
                })
                .subscribe();
        // The helper attaches itself, so SnapHelper's fling and scroll handling is active as soon
        // as it is constructed.
        this.attachToRecyclerView(recyclerView);
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView)
            throws IllegalStateException {
        // The superclass detaches its callbacks first, and only then is the reference cleared.
        super.attachToRecyclerView(recyclerView);

        if (recyclerView == null) {
            this.recyclerView = null;
            // The subscription is final and built only in the constructor, so after this
            // currentSnapPosition stops updating even if the helper is attached again.
            snapSubscription.unsubscribe();
        }
    }

    @NonNull
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                              @NonNull View targetView) {
        // Index 0 holds the x distance and index 1 the y distance; an axis the layout manager
        // cannot scroll gets 0.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(layoutManager, targetView,
                    getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(layoutManager, targetView,
                    getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }

        return out;
    }

    private int distanceToCenter(@NonNull RecyclerView.LayoutManager layoutManager,
                                 @NonNull View targetView, OrientationHelper helper) {
        // The result is the child center minus the container center. Example: start 100 and width
        // 300 give a child center of 250; padding 0 and total space 400 give a container center of
        // 200; the result is 50, a forward scroll of 50 px.
        final int childCenter = helper.getDecoratedStart(targetView)
                + (helper.getDecoratedMeasurement(targetView) / 2);
        final int containerCenter;
        if (layoutManager.getClipToPadding()) {
            containerCenter = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        } else {
            // Without clip-to-padding, the center is taken as half of the end edge.
            containerCenter = helper.getEnd() / 2;
        }
        return childCenter - containerCenter;
    }

    @Nullable
    @Override
    protected LinearSmoothScroller createSnapScroller(RecyclerView.LayoutManager layoutManager) {
        // SnapHelper uses this scroller for flings, and it has no completion callback.
        return createSnapScroller(layoutManager, null);
    }

    /**
     * Lets callers pass a null action or callback.
     */
    private void execute(Runnable r) {
        if (r != null) {
            r.run();
        }
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Vertical is checked first, so a layout manager that scrolls both ways settles on the
        // vertical center here, even though calculateDistanceToFinalSnap corrects both axes.
        if (layoutManager.canScrollVertically()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        }
        return null;
    }

    @Nullable
    private View findStartView(RecyclerView.LayoutManager layoutManager,
                               @NonNull OrientationHelper helper) {
        // Returns the attached child with the smallest decorated start, which may be negative for
        // a child partly scrolled off. On a tie, the strict comparison keeps the lower child
        // index.
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        View closestChild = null;
        int startest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            int childStart = helper.getDecoratedStart(child);

            if (childStart < startest) {
                closestChild = child;
                startest = childStart;
            }
        }
        return closestChild;
    }

    @Nullable
    private View findCenterView(RecyclerView.LayoutManager layoutManager,
                                OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        View closestChild = null;
        final int center;
        if (layoutManager.getClipToPadding()) {
            center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        } else {
            center = helper.getEnd() / 2;
        }
        // Same tie rule as findStartView: the first child at the minimum distance wins.
        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            int childCenter = helper.getDecoratedStart(child)
                    + (helper.getDecoratedMeasurement(child) / 2);
            int absDistance = Math.abs(childCenter - center);

            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX,
                                      int velocityY) {
        // With no items there is nothing to target, and the subject is not notified.
        final int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }

        View snap = null;
        if (layoutManager.canScrollVertically()) {
            snap = findStartView(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            snap = findStartView(layoutManager, getHorizontalHelper(layoutManager));
        }
        if (snap == null) {
            return RecyclerView.NO_POSITION;
        }
        int snapPosition = layoutManager.getPosition(snap);
        if (snapPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }

        final boolean forwardDirection;
        final boolean reverseLayout;

        // The fling velocity is taken from the axis that can scroll. A zero velocity counts as
        // backward, which keeps the leading item.
        if (layoutManager.canScrollHorizontally() ? velocityX > 0 : velocityY > 0) {
            forwardDirection = true;
        } else {
            forwardDirection = false;
        }
        // A negative scroll vector towards the last item means the layout is reversed
        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
            RecyclerView.SmoothScroller.ScrollVectorProvider
                    vectorProvider =
                    (RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;
            PointF vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1);
            reverseLayout =
                    vectorForEnd != null && (vectorForEnd.x < 0 || vectorForEnd.y < 0);
        } else {
            reverseLayout = false;
        }
        // Example: leading item 3 with a forward fling gives 4, or 2 when reversed; the result can
        // be -1, and itemCount is clamped to the last item.
        if (reverseLayout) {
            snapPosition = forwardDirection ? snapPosition - 1 : snapPosition;
        } else {
            snapPosition = forwardDirection ? snapPosition + 1 : snapPosition;
        }
        // Only the upper end is clamped. Example: with 5 items and leading item 4, a forward fling
        // gives 5, which becomes 4.
        snapPosition = Math.min(snapPosition, itemCount - 1);
        // This is emitted when the fling target is chosen, before the scroll runs.
        snapSubject.onNext(snapPosition);
        return snapPosition;

    }

    public int getCurrentSnapPosition() {
        return currentSnapPosition;
    }

    /**
     * Scrolls to the position, centers it, then reports it on the subject and runs the action. The
     * layout manager must be a ScrollVectorProvider for createSnapScroller to return a scroller.
     */
    public void snapTo(int position, Runnable action) {
        if (recyclerView == null) {
            return;
        }
        if (pendingSnapListener != null) {
            recyclerView.removeOnScrollListener(pendingSnapListener);
            pendingSnapListener = null;
        }

        // A single item never scrolls, so report the snap right away
        if (position == 0 && recyclerView.getAdapter().getItemCount() == 1) {
            recyclerView.post(() -> {
                snapSubject.onNext(position);
                execute(action);
            });
            return;
        }
        // Reports completion when a real scroll comes to rest, then removes itself.
        final RecyclerView.OnScrollListener listener = new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.removeOnScrollListener(this);
                    snapSubject.onNext(position);
                    execute(action);
                }
            }
        };
        // Covers the case where the scroller finds the target already centered: no scroll happens,
        // so the idle callback would never fire. It removes the listener so the position is
        // reported once.
        final Runnable onSnapped = () -> {
            recyclerView.removeOnScrollListener(listener);
            snapSubject.onNext(position);
            execute(action);
        };
        final RecyclerView.SmoothScroller smoothScroller =
                createSnapScroller(recyclerView.getLayoutManager(), onSnapped);
        smoothScroller.setTargetPosition(position);
        // Stored before the scroll starts, so a later snapTo can cancel this listener.
        pendingSnapListener = listener;
        recyclerView.addOnScrollListener(listener);
        recyclerView.getLayoutManager().startSmoothScroll(smoothScroller);
    }

    public Observable<Integer> snaps() {
        return snapSubject.asObservable();
    }

    /**
     * The helper is cached and rebuilt only when a different layout manager is passed.
     */
    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    @Nullable
    private LinearSmoothScroller createSnapScroller(RecyclerView.LayoutManager layoutManager,
                                                    Runnable onTargetReached) {
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel; at 400 dpi this gives 0.25 ms per pixel.
                return 100f / displayMetrics.densityDpi;
            }

            @Override
            protected int calculateTimeForScrolling(int dx) {
                // Caps each scroll step at 100 ms. Example: 1000 px at 400 dpi computes 250 ms,
                // which becomes 100.
                return Math.min(100, super.calculateTimeForScrolling(dx));
            }

            @Override
            protected void onTargetFound(View targetView, RecyclerView.State state,
                                         RecyclerView.SmoothScroller.Action action) {
                // This uses the RecyclerView's current layout manager, not the one passed when the
                // scroller was created.
                final int[] snapDistances = calculateDistanceToFinalSnap(
                        recyclerView.getLayoutManager(),
                        targetView);
                final int dx = snapDistances[0];
                final int dy = snapDistances[1];
                // Time is based on the larger of the two axis distances. When it is 0, no action
                // is queued and onTargetReached runs instead.
                int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator);
                } else {
                    execute(onTargetReached);
                }
            }
        };
    }
}
