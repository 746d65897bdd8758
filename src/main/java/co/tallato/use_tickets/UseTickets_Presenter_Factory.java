/*
 * Each get() builds a fresh presenter and runs the members injector on it before returning, so
 * callers never receive one with its fields unset.
 */
package co.tallato.use_tickets;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds UseTickets.Presenter through its no-argument constructor, then sets its members.
 */
public final class UseTickets_Presenter_Factory implements Factory<UseTickets.Presenter> {
  private final MembersInjector<UseTickets.Presenter> presenterMembersInjector;

  public UseTickets_Presenter_Factory(MembersInjector<UseTickets.Presenter> presenterMembersInjector) {
    this.presenterMembersInjector = presenterMembersInjector;
  }

  @Override
  public UseTickets.Presenter get() {
    UseTickets.Presenter instance = newPresenter();
    presenterMembersInjector.injectMembers(instance);
    return instance;
  }

  public static UseTickets.Presenter newPresenter() {
    // Builds without injection; a caller of this alone must set the members itself.
    return new UseTickets.Presenter();
  }
}
