/*
 * Immutable holder for the order ID, payment body and session ID that MakePaymentUseCase passes
 * straight to the repository.
 */
package co.tallato.domain.interactor.product.order;

import co.tallato.domain.interactor.UseCase;
import co.tallato.sdk.post_body.MakePayment;

public class MakePaymentRequestValues implements UseCase.RequestValues {

    public final String orderId;
    public final MakePayment makePayment;
    public final String sessionId;

    public MakePaymentRequestValues(String orderId, MakePayment makePayment, String sessionId) {
        this.orderId = orderId;
        this.makePayment = makePayment;
        this.sessionId = sessionId;
    }
}
