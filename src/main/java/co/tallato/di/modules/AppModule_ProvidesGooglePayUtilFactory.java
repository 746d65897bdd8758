/*
 * Supplies GooglePayUtil by delegating each get call to AppModule.providesGooglePayUtil, which
 * takes no parameters. The result goes through a null check and is not kept.
 */
package co.tallato.di.modules;

import co.tallato.shopping_cart.GooglePayUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesGooglePayUtilFactory implements Factory<GooglePayUtil> {
  private final AppModule appModule;

  public AppModule_ProvidesGooglePayUtilFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  @Override
  public GooglePayUtil get() {
    // A null return surfaces as NullPointerException with this message.
    return Preconditions.checkNotNull(
        appModule.providesGooglePayUtil(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvidesGooglePayUtilFactory create(AppModule appModule) {
    return new AppModule_ProvidesGooglePayUtilFactory(appModule);
  }
}
