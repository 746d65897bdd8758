/*
 * Creates FareMediumListToAttachPassViewModel instances for Dagger, giving each a GetFareMedia and
 * an AttachPassesUseCase. get() resolves the two providers stored by the constructor and passes
 * the results to the static method, which calls the view model's constructor. The static method
 * also serves callers that already hold both dependencies.
 */
package co.tallato.manage.unattach_passes;

import co.tallato.domain.interactor.fare_medium.GetFareMedia;
import co.tallato.domain.interactor.unattach_pass.AttachPassesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FareMediumListToAttachPassViewModel_Factory implements Factory<FareMediumListToAttachPassViewModel> {
  private final Provider<GetFareMedia> getFareMediaProvider;

  private final Provider<AttachPassesUseCase> attachPassesUseCaseProvider;

  public FareMediumListToAttachPassViewModel_Factory(Provider<GetFareMedia> getFareMediaProvider,
      Provider<AttachPassesUseCase> attachPassesUseCaseProvider) {
    this.getFareMediaProvider = getFareMediaProvider;
    this.attachPassesUseCaseProvider = attachPassesUseCaseProvider;
  }

  @Override
  public FareMediumListToAttachPassViewModel get() {
    // Every call resolves the providers anew and returns a new view model.
    return newFareMediumListToAttachPassViewModel(getFareMediaProvider.get(), attachPassesUseCaseProvider.get());
  }

  public static FareMediumListToAttachPassViewModel newFareMediumListToAttachPassViewModel(
      GetFareMedia getFareMedia, AttachPassesUseCase attachPassesUseCase) {
    return new FareMediumListToAttachPassViewModel(getFareMedia, attachPassesUseCase);
  }
}
