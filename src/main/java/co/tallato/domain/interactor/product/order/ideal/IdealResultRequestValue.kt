/*
 * Use-case request value whose fields Gson maps to the JSON keys redirect_result and order_uuid.
 */
package co.tallato.domain.interactor.product.order.ideal

import co.tallato.domain.interactor.UseCase

import com.google.gson.annotations.SerializedName

data class IdealResultRequestValue(@SerializedName("redirect_result")
                              val redirectResult :String,
                           @SerializedName("order_uuid")
                              val orderUUID :String) : UseCase.RequestValues
