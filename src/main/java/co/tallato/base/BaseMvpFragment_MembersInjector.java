/*
 * Sets the confHelper and rxUtils fields of any BaseMvpFragment, reading both providers on each
 * injectMembers call. The static setters take wildcard types, so one method serves every view and
 * presenter pairing, and create builds an injector for the type parameters the caller needs.
 */
package co.tallato.base;

import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.mvp.MvpPresenter;
import co.tallato.mvp.MvpView;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseMvpFragment_MembersInjector<V extends MvpView, P extends MvpPresenter<V>> implements MembersInjector<BaseMvpFragment<V, P>> {
  private final Provider<ConfHelper> confHelperProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  public BaseMvpFragment_MembersInjector(Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider) {
    this.confHelperProvider = confHelperProvider;
    this.rxUtilsProvider = rxUtilsProvider;
  }

  public static <V extends MvpView, P extends MvpPresenter<V>> MembersInjector<BaseMvpFragment<V, P>> create(Provider<ConfHelper> confHelperProvider, Provider<RxUtils> rxUtilsProvider) {
    return new BaseMvpFragment_MembersInjector<>(confHelperProvider, rxUtilsProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragment<V, P> instance) {
    // confHelper is set before rxUtils; each provider is read once per injection, so two fragments
    // get whatever each provider yields per call.
    injectConfHelper(instance, confHelperProvider.get());
    injectRxUtils(instance, rxUtilsProvider.get());
  }

  public static void injectConfHelper(BaseMvpFragment<?, ?> instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }

  public static void injectRxUtils(BaseMvpFragment<?, ?> instance, RxUtils rxUtils) {
    instance.rxUtils = rxUtils;
  }
}
