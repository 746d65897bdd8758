/*
 * Fills the injected fields of an existing SelectRetailerViewModel: the address and location
 * retailer use cases and the config helper. The constructor only stores the three providers.
 * injectMembers asks each provider for a value at call time and passes it to the matching static
 * setter, which writes directly into the view model's field. A single static setter can also be
 * called on its own to set just one field.
 */
package co.tallato.incomm;

import co.tallato.domain.interactor.payments.GetRetailersWithAddressUseCase;
import co.tallato.domain.interactor.payments.GetRetailersWithLocationUseCase;
import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectRetailerViewModel_MembersInjector implements MembersInjector<SelectRetailerViewModel> {
  private final Provider<GetRetailersWithAddressUseCase> getRetailersWithAddressUseCaseProvider;
  private final Provider<GetRetailersWithLocationUseCase> getRetailersWithLocationUseCaseProvider;
  private final Provider<ConfHelper> configHelperProvider;

  public SelectRetailerViewModel_MembersInjector(
      Provider<GetRetailersWithAddressUseCase> getRetailersWithAddressUseCaseProvider,
      Provider<GetRetailersWithLocationUseCase> getRetailersWithLocationUseCaseProvider,
      Provider<ConfHelper> configHelperProvider) {
    this.getRetailersWithAddressUseCaseProvider = getRetailersWithAddressUseCaseProvider;
    this.getRetailersWithLocationUseCaseProvider = getRetailersWithLocationUseCaseProvider;
    this.configHelperProvider = configHelperProvider;
  }

  @Override
  public void injectMembers(SelectRetailerViewModel instance) {
    // The providers are queried on every call, so injecting twice can assign different instances
    // if a provider does not cache its value.
    injectGetRetailersWithAddressUseCase(instance, getRetailersWithAddressUseCaseProvider.get());
    injectGetRetailersWithLocationUseCase(instance, getRetailersWithLocationUseCaseProvider.get());
    injectConfigHelper(instance, configHelperProvider.get());
  }

  public static void injectGetRetailersWithAddressUseCase(SelectRetailerViewModel instance,
      GetRetailersWithAddressUseCase getRetailersWithAddressUseCase) {
    instance.getRetailersWithAddressUseCase = getRetailersWithAddressUseCase;
  }

  public static void injectGetRetailersWithLocationUseCase(SelectRetailerViewModel instance,
      GetRetailersWithLocationUseCase getRetailersWithLocationUseCase) {
    instance.getRetailersWithLocationUseCase = getRetailersWithLocationUseCase;
  }

  public static void injectConfigHelper(SelectRetailerViewModel instance, ConfHelper configHelper) {
    instance.configHelper = configHelper;
  }
}
