/*
 * Sets the injected fields of a FormlyAdapter from two Dagger providers. injectMembers pulls one
 * FormlyDelegatesValidator and one ConfHelper and assigns them through the static helpers, which
 * callers can also use directly with ready-made values.
 */
package co.tallato.formly.adapter;

import co.tallato.formly.adapterdelegates.FormlyDelegatesValidator;
import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FormlyAdapter_MembersInjector implements MembersInjector<FormlyAdapter> {
  private final Provider<FormlyDelegatesValidator> formlyDelegatesValidatorProvider;

  private final Provider<ConfHelper> confHelperProvider;

  public FormlyAdapter_MembersInjector(Provider<FormlyDelegatesValidator> formlyDelegatesValidatorProvider,
      Provider<ConfHelper> confHelperProvider) {
    this.formlyDelegatesValidatorProvider = formlyDelegatesValidatorProvider;
    this.confHelperProvider = confHelperProvider;
  }

  @Override
  public void injectMembers(FormlyAdapter instance) {
    // Each injectMembers call asks both providers again, so whether adapters share instances
    // depends on how the providers are scoped.
    injectFormlyDelegatesValidator(instance, formlyDelegatesValidatorProvider.get());
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectFormlyDelegatesValidator(FormlyAdapter instance,
      FormlyDelegatesValidator formlyDelegatesValidator) {
    instance.formlyDelegatesValidator = formlyDelegatesValidator;
  }

  public static void injectConfHelper(FormlyAdapter instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
