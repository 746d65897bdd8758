/*
 * Turns API failures into an unchecked exception that carries a numeric status code and a message
 * meant for the user. The factories build it from a parsed BMError, from a Retrofit HttpException
 * whose error body is read as JSON, or from a bare status code. Every path runs through the
 * constructor, which looks up the user-facing text for the code through TallatoSDK.ResponseCode.
 */
package co.tallato.domain.error;

import android.text.TextUtils;

import co.tallato.domain.model.common.BMError;
import co.tallato.domain.model.common.BMResponse;
import co.tallato.helpers.GsonFactory;
import co.tallato.sdk.TallatoSDK;

import retrofit2.HttpException;

public class TallatoException extends RuntimeException {
    private String userFacingMessage;
    private int statusCode;

    public TallatoException (String message, int statusCode) {
        super(message);
        this.statusCode = statusCode;
        // The looked-up text replaces any user-facing message, so an error built by fromError
        // shows the code's text and not its own message, unless the lookup gives an empty string.
        String resultMessage = TallatoException.getResultMessage(statusCode);
        this.setUserFacingMessage(resultMessage);
    }

    public static TallatoException fromError(BMError error) {
        // Uses the error's message when it is not null and otherwise its description, so the
        // exception message may be null only if both are null.
        String message = error.getMessage() != null? error.getMessage():error.getDescription();
        return new TallatoException(message, error.getCode());
    }

    public static TallatoException fromHttpException(HttpException exception) {
        TallatoException ex = null;
        try{
            // The raw error body is parsed into a BMResponse, and only the first error in its list
            // is used.
            String errorResponse = exception.response().errorBody().string();
            BMResponse response = GsonFactory.getGson().fromJson(errorResponse, BMResponse.class);
            ex =  TallatoException.fromError(response.getErrors().get(0));
        }catch (Exception e){
            // Any failure here, such as a missing body, JSON that does not parse or an empty error
            // list, is printed, and the method then returns null.
            e.printStackTrace();
        }
        return ex;
    }

    public static TallatoException fromStatusCode(int statusCode) {
        String message = TallatoException.getResultMessage(statusCode);
        return new TallatoException(message, statusCode);
    }
    public static String getResultMessage(int statusCode){
        return TallatoSDK.ResponseCode.getResultMessage(statusCode);
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getUserFacingMessage() {
        // TextUtils.isEmpty treats both null and "" as empty, so either case falls back to the
        // exception's own message.
        if (TextUtils.isEmpty(userFacingMessage)) {
            return this.getMessage();
        }
        return userFacingMessage;
    }

    public void setUserFacingMessage(String userFacingMessage) {
        this.userFacingMessage = userFacingMessage;
    }
}
