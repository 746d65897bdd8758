/*
 * Holds the request values for a paged transaction query: a fare media id and a page index.
 */
package co.tallato.domain.interactor.manage

import co.tallato.domain.interactor.UseCase

class TransactionRequestValues(val fareMediaId: String,
                               val pageIndex: Int) : UseCase.RequestValues
