/*
 * Creates MenuViewModel with its no-argument constructor and sets no fields;
 * MenuViewModel_MembersInjector assigns configHelper.
 */
package co.tallato.menu;

import dagger.internal.Factory;

public final class MenuViewModel_Factory implements Factory<MenuViewModel> {
  @Override
  public MenuViewModel get() {
    return newMenuViewModel();
  }

  public static MenuViewModel newMenuViewModel() {
    return new MenuViewModel();
  }
}
