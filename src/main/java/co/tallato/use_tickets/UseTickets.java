package co.tallato.use_tickets;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArraySet;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import co.tallato.CustomerMobileApp;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.UseCase;
import co.tallato.domain.interactor.credit_pass.CreditPassUseCase;
import co.tallato.domain.interactor.fare_medium.FareMediaVisualValidationUseCase;
import co.tallato.domain.interactor.fare_medium.FareMediumRequestValues;
import co.tallato.domain.interactor.fare_medium.GetFareMedia;
import co.tallato.domain.interactor.fare_medium.GetFareMediumContents;
import co.tallato.domain.interactor.notification.GetUnreadNotificationsCount;
import co.tallato.domain.interactor.passes.TransferPassUseCaseV1;
import co.tallato.domain.interactor.passes.TransferPassUseCaseValue;
import co.tallato.domain.interactor.resend_receipt.ResendReceiptUseCase;
import co.tallato.domain.interactor.resend_receipt.ResendReceiptUseCaseValue;
import co.tallato.domain.interactor.userphoto.GetUserPhotoStatus;
import co.tallato.domain.model.common.BMError;
import co.tallato.domain.model.common.Data;
import co.tallato.domain.model.common.Result;
import co.tallato.domain.model.credit_pass.CreditPassRequest;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.domain.model.fare_medium.FareMediumVisualValidation;
import co.tallato.domain.model.fare_medium.fare_contents.FareMediumContents;
import co.tallato.gtfs.GtfsUpdater_new;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.RxUtils;
import co.tallato.mvp.MvpBasePresenter;
import co.tallato.mvp.MvpView;
import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.BMErrors;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.Event;
import co.tallato.sdk.GetActivePasses;
import co.tallato.sdk.GetAvailablePasses;
import co.tallato.sdk.GetPasses;
import co.tallato.sdk.GetRecentActivePasses;
import co.tallato.sdk.Pass;
import co.tallato.sdk.PassCacheDatabaseManager;
import co.tallato.sdk.PassEvent;
import co.tallato.sdk.Passes;
import co.tallato.sdk.PassesActivationCalculator;
import co.tallato.sdk.V3Template;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.sdk.network_impl.BaseNetworkRequestCallback;
import co.tallato.sdk.passcache.PassCacheManager;
import co.tallato.securityquestion.UserSecurityQuestionChecker;
import co.tallato.ticket_storage.TicketStorageHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import rx.Observable;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Groups the screen contract and its presenter under one name and declares no members of its own.
 */
public interface UseTickets {

    /**
     * Callbacks the presenter calls on the screen; getActivityContext supplies the Context for
     * broadcast registration, SDK calls and the pass database, so those steps need an attached
     * view.
     */
    interface View extends MvpView {

        Context getActivityContext();

        void showCloudPassesErrorDialog();

        void showAppUpdateDialog(String message);

        void showDeviceTimeErrorDialog();

        void onLoadingStarted();

        void closeSession();

        void setAvailablePasses(List<Pass> passes);

        void setDeviceAvailablePasses(List<Pass> passes);

        void setRecentActivePasses(List<Pass> passes);

        void setActivePasses(List<Pass> passes);

        void setUnlimitedPasses(Set<Pass> unlimitedPasses);

        /**
         * swipeRefresh carries the fareMediumRefresh flag of the load that produced the list, and
         * visualValidation is null until a complete colour config has been fetched.
         */
        void setFareMediums(List<FareMedium> fetchedFareMediums, boolean swipeRefresh,
            FareMediumVisualValidation visualValidation);

        void setSwipeRefreshingState();

        void setSwipeRefreshingFalse();

        void defaultError(String errorMsg);

        void showNoVirtualFareMediumView();

        void showLoading();

        void hideLoading();

        /**
         * The count is the sum of the ACTIVE, NONACTIVE and LOCKED groups; on a categorisation
         * error it is called with 0 and a null list, so implementations must accept null.
         */
        void localPassesLoaded(final int localPassesLoadedCount,
            List<Pass> allLocalPasses);

        void cloudPassesLoaded();

        void hideRefreshIndicatorIfCloudLoaded();

        void showDeviceLostOrStolenError();

        void showSessionExpiredErrorDialog(String message);

        void loadPassesOnExpiration();

        void onRefresh();

        void enforceSecurityQuestions();

        void updateFareMedium(FareMedium fareMedium);

        /**
         * Used by extractPassFromIntent when the download broadcast carries a uuid but no pass
         * object; may return null if the adapter holds no such pass.
         */
        Pass getPassFromAdapterWithUuid(String orderUuid);

        void onPassVPTDownloaded(Pass pass);

        void showCreditPassDialog(boolean isSuccess, String message);
    }

