/*
 * Provides the SecurityQuestionLocalEntityStore binding through the module method
 * providesSecurityLocalEntityStore, which receives a SecurityQuestionLocalEntityStoreImpl from the
 * provider. Each get call re-runs the provider and the module method, because the factory holds no
 * result of its own.
 */
package co.tallato.di.modules;

import co.tallato.data.securityquestions.local.SecurityQuestionLocalEntityStore;
import co.tallato.data.securityquestions.local.SecurityQuestionLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding SecurityQuestionLocalEntityStore through the module's provides method,
 * fed by the implementation's provider.
 */
public final class LocalEntityStoreModule_ProvidesSecurityLocalEntityStoreFactory implements Factory<SecurityQuestionLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<SecurityQuestionLocalEntityStoreImpl> provider;

  public LocalEntityStoreModule_ProvidesSecurityLocalEntityStoreFactory(LocalEntityStoreModule module, Provider<SecurityQuestionLocalEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SecurityQuestionLocalEntityStore get() {
    // checkNotNull returns a non-null value unchanged and throws NullPointerException with this
    // message when the module returns null.
    return Preconditions.checkNotNull(module.providesSecurityLocalEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor, taking the same two arguments.
   */
  public static LocalEntityStoreModule_ProvidesSecurityLocalEntityStoreFactory create(LocalEntityStoreModule module, Provider<SecurityQuestionLocalEntityStoreImpl> provider) {
    return new LocalEntityStoreModule_ProvidesSecurityLocalEntityStoreFactory(module, provider);
  }
}
