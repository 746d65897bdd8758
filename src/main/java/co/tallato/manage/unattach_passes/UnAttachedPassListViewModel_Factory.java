/*
 * Creates UnAttachedPassListViewModel instances for Dagger by resolving the single
 * GetUnattachedPassesUseCase provider and passing the result to the view model's constructor
 * through the static method. Callers that already hold a use case can also call that method
 * directly.
 */
package co.tallato.manage.unattach_passes;

import co.tallato.domain.interactor.unattach_pass.GetUnattachedPassesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnAttachedPassListViewModel_Factory implements Factory<UnAttachedPassListViewModel> {
  private final Provider<GetUnattachedPassesUseCase> getUnattachedPassesUseCaseProvider;

  public UnAttachedPassListViewModel_Factory(
      Provider<GetUnattachedPassesUseCase> getUnattachedPassesUseCaseProvider) {
    this.getUnattachedPassesUseCaseProvider = getUnattachedPassesUseCaseProvider;
  }

  @Override
  public UnAttachedPassListViewModel get() {
    // A new view model is built on each call.
    return newUnAttachedPassListViewModel(getUnattachedPassesUseCaseProvider.get());
  }

  public static UnAttachedPassListViewModel newUnAttachedPassListViewModel(
      GetUnattachedPassesUseCase getUnattachedPassesUseCase) {
    return new UnAttachedPassListViewModel(getUnattachedPassesUseCase);
  }
}
