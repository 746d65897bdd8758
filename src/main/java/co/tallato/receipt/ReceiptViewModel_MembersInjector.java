/*
 * Fills ReceiptViewModel's incommBarcodeDetailUseCase field after the object exists: injectMembers
 * fetches one use case from the provider per call and the static setter assigns it.
 */
package co.tallato.receipt;

import co.tallato.domain.interactor.payments.IncommBarcodeDetailUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiptViewModel_MembersInjector implements MembersInjector<ReceiptViewModel> {
  private final Provider<IncommBarcodeDetailUseCase> incommBarcodeDetailUseCaseProvider;

  public ReceiptViewModel_MembersInjector(
      Provider<IncommBarcodeDetailUseCase> incommBarcodeDetailUseCaseProvider) {
    this.incommBarcodeDetailUseCaseProvider = incommBarcodeDetailUseCaseProvider;
  }

  @Override
  public void injectMembers(ReceiptViewModel instance) {
    // The static setter can also be called on its own, for example with a test double, without
    // going through the provider.
    injectIncommBarcodeDetailUseCase(instance, incommBarcodeDetailUseCaseProvider.get());
  }

  public static void injectIncommBarcodeDetailUseCase(ReceiptViewModel instance,
      IncommBarcodeDetailUseCase incommBarcodeDetailUseCase) {
    instance.incommBarcodeDetailUseCase = incommBarcodeDetailUseCase;
  }
}
