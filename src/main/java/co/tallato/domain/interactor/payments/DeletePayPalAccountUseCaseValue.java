/*
 * Holds the id of the PayPal account that DeletePayPalAccountUseCase removes.
 */
package co.tallato.domain.interactor.payments;

import co.tallato.domain.interactor.UseCase;

public class DeletePayPalAccountUseCaseValue implements UseCase.RequestValues {
    /**
     * Package-private, so code in this package can read it directly.
     */
    String accountId;

    public DeletePayPalAccountUseCaseValue(String accountId) {
        this.accountId = accountId;
    }
}
