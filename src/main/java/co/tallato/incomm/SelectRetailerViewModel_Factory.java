/*
 * Creates a new SelectRetailerViewModel with no constructor arguments on every get(), through the
 * static helper.
 */
package co.tallato.incomm;

import dagger.internal.Factory;

public final class SelectRetailerViewModel_Factory implements Factory<SelectRetailerViewModel> {
  @Override
  public SelectRetailerViewModel get() {
    return newSelectRetailerViewModel();
  }

  public static SelectRetailerViewModel newSelectRetailerViewModel() {
    return new SelectRetailerViewModel();
  }
}
