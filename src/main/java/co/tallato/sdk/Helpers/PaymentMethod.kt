/*
 * Marker for payment types; every implementation must be an Android Parcelable.
 */
package co.tallato.sdk.Helpers

import android.os.Parcelable

interface PaymentMethod : Parcelable
