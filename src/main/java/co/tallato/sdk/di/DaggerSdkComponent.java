/*
 * Wires the SDK's object graph. A Builder collects an SDKModule and a RepositoryModule, the
 * constructor builds every provider once in initialize, and the inject methods pass provider
 * values to per-class member injectors. Each provider is wrapped in DoubleCheck, so its value is
 * created lazily on the first get() and reused for the life of this component instance. Two
 * parallel chains, identifiers and user account, run from a database helper through a DAO and a
 * local store to a repository, and the user-account helper also draws on the identifiers DAO.
 */
package co.tallato.sdk.di;

import android.content.Context;

import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.TallatoSDK_MembersInjector;
import co.tallato.sdk.NativeV3;
import co.tallato.sdk.NativeV3_Presenter_MembersInjector;
import co.tallato.sdk.PassUseDatabase;
import co.tallato.sdk.UsePassesActivity;
import co.tallato.sdk.UsePassesActivity_MembersInjector;
import co.tallato.sdk.data.identifiers.IdentifiersRepository;
import co.tallato.sdk.data.identifiers.IdentifiersRepositoryImpl;
import co.tallato.sdk.data.identifiers.IdentifiersRepositoryImpl_Factory;
import co.tallato.sdk.data.identifiers.local.IdentifiersDaoImpl;
import co.tallato.sdk.data.identifiers.local.IdentifiersDaoImpl_Factory;
import co.tallato.sdk.data.identifiers.local.IdentifiersDbHelper;
import co.tallato.sdk.data.identifiers.local.IdentifiersDbHelper_Factory;
import co.tallato.sdk.data.identifiers.local.IdentifiersLocalEntityStoreImpl;
import co.tallato.sdk.data.identifiers.local.IdentifiersLocalEntityStoreImpl_Factory;
import co.tallato.sdk.data.userAccount.UserAccountRepository;
import co.tallato.sdk.data.userAccount.UserAccountRepositoryImpl;
import co.tallato.sdk.data.userAccount.UserAccountRepositoryImpl_Factory;
import co.tallato.sdk.data.userAccount.local.UserAccountDaoImpl;
import co.tallato.sdk.data.userAccount.local.UserAccountDaoImpl_Factory;
import co.tallato.sdk.data.userAccount.local.UserAccountDbHelper;
import co.tallato.sdk.data.userAccount.local.UserAccountDbHelper_Factory;
import co.tallato.sdk.data.userAccount.local.UserAccountLocalEntityStoreImpl;
import co.tallato.sdk.data.userAccount.local.UserAccountLocalEntityStoreImpl_Factory;
import co.tallato.sdk.di.modules.LocalEntityStoreModule;
import co.tallato.sdk.di.modules.RepositoryModule;
import co.tallato.sdk.di.modules.RepositoryModule_ProvidesIdentifiersRepositoryFactory;
import co.tallato.sdk.di.modules.RepositoryModule_ProvidesUserAccountRepositoryFactory;
import co.tallato.sdk.di.modules.SDKModule;
import co.tallato.sdk.di.modules.SDKModule_ProvideOKHttpBuilderFactory;
import co.tallato.sdk.di.modules.SDKModule_ProvideRemoteConfigDbFactory;
import co.tallato.sdk.di.modules.SDKModule_ProvideRemoteConfigServiceFactory;
import co.tallato.sdk.di.modules.SDKModule_ProvideSessionServiceFactory;
import co.tallato.sdk.di.modules.SDKModule_ProvidesContextFactory;
import co.tallato.sdk.remote_config.RemoteConfigService;
import co.tallato.sdk.remote_config.RemoteConfigUpdater;
import co.tallato.sdk.remote_config.RemoteConfigUpdater_MembersInjector;
import co.tallato.sdk.remote_config.db.RemoteConfigDatabase;
import co.tallato.sdk.session.BMSessionManager;
import co.tallato.sdk.session.BMSessionManager_MembersInjector;
import co.tallato.sdk.session.SessionService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerSdkComponent implements SdkComponent {
  /**
   * Shared by the remote config service provider and the session service provider, so both start
   * from the same builder instance.
   */
  private Provider<OkHttpClient.Builder> provideOKHttpBuilderProvider;

  private Provider<RemoteConfigService> provideRemoteConfigServiceProvider;

  private Provider<RemoteConfigDatabase> provideRemoteConfigDbProvider;

  private Provider<IdentifiersDbHelper> identifiersDbHelperProvider;

  /**
   * Feeds every helper, DAO and local store in both data chains, and all of them receive the one
   * Context memoized here.
   */
  private Provider<Context> providesContextProvider;

  /**
   * Used twice, by the identifiers local store and by the user-account database helper, which
   * therefore share one DAO.
   */
  private Provider<IdentifiersDaoImpl> identifiersDaoImplProvider;

  private Provider<IdentifiersLocalEntityStoreImpl> identifiersLocalEntityStoreImplProvider;

  private Provider<IdentifiersRepositoryImpl> identifiersRepositoryImplProvider;

  /**
   * This is the interface binding that RepositoryModule resolves from the concrete repository
   * provider above. TallatoSDK and the presenter are injected from this field, not from the
   * concrete one.
   */
  private Provider<IdentifiersRepository> providesIdentifiersRepositoryProvider;

  private Provider<UserAccountDbHelper> userAccountDbHelperProvider;

  private Provider<UserAccountDaoImpl> userAccountDaoImplProvider;

  private Provider<UserAccountLocalEntityStoreImpl> userAccountLocalEntityStoreImplProvider;

  private Provider<UserAccountRepositoryImpl> userAccountRepositoryImplProvider;

  /**
   * This is the interface binding that RepositoryModule resolves from the concrete user-account
   * repository provider. All three injected classes that take a user-account repository read this
   * field.
   */
  private Provider<UserAccountRepository> providesUserAccountRepositoryProvider;

  private Provider<SessionService> provideSessionServiceProvider;

  /**
   * Private, so construction goes through Builder.build(), which makes sure an SDKModule is set
   * and a RepositoryModule exists before initialize reads them.
   */
  private DaggerSdkComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call captures the provider fields passed to it, so a
   * dependency's field must be assigned before any line that passes it. No SDK object is
   * constructed in this method, because DoubleCheck defers creation to the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideOKHttpBuilderProvider =
        DoubleCheck.provider(SDKModule_ProvideOKHttpBuilderFactory.create(builder.sDKModule));
    // Takes the memoized OkHttp builder assigned just above, so this service and the session
    // service share it.
    this.provideRemoteConfigServiceProvider =
        DoubleCheck.provider(
            SDKModule_ProvideRemoteConfigServiceFactory.create(
                builder.sDKModule, provideOKHttpBuilderProvider));
    this.provideRemoteConfigDbProvider =
        DoubleCheck.provider(SDKModule_ProvideRemoteConfigDbFactory.create(builder.sDKModule));
    // Assigned before the helper, DAO and store providers below, all of which capture it.
    this.providesContextProvider =
        DoubleCheck.provider(SDKModule_ProvidesContextFactory.create(builder.sDKModule));
    // Start of the identifiers chain: helper, then DAO, local store, concrete repository and
    // interface binding, each taking the provider before it.
    this.identifiersDbHelperProvider =
        DoubleCheck.provider(IdentifiersDbHelper_Factory.create(providesContextProvider));
    this.identifiersDaoImplProvider =
        DoubleCheck.provider(
            IdentifiersDaoImpl_Factory.create(identifiersDbHelperProvider, providesContextProvider));
    this.identifiersLocalEntityStoreImplProvider =
        DoubleCheck.provider(
            IdentifiersLocalEntityStoreImpl_Factory.create(
                identifiersDaoImplProvider, providesContextProvider));
    this.identifiersRepositoryImplProvider =
        DoubleCheck.provider(
            IdentifiersRepositoryImpl_Factory.create(identifiersLocalEntityStoreImplProvider));
    // builder.repositoryModule cannot be null here, because build() fills in a default when none
    // was set.
    this.providesIdentifiersRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesIdentifiersRepositoryFactory.create(
                builder.repositoryModule, identifiersRepositoryImplProvider));
    // Must follow the identifiers DAO assignment because it captures that provider. The
    // user-account helper and the identifiers store then get the same memoized DAO.
    this.userAccountDbHelperProvider =
        DoubleCheck.provider(
            UserAccountDbHelper_Factory.create(providesContextProvider, identifiersDaoImplProvider));
    this.userAccountDaoImplProvider =
        DoubleCheck.provider(
            UserAccountDaoImpl_Factory.create(userAccountDbHelperProvider, providesContextProvider));
    this.userAccountLocalEntityStoreImplProvider =
        DoubleCheck.provider(
            UserAccountLocalEntityStoreImpl_Factory.create(
                userAccountDaoImplProvider, providesContextProvider));
    this.userAccountRepositoryImplProvider =
        DoubleCheck.provider(
            UserAccountRepositoryImpl_Factory.create(userAccountLocalEntityStoreImplProvider));
    this.providesUserAccountRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesUserAccountRepositoryFactory.create(
                builder.repositoryModule, userAccountRepositoryImplProvider));
    // Reuses the shared OkHttp builder rather than making a second one.
    this.provideSessionServiceProvider =
        DoubleCheck.provider(
            SDKModule_ProvideSessionServiceFactory.create(
                builder.sDKModule, provideOKHttpBuilderProvider));
  }

  @Override
  public void inject(RemoteConfigUpdater remoteConfigUpdater) {
    injectRemoteConfigUpdater(remoteConfigUpdater);
  }

  @Override
  public void inject(TallatoSDK tallatoSDK) {
    injectTallatoSDK(tallatoSDK);
  }

  @Override
  public void inject(NativeV3.Presenter presenter) {
    injectPresenter(presenter);
  }

  @Override
  public void inject(PassUseDatabase passUseDatabase) {}

  @Override
  public void inject(UsePassesActivity usePassesActivity) {
    injectUsePassesActivity(usePassesActivity);
  }

  @Override
  public void inject(BMSessionManager bmSessionManager) {
    injectBMSessionManager(bmSessionManager);
  }

  /**
   * Fields are filled from the memoized providers, so every RemoteConfigUpdater injected by one
   * component gets the same service and database instances.
   */
  private RemoteConfigUpdater injectRemoteConfigUpdater(RemoteConfigUpdater instance) {
    RemoteConfigUpdater_MembersInjector.injectRemoteConfigService(
        instance, provideRemoteConfigServiceProvider.get());
    RemoteConfigUpdater_MembersInjector.injectRemoteConfigDatabase(
        instance, provideRemoteConfigDbProvider.get());
    return instance;
  }

  /**
   * TallatoSDK and NativeV3.Presenter receive the same repository instances, because both read
   * from the same scoped providers.
   */
  private TallatoSDK injectTallatoSDK(TallatoSDK instance) {
    // On the first call, this get() builds the whole identifiers chain: Context, then helper, DAO,
    // store and repository.
    TallatoSDK_MembersInjector.injectRepository(instance, providesIdentifiersRepositoryProvider.get());
    // Run after the line above, building the user-account chain reuses the identifiers DAO that
    // already exists instead of creating another.
    TallatoSDK_MembersInjector.injectUserAccountRepository(instance, providesUserAccountRepositoryProvider.get());
    return instance;
  }

  private NativeV3.Presenter injectPresenter(NativeV3.Presenter instance) {
    NativeV3_Presenter_MembersInjector.injectRepository(instance, providesIdentifiersRepositoryProvider.get());
    NativeV3_Presenter_MembersInjector.injectUserAccountRepository(instance, providesUserAccountRepositoryProvider.get());
    return instance;
  }

  private UsePassesActivity injectUsePassesActivity(UsePassesActivity instance) {
    // If no identifiers consumer was injected earlier, this get() still creates the identifiers
    // DAO, because the user-account helper needs it.
    UsePassesActivity_MembersInjector.injectUserAccountRepository(instance, providesUserAccountRepositoryProvider.get());
    return instance;
  }

  private BMSessionManager injectBMSessionManager(BMSessionManager instance) {
    // The session service is built on first use from the shared OkHttp builder, and later
    // injections get the same instance.
    BMSessionManager_MembersInjector.injectSdkService(instance, provideSessionServiceProvider.get());
    return instance;
  }

  /**
   * Each build() call creates a separate component with its own providers, so two components never
   * share singletons.
   */
  public static final class Builder {
    private SDKModule sDKModule;

    private RepositoryModule repositoryModule;

    private Builder() {
    }

    public SdkComponent build() {
      // SDKModule has no default, so leaving out sDKModule(...) fails here with an
      // IllegalStateException naming the module class.
      if (sDKModule == null) {
        throw new IllegalStateException(SDKModule.class.getCanonicalName() + " must be set");
      }
      // Created with its no-arg constructor when not supplied, and stored on the builder so a
      // later build() reuses the same module.
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      return new DaggerSdkComponent(this);
    }

    @Deprecated
    public Builder localEntityStoreModule(LocalEntityStoreModule localEntityStoreModule) {
      Preconditions.checkNotNull(localEntityStoreModule);
      return this;
    }

    public Builder sDKModule(SDKModule sDKModule) {
      // Null is rejected when the module is set, not later in build().
      this.sDKModule = Preconditions.checkNotNull(sDKModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      // A supplied module replaces the default that build() would otherwise create, and null is
      // rejected at once.
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  }
}
