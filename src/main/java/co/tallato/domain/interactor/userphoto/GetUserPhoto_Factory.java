/*
 * Dagger factory that builds a GetUserPhoto from a photo repository provider and an error handler
 * provider, and asks both providers for a value on every get().
 */
package co.tallato.domain.interactor.userphoto;

import co.tallato.domain.model.common.ErrorHandler;
import co.tallato.domain.repository.UserPhotoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserPhoto_Factory implements Factory<GetUserPhoto> {
  private final Provider<UserPhotoRepository> userPhotoRepositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public GetUserPhoto_Factory(Provider<UserPhotoRepository> userPhotoRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.userPhotoRepositoryProvider = userPhotoRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public GetUserPhoto get() {
    // Returns a new GetUserPhoto on each call. Any sharing of the repository or the error handler
    // comes from the providers, not from this factory.
    return new GetUserPhoto(userPhotoRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static GetUserPhoto_Factory create(
      Provider<UserPhotoRepository> userPhotoRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new GetUserPhoto_Factory(userPhotoRepositoryProvider, errorHandlerProvider);
  }
}
