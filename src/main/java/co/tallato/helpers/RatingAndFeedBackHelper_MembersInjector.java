/*
 * Dagger members injector for RatingAndFeedBackHelper: injectMembers assigns nothing, and the
 * static injectConfHelper writes the confHelper field directly, so that field must stay visible
 * within this package.
 */
package co.tallato.helpers;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RatingAndFeedBackHelper_MembersInjector implements MembersInjector<RatingAndFeedBackHelper> {
  @Override
  public void injectMembers(RatingAndFeedBackHelper instance) {
    // Injection goes through injectConfHelper.
  }

  public static void injectConfHelper(RatingAndFeedBackHelper instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
