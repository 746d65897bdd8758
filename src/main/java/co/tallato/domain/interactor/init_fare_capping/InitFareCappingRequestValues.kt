/*
 * Request values that carry one fare medium id, exposed to Java as a mutable public field.
 */
package co.tallato.domain.interactor.init_fare_capping

import co.tallato.domain.interactor.UseCase

class InitFareCappingRequestValues(@JvmField var fareMediumId: String) : UseCase.RequestValues
