/*
 * Supplies a SingleItemRowHolder with its RxEventBus. Each injectMembers call takes one instance
 * from the provider and assigns it to the holder's eventBus field. That field must be reachable
 * from this package for the direct assignment.
 */
package co.tallato.use_tickets.passview;

import co.tallato.helpers.RxEventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleItemRowHolder_MembersInjector implements MembersInjector<SingleItemRowHolder> {
  private final Provider<RxEventBus> eventBusProvider;

  public SingleItemRowHolder_MembersInjector(Provider<RxEventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(SingleItemRowHolder instance) {
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(SingleItemRowHolder instance, RxEventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
