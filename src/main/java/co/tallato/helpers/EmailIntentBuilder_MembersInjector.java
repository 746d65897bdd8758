/*
 * Dagger members injector for EmailIntentBuilder: injectMembers assigns nothing, and the static
 * injectConfHelper writes the confHelper field directly, so that field must stay visible within
 * this package.
 */
package co.tallato.helpers;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EmailIntentBuilder_MembersInjector implements MembersInjector<EmailIntentBuilder> {
  @Override
  public void injectMembers(EmailIntentBuilder instance) {
    // Injection goes through injectConfHelper.
  }

  public static void injectConfHelper(EmailIntentBuilder instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
