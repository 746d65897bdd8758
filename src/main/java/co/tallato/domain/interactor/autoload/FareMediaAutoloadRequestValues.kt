/*
 * Turns the arguments of a fare-medium auto-load into a ready PostAutoload body, which
 * SaveFareMediumAutoloadUseCase and UpdateFareMediumAutoloadUseCase both send to ManageRepository.
 * The body is filled once, when the object is built.
 */
package co.tallato.domain.interactor.autoload

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.autoload.PostAutoload
import co.tallato.sdk.post_body.Payment

/**
 * The payments, fare medium id, trace number and value id are nullable and are copied as they are;
 * the other values are plain numbers.
 */
class FareMediaAutoloadRequestValues(payments: List<Payment>?,
                                     faremediaId: String?,
                                     traceNumber: String?,
                                     lat: Double,
                                     lon: Double,
                                     saveToDeviceCode: Int,
                                     autoloadValue: Int,
                                     autoloadThresholdValue: Int,
                                     autoloadValueId: Int?) : UseCase.RequestValues {

    /**
     * The val fixes which PostAutoload object is used, but its fields stay mutable after init.
     */
    val postAutoload: PostAutoload = PostAutoload()

    init {
        postAutoload.payments = payments
        postAutoload.faremediaId = faremediaId
        postAutoload.traceNumber = traceNumber
        postAutoload.lat = lat
        postAutoload.lon = lon
        // fulfillDigitalPasses and process are always true, whatever the caller passes.
        postAutoload.fulfillDigitalPasses = true
        postAutoload.process = true
        // The int code becomes a boolean: 0 gives saveToDevice = true, and any other value (for
        // example 1) gives false.
        postAutoload.saveToDevice = saveToDeviceCode == 0
        postAutoload.autoloadThresholdValue=autoloadThresholdValue
        postAutoload.autoloadValue=autoloadValue
        postAutoload.autoloadValueId=autoloadValueId

    }
}
