/*
 * A Dagger members injector for BaseMvvmFragment. injectMembers takes one ConfHelper and one
 * RxUtils from its providers and assigns them straight to the fragment's lateinit fields, which
 * Kotlin exposes as public JVM fields. The static inject methods let a component set a single
 * field, and create builds an injector from the two providers.
 */
package co.tallato.base;

import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseMvvmFragment_MembersInjector implements MembersInjector<BaseMvvmFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  public BaseMvvmFragment_MembersInjector(Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
  }

  public static MembersInjector<BaseMvvmFragment> create(Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider) {
    return new BaseMvvmFragment_MembersInjector(confHelperProvider, rxUtilsProvider);
  }

  @Override
  public void injectMembers(BaseMvvmFragment instance) {
    // The providers are asked on every injection, so their scoping decides whether fragments share
    // instances.
    injectConfHelper(instance, confHelperProvider.get());
    injectRxUtils(instance, rxUtilsProvider.get());
  }

  public static void injectConfHelper(BaseMvvmFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectRxUtils(BaseMvvmFragment instance, RxUtils rxUtils) {
    instance.rxUtils = rxUtils;
  }
}
