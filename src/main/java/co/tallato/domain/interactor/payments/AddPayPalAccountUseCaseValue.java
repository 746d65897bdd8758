/*
 * Carries the JSON payload for AddPayPalAccountUseCase, which passes it unchanged to the
 * repository.
 */
package co.tallato.domain.interactor.payments;

import co.tallato.domain.interactor.UseCase;

import com.google.gson.JsonObject;

public class AddPayPalAccountUseCaseValue implements UseCase.RequestValues {
    public JsonObject accountPayload;

    public AddPayPalAccountUseCaseValue(JsonObject accountPayload) {
        this.accountPayload = accountPayload;
    }
}
