/*
 * Returns UserPhotoRepository by asking the provider for a UserPhotoRepositoryImpl and passing it
 * to RepositoryModule.providesUserPhotoRepository, rejecting a null result.
 */
package co.tallato.di.modules;

import co.tallato.data.userphoto.UserPhotoRepositoryImpl;
import co.tallato.domain.repository.UserPhotoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding UserPhotoRepository through the module's provides method, fed by the
 * implementation's provider.
 */
public final class RepositoryModule_ProvidesUserPhotoRepositoryFactory implements Factory<UserPhotoRepository> {
  private final RepositoryModule module;

  private final Provider<UserPhotoRepositoryImpl> provider;

  public RepositoryModule_ProvidesUserPhotoRepositoryFactory(RepositoryModule module, Provider<UserPhotoRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Nothing is stored between calls, so each call builds the answer again from the provider and
   * the module.
   */
  @Override
  public UserPhotoRepository get() {
    return Preconditions.checkNotNull(module.providesUserPhotoRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor. The arguments are not validated, so a null one first
   * fails inside get.
   */
  public static RepositoryModule_ProvidesUserPhotoRepositoryFactory create(RepositoryModule module, Provider<UserPhotoRepositoryImpl> provider) {
    return new RepositoryModule_ProvidesUserPhotoRepositoryFactory(module, provider);
  }
}
