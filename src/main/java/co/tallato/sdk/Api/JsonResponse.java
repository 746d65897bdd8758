/*
 * Wraps a parsed JSON response body and reads its "data" object and its errors, which come from a
 * top-level "errors" array or from the "errors" of entries in data.responses. Each accessor
 * catches JSONException, logs it and falls back to an empty object or array instead of throwing.
 * addError builds on getErrors, so the list it extends follows the same precedence.
 */
package co.tallato.sdk.Api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class JsonResponse {

    private JSONObject json_response_body_obj;

    public JsonResponse(){
        json_response_body_obj = new JSONObject();
    }

    public JsonResponse(JSONObject json_response_body_obj){
        this.json_response_body_obj = json_response_body_obj;
    }

    /**
     * Unparseable text leaves an empty body, so a later getErrors returns the missing-data error
     * rather than failing.
     */
    public JsonResponse(String json_response){

        try {
            this.json_response_body_obj = new JSONObject(json_response);
        } catch (JSONException e) {
            e.printStackTrace();
            Timber.tag("JsonResponse").d("JSONException error " + e);
            this.json_response_body_obj = new JSONObject();
        }
    }

    private void setErrors(JSONArray errors) throws JSONException {
        json_response_body_obj.put("errors", errors);
    }

    public void addError(int code, String message){
        try {
            // Errors found in nested responses get copied into the top-level errors key here. A
            // body with neither starts from an empty list, not from getErrors' missing-data error.
            JSONArray old_errors = json_response_body_obj.has("errors") || getData().has("responses") ? getErrors() : new JSONArray();
            JSONObject new_error = new JSONObject();
            new_error.put("code", code);
            new_error.put("message", message);
            old_errors.put(new_error);
            setErrors(old_errors);
        } catch (JSONException e) {
            e.printStackTrace();
            Timber.tag("JsonResponse.addError").d("JSONException error " + e);
        }
    }

    /**
     * Returns an empty object when "data" is absent or not an object; that failure is logged on
     * every call, and getErrors and addError may call this more than once.
     */
    public JSONObject getData(){

        JSONObject data = new JSONObject();

        try {
            data = this.json_response_body_obj.getJSONObject("data");
        } catch (JSONException e) {
            e.printStackTrace();
            Timber.tag("JsonResponse.getData").d("JSONException error " + e);
        }

        return data;
    }

    public JSONArray getErrors(){

        JSONArray errors = new JSONArray();

        try {
            // A non-empty top-level array wins; an empty top-level array with no nested responses
            // matches no branch and yields an empty array.
            if (json_response_body_obj.has("errors") && json_response_body_obj.getJSONArray("errors").length() > 0){
                errors = json_response_body_obj.getJSONArray("errors");
            } else if (getData().has("responses")){
                JSONArray responses = getData().getJSONArray("responses");
                // Later entries overwrite earlier ones, so only the last response with non-empty
                // errors is returned, e.g. responses holding [a] then [b] give [b].
                for (int i = 0; i < responses.length(); i++){
                    JSONObject single_response = responses.getJSONObject(i);
                    if (single_response.has("errors") && single_response.getJSONArray("errors").length() > 0){
                        errors = single_response.getJSONArray("errors");
                    }
                }
            } else if (!json_response_body_obj.has("errors")){
                errors = new JSONArray();
                JSONObject new_error = new JSONObject();
                new_error.put("code",0);
                new_error.put("message","Did not receive the necessary data. Please try again.");
                errors.put(new_error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Timber.tag("JsonResponse.getErrors").d("JSONException error " + e);
        }

        return errors;
    }

    /**
     * Returns the wrapped object itself, so changes a caller makes to it show up in this response.
     */
    public JSONObject getRawData(){
        return this.json_response_body_obj;
    }

    public String toString(){
        return this.json_response_body_obj.toString();
    }
}
