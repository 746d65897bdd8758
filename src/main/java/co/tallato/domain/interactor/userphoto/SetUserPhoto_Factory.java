/*
 * Dagger factory that builds a SetUserPhoto from a photo repository provider and an error handler
 * provider, and resolves both again on each get().
 */
package co.tallato.domain.interactor.userphoto;

import co.tallato.domain.model.common.ErrorHandler;
import co.tallato.domain.repository.UserPhotoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetUserPhoto_Factory implements Factory<SetUserPhoto> {
  private final Provider<UserPhotoRepository> userPhotoRepositoryProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public SetUserPhoto_Factory(Provider<UserPhotoRepository> userPhotoRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.userPhotoRepositoryProvider = userPhotoRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SetUserPhoto get() {
    // Each call gives a new SetUserPhoto. The arguments follow the constructor's order: repository
    // first, then error handler.
    return new SetUserPhoto(userPhotoRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static SetUserPhoto_Factory create(
      Provider<UserPhotoRepository> userPhotoRepositoryProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new SetUserPhoto_Factory(userPhotoRepositoryProvider, errorHandlerProvider);
  }
}
