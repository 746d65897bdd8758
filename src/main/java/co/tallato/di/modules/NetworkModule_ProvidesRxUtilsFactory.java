/*
 * Supplies a RxUtils by calling the module's providesRxUtils, which needs no inputs, so only the
 * module is stored.
 */
package co.tallato.di.modules;

import co.tallato.helpers.RxUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvidesRxUtilsFactory implements Factory<RxUtils> {
  private final NetworkModule module;

  public NetworkModule_ProvidesRxUtilsFactory(NetworkModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached, so each call invokes the module again; a null result makes checkNotNull
   * throw a NullPointerException.
   */
  @Override
  public RxUtils get() {
    return Preconditions.checkNotNull(module.providesRxUtils(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidesRxUtilsFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesRxUtilsFactory(module);
  }
}
