/*
 * Fills the AssetParser, RxUtils and TutorialManager fields of SplashScreenActivity. The
 * constructor keeps three providers. injectMembers reads one value from each, in declaration
 * order, and passes it to the static setter for that field, which does nothing but assign. The
 * static setters also let a caller set a single field without going through the providers.
 */
package co.tallato.splash;

import co.tallato.AssetParser;
import co.tallato.helpers.RxUtils;
import co.tallato.tutorial.TutorialManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the splash activity's AssetParser, RxUtils and TutorialManager fields from providers.
 */
public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<AssetParser> assetParserProvider;

  private final Provider<RxUtils> rxUtilsProvider;

  private final Provider<TutorialManager> tutorialManagerProvider;

  public SplashScreenActivity_MembersInjector(Provider<AssetParser> assetParserProvider,
      Provider<RxUtils> rxUtilsProvider, Provider<TutorialManager> tutorialManagerProvider) {
    this.assetParserProvider = assetParserProvider;
    this.rxUtilsProvider = rxUtilsProvider;
    this.tutorialManagerProvider = tutorialManagerProvider;
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // Each call takes new get() results, so injecting the same activity twice replaces all three
    // fields.
    injectAssetParser(instance, assetParserProvider.get());
    injectRxUtils(instance, rxUtilsProvider.get());
    injectTutorialManager(instance, tutorialManagerProvider.get());
  }

  public static void injectAssetParser(SplashScreenActivity instance, AssetParser assetParser) {
    instance.assetParser = assetParser;
  }

  public static void injectRxUtils(SplashScreenActivity instance, RxUtils rxUtils) {
    instance.rxUtils = rxUtils;
  }

  public static void injectTutorialManager(SplashScreenActivity instance,
      TutorialManager tutorialManager) {
    // Overwrites whatever the field held before.
    instance.tutorialManager = tutorialManager;
  }
}
