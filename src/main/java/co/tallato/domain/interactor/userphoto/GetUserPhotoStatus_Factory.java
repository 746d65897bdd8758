/*
 * Dagger factory that builds a GetUserPhotoStatus from four providers: the photo repository, two
 * schedulers and the Application. It stores only the providers and asks each of them for a value
 * on every get().
 */
package co.tallato.domain.interactor.userphoto;

import android.app.Application;

import co.tallato.domain.repository.UserPhotoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetUserPhotoStatus_Factory implements Factory<GetUserPhotoStatus> {
  private final Provider<UserPhotoRepository> userPhotoRepositoryProvider;

  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Scheduler> scheduler1Provider;

  private final Provider<Application> applicationProvider;

  public GetUserPhotoStatus_Factory(Provider<UserPhotoRepository> userPhotoRepositoryProvider,
      Provider<Scheduler> schedulerProvider, Provider<Scheduler> scheduler1Provider,
      Provider<Application> applicationProvider) {
    this.userPhotoRepositoryProvider = userPhotoRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    // The two scheduler providers have the same type, so only their position tells them apart.
    // Swapping them would still compile but would pass each scheduler into the other constructor
    // slot.
    this.scheduler1Provider = scheduler1Provider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GetUserPhotoStatus get() {
    // Each call constructs a new GetUserPhotoStatus. The arguments follow the constructor's order,
    // with the first scheduler provider before the second.
    return new GetUserPhotoStatus(userPhotoRepositoryProvider.get(), schedulerProvider.get(), scheduler1Provider.get(), applicationProvider.get());
  }

  /**
   * Static creation point with the same parameter order as the constructor.
   */
  public static GetUserPhotoStatus_Factory create(
      Provider<UserPhotoRepository> userPhotoRepositoryProvider,
      Provider<Scheduler> schedulerProvider, Provider<Scheduler> scheduler1Provider,
      Provider<Application> applicationProvider) {
    return new GetUserPhotoStatus_Factory(userPhotoRepositoryProvider, schedulerProvider, scheduler1Provider, applicationProvider);
  }
}
