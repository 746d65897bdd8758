/*
 * Creates NativeAppSupportViewModel through its no-argument constructor; its confHelper and
 * nativeAppSupportUseCase fields are assigned by NativeAppSupportViewModel_MembersInjector, not
 * here.
 */
package co.tallato.nativeappsupport;

import dagger.internal.Factory;

public final class NativeAppSupportViewModel_Factory implements Factory<NativeAppSupportViewModel> {
  @Override
  public NativeAppSupportViewModel get() {
    return newNativeAppSupportViewModel();
  }

  public static NativeAppSupportViewModel newNativeAppSupportViewModel() {
    return new NativeAppSupportViewModel();
  }
}
