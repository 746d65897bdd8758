/*
 * Dagger factory for FareCappingViewModel. The nested holder creates the single factory instance
 * the first time create is called, and each get builds a new view model through the no-argument
 * constructor without injecting its fields.
 */
package co.tallato.fare_capping;

import dagger.internal.Factory;

public final class FareCappingViewModel_Factory implements Factory<FareCappingViewModel> {
  @Override
  public FareCappingViewModel get() {
    return newFareCappingViewModel();
  }

  public static FareCappingViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FareCappingViewModel newFareCappingViewModel() {
    return new FareCappingViewModel();
  }

  private static final class InstanceHolder {
    private static final FareCappingViewModel_Factory INSTANCE = new FareCappingViewModel_Factory();
  }
}
