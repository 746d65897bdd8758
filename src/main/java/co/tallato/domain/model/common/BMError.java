/*
 * Holds an error code, message and description that Gson maps from the JSON keys "code", "message"
 * and "description", and that Android can pass between components as a Parcelable. Static
 * factories build one from an SDK error or map a Throwable to a numeric code. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them.
 */
package co.tallato.domain.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import co.tallato.domain.error.TallatoException;
import co.tallato.sdk.TallatoSDK;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.net.ConnectException;
import java.net.UnknownHostException;

import okhttp3.internal.http2.StreamResetException;

import retrofit2.HttpException;

public class BMError implements Parcelable {
    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("description")
    private String description;

    /**
     * The message defaults to an empty string and the description stays null.
     */
    public BMError(Integer code) {
        this.code = code;
        this.message = "";
    }

    public BMError(Integer code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Only code and message are copied, so the description of the result is null.
     */
    public static BMError fromError(co.tallato.sdk.BMError bmError){
        return new BMError(bmError.getCode(), bmError.getMessage());
    }

    /**
     * Type checks run in order and the first match wins: an HttpException with status 404 yields
     * code 404. A null throwable fails every instanceof check and falls through to 102.
     */
    public static BMError fromThrowable(Throwable throwable){
        if (throwable instanceof TallatoSDK.SpecialException) {
            return new BMError(10000, "");
        } else if (throwable instanceof HttpException) {
            return new BMError(((HttpException) throwable).code(), "");
        } else if (throwable instanceof TallatoException) {
            return new BMError(((TallatoException) throwable).getStatusCode(), "");
        } else if (throwable instanceof UnknownHostException ||
                throwable instanceof StreamResetException ||
                throwable instanceof ConnectException) {
            // Network failure
            return new BMError(107, "");
        }
        return new BMError(102, "");
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The code is unboxed here, so it must be non-null when the error is parcelled.
        dest.writeInt(this.code);
        dest.writeString(this.message);
        dest.writeString(this.description);
    }

    /**
     * Reads code, message, then description to mirror writeToParcel; reordering either side alone
     * would shift values into the wrong fields.
     */
    protected BMError(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        this.description = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances and arrays when unparcelling.
     */
    public static final Creator<BMError> CREATOR = new Creator<BMError>() {
        @Override
        public BMError createFromParcel(Parcel source) {
            return new BMError(source);
        }

        @Override
        public BMError[] newArray(int size) {
            return new BMError[size];
        }
    };
}
