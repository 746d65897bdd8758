/*
 * Passes a send-pass request from the UI to SendPassUseCase and hands back its LiveData stream of
 * results.
 */
package co.tallato.use_tickets.send_ticket_dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import co.tallato.domain.interactor.product.send_pass.SendPassUseCase
import co.tallato.domain.interactor.product.send_pass.SendPassUseCaseValue
import co.tallato.domain.model.common.Data
import co.tallato.domain.model.common.Result

class SendPassViewModel(private val sendPassUseCase: SendPassUseCase) : ViewModel() {
    fun sendPass(
        passUuid: String,
        receiverEmail: String
    ): LiveData<Result<Data>> {
        // Each call builds a new request value and returns whatever LiveData the use case gives
        // for that request.
        return sendPassUseCase.getLiveData(SendPassUseCaseValue(passUuid, receiverEmail))
    }
}
