/*
 * Carries a pass UUID plus optional latitude and longitude as strings.
 */
package co.tallato.domain.interactor.fare_medium

import co.tallato.domain.interactor.UseCase

data class FareMediumDeepLinkActivationUseCaseValue(val lat: String?, val lon: String?, val passUuid: String) : UseCase.RequestValues