    /**
     * Passes itself as the callback to bmNetwork requests, so network results arrive in the
     * overridden methods below; all collaborators are field-injected in the constructor before any
     * method uses them.
     */
    class Presenter extends MvpBasePresenter<View>
        implements GetPasses.GetPassesCallback, GetAvailablePasses.GetPassesCallback,
        GetRecentActivePasses.GetRecentActivePassesCallback,
        GetActivePasses.GetPassesCallback {

        /**
         * Uuids of the latest local pass delivery, replaced on each onLocalPasses and cleared in
         * cleanUp; passFilter reads it to keep cloud results from repeating device passes.
         */
        private final List<String> localPassUuids = new ArrayList<>();
        BMNetwork bmNetwork;
        ConfHelper confHelper;
        UserSecurityQuestionChecker userSecurityQuestionChecker;
        TicketStorageHelper ticketStorageHelper;
        SharedPreferences sharedPreferences;
        GetUserPhotoStatus getUserPhotoStatus;
        GetFareMedia getFareMedia;
        GetFareMediumContents getFareMediumContents;
        CreditPassUseCase creditPassUseCase;
        ResendReceiptUseCase resendReceiptUseCase;
        TransferPassUseCaseV1 transferPassUseCaseV1;
        RxUtils rxUtils;
        @SuppressWarnings("unused")
        GetUnreadNotificationsCount getUnreadNotificationsCount;
        RxEventBus eventBus;
        AnalyticsPlatformAdapter analyticsPlatformAdapter;
        FareMediaVisualValidationUseCase fareMediaVisualValidationUseCase;
        /**
         * Decides which cloud passes reach categorisation; a null pass, a pass bound to this
         * installation, or a pass whose uuid is already local all return false.
         */
        private final Func1<Pass, Boolean> passFilter = pass -> {
            // Skip passes bound to this device and passes already stored locally
            if (pass != null) {
                // equals is called on this installation's id, so a pass with a null bound id
                // compares unequal and continues to the local-uuid check.
                if (!TallatoSDK.SDKUtility.getAppInstallationId().equals(
                    pass.getLockedToDeviceAppInstallationId())) {
                    if (localPassUuids.contains(pass.getUuid())) {
                        // Side effect inside a filter: each cloud pass that duplicates a local one
                        // asks the view to refresh, once per duplicate found.
                        if (isViewAttached()) {
                            getView().onRefresh();
                        }
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        };
        /**
         * Registered in initialize and unregistered in cleanUp with the same instance, so both
         * calls must use this field.
         */
        private final VPTDownloadReceiver vptDownloadReceiver =
            new VPTDownloadReceiver();
        /**
         * Holds the local and cloud categorisation subscriptions; cleanUp calls clear, which
         * unsubscribes them while leaving the composite usable for the next load.
         */
        private final CompositeSubscription subscriptions = new CompositeSubscription();
        /**
         * Replaced on every pass delivery by scheduleExpirationTimer, so only the most recent
         * batch's end times stay scheduled.
         */
        private Timer passExpirationTimer;
        private boolean securityQuestionsEnforced;
        /**
         * Set true by the paged loadContent and read by onCloudPasses in incommAvailableMode to
         * allow a single switch to the available-pass request.
         */
        private boolean initialLoad = true;
        private boolean incommAvailableMode = false;
        /**
         * Ordinal of the ticket storage location set by setIncommConfigForAvailable; onCloudPasses
         * only tests the values 0 and 1.
         */
        private int ticketStorageLocation = 0;
        private Timer fareExpirationTimer = null;
        /**
         * Earliest active-fare expiry seen in the current contents batch; reset to null at the
         * start of each loadFareMediumContents.
         */
        private Calendar activeFareExpiration = null;
        /**
         * Set only by loadContent(boolean); while false, fare contents results never schedule the
         * fare reload timer.
         */
        private boolean shouldRefreshFareExpiration = false;
        /**
         * Starts as "MISSING" and is replaced only by a non-empty photo status, so a failed or
         * empty lookup keeps the previous value for photo checks.
         */
        private String userPhotoStatus = "MISSING";
        /**
         * When true, the next checkFlagAndLoadFaremedium does one non-refresh fare-medium load and
         * then resets it to false.
         */
        boolean fareMediumRetryFlag = false;
        /**
         * Cached only when all four colours are present; once non-null, loadContent skips the
         * config fetch on later loads.
         */
        private FareMediumVisualValidation visualValidation = null;
        /**
         * Written only by loadFareMediums, and only to true.
         */
        boolean hasInactiveFareMedium;

        /**
         * Field injection must run here, before any method touches bmNetwork, confHelper or the
         * use cases.
         */
        Presenter() {
            CustomerMobileApp.Companion.getComponent().inject(this);
        }

        /**
         * securityQuestionsEnforced makes enforceSecurityQuestions fire at most once per
         * presenter, however many times the checker runs the callback.
         */
        public void checkIfSecurityQuestionsAreAnswered() {
            userSecurityQuestionChecker.checkIfEmpty(() -> {
                if (getView() != null
                    && !securityQuestionsEnforced) {
                    securityQuestionsEnforced = true;
                    getView().enforceSecurityQuestions();
                }
            });
        }

        /**
         * Registration is skipped without an attached view because the Context comes from the
         * view; in that case no VPT broadcast reaches this presenter.
         */
        void initialize() {
            if (isViewAttached()) {
                final IntentFilter intentFilter = new IntentFilter("ACTION_VPT_DOWNLOAD_COMPLETE");
                LocalBroadcastManager.getInstance(getView().getActivityContext())
                    .registerReceiver(vptDownloadReceiver, intentFilter);
            }
        }

        /**
         * A null activity skips unregistering but still clears subscriptions, local uuids and the
         * pass expiration timer.
         */
        void cleanUp(final Activity activity) {
            if (activity != null) {
                LocalBroadcastManager.getInstance(activity).unregisterReceiver(vptDownloadReceiver);
            }
            subscriptions.clear();
            localPassUuids.clear();
            if (passExpirationTimer != null) {
                passExpirationTimer.cancel();
            }
        }

        /**
         * Resets initialLoad so onCloudPasses may take the incomm branch again; onCloudPasses
         * itself calls this method and then sets initialLoad false after it returns.
         */
        void loadContent(Enum passType, final String status, final String limit,
            final String page, boolean shouldRefreshFare) {
            if (isViewAttached()) {
                initialLoad = true;
                getView().onLoadingStarted();
                // On this route only the config fetch runs now; its callbacks continue with the
                // unpaged loadPasses, so passType, status, limit and page are not used.
                if (shouldRefreshFare && visualValidation == null) {
                    loadFareMedeiumVisualValidationConfigs();
                } else {
                    loadPrivateKeys();
                    loadPasses(passType, status, limit, page);
                }
            } else {
                Timber.d("Skipped");
            }
        }

        /**
         * Stores shouldRefreshFare in shouldRefreshFareExpiration, which later decides whether
         * fare contents schedule the fare reload timer.
         */
        void loadContent(boolean shouldRefreshFare) {
            if (isViewAttached()) {
                shouldRefreshFareExpiration = shouldRefreshFare;
                getView().onLoadingStarted();
                if (shouldRefreshFare && visualValidation == null) {
                    loadFareMedeiumVisualValidationConfigs();
                } else {
                    loadPrivateKeys();
                    loadPasses();
                }
            } else {
                Timber.d("Skipped");
            }
        }

        void loadNotifications() {
        }

        /**
         * Nothing is requested when the organization has no pass row configs; with photo
         * validation on, the photo status is fetched first so categorisation compares against a
         * fresh value.
         */
        private void loadPasses(Enum passType, String status, String limit, String page) {
            if (confHelper.getOrganizationPassRowConfigs() != null
                && !confHelper.getOrganizationPassRowConfigs().isEmpty()) {
                if (confHelper.isPhotoValidationEnabled()) {
                    // doOnError runs getPasses before the error reaches Timber::e, so a failed
                    // photo lookup still loads passes using the previous userPhotoStatus.
                    getUserPhotoStatus.getObservable()
                        .doOnError(e -> getPasses(passType, status, limit, page))
                        .subscribe(new Action1<String>() {
                        @Override
                        public void call(String photoStatus) {
                            Timber.d("User photo status: %s", photoStatus);
                            if (!TextUtils.isEmpty(photoStatus)) {
                                userPhotoStatus = photoStatus;
                            }
                            getPasses(passType, status, limit, page);
                        }

                    }, Timber::e);
                } else {
                    getPasses(passType, status, limit, page);
                }
            }
        }

        /**
         * AVAILABLE requests available passes with paging; any other enum value requests active
         * passes and page is dropped.
         */
        private void getPasses(Enum passType, String status, String limit, String page) {
            if (passType == PassType.AVAILABLE) {
                doGetAvailablePasses(status, limit, page);
            } else {
                doGetActivePasses(status, limit);
            }
        }

        /**
         * Results return through this presenter's callback methods since it is passed as the
         * callback.
         */
        private void doGetActivePasses(String status, String limit) {
            if (isViewAttached()) {
                bmNetwork.getActivePasses(getView().getActivityContext(), this, status,
                    limit);
            }
        }

        private void doGetAvailablePasses(String status, String limit, String page) {
            if (isViewAttached()) {
                bmNetwork.getAvailablePasses(getView().getActivityContext(), this,
                    status, limit, page);
            }
        }

        /**
         * Same config and photo-status gating as the paged variant, but ends in the unpaged
         * getPasses request.
         */
        private void loadPasses() {
            if (confHelper.getOrganizationPassRowConfigs() != null
                && !confHelper.getOrganizationPassRowConfigs().isEmpty()) {
                if (confHelper.isPhotoValidationEnabled()) {
                    getUserPhotoStatus.getObservable()
                        .doOnError(e -> doGetPasses())
                        .subscribe(new Action1<String>() {
                            @Override
                            public void call(String photoStatus) {
                                Timber.d("User photo status: %s", photoStatus);
                                if (!TextUtils.isEmpty(photoStatus)) {
                                    userPhotoStatus = photoStatus;
                                }
                                doGetPasses();
                            }

                        }, Timber::e);
                } else {
                    doGetPasses();
                }
            }
        }

        private void doGetPasses() {
            if (isViewAttached()) {
                bmNetwork.getPasses(getView().getActivityContext(), this);
            }
        }

        /**
         * With fareMediumRefresh true, both success and error paths call this again with false
         * while the view stays attached, so a refresh load is followed by one normal load that
         * ends the loading indicators; no request is made without fare medium configs.
         */
        void loadFareMediums(final boolean fareMediumRefresh) {
            if (confHelper.getOrganizationFareMediumConfigs() != null
                && !confHelper.getOrganizationFareMediumConfigs().isEmpty()) {
                getFareMedia.singleExecute(
                    new FareMediumRequestValues("", fareMediumRefresh, true),
                    new SingleSubscriber<List<FareMedium>>() {
                    @Override
                    public void onError(Throwable error) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Status 10000 shows the update dialog and 50020 the session dialog; other
                        // TallatoException codes hide indicators and show the message, and
                        // non-TallatoException errors go straight to the retry-or-hide step below.
                        if (error instanceof TallatoException) {
                            TallatoException apiError = (TallatoException) error;
                            if (apiError.getStatusCode() == 10000) {
                                getView().showAppUpdateDialog(error.getMessage());
                            } else if (apiError.getStatusCode() == 50020) {
                                getView().showSessionExpiredErrorDialog(error.getMessage());
                            } else {
                                getView().hideLoading();
                                getView().setSwipeRefreshingFalse();
                                getView()
                                    .defaultError(apiError.getUserFacingMessage());
                                getView().showNoVirtualFareMediumView();
                            }
                        }
                        // A failed refresh load is retried once as a normal load; a failed normal
                        // load only ends the loading indicators.
                        if (fareMediumRefresh) {
                            loadFareMediums(false);
                        } else if (isViewAttached()) {
                            getView().hideLoading();
                            getView().setSwipeRefreshingFalse();
                        }
                    }

                    @Override
                    public void onSuccess(List<FareMedium> fareMediums) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Only media of type 220 are considered; active ones are shown, and an
                        // inactive one whose state is not 2 sets hasInactiveFareMedium instead.
                        if (!fareMediums.isEmpty()) {
                            List<FareMedium> filteredFareMedia = new ArrayList<>();
                            for(FareMedium fareMedium : fareMediums) {
                                if(fareMedium.getType() == 220) {
                                    if (fareMedium.getActiveFareMedium()) {
                                        filteredFareMedia.add(fareMedium);
                                    } else if (fareMedium.getState() != 2) {
                                        hasInactiveFareMedium = true;
                                    }
                                }
                            }

                            if (!filteredFareMedia.isEmpty()) {
                                // Orders ascending by state; for example states 3 and 1 put the
                                // state-1 medium first.
                                Collections.sort(filteredFareMedia, new Comparator<FareMedium>() {
                                    @Override
                                    public int compare(final FareMedium object1,
                                        final FareMedium object2) {
                                        return object1.getState() - object2.getState();
                                    }
                                });
                                // The view gets the list before contents arrive; each medium's
                                // contents come later through updateFareMedium.
                                getView().setFareMediums(filteredFareMedia,
                                    fareMediumRefresh, visualValidation);
                                loadFareMediumContents(filteredFareMedia, fareMediumRefresh);
                            } else {
                                // On the refresh pass the empty-state view is held back and left
                                // to the follow-up normal load.
                                if (!fareMediumRefresh) {
                                    getView().showNoVirtualFareMediumView();
                                }
                            }
                            if (!fareMediumRefresh) {
                                getView().hideLoading();
                                getView().setSwipeRefreshingFalse();
                            }
                        } else {
                            if (!fareMediumRefresh) {
                                getView().hideLoading();
                                getView().setSwipeRefreshingFalse();
                                getView().showNoVirtualFareMediumView();
                            } else if (isViewAttached()) {
                                getView().showLoading();
                            }
                        }
                        if (fareMediumRefresh) {
                            loadFareMediums(false);
                        }
                    }
                });
            }
        }

        /**
         * Starts one contents request per medium with no ordering between them; resetting
         * activeFareExpiration lets this batch compute its own earliest fare expiry.
         */
        private void loadFareMediumContents(List<FareMedium> fareMediums,
            boolean fareMediumRefresh) {
            activeFareExpiration = null;
            for (FareMedium fareMedium : fareMediums) {
                getFareMediumContents.singleExecute(
                    new FareMediumRequestValues(fareMedium.getUuid(),
                        fareMediumRefresh), new SingleSubscriber<FareMediumContents>() {
                    @Override
                    public void onError(Throwable error) {
                        // Errors that are not TallatoException are ignored and leave that medium
                        // without contents.
                        if (error instanceof TallatoException) {
                            TallatoException apiError = (TallatoException) error;
                            if (isViewAttached()) {
                                getView().hideLoading();
                                getView()
                                    .defaultError(apiError.getUserFacingMessage());
                            }
                        }
                    }

                    @Override
                    public void onSuccess(FareMediumContents fareMediumContents) {
                        // The medium receives its contents even when the view has detached; only
                        // the view update is skipped.
                        fareMedium.setFareMediumContents(fareMediumContents);
                        if (shouldRefreshFareExpiration && fareMediumContents != null
                            && fareMediumContents.getActiveFare() != null) {
                            invalidateActiveFareExpirationRefreshTimer(
                                fareMediumContents.getActiveFare().getExpirationTime());
                        }
                        if (isViewAttached()) {
                            getView().updateFareMedium(fareMedium);
                        }
                    }
                });
            }
        }

        /**
         * Keeps the earliest expiry seen and reschedules one reload for it; for example 10:00 then
         * 09:30 then 11:00 leaves 09:30, and a null time string changes nothing.
         */
        private void invalidateActiveFareExpirationRefreshTimer(String fareExpirationTime) {
            if (fareExpirationTime != null) {
                final Calendar newFareExpiration =
                    ApiUtility.getCalendarFromS(fareExpirationTime);
                if (activeFareExpiration == null || activeFareExpiration != null
                    && activeFareExpiration.getTime().after(newFareExpiration.getTime())) {
                    activeFareExpiration = newFareExpiration;
                }

                // A cancelled Timer cannot take new tasks, so the old one is cancelled and purged
                // and a fresh Timer created, leaving one pending fare reload.
                if (fareExpirationTimer != null) {
                    fareExpirationTimer.cancel();
                    fareExpirationTimer.purge();
                }

                fareExpirationTimer = new Timer();

                // If the earliest expiry is already past, the new timer is left with no task and
                // no reload is scheduled.
                if (activeFareExpiration.getTime()
                    .after(new GregorianCalendar().getTime())) {
                    fareExpirationTimer.schedule(new LoadFaresTask(eventBus),
                        activeFareExpiration.getTime());
                }
            }
        }

        /**
         * The first test passes when incomm mode is off or storage location is 1; otherwise, in
         * incomm mode with location 0 on the initial load, the cloud result is dropped and
         * available passes are requested instead.
         */
        @Override
        public void onCloudPasses(Passes passes) {
            if (!incommAvailableMode ||
                (incommAvailableMode && ticketStorageLocation == 1)) {
                Timber.d("onCloudPasses: passes: %s", passes.getPasses().size());
                // The expiration timer is built from every cloud pass before passFilter removes
                // device-bound or local ones.
                scheduleExpirationTimer(passes.getPasses());
                handleCloudPasses(passes);
            } else if(incommAvailableMode) {
                if(initialLoad) {
                    if (ticketStorageLocation == 0) {
                        // Requests the first page of up to 10 usable available passes; clearing
                        // incommAvailableMode afterwards makes later cloud deliveries take the
                        // first branch.
                        loadContent(PassType.AVAILABLE, "usable", "10", "1", false);
                        initialLoad = false;
                        incommAvailableMode = false;
                    }
                }
            }
        }

        /**
         * Categorises and shows local passes, then asks for recent active passes, then records
         * local uuids for the cloud filter; cloud passes handled after this exclude these uuids.
         */
        @Override
        public void onLocalPasses(ArrayList<Pass> passes) {
            Timber.d("onLocalPasses: passes: %s", passes.size());
            scheduleExpirationTimer(passes);
            handleLocalPasses(passes);
            if (isViewAttached()) {
                bmNetwork.getRecentActivePasses(getView().getActivityContext(), this);
            }

            // Replaced rather than appended so uuids of passes no longer stored locally stop
            // filtering cloud results.
            localPassUuids.clear();
            if (passes.size() > 0) {
                for (Pass pass : passes) {
                    localPassUuids.add(pass.getUuid());
                }
            }
        }

        /**
         * A null or empty error list does nothing; otherwise indicators are hidden once and each
         * error is handled by code, with unlisted codes ignored.
         */
        @Override
        public void onError(BMErrors bmErrors) {
            if (bmErrors != null && !bmErrors.getErrors().isEmpty()) {
                if (isViewAttached()) {
                    getView().setSwipeRefreshingFalse();
                    getView().hideLoading();
                }
                for (co.tallato.sdk.BMError error : bmErrors.getErrors()) {
                    switch (error.getCode()) {
                        // Code 122 shows the device time dialog and empties the recent active
                        // list.
                        case 122:
                            if (isViewAttached()) {
                                getView().showDeviceTimeErrorDialog();
                                getView().setRecentActivePasses(new ArrayList<Pass>());
                            }
                            break;
                        case 107:
                            if (isViewAttached()) {
                                getView().showCloudPassesErrorDialog();
                            }
                            break;
                        case 10000:
                            if (isViewAttached()) {
                                getView().showAppUpdateDialog(error.getMessage());
                            }
                            break;
                        // Codes 401, 50011 and 50020 all log out through the SDK and empty the
                        // recent active list; 401 also closes the session, the other two show
                        // their dialog first.
                        case 401:
                            if (isViewAttached()) {
                                TallatoSDK.logout(getView().getActivityContext());
                                getView().setRecentActivePasses(new ArrayList<Pass>());
                                getView().closeSession();
                            }
                            break;
                        case 50011:
                            if (isViewAttached()) {
                                getView().showDeviceLostOrStolenError();
                                TallatoSDK.logout(getView().getActivityContext());
                                getView().setRecentActivePasses(new ArrayList<Pass>());
                            }
                            break;
                        case 50020:
                            if (isViewAttached()) {
                                getView().showSessionExpiredErrorDialog(error.getMessage());
                                TallatoSDK.logout(getView().getActivityContext());
                                getView().setRecentActivePasses(new ArrayList<Pass>());
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        /**
         * Receives the result of the getRecentActivePasses request started in onLocalPasses.
         */
        @Override
        public void setRecentActivePasses(List<Pass> recentActivePasses) {
            if (isViewAttached()) {
                getView().setRecentActivePasses(recentActivePasses);
            }
        }

        /**
         * Runs only when a non-empty GTFS URL is configured; any Exception from config lookup or
         * the updater is printed and not passed on.
         */
        void downloadGTFS() {
            try {
                if (confHelper.getGTFSURL() != null
                    && !confHelper.getGTFSURL().equals("")) {
                    GtfsUpdater_new.getInstance(getView().getActivityContext(),
                        confHelper.getGTFSURL()).update();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        /**
         * Removes equal duplicates, categorises the whole list and shows it; work happens in
         * doOnSuccess and doOnError, and the empty error consumer keeps RxJava from raising an
         * unhandled-error exception.
         */
        private void handleLocalPasses(ArrayList<Pass> localPasses) {
            Subscription subscription = Observable
                .from(localPasses)
                .distinct()
                .toList()
                .compose(passCategoryTransformer("DEVICE"))
                .compose(rxUtils.applySchedulers())
                .toSingle()
                .doOnSuccess(passMap -> {
                    if (isViewAttached()) {
                        // passCategoryTransformer always puts all three keys, so these lookups are
                        // non-null.
                        List<Pass> activePasses = passMap.get("ACTIVE");
                        List<Pass> nonActivePasses = passMap.get("NONACTIVE");
                        List<Pass> lockedPasses = passMap.get("LOCKED");
                        List<Pass> availablePasses = new ArrayList<>();
                        List<Pass> unlimitedPasses = new ArrayList<>();

                        // Non-active and locked passes are shown together as device-available, so
                        // locked ones appear with their lock reason.
                        availablePasses.addAll(passMap.get("NONACTIVE"));
                        availablePasses.addAll(passMap.get("LOCKED"));
                        getView().setDeviceAvailablePasses(availablePasses);
                        getView().setActivePasses(passMap.get("ACTIVE"));

                        List<Pass> fullPassList = new ArrayList<>();
                        fullPassList.addAll(activePasses);
                        fullPassList.addAll(nonActivePasses);
                        fullPassList.addAll(lockedPasses);
                        // The count equals fullPassList size; for example 2 active, 1 non-active
                        // and 3 locked gives 6.
                        getView().localPassesLoaded(activePasses.size()
                            + nonActivePasses.size() + lockedPasses.size(), fullPassList);
                    }
                })
                .doOnError(throwable -> {
                    Timber.e(throwable);
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().hideRefreshIndicatorIfCloudLoaded();
                        getView().localPassesLoaded(0, null);
                    }
                })
                .subscribe(passMap -> { }, throwable -> { });

            subscriptions.add(subscription);
        }

        /**
         * Order matters: distinct, passFilter, categorisation, then server-locked passes are
         * appended to LOCKED, so those locked passes skip both the filter and the status checks.
         */
        private void handleCloudPasses(Passes passes) {
            Subscription subscription = Observable
                .from(passes.getPasses())
                .distinct()
                .compose(rxUtils.applySchedulers())
                .filter(passFilter)
                .toList()
                .compose(passCategoryTransformer("CLOUD"))
                .map(lockedPassMergeMapper(passes.getLockedPasses()))
                .compose(rxUtils.applySchedulers())
                .toSingle()
                .doOnSuccess(passMap -> {
                    if (isViewAttached()) {
                        Set<Pass> activePasses = new ArraySet<>();
                        List<Pass> availablePasses = new ArrayList<>();
                        List<Pass> unlimitedPasses = new ArrayList<>();
                        // Cloud ACTIVE passes are not shown as active; only those with an
                        // activated unlimited pass reach setUnlimitedPasses, deduplicated by the
                        // ArraySet.
                        unlimitedPasses.addAll(passMap.get("ACTIVE"));
                        availablePasses.addAll(passMap.get("NONACTIVE"));
                        availablePasses.addAll(passMap.get("LOCKED"));
                        getView().setAvailablePasses(availablePasses);
                        for (Pass pass : passMap.get("ACTIVE")) {
                            if (pass.isUnlimitedPassActivated()) {
                                activePasses.add(pass);
                            }
                        }
                        // An empty set is never sent, so the view is not told when no unlimited
                        // pass is active.
                        if (activePasses.size() > 0) {
                            getView().setUnlimitedPasses(activePasses);
                        }
                        // Both success and error end with cloudPassesLoaded and
                        // setSwipeRefreshingState.
                        getView().cloudPassesLoaded();
                        getView().setSwipeRefreshingState();
                    }
                })
                .doOnError(throwable -> {
                    Timber.e(throwable);
                    if (isViewAttached()) {
                        getView().hideLoading();
                        getView().cloudPassesLoaded();
                        getView().setSwipeRefreshingState();
                    }
                })
                .subscribe(passMap -> { }, throwable -> { });

            subscriptions.add(subscription);
        }

        /**
         * Gathers all offline passes from the local pass database into one emitted list.
         */
        Observable<ArrayList<Pass>> getDiskPassObservable() {
            return getPassLocalManager().getOfflinePassObservable()
                .toList().map(list -> (ArrayList<Pass>) list);
        }

        /**
         * Places each pass in at most one group by its current status; only USABLE and USING
         * passes are kept, and setLockedReason changes the pass object itself, so the reason
         * travels with it to the view.
         */
        private Observable.Transformer<List<Pass>, HashMap<String, List<Pass>>> passCategoryTransformer(
            String passSource) {
            return observable -> observable.map(
                new Func1<List<Pass>, HashMap<String, List<Pass>>>() {
                @Override
                public HashMap<String, List<Pass>> call(List<Pass> passes) {
                    // All three keys are put even when empty, which the callers' direct get calls
                    // rely on.
                    final HashMap<String, List<Pass>> passList = new HashMap<>();

                    final List<Pass> activePasses = new ArrayList<>();
                    final List<Pass> nonActivePasses = new ArrayList<>();
                    final List<Pass> lockedPasses = new ArrayList<>();

                    Pass passAux;
                    for (Pass pass : passes) {
                        boolean dataErrors = pass.isDataError();
                        boolean vptDownloaded;
                        boolean activationRestricted = pass.isPassActivationRestricted();
                        boolean needsUpdate;
                        boolean isLockedToDevice;
                        boolean photoRequirementNotMet;

                        // 1. Check if the pass has any usable v3.
                        // 2. If it does check if VPT is downloaded or not.
                        if (pass.hasV3Templates()) {
                            // Stays false if no event has V3 templates or the database lookup
                            // throws.
                            vptDownloaded = false;
                            try {
                                vptDownloadCheckOuterLoop:
                                for (PassEvent passEvent : pass.getPassEvents()) {
                                    Event event = passEvent.getEvent();
                                    if (!event.getV3Templates().isEmpty()) {
                                        // get(0) throws when no template row exists for the event,
                                        // which the catch below turns into vptDownloaded false.
                                        final String v3Uuid = ((V3Template) PassCacheDatabaseManager
                                            .getInstance(getView().getActivityContext(),
                                                TallatoSDK.SDKUtility.getAuthToken(),
                                                TallatoSDK.SDKUtility.getAii())
                                            .getV3template(event.getUuid()).get(0)).getUuid();
                                        // Verify if VPT is downloaded for pass
                                        vptDownloaded = !PassCacheDatabaseManager
                                            .getInstance(getView().getActivityContext(),
                                                TallatoSDK.SDKUtility.getAuthToken(),
                                                TallatoSDK.SDKUtility.getAii())
                                            .getVisualPassTemplate(v3Uuid).isEmpty();
                                        break vptDownloadCheckOuterLoop;
                                    }
                                }
                            } catch (Exception e) {
                                Timber.e(e.toString());
                                vptDownloaded = false;
                            }
                        } else {
                            // If VPT isn't available then don't make it as locked pass
                            vptDownloaded = true;
                        }

                        // true when the pass lacks up-to-date V3 data at the current time, which
                        // is checked first and gives lock reason 5.
                        needsUpdate = !PassesActivationCalculator.hasUpdatedV3(
                            Calendar.getInstance(), pass);

                        // true when the pass is unbound or bound to this installation; false only
                        // when bound to another one.
                        isLockedToDevice = !isPassLockedToOtherDevice(pass);

                        photoRequirementNotMet = !isPhotoRequirementsMet(pass);

                        Timber.tag("TAG").d(
                            "PASS ACTIVATED STATUS: " + pass.isUnlimitedPassActivated());

                        switch (PassesActivationCalculator.getCurrentPassStatus(
                            Calendar.getInstance(), pass)) {
                            // Checks run in fixed priority, so the first failing one sets the
                            // reason; for example a pass with data errors and no downloaded VPT
                            // gets 3, not 2.
                            case "USABLE":
                                // Set V3 data error.
                                if (needsUpdate) {
                                    pass.setLockedReason(5);
                                    passAux = pass;
                                    lockedPasses.add(passAux);
                                    // Set device binding
                                } else if (!isLockedToDevice) {
                                    pass.setLockedReason(1);
                                    passAux = pass;
                                    lockedPasses.add(passAux);
                                    // Set data error
                                } else if (dataErrors) {
                                    pass.setLockedReason(3);
                                    passAux = pass;
                                    lockedPasses.add(passAux);
                                    // Set VPT download error
                                } else if (!vptDownloaded) {
                                    pass.setLockedReason(2);
                                    passAux = pass;
                                    lockedPasses.add(passAux);
                                    // Set activation restricted error
                                } else if (activationRestricted) {
                                    pass.setLockedReason(4);
                                    passAux = pass;
                                    lockedPasses.add(passAux);
                                } else if (photoRequirementNotMet) {
                                    pass.setLockedReason(6);
                                    passAux = pass;
                                    lockedPasses.add(passAux);
                                } else if (pass.isUnlimitedPassActivated()) {
                                    // Pass is an Unlimited Pass (Activated)
                                    activePasses.add(pass);
                                } else {
                                    // Pass is ready to be activated
                                    nonActivePasses.add(pass);
                                }
                                break;
                            // Same lock checks as USABLE; an unlocked USING pass always goes to
                            // ACTIVE.
                            case "USING":
                                // Set V3 data error.
                                if (needsUpdate) {
                                    pass.setLockedReason(5);
                                    passAux = pass;
                                    lockedPasses.add(passAux);
                                    // Set device binding
                                } else if (!isLockedToDevice) {
                                    pass.setLockedReason(1);
                                    passAux = pass;
                                    lockedPasses.add(passAux);
                                    // Set data error
                                } else if (dataErrors) {
                                    pass.setLockedReason(3);
                                    passAux = pass;
                                    lockedPasses.add(passAux);
                                    // Set VPT download error
                                } else if (!vptDownloaded) {
                                    pass.setLockedReason(2);
                                    passAux = pass;
                                    lockedPasses.add(passAux);
                                    // Set activation restricted error
                                } else if (activationRestricted) {
                                    pass.setLockedReason(4);
                                    passAux = pass;
                                    lockedPasses.add(passAux);
                                } else if (photoRequirementNotMet) {
                                    pass.setLockedReason(6);
                                    passAux = pass;
                                    lockedPasses.add(passAux);
                                } else {
                                    Timber.tag("TAG").d(
                                        "ACTIVE PASSES added: " + pass.getLabelName());
                                    activePasses.add(pass);
                                }
                                break;
                            default:
                                // Expired and used-up passes are left out
                                break;
                        }
                    }

                    passList.put("ACTIVE", activePasses);
                    passList.put("NONACTIVE", nonActivePasses);
                    passList.put("LOCKED", lockedPasses);

                    return passList;
                }
            });
        }

        /**
         * Example: an empty bound id gives false, the same id as this installation gives false,
         * any other non-empty id gives true; the bound id must not be null.
         */
        private boolean isPassLockedToOtherDevice(Pass pass) {
            return pass.getLockedToDeviceAppInstallationId().length() > 0
                && !TallatoSDK.SDKUtility.getAppInstallationId()
                .equals(pass.getLockedToDeviceAppInstallationId());
        }

        /**
         * Always met when photo validation is off or the pass lists no allowed statuses;
         * otherwise, with allowed ["A"] and the default "MISSING", it returns false and the pass
         * gets reason 6.
         */
        private boolean isPhotoRequirementsMet(Pass pass) {
            if (confHelper.isPhotoValidationEnabled() && !pass.getAllowedPhotoStatuses()
                .isEmpty()) {
                return pass.getAllowedPhotoStatuses().contains(userPhotoStatus);
            }
            return true;
        }

        /**
         * Marks every server-locked pass with reason 1 and appends them to the existing LOCKED
         * list, changing the map in place.
         */
        private Func1<HashMap<String, List<Pass>>, HashMap<String, List<Pass>>>
        lockedPassMergeMapper(
            final ArrayList<Pass> lockedPasses) {
            return hashMap -> {
                for (Pass p : lockedPasses) {
                    p.setLockedReason(1);
                }
                List<Pass> currentLockedList = hashMap.get("LOCKED");
                currentLockedList.addAll(lockedPasses);
                hashMap.put("LOCKED", currentLockedList);
                return hashMap;
            };
        }

        /**
         * Schedules one LoadPassesTask per pass with an end time; Timer runs tasks whose time is
         * already past at once, so an expired pass triggers an immediate reload.
         */
        private void scheduleExpirationTimer(List<Pass> passes) {
            // add timer
            if (passExpirationTimer != null) {
                passExpirationTimer.cancel();
                passExpirationTimer.purge();
            }
            passExpirationTimer = new Timer();
            for (Pass p : passes) {
                if (p.getEarliestPassUseEnd() != null) {
                    passExpirationTimer
                        .schedule(new LoadPassesTask(), p.getEarliestPassUseEnd().getTime());
                }
            }
        }

        /**
         * Local removal deletes from both the pass database and the in-memory cache and needs an
         * attached view for the Context; cloud removal touches only the cache.
         */
        public void removePass(String uuid, boolean isLocal) {
            if (isLocal) {
                PassCacheDatabaseManager.getInstance(getView().getActivityContext(),
                    TallatoSDK.SDKUtility.getAuthToken(), TallatoSDK.SDKUtility.getAii())
                    .deletePass(uuid);
                PassCacheManager.get().removeLocalPass(uuid);
            } else {
                PassCacheManager.get().removeCloudPass(uuid);
            }
        }

        /**
         * Empties the whole pass cache so the next read rebuilds it; the VPT receiver calls it
         * before refreshing a pass.
         */
        void clearPassCache() {
            PassCacheManager.get().evictAll();
        }

        /**
         * Hands the single pass to the SDK's displayTickets as a one-element list.
         */
        void activateTickets(Pass pass) {
            if (isViewAttached()) {
                TallatoSDK
                    .SDKUtility.displayTickets(getView().getActivityContext(), new ArrayList<Pass>() {
                    {
                        add(pass);
                    }
                });
            }
        }

        /**
         * Copies the given passes into a new list before handing them to displayTickets.
         */
        void activateTickets(List<Pass> passes) {
            if (isViewAttached()) {
                TallatoSDK.SDKUtility.displayTickets(getView().getActivityContext(),
                    new ArrayList<Pass>() {
                    {
                        addAll(passes);
                    }
                });
            }
        }

        /**
         * Built from the view's Context and the SDK's current auth token and aii, so the view must
         * be attached.
         */
        PassCacheDatabaseManager getPassLocalManager() {
            return PassCacheDatabaseManager.getInstance(
                getView().getActivityContext(),
                TallatoSDK.SDKUtility.getAuthToken(),
                TallatoSDK.SDKUtility.getAii());
        }

        /**
         * Any Exception along the configuration chain, such as a missing part, returns false; the
         * match ignores case.
         */
        boolean isPayloadTypeINIT() {
            try {
                return confHelper.getOrganization().getPassConfiguration().getBarcodeValidation()
                    .getPayloadType().equalsIgnoreCase("INIT Payload");
            } catch (Exception ex) {
                return false;
            }
        }

        boolean isPayloadTypeUIC() {
            try {
                return confHelper.getOrganization().getPassConfiguration().getBarcodeValidation()
                    .getPayloadType().equalsIgnoreCase("KAPSCH PAYLOAD");
            } catch (Exception ex) {
                return false;
            }
        }

        /**
         * True when either barcode payload type is configured, which makes loadPrivateKeys fetch
         * keys before fare media.
         */
        public boolean isRequiringPrivateKey() {
            return isPayloadTypeINIT() || isPayloadTypeUIC();
        }

        /**
         * Without key needs it goes straight to fare media; with them it shows loading and fetches
         * keys, and every outcome except update, 50011, 50020 and device time errors continues to
         * fare media.
         */
        private void loadPrivateKeys() {
            if (isViewAttached()) {
                final boolean isRequiredPrivateKey = isRequiringPrivateKey();
                if (isRequiredPrivateKey) {
                    if (isViewAttached()) {
                        getView().showLoading();
                    }
                    bmNetwork.getPrivateKeys(getView().getActivityContext(),
                        new BaseNetworkRequestCallback() {
                        @Override
                        public void onNetworkRequestSuccessWithError(final co.tallato.sdk.BMError error) {
                            // With the view detached, a 10000 error fails the first test and,
                            // being neither 50011 nor 50020, still continues to fare media.
                            if (10000 == error.getCode() && isViewAttached()) {
                                getView().showAppUpdateDialog(error.getMessage());
                            } else if (50011 != error.getCode()
                                && 50020 != error.getCode()) {
                                checkFlagAndLoadFaremedium();
                            }
                        }

                        @Override
                        public void onNetworkRequestSuccessWithResponse(Object o) {
                            checkFlagAndLoadFaremedium();
                        }

                        // List responses and plain completion take no action.
                        @Override
                        public <T> void onNetworkRequestSuccessWithResponse(ArrayList<T> objects) {

                        }

                        @Override
                        public void onNetworkRequestSuccessWithDeviceTimeError() {
                            if (getView() != null) {
                                getView().showDeviceTimeErrorDialog();
                            }
                        }

                        @Override
                        public void onNetworkRequestSuccessWithUnexpectedError() {
                            checkFlagAndLoadFaremedium();
                        }

                        @Override
                        public void onNetworkRequestSuccessfullyCompleted() {

                        }
                    });
                } else {
                    checkFlagAndLoadFaremedium();
                }
            }
        }

        /**
         * The default path is a refresh load plus its follow-up normal load; a set flag gives a
         * single normal load and clears the flag.
         */
        void checkFlagAndLoadFaremedium() {
            if (fareMediumRetryFlag) {
                loadFareMediums(false);
                fareMediumRetryFlag = false;
            } else {
                loadFareMediums(true);
            }
        }

        /**
         * A TallatoException stops the whole load, with neither keys nor passes requested; any
         * other error is logged and loading continues as if no config existed.
         */
        private void loadFareMedeiumVisualValidationConfigs() {
            if (isViewAttached()) {
                getView().showLoading();
            }
            fareMediaVisualValidationUseCase.singleExecute(
                new UseCase.EmptyRequestValues(), new SingleSubscriber<FareMediumVisualValidation>() {
                @Override
                public void onError(Throwable throwable) {
                    if(throwable instanceof TallatoException) {
                        if (isViewAttached()) {
                            getView().hideLoading();
                            getView().defaultError(((TallatoException) throwable).getUserFacingMessage());
                        }
                    } else {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getView().hideLoading();
                        }
                        loadPrivateKeys();
                        loadPasses();
                    }
                }

                @Override
                public void onSuccess(FareMediumVisualValidation fareMediumVisualValidation) {
                    // Only a complete config is cached; either way loading continues with keys and
                    // the unpaged pass request.
                    if (fareMediumVisualValidation != null
                        && isVisualValidationConfigComplete(fareMediumVisualValidation)) {
                        visualValidation = fareMediumVisualValidation;
                    }
                    if (isViewAttached()) {
                        getView().hideLoading();
                    }
                    loadPrivateKeys();
                    loadPasses();
                }
            });
        }

        /**
         * Needs all four colours non-null and non-empty; an empty glow secondary colour, for
         * example, leaves visualValidation null so the next loadContent(true) fetches again.
         */
        private boolean isVisualValidationConfigComplete(
            FareMediumVisualValidation fareMediumVisualValidation) {
            return fareMediumVisualValidation != null
                && fareMediumVisualValidation.getBackgroundPrimaryColour() != null
                && !fareMediumVisualValidation.getBackgroundPrimaryColour().isEmpty()
                && fareMediumVisualValidation.getBackgroundSecondaryColour() != null
                && !fareMediumVisualValidation.getBackgroundSecondaryColour().isEmpty()
                && fareMediumVisualValidation.getGlowPrimaryColour() != null
                && !fareMediumVisualValidation.getGlowPrimaryColour().isEmpty()
                && fareMediumVisualValidation.getGlowSecondaryColour() != null
                && !fareMediumVisualValidation.getGlowSecondaryColour().isEmpty();
        }

        /**
         * Must be called before cloud results arrive to affect onCloudPasses; stores the storage
         * location's enum ordinal.
         */
        void setIncommConfigForAvailable(final boolean inCommAvailable) {
            incommAvailableMode = inCommAvailable;
            ticketStorageLocation = ticketStorageHelper
                .getTicketStorageLocation().ordinal();
        }

        /**
         * Observes the use case's LiveData with the view as LifecycleOwner, so the view must
         * implement it; each Loading, Success and Failure result updates the loading state and
         * dialog.
         */
        void creditPass(final CreditPassRequest creditPassRequest, final String token) {
            LifecycleOwner lifecycleOwner = null;
            if (isViewAttached()) {
                lifecycleOwner = (LifecycleOwner) getView();
            }
            creditPassUseCase.getLiveData(
                    new CreditPassUseCase.CreditPassUseCaseValue(creditPassRequest, token))
                    .observe(lifecycleOwner, result -> {
                        if (result instanceof Result.Loading) {
                            if (isViewAttached()) {
                                getView().showLoading();
                            }
                        }

                        if (result instanceof Result.Success) {
                            if (isViewAttached()) {
                                getView().hideLoading();
                                getView().showCreditPassDialog(true,"");
                            }
                        }

                        if (result instanceof Result.Failure) {
                            List<BMError> error = ((Result.Failure) result).getBmError();
                            // Uses only the first error, so a Failure must carry at least one.
                            BMError errorMessage = error.get(0);
                            if (isViewAttached()) {
                                getView().hideLoading();
                                getView().showCreditPassDialog(false,errorMessage.getMessage());
                            }
                        }
                    });
        }

        /**
         * Observes with the fragment when given, else the view; dialogs are shown only for the two
         * known fragment types and analytics sent only when a fragment is given.
         */
        public void resendReceipt(final Activity activity,String orderUuid, final Fragment fragment) {
            if (activity == null) return;

            LifecycleOwner lifecycleOwner = null;
            if (isViewAttached()) {
                lifecycleOwner = (LifecycleOwner) getView();
            }

            LifecycleOwner fragmentOrActivity = lifecycleOwner;
            if (fragment != null) {
                fragmentOrActivity = fragment;
            }

            resendReceiptUseCase.getLiveData(new ResendReceiptUseCaseValue(orderUuid))
                .observe(fragmentOrActivity, result -> {
                    if (result instanceof Result.Loading) {
                        if (fragment != null && fragment instanceof UseTicketsAvailableFragment) {
                            ((UseTicketsAvailableFragment) fragment).showResendReceiptDialog();
                        } else if (fragment != null && fragment instanceof UseTicketsActiveFragment) {
                            ((UseTicketsActiveFragment) fragment).showResendReceiptDialog();
                        }
                    }

                    if (result instanceof Result.Success && fragment != null) {
                        // A Success whose data reports false shows nothing and sends no analytics.
                        boolean receiptSent = ((Result.Success<Data>) result).getData().getSuccess();

                        if (receiptSent) {
                            // Analytics label stays "available" only for the available fragment;
                            // any other fragment type is logged as "active".
                            String part = "available";
                            if (fragment instanceof UseTicketsAvailableFragment) {
                                final UseTicketsAvailableFragment useTicketsAvailableFragment = (UseTicketsAvailableFragment) fragment;
                                useTicketsAvailableFragment.hideResendReceiptDialog();
                                useTicketsAvailableFragment.showResendReceiptResultDialog();
                            } else {
                                if (fragment instanceof UseTicketsActiveFragment) {
                                    final UseTicketsActiveFragment useTicketsActiveFragment = (UseTicketsActiveFragment) fragment;
                                    useTicketsActiveFragment.hideResendReceiptDialog();
                                    useTicketsActiveFragment.showResendReceiptResultDialog();
                                }
                                part = "active";
                            }

                            analyticsPlatformAdapter.featureResendReceipt(part,
                                orderUuid,"success", "");
                        }
                    }

                    if (result instanceof Result.Failure) {
                        List<BMError> errors = ((Result.Failure) result).getBmError();
                        BMError error = errors.get(0);
                        String message = error.getMessage();
                        // A failure with a null message or no fragment shows nothing and sends no
                        // analytics.
                        if (fragment != null && message != null) {
                            String part = "available";
                            if (fragment instanceof UseTicketsAvailableFragment) {
                                final UseTicketsAvailableFragment useTicketsAvailableFragment =
                                    (UseTicketsAvailableFragment) fragment;
                                useTicketsAvailableFragment.hideResendReceiptDialog();
                                useTicketsAvailableFragment.showDefaultErrorDialog(message);
                            } else {
                                if (fragment instanceof UseTicketsActiveFragment) {
                                    final UseTicketsActiveFragment useTicketsActiveFragment =
                                        ((UseTicketsActiveFragment) fragment);
                                    useTicketsActiveFragment.hideResendReceiptDialog();
                                    useTicketsActiveFragment.showDefaultErrorDialog(message);
                                }
                                part = "active";
                            }

                            analyticsPlatformAdapter.featureResendReceipt(part,
                                orderUuid, "failure", message);
                        }
                    }
                });
        }

        /**
         * Selection 0 moves the pass to "device" and any other value to "cloud"; analytics run on
         * success and failure whether or not a fragment is given.
         */
        public void transferPass(final Activity activity,Pass pass, int selection,
            final Fragment fragment) {
            if (activity == null) {
                return;
            }

            String destination;

            if (selection == 0) {
                destination = "device";
            } else {
                destination = "cloud";
            }

            LifecycleOwner lifecycleOwner = null;
            if (isViewAttached()) {
                lifecycleOwner = (LifecycleOwner) getView();
            }

            LifecycleOwner fragmentOrActivity = lifecycleOwner;
            if (fragment != null) {
                fragmentOrActivity = fragment;
            }

            String finalDestination = destination;
            transferPassUseCaseV1.getLiveData(
                new TransferPassUseCaseValue(pass.getUuid(), finalDestination))
                .observe(fragmentOrActivity, result -> {
                    if (result instanceof Result.Loading) {
                        if (fragment != null && fragment instanceof UseTicketsAvailableFragment) {
                            ((UseTicketsAvailableFragment) fragment).showTransferPassDialog();
                        } else if (fragment != null && fragment instanceof UseTicketsActiveFragment) {
                            ((UseTicketsActiveFragment) fragment).showTransferPassDialog();
                        }
                    }

                    if (result instanceof Result.Success) {
                        if (fragment != null) {
                            if (fragment instanceof UseTicketsAvailableFragment) {
                                final UseTicketsAvailableFragment useTicketsAvailableFragment =
                                    (UseTicketsAvailableFragment) fragment;
                                useTicketsAvailableFragment.hideTransferPassDialog();
                            } else if (fragment instanceof UseTicketsActiveFragment) {
                                final UseTicketsActiveFragment useTicketsActiveFragment =
                                    (UseTicketsActiveFragment) fragment;
                                useTicketsActiveFragment.hideTransferPassDialog();
                            }
                        }
                        analyticsPlatformAdapter.featureTransferPass("use_tickets",
                            finalDestination, pass.getProductLabelName(),
                            pass.getProductUuid(), "success", "");
                    }

                    if (result instanceof Result.Failure) {
                        List<BMError> error = ((Result.Failure) result).getBmError();
                        BMError errorMessage = error.get(0);
                        if (fragment != null) {
                            if (fragment instanceof UseTicketsAvailableFragment) {
                                final UseTicketsAvailableFragment useTicketsAvailableFragment =
                                    (UseTicketsAvailableFragment) fragment;
                                useTicketsAvailableFragment.hideTransferPassDialog();
                                useTicketsAvailableFragment.showDefaultErrorDialog(
                                    errorMessage.getMessage());
                            } else if (fragment instanceof UseTicketsActiveFragment) {
                                final UseTicketsActiveFragment useTicketsActiveFragment =
                                    (UseTicketsActiveFragment) fragment;
                                useTicketsActiveFragment.hideTransferPassDialog();
                                useTicketsActiveFragment.showDefaultErrorDialog(
                                    errorMessage.getMessage());
                            }
                        }
                        analyticsPlatformAdapter.featureTransferPass("use_tickets",
                            finalDestination, pass.getProductLabelName(),
                            pass.getProductUuid(),"failure",errorMessage.getMessage());
                    }
                });
        }

        /**
         * On the download-complete action it clears the pass cache, then after 700 ms on the main
         * thread rebuilds the pass's lock reason and notifies the view and the event bus.
         */
        private final class VPTDownloadReceiver extends BroadcastReceiver {
            @Override
            public void onReceive(Context context, final Intent intent) {
                if (intent.getAction().equalsIgnoreCase("ACTION_VPT_DOWNLOAD_COMPLETE")) {
                    clearPassCache();

                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isViewAttached()) {
                                Pass pass = extractPassFromIntent(intent);
                                if (pass != null) {
                                    // The SDK sets data and activation lock reasons first, then a
                                    // failed photo check overrides them with reason 6.
                                    Pass.applyLockedReasonForDataAndActivationError(pass);
                                    if (!isPhotoRequirementsMet(pass)) {
                                        pass.setLockedReason(6);
                                    }
                                    getView().onPassVPTDownloaded(pass);
                                    eventBus.postEvent(new UseTicketsEvents.VptDownloaded(pass));
                                }
                            } else {
                                Timber.e("Skipped screen update due to error in retrieving pass");
                            }
                        }
                    }, 700L);
                }
            }
        }

        /**
         * Returns null when the uuid extra is missing, even if a pass extra exists; without a pass
         * extra it looks the pass up in the view's adapter, which can also give null.
         */
        private Pass extractPassFromIntent(Intent intent) {
            Pass pass = intent.getParcelableExtra("EXTRA_KEY_PASS");
            String uuid = intent.getStringExtra("EXTRA_KEY_PASS_UUID");

            boolean isOrderPassCall = pass == null;

            if (uuid == null) {
                return null;
            }

            if (isOrderPassCall) {
                pass = getView().getPassFromAdapterWithUuid(uuid);
            }
            return pass;
        }

        /**
         * Runs on the Timer's own thread, not the main thread, emptying the pass cache so the
         * view's reload reads fresh data.
         */
        private final class LoadPassesTask extends TimerTask {
            @Override
            public void run() {
                PassCacheManager.get().evictAll();
                if (isViewAttached()) {
                    getView().loadPassesOnExpiration();
                }
            }
        }

        /**
         * Keeps the bus passed at creation and posts ForceReload through the main looper, so
         * subscribers receive it on the main thread.
         */
        private class LoadFaresTask extends TimerTask {

            RxEventBus eventBus;

            LoadFaresTask(RxEventBus rxEventBus) {
                this.eventBus = rxEventBus;
            }

            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).post(() -> {
                        if (eventBus != null) {
                            eventBus.postEvent(new UseTicketsEvents.ForceReload());
                        }
                    }
                );
            }

        }
    }
}
