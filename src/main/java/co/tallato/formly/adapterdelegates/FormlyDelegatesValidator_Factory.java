/*
 * Dagger factory that hands out one shared factory instance, while get() builds a new
 * FormlyDelegatesValidator on every call.
 */
package co.tallato.formly.adapterdelegates;

import dagger.internal.Factory;

public final class FormlyDelegatesValidator_Factory implements Factory<FormlyDelegatesValidator> {
  private static final FormlyDelegatesValidator_Factory INSTANCE = new FormlyDelegatesValidator_Factory();

  @Override
  public FormlyDelegatesValidator get() {
    return new FormlyDelegatesValidator();
  }

  public static FormlyDelegatesValidator_Factory create() {
    return INSTANCE;
  }
}
