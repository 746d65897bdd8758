/*
 * Sets the adapter's passViewFactory field from its provider, taking a new value from the provider
 * on each injectMembers call.
 */
package co.tallato.use_tickets;

import co.tallato.use_tickets.passview.PassViewFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiSelectPassAdapter_MembersInjector implements MembersInjector<MultiSelectPassAdapter> {
  private final Provider<PassViewFactory> passViewFactoryProvider;

  public MultiSelectPassAdapter_MembersInjector(Provider<PassViewFactory> passViewFactoryProvider) {
    this.passViewFactoryProvider = passViewFactoryProvider;
  }

  @Override
  public void injectMembers(MultiSelectPassAdapter instance) {
    injectPassViewFactory(instance, passViewFactoryProvider.get());
  }

  public static void injectPassViewFactory(MultiSelectPassAdapter instance,
      PassViewFactory passViewFactory) {
    // Writes the package-visible field directly, replacing any earlier value.
    instance.passViewFactory = passViewFactory;
  }
}
