/*
 * Empty request value that a use case takes when it needs no input.
 */
package co.tallato.domain.interactor.product;

import co.tallato.domain.interactor.UseCase;

public class GetPayPalTokenRequestValue implements UseCase.RequestValues{
}
