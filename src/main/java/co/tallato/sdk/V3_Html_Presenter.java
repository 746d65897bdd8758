package co.tallato.sdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import co.tallato.sdk.Api.JsonResponse;
import co.tallato.sdk.Api.JsonRestRequestListener;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Presenter contract for the HTML pass display; unlike V3_Presenter it saves HTML instead of
 * handling QR codes and labels.
 */
public interface V3_Html_Presenter {

    //This method calculates if the pass can be displayed.
    boolean checkIfPassCanBeDisplayed(Passes pass, ArrayList<Pass> allPasses, Context context, Calendar lastAccessTimeFromDatabase, Activity activity);

    //Checks the number of passes.
    void checkNumberOfPasses(Passes pass, ArrayList<Pass> allPasses, Context context, Calendar lastAccessTimeFromDatabase, Activity activity, JsonRestRequestListener restRequestListener);

    // Checks the device for fraud
    void checkForFraud(Context context);

    /**
     * Stores the HTML from a response for later display.
     */
    void saveHtml(String response, Context context);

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

    //Builds a bitmap from the V3 data.
    Bitmap getBitmapFromV3(V3 v3, Context context);

    //This just formats the date and time with the given formats.
    String formatDateAndTime(Calendar calendar, String format, String format2);

    //Calculates the expiration time of the pass.
    Calendar getExpirationTime(Passes passes, Calendar accessTime);

    //Calculates the display duration of the pass.
    Calendar getDisplayDuration(Passes passes, Calendar accessTime);
}
