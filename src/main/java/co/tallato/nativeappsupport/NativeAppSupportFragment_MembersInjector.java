/*
 * Gives an existing NativeAppSupportFragment its nativeAppSupportViewModel. injectMembers resolves
 * the provider stored at construction and passes the value to the static setter.
 */
package co.tallato.nativeappsupport;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NativeAppSupportFragment_MembersInjector implements MembersInjector<NativeAppSupportFragment> {
  @Override
  public void injectMembers(NativeAppSupportFragment instance) {
    // Each call resolves the provider again, so whether two fragments share a view model depends
    // on how that provider is bound.
    injectNativeAppSupportViewModel(instance, nativeAppSupportViewModelProvider.get());
  }

  public static void injectNativeAppSupportViewModel(NativeAppSupportFragment instance,
      NativeAppSupportViewModel nativeAppSupportViewModel) {
    instance.nativeAppSupportViewModel = nativeAppSupportViewModel;
  }

  private final Provider<NativeAppSupportViewModel> nativeAppSupportViewModelProvider;

  public NativeAppSupportFragment_MembersInjector(
      Provider<NativeAppSupportViewModel> nativeAppSupportViewModelProvider) {
    this.nativeAppSupportViewModelProvider = nativeAppSupportViewModelProvider;
  }
}
