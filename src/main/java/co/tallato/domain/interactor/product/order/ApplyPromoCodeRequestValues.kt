/*
 * Request wrapper carrying an ApplyPromoCode into the promo-code use case.
 */
package co.tallato.domain.interactor.product.order

import co.tallato.domain.interactor.UseCase
import co.tallato.domain.model.order.ApplyPromoCode

class ApplyPromoCodeRequestValues(val applyPromoCode: ApplyPromoCode) : UseCase.RequestValues
