/*
 * Carries the fare medium id used to look up or delete that fare medium's auto-load.
 */
package co.tallato.domain.interactor.autoload

import co.tallato.domain.interactor.UseCase

class GetAutoLoadForFareMediumRequestValue(val fareMediaId: String) : UseCase.RequestValues
