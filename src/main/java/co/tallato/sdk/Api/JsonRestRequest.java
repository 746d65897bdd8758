/*
 * Sends JSON HTTP requests (GET, POST, PUT, DELETE, and a POST that also carries username/token
 * credentials) off the UI thread and reports each outcome to a JsonRestRequestListener. Each
 * public method builds an Apache HttpClient request with JSON headers and an Authorization header,
 * then starts one of the inner AsyncTask classes. That task's doInBackground calls the matching
 * private overload, which checks connectivity, executes the request through FirebasePerfHttpClient
 * and wraps the body or the failure in a JsonResponse. onPostExecute then asks errorsExist, which
 * may dismiss the progress dialog and show an alert, whether to call onSuccessfulResponse or
 * onErroneousResponse. The dialog, callback, activity and credential fields are shared by every
 * task one instance starts.
 */
package co.tallato.sdk.Api;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import co.tallato.sdk.TallatoSDK;

import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class JsonRestRequest {

    /**
     * Header name set on every request built in this class, with the value from
     * getAuthorizationHeader.
     */
    private static final String AUTHORIZATION = "Authorization";
    /**
     * Created only by the Activity constructor when a message is given; otherwise null, and every
     * show/dismiss below is skipped. Shown in onPreExecute and dismissed either on success or
     * inside errorsExist.
     */
    private ProgressDialog dialog;
    /**
     * Receives one outcome per request: on the UI thread from onPostExecute, or synchronously from
     * the public method when building the request throws.
     */
    private JsonRestRequestListener callback;
    /**
     * Only has an effect together with a non-null activity: errorsExist then pops an "API Error"
     * dialog with the first error message.
     */
    private boolean alertOnErrors;
    /**
     * Read only by JsonGetRequest.doInBackground; the POST, PUT and DELETE tasks never check it.
     */
    private boolean isCanceled = false;
    /**
     * Non-null only through the Activity constructor; it gates the connectivity pre-check, the
     * progress dialog and the error popup.
     */
    private Activity activity;
    private Context context;

    /**
     * Only records the flag, which a GET task checks once when its background work starts; tasks
     * already past that point are unaffected.
     */
    public void cancelAsyncTask(boolean e)
    {
        this.isCanceled = e;
    }

    /**
     * With no activity, requests skip the connectivity pre-check, show no progress dialog and
     * never pop an alert, whatever alertOnErrors says.
     */
    public JsonRestRequest(Context context, JsonRestRequestListener callback, boolean alertOnErrors){
        this.context = context;
        this.callback = callback;
        this.alertOnErrors = alertOnErrors;
    }

    /**
     * The dialog is made non-cancelable so the user cannot dismiss it while a request runs; it is
     * closed only by the code paths in this class.
     */
    public JsonRestRequest(Activity activity, String message, JsonRestRequestListener callback, boolean alertOnErrors){
        this.activity = activity;
        this.callback = callback;
        this.alertOnErrors = alertOnErrors;
        if (activity != null && message != null) {
            this.dialog = new ProgressDialog(this.activity);
            this.dialog.setMessage(message);
            this.dialog.setCancelable(false);
        }
    }

    /**
     * Starts the GET on an AsyncTask and returns null at once; the result arrives only through the
     * callback. AsyncTask.execute must be called from the main thread.
     */
    public JsonRestRequest get(String url){
        HttpGet get = new HttpGet(url);
        get.setHeader("Accept", "application/json");
        get.setHeader("Accept-Language", Locale.getDefault().getLanguage());
        get.setHeader(AUTHORIZATION, getAuthorizationHeader());
        new JsonGetRequest().execute(get);
        return null;
    }

    /**
     * Unlike get and post, no Accept-Language header is sent.
     */
    public JsonRestRequest delete(String url){
        HttpDelete delete = new HttpDelete(url);
        delete.setHeader("Accept", "application/json");
        delete.setHeader("Content-type", "application/json");
        delete.setHeader(AUTHORIZATION, getAuthorizationHeader());
        // Turns off Expect: 100-continue so the client sends the whole request without waiting for
        // an interim 100 reply.
        delete.getParams().setParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
        new JsonDeleteRequest().execute(delete);
        return null;
    }

    /**
     * If building the request throws (for example a null object, which fails at
     * object.toString()), no task starts and onErroneousResponse is called synchronously on the
     * caller's thread with a single code-0 error holding the exception message.
     */
    public JsonRestRequest post(String url, JSONObject object){
        try {
            HttpPost post = new HttpPost(url);
            post.setHeader("Accept", "application/json");
            post.setHeader("Content-type", "application/json");
            post.setHeader("Accept-Language", Locale.getDefault().getLanguage());
            post.setHeader(AUTHORIZATION, getAuthorizationHeader());
            post.getParams().setParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
            // The JSON object is serialized with toString() and sent as the raw request body.
            post.setEntity(new StringEntity(object.toString()));
            new JsonPostRequest().execute(post);
        }catch (Exception e){
            e.printStackTrace();
            Timber.tag("JsonRestRequest.post").d("Exception error " + e);
            JsonResponse errors = new JsonResponse();
            errors.addError(0, "There was an error processing your request: " + e.getMessage());
            callback.onErroneousResponse(errors);
        }
        return null;
    }

    /**
     * Same construction and failure handling as post, but without an Accept-Language header.
     */
    public JsonRestRequest put(String url, JSONObject object){
        try {
            HttpPut put = new HttpPut(url);
            put.setHeader("Accept", "application/json");
            put.setHeader("Content-type", "application/json");
            put.setHeader(AUTHORIZATION, getAuthorizationHeader());
            put.getParams().setParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
            put.setEntity(new StringEntity(object.toString()));
            new JsonPutRequest().execute(put);
        }catch (Exception e){
            e.printStackTrace();
            Timber.tag("JsonRestRequest.put").d("Exception error " + e);
            JsonResponse errors = new JsonResponse();
            errors.addError(0, "There was an error processing your request: " + e.getMessage());
            callback.onErroneousResponse(errors);
        }
        return null;
    }

    /**
     * Chooses by precedence: the bearer token if one is set, else the client id, else an empty
     * value. For example, token null and client id "abc" gives " Client client_id=abc", leading
     * space included.
     */
    private static String getAuthorizationHeader(){
        if(TallatoSDK.SDKUtility.getAuthToken() != null)
            return " Bearer " + TallatoSDK.SDKUtility.getAuthToken();
        if(TallatoSDK.SDKUtility.getClientId() != null)
            return " Client client_id=" + TallatoSDK.SDKUtility.getClientId();
        return "";
    }

    /**
     * The only task that overrides onCancelled and consults isCanceled.
     */
    private class JsonGetRequest extends AsyncTask<HttpGet, Void, JsonResponse> {

        /**
         * Android runs this instead of onPostExecute for a cancelled task, so the listener gets no
         * callback; dismissing here keeps the non-cancelable dialog from staying on screen.
         */
        @Override
        protected void onCancelled() {
            super.onCancelled();
            if(dialog != null)
                dialog.dismiss();
            Timber.tag("async").d("async task has been cancelled");
        }

        @Override
        protected void onPreExecute() {
            if(dialog != null)
                dialog.show();
        }

        @Override
        protected JsonResponse doInBackground(HttpGet... params) {
            // Cancelling here does not skip the request below: the GET still executes, but its
            // result is then routed to onCancelled rather than onPostExecute.
            if (isCanceled) {
                this.cancel(true);
            }
            // Must be qualified: AsyncTask declares its own get() methods, which would otherwise
            // hide the outer class's get overloads inside this inner class.
            return JsonRestRequest.this.get(params[0]);
        }

        @Override
        protected void onPostExecute(JsonResponse result){
            // errorsExist already dismisses the dialog when errors exist, so only the success
            // branch dismisses it here.
            if(!errorsExist(result)){
                if(dialog != null)
                    dialog.dismiss();
                callback.onSuccessfulResponse(result);
            }else{
                callback.onErroneousResponse(result);
            }
        }
    }

    /**
     * Same lifecycle as JsonPostRequest; its background call reads the username and token fields
     * from the outer instance.
     */
    private class JsonPostRequestWithCredentials extends AsyncTask<HttpPost, Void, JsonResponse> {

        @Override
        protected void onPreExecute() {
            if(dialog != null) dialog.show();
        }

        @Override
        protected JsonResponse doInBackground(HttpPost... params) {
            // The credentials are read when this runs, so a later postWithCredentials call on the
            // same instance before then would change what this request sends.
            return postWithCredentials(params[0]);
        }

        @Override
        protected void onPostExecute(JsonResponse result){
            if(!errorsExist(result)){
                if(dialog != null) dialog.dismiss();
                callback.onSuccessfulResponse(result);
            }else{
                callback.onErroneousResponse(result);
            }
        }
    }

    /**
     * Task used by post(String, JSONObject); dialog and callback handling match the GET task,
     * without cancellation.
     */
    private class JsonPostRequest extends AsyncTask<HttpPost, Void, JsonResponse> {

        @Override
        protected void onPreExecute() {
            if(dialog != null) dialog.show();
        }

        @Override
        protected JsonResponse doInBackground(HttpPost... params) {
            // Resolves to the outer private post(HttpPost) overload by argument type.
            return post(params[0]);
        }

        @Override
        protected void onPostExecute(JsonResponse result){
            if(!errorsExist(result)){
                if(dialog != null) dialog.dismiss();
                callback.onSuccessfulResponse(result);
            }else{
                callback.onErroneousResponse(result);
            }
        }
    }

    /**
     * Task used by put(String, JSONObject), with the same dialog and callback handling.
     */
    private class JsonPutRequest extends AsyncTask<HttpPut, Void, JsonResponse> {

        @Override
        protected void onPreExecute() {
            if(dialog != null) dialog.show();
        }

        @Override
        protected JsonResponse doInBackground(HttpPut... params) {
            return put(params[0]);
        }

        @Override
        protected void onPostExecute(JsonResponse result){
            if(!errorsExist(result)){
                if(dialog != null) dialog.dismiss();
                callback.onSuccessfulResponse(result);
            }else{
                callback.onErroneousResponse(result);
            }
        }
    }

    /**
     * Task used by delete(String), with the same dialog and callback handling.
     */
    private class JsonDeleteRequest extends AsyncTask<HttpDelete, Void, JsonResponse> {

        @Override
        protected void onPreExecute() {
            if(dialog != null) dialog.show();
        }

        @Override
        protected JsonResponse doInBackground(HttpDelete... params) {
            return delete(params[0]);
        }

        @Override
        protected void onPostExecute(JsonResponse result){
            if(!errorsExist(result)){
                if(dialog != null) dialog.dismiss();
                callback.onSuccessfulResponse(result);
            }else{
                callback.onErroneousResponse(result);
            }
        }
    }

    /**
     * Runs on the background thread. Only status 500 becomes a fixed error; any other status has
     * its body converted into a JsonResponse. Afterwards, any server_time in the body is checked
     * against the local clock.
     */
    private JsonResponse get(HttpGet get){
        // Starts as an empty response so the catch blocks below have an object to append to even
        // if the request never completes.
        JsonResponse errors = new JsonResponse();

        // The connectivity pre-check happens only when an activity was given.
        if(activity != null && !ApiUtility.internetIsAvailable(activity)) {
            errors = new JsonResponse();
            errors.addError(0, "A network connection is required for this task. Please check your connection and try again.");
            return errors;
        }

        try{
            HttpParams httpParameters = new BasicHttpParams();
            // Connect and read timeouts are in milliseconds: 500000 ms is 500 s, ten times the
            // 50000 ms used by post and put.
            HttpConnectionParams.setConnectionTimeout(httpParameters, 500000);
            HttpConnectionParams.setSoTimeout(httpParameters, 500000);
            // A new client is built for each request, so no connections are reused between calls.
            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            // FirebasePerfHttpClient.execute performs the same call as HttpClient.execute and also
            // records it for Firebase Performance Monitoring.
            HttpResponse response = FirebasePerfHttpClient.execute(httpClient, get);
            if (response.getStatusLine().getStatusCode() == 500) {
                errors = new JsonResponse();
                errors.addError(0, "An error has occurred in our system. We have logged this and will investigate shortly. Please try again or contact technical support.");
            } else {
                String result = ApiUtility.resultToString(response);
                // The parsed body replaces the initial object, so catches append to whichever
                // object is current. An IOException in resultToString adds to the empty one; a
                // JSONException from server_time adds to the parsed response.
                errors = new JsonResponse(result);
            }
            //if there is a server_time object, then we need to check if the delta between then and now
            //is within 5min. if not, then return error
            if(errors.getRawData().has("server_time")) {

                // A missing or non-string server_time value throws JSONException, which the last
                // catch turns into a code-0 error.
                Calendar serverCalendar = ApiUtility.getCalendarFromS(errors.getRawData().getString("server_time"));
                Timber.tag("JSON").e("doInBackground: " + serverCalendar);


                //calculate difference in minutes between local time and that of server time
                //check if local is beyond 5 minute window of server.
                Calendar serverCalendarFive = (Calendar) serverCalendar.clone();
                Calendar serverCalendarMinusFive = (Calendar) serverCalendar.clone();

                Calendar localCalendar = new GregorianCalendar();

                long serverMillis = serverCalendarFive.getTimeInMillis();
                long serverMillisMinus = serverCalendarMinusFive.getTimeInMillis();
                long localMillis = localCalendar.getTimeInMillis();

                serverCalendarMinusFive.add(Calendar.MINUTE, -5);
                serverCalendarFive.add(Calendar.MINUTE, 5);

                serverMillis = serverCalendarFive.getTimeInMillis();
                serverMillisMinus = serverCalendarMinusFive.getTimeInMillis();

                // Fails unless local time lies strictly between server−5 min and server+5 min.
                // Example: server 12:00, local 12:06 gives an upper edge of 12:05, which is not
                // after 12:06, so an error is added. Local exactly 11:55 also fails, because the
                // lower edge is not before it.
                if (!serverCalendarMinusFive.getTime().before(localCalendar.getTime()) || !serverCalendarFive.getTime().after(localCalendar.getTime())) {
                    Timber.tag("DEBUG").e("localTime was outside window, returning error");
                    // Appended to the parsed response, so the caller still gets the server data,
                    // but errorsExist now routes it to onErroneousResponse.
                    errors.addError(122, TallatoSDK.ResponseCode.getResultMessage(122));
                }
            }

        }catch(ConnectTimeoutException e){
            e.printStackTrace();
            Timber.tag("JsonRestRequest.get").d("ConnectTimeoutException error " + e);
            errors.addError(0, "There was an error connecting to our server.  Please try again.");
        }catch(ClientProtocolException e){
            e.printStackTrace();
            Timber.tag("JsonRestRequest.get").d("ClientProtocolException error " + e);
            errors.addError(0, "There was an error connecting to our server.  Please try again.");
        }catch(IOException e){
            e.printStackTrace();
            Timber.tag("JsonRestRequest.get").d("IOException error " + e);
            errors.addError(0, "There was an error communicating with our server.  Please try again.");
        } catch (JSONException e) {
            e.printStackTrace();
            errors.addError(0, "There was an error connecting to our server.  Please try again.");
        }
        return errors;
    }

    /**
     * Same flow as the GET overload, without the server_time check and with a 50 s timeout. Each
     * catch starts a fresh JsonResponse, so its error is the only content returned.
     */
    private JsonResponse post(HttpPost post){
        JsonResponse errors;

        if(activity != null && !ApiUtility.internetIsAvailable(activity)) {
            errors = new JsonResponse();
            errors.addError(0, "A network connection is required for this task. Please check your connection and try again.");
            return errors;
        }
        try{
            HttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 50000);
            HttpConnectionParams.setSoTimeout(httpParameters, 50000);
            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpResponse response = FirebasePerfHttpClient.execute(httpClient, post);
            if(response.getStatusLine().getStatusCode() == 500){
                errors = new JsonResponse();
                errors.addError(0, "An error has occurred in our system. We have logged this and will investigate shortly. Please try again or contact technical support.");
            } else {
                String result = ApiUtility.resultToString(response);
                errors = new JsonResponse(result);
            }
        }catch(ConnectTimeoutException e){
            e.printStackTrace();
            Timber.tag("JsonRestRequest.post").d("ConnectTimeoutException error " + e);
            errors = new JsonResponse();
            errors.addError(0, "There was an error connecting to our server.  Please try again.");
        }catch(ClientProtocolException e){
            e.printStackTrace();
            Timber.tag("JsonRestRequest.post").d("ClientProtocolException error " + e);
            errors = new JsonResponse();
            errors.addError(0, "There was an error connecting to our server.  Please try again.");
        }catch(IOException e){
            e.printStackTrace();
            Timber.tag("JsonRestRequest.post").d("IOException error " + e);
            errors = new JsonResponse();
            errors.addError(0, "There was an error communicating with our server.  Please try again.");
        }

        return errors;
    }

    /**
     * Written by the public postWithCredentials and read later on the background thread; the
     * latest call on an instance overwrites them.
     */
    private String username, token;

    /**
     * Returns nothing, unlike the other public methods. The credentials are stored before the task
     * starts so the background call can read them; the request also carries the usual
     * Authorization header.
     */
    public void postWithCredentials(String url, JSONObject object, String username, String token){
        this.username = username;
        this.token = token;

        try {
            HttpPost post = new HttpPost(url);
            post.setHeader("Accept", "application/json");
            post.setHeader("Content-type", "application/json");
            post.setHeader(AUTHORIZATION, getAuthorizationHeader());
            post.getParams().setParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
            post.setEntity(new StringEntity(object.toString()));
            new JsonPostRequestWithCredentials().execute(post);
        }catch (Exception e){
            e.printStackTrace();
            Timber.tag("JsonRestRequest.post").d("Exception error " + e);
            JsonResponse errors = new JsonResponse();
            errors.addError(0, "There was an error processing your request: " + e.getMessage());
            callback.onErroneousResponse(errors);
        }
    }

    /**
     * Same flow and 50 s timeout as post, but the client is also given the stored username and
     * token as credentials.
     */
    private JsonResponse postWithCredentials(HttpPost post){
        JsonResponse errors;

        if(activity != null && !ApiUtility.internetIsAvailable(activity)) {
            errors = new JsonResponse();
            errors.addError(0, "A network connection is required for this task. Please check your connection and try again.");
            return errors;
        }
        try{
            HttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 50000);
            HttpConnectionParams.setSoTimeout(httpParameters, 50000);

            // Registered for AuthScope.ANY, so DefaultHttpClient can answer an authentication
            // challenge from any host or realm with them.
            UsernamePasswordCredentials credentials = new UsernamePasswordCredentials(username, token);
            // Declared as DefaultHttpClient because getCredentialsProvider is not on the
            // HttpClient interface.
            DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
            httpClient.getCredentialsProvider().setCredentials(AuthScope.ANY, credentials);
            HttpResponse response = FirebasePerfHttpClient.execute(httpClient, post);
            if(response.getStatusLine().getStatusCode() == 500){
                errors = new JsonResponse();
                errors.addError(0, "An error has occurred in our system. We have logged this and will investigate shortly. Please try again or contact technical support.");
            } else {
                String result = ApiUtility.resultToString(response);
                errors = new JsonResponse(result);
            }
        }catch(ConnectTimeoutException e){
            e.printStackTrace();
            Timber.tag("JsonRestRequest.post").d("ConnectTimeoutException error " + e);
            errors = new JsonResponse();
            errors.addError(0, "There was an error connecting to our server.  Please try again.");
        }catch(ClientProtocolException e){
            e.printStackTrace();
            Timber.tag("JsonRestRequest.post").d("ClientProtocolException error " + e);
            errors = new JsonResponse();
            errors.addError(0, "There was an error connecting to our server.  Please try again.");
        }catch(IOException e){
            e.printStackTrace();
            Timber.tag("JsonRestRequest.post").d("IOException error " + e);
            errors = new JsonResponse();
            errors.addError(0, "There was an error communicating with our server.  Please try again.");
        }

        return errors;
    }

    /**
     * Identical to post apart from the request type and log tags: 50 s timeouts, only status 500
     * given a fixed message.
     */
    private JsonResponse put(HttpPut put){
        JsonResponse errors;

        if(activity != null && !ApiUtility.internetIsAvailable(activity)) {
            errors = new JsonResponse();
            errors.addError(0, "A network connection is required for this task. Please check your connection and try again.");
            return errors;
        }
        try{
            HttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 50000);
            HttpConnectionParams.setSoTimeout(httpParameters, 50000);
            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpResponse response = FirebasePerfHttpClient.execute(httpClient, put);
            if(response.getStatusLine().getStatusCode() == 500){
                errors = new JsonResponse();
                errors.addError(0, "An error has occurred in our system. We have logged this and will investigate shortly. Please try again or contact technical support.");
            } else {
                String result = ApiUtility.resultToString(response);
                errors = new JsonResponse(result);
            }
        }catch(ConnectTimeoutException e){
            e.printStackTrace();
            Timber.tag("JsonRestRequest.put").d("ConnectTimeoutException error " + e);
            errors = new JsonResponse();
            errors.addError(0, "There was an error connecting to our server.  Please try again.");
        }catch(ClientProtocolException e){
            e.printStackTrace();
            Timber.tag("JsonRestRequest.put").d("ClientProtocolException error " + e);
            errors = new JsonResponse();
            errors.addError(0, "There was an error connecting to our server.  Please try again.");
        }catch(IOException e){
            e.printStackTrace();
            Timber.tag("JsonRestRequest.put").d("IOException error " + e);
            errors = new JsonResponse();
            errors.addError(0, "There was an error communicating with our server.  Please try again.");
        }

        return errors;
    }

    /**
     * Uses the same 500 s timeouts as GET but does no server_time check; a fresh JsonResponse is
     * built on each failure.
     */
    private JsonResponse delete(HttpDelete delete){
        JsonResponse errors;

        if(activity != null && !ApiUtility.internetIsAvailable(activity)) {
            errors = new JsonResponse();
            errors.addError(0, "A network connection is required for this task. Please check your connection and try again.");
            return errors;
        }
        try{
            HttpParams httpParameters = new BasicHttpParams();
            HttpConnectionParams.setConnectionTimeout(httpParameters, 500000);
            HttpConnectionParams.setSoTimeout(httpParameters, 500000);
            HttpClient httpClient = new DefaultHttpClient(httpParameters);
            HttpResponse response = FirebasePerfHttpClient.execute(httpClient, delete);
            if(response.getStatusLine().getStatusCode() == 500){
                errors = new JsonResponse();
                errors.addError(0, "An error has occurred in our system. We have logged this and will investigate shortly. Please try again or contact technical support.");
            } else {
                String result = ApiUtility.resultToString(response);
                errors = new JsonResponse(result);
            }
        }catch(ConnectTimeoutException e){
            e.printStackTrace();
            Timber.tag("JsonRestRequest.delete").d("ConnectTimeoutException error " + e);
            errors = new JsonResponse();
            errors.addError(0, "There was an error connecting to our server.  Please try again.");
        }catch(ClientProtocolException e){
            e.printStackTrace();
            Timber.tag("JsonRestRequest.delete").d("ClientProtocolException error " + e);
            errors = new JsonResponse();
            errors.addError(0, "There was an error connecting to our server.  Please try again.");
        }catch(IOException e){
            e.printStackTrace();
            Timber.tag("JsonRestRequest.delete").d("IOException error " + e);
            errors = new JsonResponse();
            errors.addError(0, "There was an error communicating with our server.  Please try again.");
        }

        return errors;
    }

    /**
     * Builds the alert text from the first error's "message" field: [{"message":"Bad token"}]
     * gives "Error: Bad token". If that entry is not an object or has no message, the text stays
     * "Error". It touches UI, which holds because it is only called from onPostExecute.
     */
    private boolean errorsExist(JsonResponse response){
        JSONArray errors = response.getErrors();
        if(errors.length() > 0){
            JSONObject error;
            String message = "Error";
            try {
                error = errors.getJSONObject(0);
                message = "Error: " + error.getString("message");
            } catch (JSONException e) {
                e.printStackTrace();
                Timber.tag("JsonRestRequest.errorsExistAndWereAlerted").d("JSONException error " + e);

            }

            // This is where the dialog closes on failure; the error branches in onPostExecute rely
            // on it.
            if(dialog != null) dialog.dismiss();
            if(alertOnErrors && activity != null)
                ApiUtility.popDialog(activity, "API Error", message, "Ok");
            return true;
        }
        return false;
    }

}
