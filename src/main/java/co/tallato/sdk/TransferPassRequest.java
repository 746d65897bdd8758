package co.tallato.sdk;

import android.app.Activity;

import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.Api.JsonRestRequest;
import co.tallato.sdk.Api.JsonRestRequestListener;
import co.tallato.sdk.passcache.PassCacheManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.SingleSubscriber;

import timber.log.Timber;

/**
 * Transfers the pass between cloud and device.
 *
 * Note: This is a TransferPassRequest request, not a pass use.
 */
public final class TransferPassRequest extends ApiRequest implements JsonRestRequestListener {
	private static final String TAG = TransferPassRequest.class.getSimpleName();

	private Activity activity;
	private TransferPassRequestListener callback;
	private String loadingMessage;
	private String destination;

	private String pass_uuid;

	private List<String> passUUIDList = new ArrayList<String>();

	public final static String CLOUD = "cloud";
	public final static String DEVICE = "device";

	/**
	 * Transfers the pass between cloud and device.
	 *
	 * @param activity The view from which this request is being made.
	 * @param callback An object that implements TransferPassRequestListener.
	 * @param destinationName Value should be either TransferPassRequest.DEVICE or
	 *            TransferPassRequest.CLOUD
	 */
	@Deprecated
	public TransferPassRequest(Activity activity, TransferPassRequestListener callback, String loadingMessage, String passUUID, String destinationName) {
		this.activity = activity;
		this.callback = callback;
		this.loadingMessage = loadingMessage;
		pass_uuid = passUUID;

		// Any value other than DEVICE, including unknown strings, is treated as CLOUD; a null
		// destinationName throws NullPointerException.
		if (destinationName.equals(TransferPassRequest.DEVICE)) {
			destination = TransferPassRequest.DEVICE;
		} else {
			// If not DEVICE, then it's the cloud
			destination = TransferPassRequest.CLOUD;
		}
	}

	@Deprecated
	public void execute() {
		// Determine whether the SDK has been initialized
		if (!TallatoSDK.isInitialized()) {
			BMErrors errors = new BMErrors();
			// Code 100 reports an uninitialized SDK; the request is never sent.
			errors.add(new BMError(100, //
					TallatoSDK.ResponseCode.getResultMessage(100)));
			callback.onTransferPassRequestError(errors);
			return;
		}

		// Yes, proceed with SDK functionality
		try {
			// Build the request url
			String urlString = TallatoSDK.SDKUtility.getBaseApiUrl() + "passes/" + //
					pass_uuid + //
					"/locations/" + //
					destination;
			// Empty body
			JSONObject body = new JSONObject();

			// Update the outstanding request flag
			TallatoSDK.addApiRequest(this);

			mRequest = new JsonRestRequest(//
					activity, //
					loadingMessage, //
					this, //
					TallatoSDK.SDKUtility.getAlertOnErrors() //
			).put(urlString, body);
		} catch (Exception ex) {
			// Handle any errors
			ex.printStackTrace();
			BMErrors errors = new BMErrors();
			errors.add(new BMError(102, //
					TallatoSDK.ResponseCode.getResultMessage(102)));

			PassCacheManager.get().evictAll();
			callback.onTransferPassRequestError(errors);
		}
	}

	@Override
	public void onErroneousResponse(JsonResponse response) {
		// Wipe the pass cache
		PassCacheManager.get().evictAll();

		// Update the outstanding request flag
		TallatoSDK.removeApiRequest(this);

		// Parse the response
		BMErrors errors = new BMErrors(response);

		// If a user validity error comes in then log them out
		boolean needToLogOutUser = false;

		for (BMError error : errors.getErrors()) {
			// Error 50011 logs the user out before the error callback runs.
			if (error.getCode() == 50011) {
				needToLogOutUser = true;
			}
		}
		if (needToLogOutUser) {
			TallatoSDK.logout(activity);
		}
		// Call the error callback
		callback.onTransferPassRequestError(errors);
	}

	@Override
	public void onSuccessfulResponse(JsonResponse response) {

		// Moving a pass to the cloud removes its local copy; passUUIDList keeps earlier entries if
		// this instance succeeds more than once.
		if (destination.equals(TransferPassRequest.CLOUD)) {
			passUUIDList.add(pass_uuid);
			deleteDevicePass(activity, passUUIDList);
		}

		// Wipe the pass cache
		PassCacheManager.get().evictAll();

		// Update the outstanding request flag
		TallatoSDK.removeApiRequest(this);

		// Parse the returned passes and save them
		try {

			PassCacheDatabaseManager passCacheDatabaseManager = PassCacheDatabaseManager.getInstance(activity, TallatoSDK.SDKUtility.getAuthToken(), TallatoSDK.SDKUtility.getAii());

			// Clears the pass table and stores the passes parsed from the response.
			final Passes passes = passCacheDatabaseManager.parseJsonResponseAndSaveWithDBClear(response);

			// Call the success callback
			callback.onTransferPassRequestSuccess(passes);
		} catch (JSONException | IOException ex) {
			// Handle any errors
			ex.printStackTrace();
			BMErrors errors = new BMErrors();
			errors.add(new BMError(102, //
					TallatoSDK.ResponseCode.getResultMessage(102)));
			callback.onTransferPassRequestError(errors);
		}
	}

	// Removes the given passes from the local pass database
	private void deleteDevicePass(Activity activity, List<String> passUUIDList) {

		// Deletion runs asynchronously; failures are only logged and do not change the success
		// callback.
		PassCacheDatabaseManager.getInstance(activity, TallatoSDK.SDKUtility.getAuthToken(),
				TallatoSDK.SDKUtility.getAii()).deletePasses(passUUIDList)
				.subscribe(new SingleSubscriber<List<String>>() {
					@Override
					public void onSuccess(List<String> value) {
						Timber.tag(TAG).d("Passes deletion successful");
					}

					@Override
					public void onError(Throwable error) {
						Timber.tag(TAG).e("Error while deleting passes " + error.getLocalizedMessage());
					}
				});
	}

	public interface TransferPassRequestListener {

		void onTransferPassRequestSuccess(Passes passes);

		void onTransferPassRequestError(BMErrors errors);
	}
}
