/*
 * Reads the recently cached passes for the current user off the main thread and reports, on the
 * main thread, only those whose status at the current time is USING. execute() starts the work
 * only when the SDK reports a logged-in user. The callback is invoked only when at least one
 * active pass is found.
 */
package co.tallato.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class GetRecentActivePasses {

    private final Context context;
    private final GetRecentActivePassesCallback callback;

    /**
     * Instantiates a new GetRecentActivePasses.
     *
     * @param context  the context
     * @param callback the callback to be executed after the GetRecentActivePasses is done
     */
    public GetRecentActivePasses(Context context, GetRecentActivePassesCallback callback) {
        this.context = context;
        this.callback = callback;

    }

    /**
     * A null or empty result is dropped by the filter, so toSingle() ends in onError, which only
     * prints the stack trace. The callback therefore never hears about the case where no pass is
     * active.
     */
    private void getRecentActivePasses() {
        try {
            Observable.fromCallable(new Callable<List<Pass>>() {
                @Override
                public List<Pass> call() throws Exception {
                    return getRecentPasses();
                }

            }).filter(new Func1<List<Pass>, Boolean>() {
                @Override
                public Boolean call(List<Pass> passes) {
                    return passes != null && !passes.isEmpty();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).toSingle().subscribe(new SingleSubscriber<List<Pass>>() {
                @Override
                public void onError(Throwable error) {
                    error.printStackTrace();
                }

                @Override
                public void onSuccess(List<Pass> passes) {
                    callback.setRecentActivePasses(passes);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List<Pass> getRecentPasses() {
        PassCacheDatabaseManager passCacheDatabaseManager = PassCacheDatabaseManager.getInstance(context, TallatoSDK.SDKUtility.getAuthToken(),
                TallatoSDK.SDKUtility.getAii());
        ArrayList<Pass> passes = passCacheDatabaseManager.getRecentPasses().getPasses();
        if (passes != null && passes.size() != 0) {
            List<Pass> recentActivePass = new ArrayList<>();
            for (Pass pass : passes) {
                // Each pass's status is checked against a fresh current time. With three recent
                // passes of which one reports USING, the result holds that one pass.
                if (pass.getStatus(new GregorianCalendar()).equals("USING")) {
                    recentActivePass.add(pass);
                }
            }
            return recentActivePass;
        }
        // Null means there were no recent passes at all, and the filter treats it the same as an
        // empty list.
        return null;
    }

    /**
     * Calls the implementation to get recent passes.
     */
    public void execute() {
        if (TallatoSDK.isLoggedIn()) {
            getRecentActivePasses();
        }
    }

    public interface GetRecentActivePassesCallback {
        void setRecentActivePasses(List<Pass> recentActivePass);
    }
}
