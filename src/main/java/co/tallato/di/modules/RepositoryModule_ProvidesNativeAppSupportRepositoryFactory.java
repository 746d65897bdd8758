/*
 * Supplies NativeAppSupportRepository by obtaining a NativeAppSupportRepositoryImpl from the
 * provider on each request. It hands that to RepositoryModule.providesNativeAppSupportRepository
 * and returns the result after a null check.
 */
package co.tallato.di.modules;

import co.tallato.data.native_app_support.NativeAppSupportRepositoryImpl;
import co.tallato.domain.repository.NativeAppSupportRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding NativeAppSupportRepository through the module's provides method, fed by
 * the implementation's provider.
 */
public final class RepositoryModule_ProvidesNativeAppSupportRepositoryFactory implements Factory<NativeAppSupportRepository> {
  /**
   * Held for the factory's lifetime and used on every get. A null module fails with
   * NullPointerException at the first get, not here.
   */
  private final RepositoryModule module;

  private final Provider<NativeAppSupportRepositoryImpl> provider;

  public RepositoryModule_ProvidesNativeAppSupportRepositoryFactory(RepositoryModule module, Provider<NativeAppSupportRepositoryImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public NativeAppSupportRepository get() {
    return Preconditions.checkNotNull(module.providesNativeAppSupportRepository(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static mirror of the constructor with identical arguments.
   */
  public static RepositoryModule_ProvidesNativeAppSupportRepositoryFactory create(RepositoryModule module, Provider<NativeAppSupportRepositoryImpl> provider) {
    return new RepositoryModule_ProvidesNativeAppSupportRepositoryFactory(module, provider);
  }
}
