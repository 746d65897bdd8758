/*
 * Describes a form field's template, which Gson fills from JSON keys: label, help text, pattern,
 * length limits, input type, date picker, choice options and an edit flag. Parcelling carries no
 * field data. writeToParcel writes one int, and the creator reads it and returns a fresh instance.
 * Values set before parcelling therefore come back as defaults: editable true, options an empty
 * list and the rest null.
 */
package co.tallato.domain.model.authentication

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TemplateOptions() : Parcelable {

    @Expose
    @SerializedName("label")
    var label: String? = null

    @Expose
    @SerializedName("description")
    var description: String? = null

    @Expose
    @SerializedName("placeholder")
    var placeholder: String? = null

    @Expose
    @SerializedName("pattern")
    var pattern: String? = null

    @Expose
    @SerializedName("minlength")
    var minLength: Int? = null

    @Expose
    @SerializedName("maxlength")
    var maxLength: Int? = null

    @Expose
    @SerializedName("required")
    var required: Boolean? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("mType")
    var mType: String? = null

    @Expose
    @SerializedName("uncheckedFieldMessage")
    var unCheckedFieldMessage: String? = null

    @Expose
    @SerializedName("datepickerPopup")
    var datePickerPopup: String? = null

    @Expose
    @SerializedName("options")
    var options: List<Option>? = ArrayList()

    var mask: String? = null

    @SerializedName("editable")
    var editable: Boolean? = true

    override fun describeContents(): Int {
        return 0
    }

    // Only a marker value is parcelled; the fields themselves are not written.
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeInt(1)
    }

    companion object {

        @Transient
        val TEMPLATE_TYPE_EMAIL = "email"
        @Transient
        val TEMPLATE_TYPE_PASSWORD = "password"
        @Transient
        val TEMPLATE_TYPE_INPUT = "input"
        @Transient
        val TEMPLATE_TYPE_NUMERIC_INPUT = "numeric"
        @Transient
        val TEMPLATE_TYPE_PHONE = "phone"
        @Transient
        val TEMPLATE_TYPE_FLAT = "flat"
        @Transient
        val TEMPLATE_TYPE_STADIUM = "stadium"
        @Transient
        val TEMPLATE_TYPE_MULTI_LINE_TEXT = "multi_line_text"
        @Transient
        val TEMPLATE_TYPE_DATE_OF_BIRTH = "date_of_birth"

        @JvmField
        val CREATOR: Parcelable.Creator<TemplateOptions> = object : Parcelable.Creator<TemplateOptions> {
            override fun createFromParcel(source: Parcel): TemplateOptions {
                // Reading the marker int moves the parcel position past what writeToParcel wrote.
                source.readInt()
                return TemplateOptions()
            }

            override fun newArray(size: Int): Array<TemplateOptions?> {
                return arrayOfNulls(size)
            }
        }
    }
}
