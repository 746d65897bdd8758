/*
 * Assigns the ConfHelper field of ImageRendererFragment. injectMembers takes one value from the
 * provider and passes it to injectConfHelper, which only sets the field. Until one of them runs,
 * the fragment's lateinit confHelper throws when read.
 */
package co.tallato.static_resource;

import co.tallato.helpers.ConfHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageRendererFragment_MembersInjector implements MembersInjector<ImageRendererFragment> {
  private final Provider<ConfHelper> confHelperProvider;

  public ImageRendererFragment_MembersInjector(Provider<ConfHelper> confHelperProvider) {
    this.confHelperProvider = confHelperProvider;
  }

  @Override
  public void injectMembers(ImageRendererFragment instance) {
    injectConfHelper(instance, confHelperProvider.get());
  }

  public static void injectConfHelper(ImageRendererFragment instance, ConfHelper confHelper) {
    instance.confHelper = confHelper;
  }
}
