/*
 * A Dagger members injector for BaseViewModel. injectMembers fetches the application, the IO scope
 * and the UI scope from three providers, in that order, and writes them into the view model's
 * fields. ioScope and uiScope share the type CoroutineScope, so which scope lands in each field
 * depends only on which provider was passed to which constructor parameter. The static methods
 * each set one field.
 */
package co.tallato.base;

import android.app.Application;
import kotlinx.coroutines.CoroutineScope;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseViewModel_MembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<CoroutineScope> ioScopeProvider;

  private final Provider<CoroutineScope> uiScopeProvider;

  public BaseViewModel_MembersInjector(Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider) {
    this.applicationProvider = applicationProvider;
    this.ioScopeProvider = ioScopeProvider;
    this.uiScopeProvider = uiScopeProvider;
  }

  public static MembersInjector<BaseViewModel> create(Provider<Application> applicationProvider, Provider<CoroutineScope> ioScopeProvider, Provider<CoroutineScope> uiScopeProvider) {
    return new BaseViewModel_MembersInjector(applicationProvider, ioScopeProvider, uiScopeProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    // This must run before getApplication, getString or any use of a scope, because those read
    // these fields.
    injectApplication(instance, applicationProvider.get());
    injectIoScope(instance, ioScopeProvider.get());
    injectUiScope(instance, uiScopeProvider.get());
  }

  public static void injectApplication(BaseViewModel instance, Application application) {
    instance.application = application;
  }

  public static void injectIoScope(BaseViewModel instance, CoroutineScope ioScope) {
    instance.ioScope = ioScope;
  }

  public static void injectUiScope(BaseViewModel instance, CoroutineScope uiScope) {
    instance.uiScope = uiScope;
  }
}
