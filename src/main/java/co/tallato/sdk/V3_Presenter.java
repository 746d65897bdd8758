package co.tallato.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.Api.JsonRestRequestListener;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Presenter contract for the V3 pass display, covering access checks, activation, timers and
 * rendering of the pass.
 */
public interface V3_Presenter {

    //This method calculates if the pass can be displayed.
    boolean checkIfPassCanBeDisplayed(Passes pass, ArrayList<Pass> allPasses, Context context, Calendar lastAccessTimeFromDatabase, Activity activity);

    //Checks the number of passes.
    void checkNumberOfPasses(Passes pass, ArrayList<Pass> allPasses, Context context, Calendar lastAccessTimeFromDatabase, Activity activity, JsonRestRequestListener restRequestListener);

    // Checks the device for fraud
    void checkForFraud(Context context);

    /**
     * Readies the splash screen to be hidden.
     */
    void prepareToHideSplash();

    //This method saves the last access.
    void insertOrUpdateLastAccessTime(Context context);

    //This method updates the pass in the database with the response.
    void updateDatabaseWithResponseFromJson(Context context, Passes pass, JsonResponse jsonResponse);

    /**
     * Stops the pending task that expires the displayed pass.
     */
    void cancleExpireTask();

    //This gets called when the user want to activate a pass
    void activatePasses(Activity activity, Calendar lastAccessTime, Passes pass, String ticketProductId, JsonRestRequestListener jsonRestRequestListener);

    /**
     * Starts the timer that limits how long the pass stays shown, measured from lastAccessTime.
     */
    void setUpDisplayDurationTimer(Passes pass, Calendar lastAccessTime);

    //Gets the V3 data of the pass.
    V3 getV3FromPasses(Passes pass, Context context);

    //Prepares the QR codes of the pass for combined usage.
    String prepareQrCodesForCombinedUsage(Passes pass);

    //Converts a base64 string to a bitmap.
    Bitmap base64ToBitmap(String base64Pdf);

    //Builds a bitmap from the V3 data.
    Bitmap getBitmapFromV3(V3 v3, Context context);

    //This just formats the date and time with the given formats.
    String formatDateAndTime(Calendar calendar, String format, String format2);

    //Calculates the expiration time of the pass.
    Calendar getExpirationTime(Passes passes, Calendar accessTime);

    //Builds the label string of the pass.
    String buildPassLabelString(Passes pass, boolean displayDateAndTime, boolean visibleByUser, String v3_pass_available);

    //Calculates the display duration of the pass.
    Calendar getDisplayDuration(Passes passes, Calendar accessTime);

    //Checks if activating the pass requires a warning.
    boolean requiresActivationWarning(Passes pass, Calendar lastAccessTime);

}
