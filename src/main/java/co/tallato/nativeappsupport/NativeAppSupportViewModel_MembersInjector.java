/*
 * Fills the confHelper and nativeAppSupportUseCase fields of an existing
 * NativeAppSupportViewModel, the two dependencies its factory leaves unset. injectMembers resolves
 * both providers stored by the constructor and passes each value to its own static setter, the
 * config helper first. The setters can also be called one at a time with values the caller holds.
 */
package co.tallato.nativeappsupport;

import co.tallato.domain.interactor.native_app_support.NativeAppSupportUseCase;
import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NativeAppSupportViewModel_MembersInjector implements MembersInjector<NativeAppSupportViewModel> {
  @Override
  public void injectMembers(NativeAppSupportViewModel instance) {
    injectConfHelper(instance, confHelperProvider.get());
    injectNativeAppSupportUseCase(instance, nativeAppSupportUseCaseProvider.get());
  }

  public static void injectConfHelper(NativeAppSupportViewModel instance,
      ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectNativeAppSupportUseCase(NativeAppSupportViewModel instance,
      NativeAppSupportUseCase nativeAppSupportUseCase) {
    // The setters assign fields directly, so those fields cannot be private.
    instance.nativeAppSupportUseCase = nativeAppSupportUseCase;
  }

  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<NativeAppSupportUseCase> nativeAppSupportUseCaseProvider;

  public NativeAppSupportViewModel_MembersInjector(Provider<ConfHelper> confHelperProvider,
      Provider<NativeAppSupportUseCase> nativeAppSupportUseCaseProvider) {
    this.confHelperProvider = confHelperProvider;
    this.nativeAppSupportUseCaseProvider = nativeAppSupportUseCaseProvider;
  }
}
