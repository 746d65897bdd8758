/*
 * Resolves SecurityQuestionRemoteEntityStore through providesSecurityRemoteEntityStore on the
 * module. That method is given a SecurityQuestionRemoteEntityStoreImpl taken from the provider
 * each time this factory is asked.
 */
package co.tallato.di.modules;

import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStore;
import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory binding SecurityQuestionRemoteEntityStore through the module's provides method,
 * fed by the implementation's provider.
 */
public final class RemoteEntityStoreModule_ProvidesSecurityRemoteEntityStoreFactory implements Factory<SecurityQuestionRemoteEntityStore> {
  /**
   * Receives the implementation in get() and decides which object is returned.
   */
  private final RemoteEntityStoreModule module;

  private final Provider<SecurityQuestionRemoteEntityStoreImpl> provider;

  /**
   * Stores the arguments as given; a null is not rejected until get() is first called.
   */
  public RemoteEntityStoreModule_ProvidesSecurityRemoteEntityStoreFactory(RemoteEntityStoreModule module, Provider<SecurityQuestionRemoteEntityStoreImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SecurityQuestionRemoteEntityStore get() {
    // Runs the provider call, the module call and the null check, in that order; a null module
    // result throws NullPointerException with this text.
    return Preconditions.checkNotNull(module.providesSecurityRemoteEntityStore(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RemoteEntityStoreModule_ProvidesSecurityRemoteEntityStoreFactory create(RemoteEntityStoreModule module, Provider<SecurityQuestionRemoteEntityStoreImpl> provider) {
    return new RemoteEntityStoreModule_ProvidesSecurityRemoteEntityStoreFactory(module, provider);
  }
}
