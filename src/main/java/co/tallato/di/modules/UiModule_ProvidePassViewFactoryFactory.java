/*
 * Builds PassViewFactory for the graph: get fetches the Application from its provider and passes
 * it to UiModule.providePassViewFactory, returning the non-null result.
 */
package co.tallato.di.modules;

import android.app.Application;
import co.tallato.use_tickets.passview.PassViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory supplying PassViewFactory from UiModule.providePassViewFactory.
 */
public final class UiModule_ProvidePassViewFactoryFactory implements Factory<PassViewFactory> {
  private final UiModule module;

  /**
   * Supplies the Application argument. It is read on every get and never in the constructor.
   */
  private final Provider<Application> applicationProvider;

  public UiModule_ProvidePassViewFactoryFactory(UiModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call repeats the Application lookup and the module call. A null PassViewFactory is turned
   * into a NullPointerException.
   */
  @Override
  public PassViewFactory get() {
    return Preconditions.checkNotNull(module.providePassViewFactory(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UiModule_ProvidePassViewFactoryFactory create(UiModule module, Provider<Application> applicationProvider) {
    return new UiModule_ProvidePassViewFactoryFactory(module, applicationProvider);
  }
}
