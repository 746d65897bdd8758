/*
 * Defines the view contract and presenter for a screen where several passes are handled together.
 * The presenter listens on the event bus for VptDownloaded events from construction until cleanUp
 * and forwards each pass to the attached view. It asks the network for recent active passes and,
 * acting as the callback, hands the answer back the same way. Displaying tickets posts a
 * QueueReload event to the same bus. The other helpers are plain checks over pass lists.
 */
package co.tallato.use_tickets;

import android.app.Activity;
import android.content.Context;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.helpers.RxEventBus;
import co.tallato.mvp.MvpBasePresenter;
import co.tallato.mvp.MvpView;
import co.tallato.sdk.GetRecentActivePasses;
import co.tallato.sdk.Pass;
import co.tallato.sdk.PassesActivationCalculator;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.network_impl.BMNetwork;
import java.util.ArrayList;
import java.util.List;
import rx.subscriptions.CompositeSubscription;

/**
 * Multi-select screen: its view and presenter.
 */
public interface MultiSelect {

    /**
     * View side of the multi-select screen, fed by its presenter.
     */
    interface View extends MvpView {
        void setRecentActivePasses(List<Pass> passes);
        Context getActivityContext();
        void updatePass(Pass pass);
    }

    /**
     * Presenter for choosing several passes; it pushes pass updates and recent active passes to the
     * view only while one is attached.
     */
    class Presenter extends MvpBasePresenter<View> implements GetRecentActivePasses.GetRecentActivePassesCallback {

        /**
         * Used only by loadRecentActivePasses, with this presenter as the callback.
         */
        private final BMNetwork network;
        RxEventBus eventBus;
        AnalyticsPlatformAdapter analyticsPlatformAdapter;
        private final CompositeSubscription subscriptions = new CompositeSubscription();

        public Presenter(BMNetwork network,
                             RxEventBus eventBus) {

            this.network = network;
            this.eventBus = eventBus;

            // The subscription starts in the constructor and lives until cleanUp(), so every presenter
            // must be cleaned up or it keeps receiving events.
            subscriptions.add(
                    eventBus.observeEvents(UseTicketsEvents.VptDownloaded.class)
                            .subscribe(downloaded -> {
                                onPassVPTUpdated(downloaded.pass);
                            })
            );
        }

        /**
         * Passes that arrive while no view is attached are dropped, not stored for a later view.
         */
        private void onPassVPTUpdated(Pass pass) {
            if (isViewAttached()) {
                getView().updatePass(pass);
            }
        }

        /**
         * clear() unsubscribes but leaves the composite usable for later additions.
         */
        public void cleanUp() {
            subscriptions.clear();
        }

        void displayTickets(Activity activity, List<Pass> passes) {

            // These calls throw if the list, a pass's enablers or its device lock list is null, before
            // any ticket is shown.
            passes.size();
            for (Pass pass :
                    passes) {
                pass.getProductEnablers().isEmpty();
                pass.getLockedToDevice().isEmpty();
            }

            // A copy is passed so the SDK gets its own ArrayList whatever list type the caller holds.
            TallatoSDK.SDKUtility.displayTickets(activity, new ArrayList<>(passes));

            queueUseTicketsReload();
        }

        /**
         * Removes the pass from the caller's list itself, so the list passed in is changed.
         */
        boolean hasRequiredEnablers(Pass pass, List<Pass> ticketsForActivation) {
            // remove takes out only the first equal element and leaves the list unchanged when the
            // pass is absent; for pass A and list [A, B], the list becomes [B] and A is checked
            // against B alone.
            ticketsForActivation.remove(pass);
            return PassesActivationCalculator.hasRequiredEnablers(pass, ticketsForActivation);
        }


        /**
         * Returns true for an empty list; status is compared without case.
         */
        boolean isAllTicketsUsing(List<Pass> passes) {
            for (Pass pass : passes) {
                // Stops at the first pass that is not using: statuses "USING" and "using" give
                // true, while "USING" then "ACTIVE" returns false on the second pass.
                if (!pass.getStatus().equalsIgnoreCase("USING"))
                    return false;
            }

            return true;
        }

        /**
         * Does nothing when no view is attached; the result arrives later through
         * setRecentActivePasses.
         */
        void loadRecentActivePasses() {
            if (isViewAttached()) {
                // The view's activity context is handed to the network call, and this presenter is
                // the callback it answers.
                network.getRecentActivePasses(getView().getActivityContext(), this);
            }
        }

        void queueUseTicketsReload() {
            // Each call posts a new event instance, which every QueueReload subscriber on the bus
            // receives, including ones on other screens.
            eventBus.postEvent(new UseTicketsEvents.QueueReload());
        }

        /**
         * The view may be gone by the time the network answers, so the result is dropped in that case.
         */
        @Override
        public void setRecentActivePasses(List<Pass> passes) {
            if (isViewAttached()) {
                getView().setRecentActivePasses(passes);
            }
        }
    }
}
