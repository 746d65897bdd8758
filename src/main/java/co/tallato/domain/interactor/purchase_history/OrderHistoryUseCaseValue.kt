/*
 * Page size, page number, sort field and order for receipt history.
 */
package co.tallato.domain.interactor.purchase_history

import co.tallato.domain.interactor.UseCase

class OrderHistoryUseCaseValue(val perPage : Int, val pageNo : Int, val sortBy : String, val order : String) : UseCase.RequestValues
