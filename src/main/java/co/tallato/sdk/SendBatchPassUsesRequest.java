package co.tallato.sdk;

import android.content.Context;

import co.tallato.sdk.Api.ApiUtility;
import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.Api.JsonRestRequestListener;
import co.tallato.sdk.passcache.PassCacheManager;

import org.json.JSONException;

import timber.log.Timber;

/**
 * Sends the pass uses stored on the device to the server in one batch and clears
 * them from the local database once the server has accepted them.
 */
final class SendBatchPassUsesRequest implements JsonRestRequestListener {
    private static final String TAG = SendBatchPassUsesRequest.class.getName();

    private Context context;

    SendBatchPassUsesRequest(Context context) {
        // Keeps the application context so a pending sync does not hold onto an Activity.
        this.context = context.getApplicationContext();
    }

    protected void execute() {

        // The in-progress flag is cleared before returning so a later attempt is not blocked.
        if (!ApiUtility.internetIsAvailable(context)) {
            TallatoSDK.SDKUtility.setPassUseBatchSyncInProgress(false);
            return;
        }

        try {
            TallatoSDK.SDKUtility.setPassUseBatchSyncInProgress(true);
            PassUseDatabase pud = PassUseDatabase.getInstance(context, TallatoSDK.SDKUtility.getAii());

            // Call the API
            pud.sync(this);
        } catch (JSONException e) {
            // If an error occurs, unlock the executing flag
            TallatoSDK.SDKUtility.setPassUseBatchSyncInProgress(false);
        }
    }

    /**
     * Called when the batch sync fails.
     */
    @Override
    public void onErroneousResponse(JsonResponse response) {
        Timber.tag(TAG).d("Sync error");
        // The cache is cleared on both outcomes.
        PassCacheManager.get().evictAll();  // Just in case
        TallatoSDK.SDKUtility.setPassUseBatchSyncInProgress(false);
    }

    /**
     * Called when the batch sync succeeds.
     */
    @Override
    public void onSuccessfulResponse(JsonResponse response) {
        Timber.tag(TAG).d("Sync success");
        PassCacheManager.get().evictAll();  // Just in case
        TallatoSDK.SDKUtility.setPassUseBatchSyncInProgress(false);

        // Local uses are deleted only after a non-null success response, so a failed sync keeps
        // them for the next attempt.
        if (response != null) {
            // Clean the database
            PassUseDatabase pud = PassUseDatabase.getInstance(context, TallatoSDK.SDKUtility.getAii());
            pud.deleteAll();
        }
    }

    public interface SendBatchPassCallback {

        void onFinish();
    }
}
