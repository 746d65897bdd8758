/*
 * Supplies ActivateFareLocalEntityStore by asking activateFareLocalEntityStoreImplProvider for an
 * ActivateFareLocalEntityStoreImpl and passing it to
 * LocalEntityStoreModule.provideActivateFareLocalEntityStore. Code that depends on the interface
 * receives the module's result. The factory keeps only the module and the provider, so each get
 * call repeats the lookup and the module call.
 */
package co.tallato.di.modules;

import co.tallato.data.activate_fare.local.ActivateFareLocalEntityStore;
import co.tallato.data.activate_fare.local.ActivateFareLocalEntityStoreImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalEntityStoreModule_ProvideActivateFareLocalEntityStoreFactory
    implements Factory<ActivateFareLocalEntityStore> {
  private final LocalEntityStoreModule module;

  private final Provider<ActivateFareLocalEntityStoreImpl>
      activateFareLocalEntityStoreImplProvider;

  public LocalEntityStoreModule_ProvideActivateFareLocalEntityStoreFactory(
      LocalEntityStoreModule module,
      Provider<ActivateFareLocalEntityStoreImpl>
          activateFareLocalEntityStoreImplProvider) {
    this.module = module;
    this.activateFareLocalEntityStoreImplProvider = activateFareLocalEntityStoreImplProvider;
  }

  @Override
  public ActivateFareLocalEntityStore get() {
    // The implementation is resolved first. If the module method returns null,
    // NullPointerException with this message is thrown instead of handing null to consumers.
    return Preconditions.checkNotNull(
        module.provideActivateFareLocalEntityStore(
            activateFareLocalEntityStoreImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocalEntityStoreModule_ProvideActivateFareLocalEntityStoreFactory
  create(
          LocalEntityStoreModule module,
          Provider<ActivateFareLocalEntityStoreImpl>
                  activateFareLocalEntityStoreProvider) {
    // The create parameter carries a slightly different name from the field, but it is passed
    // straight to the constructor and ends up in that same field.
    return new LocalEntityStoreModule_ProvideActivateFareLocalEntityStoreFactory(
            module, activateFareLocalEntityStoreProvider);
  }
}
