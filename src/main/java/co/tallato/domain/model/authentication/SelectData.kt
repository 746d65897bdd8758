/*
 * Wraps a mutable list of select options, empty by default, read from the JSON allOptions field.
 */
package co.tallato.domain.model.authentication

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectData(@SerializedName("allOptions") var allOptions: MutableList<SelectOption> = mutableListOf()): Parcelable
