/*
 * Wraps a server reply as a list of errors, a server time string and a Data payload, which Gson
 * maps from JSON and Android can move as a Parcelable. Equality and hash code cover all three
 * fields and treat nulls safely, so two responses with the same contents compare equal. The parcel
 * constructor reads errors, server time, then data, in the same order writeToParcel writes them.
 */
package co.tallato.domain.model.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BMResponse implements Parcelable {
    /**
     * Starts as an empty list so a freshly built response reports no errors; setErrors may still
     * store null, which equals, hashCode and toString tolerate.
     */
    @Expose
    @SerializedName("errors")
    private List<BMError> errors = new ArrayList<>();
    @Expose
    @SerializedName("server_time")
    private String serverTime;
    @Expose
    @SerializedName("data")
    private Data data;

    public BMResponse() {
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public List<BMError> getErrors() {
        return errors;
    }

    public void setErrors(List<BMError> errors) {
        this.errors = errors;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BMResponse response = (BMResponse) o;

        // Each field is compared null-safely: two nulls match, and a null against a value does
        // not.
        if (errors != null ? !errors.equals(response.errors) : response.errors != null)
            return false;
        if (serverTime != null ? !serverTime.equals(response.serverTime) : response.serverTime != null)
            return false;
        return data != null ? data.equals(response.data) : response.data == null;
    }

    @Override
    public int hashCode() {
        // Folds the three field hashes with the usual multiplier of 31, counting a null field as
        // 0, so equal responses always hash alike.
        int result = errors != null ? errors.hashCode() : 0;
        result = 31 * result + (serverTime != null ? serverTime.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The typed list is written without class names, which is why reading it needs
        // BMError.CREATOR.
        dest.writeTypedList(this.errors);
        dest.writeString(this.serverTime);
        dest.writeParcelable(this.data, flags);
    }

    protected BMResponse(Parcel in) {
        this.errors = in.createTypedArrayList(BMError.CREATOR);
        this.serverTime = in.readString();
        this.data = in.readParcelable(Data.class.getClassLoader());
    }

    public static final Parcelable.Creator<BMResponse> CREATOR = new Parcelable.Creator<BMResponse>() {
        @Override
        public BMResponse createFromParcel(Parcel source) {
            return new BMResponse(source);
        }

        @Override
        public BMResponse[] newArray(int size) {
            return new BMResponse[size];
        }
    };

    @Override
    public String toString() {
        return "BMResponse{" +
                "errors=" + errors +
                ", serverTime='" + serverTime + '\'' +
                ", data=" + data +
                '}';
    }
}
