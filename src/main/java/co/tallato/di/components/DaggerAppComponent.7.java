package co.tallato.di.components;

import android.app.Application;
import android.content.SharedPreferences;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.appnotification.NotificationDetailFragmentNew;
import co.tallato.appnotification.NotificationDetailFragmentNew_MembersInjector;
import co.tallato.appnotification.NotificationFragment;
import co.tallato.appnotification.NotificationFragment_MembersInjector;
import co.tallato.authentication.delete_account.InitDeleteAccountFragment;
import co.tallato.authentication.delete_account.InitDeleteAccountFragment_MembersInjector;
import co.tallato.authentication.forgot_password.ForgotPasswordFragment;
import co.tallato.authentication.forgot_password.ForgotPasswordFragment_MembersInjector;
import co.tallato.authentication.forgot_password.ForgotPasswordViewModel;
import co.tallato.authentication.manage_pin.ManagePinFragment;
import co.tallato.authentication.manage_pin.ManagePinViewModel;
import co.tallato.authentication.mfa.MFAEnrollmentFragment;
import co.tallato.authentication.mfa.MFAEnrollmentFragment_MembersInjector;
import co.tallato.authentication.mfa.MFAStatusFragment;
import co.tallato.authentication.mfa.MFAStatusFragment_MembersInjector;
import co.tallato.authentication.mfa.MFATypeSelectionFragment;
import co.tallato.authentication.mfa.MFATypeSelectionFragment_MembersInjector;
import co.tallato.authentication.mfa.MFAVerificationFragment;
import co.tallato.authentication.mfa.MFAVerificationFragment_MembersInjector;
import co.tallato.authentication.mfa.MultiFactorAuthenticationActivity;
import co.tallato.authentication.mfa.MultiFactorAuthenticationActivity_MembersInjector;
import co.tallato.base.BaseActivity_MembersInjector;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.base.InfoMenuBaseFragment_MembersInjector;
import co.tallato.base.MasterActivity;
import co.tallato.base.MasterActivity_MembersInjector;
import co.tallato.buy_tickets.filters.NewStoreFiltersFragment;
import co.tallato.di.modules.UiModule;
import co.tallato.di.modules.UiModule_CoroutineIoScopeFactory;
import co.tallato.di.modules.UiModule_CoroutineUiScopeFactory;
import co.tallato.fare_capping.FareCappingFragment;
import co.tallato.fare_capping.FareCappingViewModel;
import co.tallato.fare_capping.FareCappingViewModel_MembersInjector;
import co.tallato.formly.adapter.FormlyAdapter;
import co.tallato.formly.adapter.FormlyAdapter_MembersInjector;
import co.tallato.formly.adapterdelegates.FormlyDelegatesValidator;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.RxUtils;
import co.tallato.init_fare_capping.InitFareCappingFragment;
import co.tallato.init_fare_capping.InitFareCappingFragment_MembersInjector;
import co.tallato.init_fare_capping.InitFareCappingViewModel;
import co.tallato.manage.ManageCardActionFragment;
import co.tallato.manage.ManageCardsFragment;
import co.tallato.manage.ManageCardsFragment_MembersInjector;
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardFragment;
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardFragment_MembersInjector;
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardViewModel;
import co.tallato.manage.unattach_passes.FareMediumListToAttachPassFragment;
import co.tallato.manage.unattach_passes.FareMediumListToAttachPassFragment_MembersInjector;
import co.tallato.manage.unattach_passes.FareMediumListToAttachPassViewModel;
import co.tallato.menu.MenuAdapter;
import co.tallato.menu.MenuAdapter_MembersInjector;
import co.tallato.menu.MenuFragment;
import co.tallato.menu.MenuFragment_MembersInjector;
import co.tallato.menu.MenuViewModel;
import co.tallato.menu.MenuViewModel_MembersInjector;
import co.tallato.nativeappsupport.NativeAppSupportFragment;
import co.tallato.nativeappsupport.NativeAppSupportFragment_MembersInjector;
import co.tallato.nativeappsupport.NativeAppSupportViewModel;
import co.tallato.nativeappsupport.NativeAppSupportViewModel_MembersInjector;
import co.tallato.shopping_cart_new.NewShoppingCartActivityFragment;
import co.tallato.shopping_cart_new.NewShoppingCartActivityFragment_MembersInjector;
import co.tallato.static_resource.ImageRendererFragment;
import co.tallato.static_resource.ImageRendererFragment_MembersInjector;
import co.tallato.subscriptions.ListSubscriptionsFragment;
import co.tallato.tutorial.TutorialManager;
import co.tallato.use_tickets.FareMediumFragment;
import co.tallato.use_tickets.FareMediumFragment_MembersInjector;
import co.tallato.use_tickets.MultiSelectFragment;
import co.tallato.use_tickets.MultiSelectFragment_MembersInjector;
import co.tallato.use_tickets.MultiSelectPassAdapter;
import co.tallato.use_tickets.MultiSelectPassAdapter_MembersInjector;
import co.tallato.use_tickets.passview.PassViewFactory;
import co.tallato.use_tickets.viewholder.FareMediumViewHolder;
import co.tallato.use_tickets.viewholder.FareMediumViewHolder_MembersInjector;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Each Provider field is read with get() at injection time, never cached locally. Whether two
     * targets share one instance depends on the provider's binding scope, which is not decided in
     * this file.
     */
    private Provider<FormlyDelegatesValidator> formlyDelegatesValidatorProvider;
    private Provider<SharedPreferences> sharedPreferences;
    private Provider<RxEventBus> rxEventBus;
    /**
     * Held as the module itself rather than a Provider, because the coroutine scope factories call
     * the module method directly on each injection. Every view model injected therefore gets a
     * fresh value from the module rather than a value cached in this component, unless the module
     * caches it.
     */
    private UiModule uiModule;
    private Provider<RxUtils> rxUtils;
    private Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapter;
    private Provider<Application> application;
    private Provider<Gson> gson;
    private Provider<TutorialManager> tutorialManager;
    private Provider<PassViewFactory> passViewFactory;

    /**
     * Base-class fields are set before the subclass's own fields in every method here. A subclass
     * setter that touches an inherited field would otherwise see null.
     */
    private FareCappingFragment injectFareCappingFragment(FareCappingFragment fareCappingFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(fareCappingFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(fareCappingFragment, this.rxUtils.get());
        return fareCappingFragment;
    }

    /**
     * The application and both coroutine scopes go in first, because the use case set last may be
     * used by code that expects the base view model to be ready. Moving the use case above the
     * scopes could expose a half-injected object to it.
     */
    private FareCappingViewModel injectFareCappingViewModel(FareCappingViewModel fareCappingViewModel) {
        BaseViewModel_MembersInjector.injectApplication(fareCappingViewModel, this.application.get());
        BaseViewModel_MembersInjector.injectIoScope(fareCappingViewModel, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(this.uiModule));
        BaseViewModel_MembersInjector.injectUiScope(fareCappingViewModel, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(this.uiModule));
        FareCappingViewModel_MembersInjector.injectFareCappingUseCase(fareCappingViewModel, getGetFareCappingUseCase());
        return fareCappingViewModel;
    }

    /**
     * The MVP base sets rxUtils before confHelper, which is the reverse of the MVVM base order.
     * Both are plain field sets, so the order only matters if an injector has side effects.
     */
    private FareMediumFragment injectFareMediumFragment(FareMediumFragment fareMediumFragment) {
        BaseMvpFragment_MembersInjector.injectRxUtils(fareMediumFragment, this.rxUtils.get());
        // ConfHelper is requested twice, once for the base field and once for the subclass field.
        // Each call to getConfHelper() may return a separate object unless that binding is scoped,
        // so the two fields are not guaranteed to be the same instance.
        BaseMvpFragment_MembersInjector.injectConfHelper(fareMediumFragment, getConfHelper());
        FareMediumFragment_MembersInjector.injectConfigHelper(fareMediumFragment, getConfHelper());
        // The presenter comes from getPresenter(), while other MVP screens use numbered variants
        // such as getPresenter2 and getPresenter5. Each screen must keep the variant whose type
        // matches its field.
        FareMediumFragment_MembersInjector.injectUseTicketsPresenter(fareMediumFragment, getPresenter());
        FareMediumFragment_MembersInjector.injectAnalyticsPlatformAdapter(fareMediumFragment, this.analyticsPlatformAdapter.get());
        FareMediumFragment_MembersInjector.injectEventBus(fareMediumFragment, this.rxEventBus.get());
        FareMediumFragment_MembersInjector.injectTutorialManager(fareMediumFragment, this.tutorialManager.get());
        FareMediumFragment_MembersInjector.injectSharedPreferences(fareMediumFragment, this.sharedPreferences.get());
        return fareMediumFragment;
    }

    private FareMediumListToAttachPassFragment injectFareMediumListToAttachPassFragment(FareMediumListToAttachPassFragment fareMediumListToAttachPassFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(fareMediumListToAttachPassFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(fareMediumListToAttachPassFragment, this.rxUtils.get());
        FareMediumListToAttachPassFragment_MembersInjector.injectAnalyticsPlatformAdapter(fareMediumListToAttachPassFragment, this.analyticsPlatformAdapter.get());
        return fareMediumListToAttachPassFragment;
    }

    private FareMediumListToAttachPassViewModel injectFareMediumListToAttachPassViewModel(FareMediumListToAttachPassViewModel fareMediumListToAttachPassViewModel) {
        BaseViewModel_MembersInjector.injectApplication(fareMediumListToAttachPassViewModel, this.application.get());
        BaseViewModel_MembersInjector.injectIoScope(fareMediumListToAttachPassViewModel, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(this.uiModule));
        BaseViewModel_MembersInjector.injectUiScope(fareMediumListToAttachPassViewModel, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(this.uiModule));
        return fareMediumListToAttachPassViewModel;
    }

    /**
     * View holders receive only configuration and no lifecycle-bound services. Injecting one does
     * not depend on any screen state.
     */
    private FareMediumViewHolder injectFareMediumViewHolder(FareMediumViewHolder fareMediumViewHolder) {
        FareMediumViewHolder_MembersInjector.injectConfHelper(fareMediumViewHolder, getConfHelper());
        return fareMediumViewHolder;
    }

    private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(forgotPasswordFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(forgotPasswordFragment, this.rxUtils.get());
        ForgotPasswordFragment_MembersInjector.injectAnalyticsPlatformAdapter(forgotPasswordFragment, this.analyticsPlatformAdapter.get());
        // The fragment receives a view model built by this component, not one obtained from a
        // lifecycle-aware store. Its lifetime follows whatever getForgotPasswordViewModel returns.
        ForgotPasswordFragment_MembersInjector.injectViewModel(forgotPasswordFragment, getForgotPasswordViewModel());
        return forgotPasswordFragment;
    }

    private ForgotPasswordViewModel injectForgotPasswordViewModel(ForgotPasswordViewModel forgotPasswordViewModel) {
        BaseViewModel_MembersInjector.injectApplication(forgotPasswordViewModel, this.application.get());
        BaseViewModel_MembersInjector.injectIoScope(forgotPasswordViewModel, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(this.uiModule));
        BaseViewModel_MembersInjector.injectUiScope(forgotPasswordViewModel, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(this.uiModule));
        return forgotPasswordViewModel;
    }

    /**
     * The validator is taken from a provider on each injection. Adapters injected separately only
     * share it if the binding is scoped.
     */
    private FormlyAdapter injectFormlyAdapter(FormlyAdapter formlyAdapter) {
        FormlyAdapter_MembersInjector.injectConfHelper(formlyAdapter, getConfHelper());
        FormlyAdapter_MembersInjector.injectFormlyDelegatesValidator(formlyAdapter, this.formlyDelegatesValidatorProvider.get());
        return formlyAdapter;
    }

    private ImageRendererFragment injectImageRendererFragment(ImageRendererFragment imageRendererFragment) {
        ImageRendererFragment_MembersInjector.injectConfHelper(imageRendererFragment, getConfHelper());
        return imageRendererFragment;
    }

    private InitDeleteAccountFragment injectInitDeleteAccountFragment(InitDeleteAccountFragment initDeleteAccountFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(initDeleteAccountFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(initDeleteAccountFragment, this.rxUtils.get());
        InitDeleteAccountFragment_MembersInjector.injectViewModel(initDeleteAccountFragment, getDeleteAccountViewModel());
        // The view model and the transfer-fund adapter come from separate getters. Neither is
        // passed to the other here.
        InitDeleteAccountFragment_MembersInjector.injectAdapter(initDeleteAccountFragment, getTransferFundAdapter());
        return initDeleteAccountFragment;
    }

    private InitFareCappingFragment injectInitFareCappingFragment(InitFareCappingFragment initFareCappingFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(initFareCappingFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(initFareCappingFragment, this.rxUtils.get());
        // Fragments extending the info-menu base get SharedPreferences through that intermediate
        // injector. The call sits between the MVVM base fields and the subclass fields, which
        // keeps the parent-to-child order.
        InfoMenuBaseFragment_MembersInjector.injectSharedPreferences(initFareCappingFragment, this.sharedPreferences.get());
        InitFareCappingFragment_MembersInjector.injectAnalyticsPlatformAdapter(initFareCappingFragment, this.analyticsPlatformAdapter.get());
        return initFareCappingFragment;
    }

    private InitFareCappingViewModel injectInitFareCappingViewModel(InitFareCappingViewModel initFareCappingViewModel) {
        BaseViewModel_MembersInjector.injectApplication(initFareCappingViewModel, this.application.get());
        BaseViewModel_MembersInjector.injectIoScope(initFareCappingViewModel, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(this.uiModule));
        BaseViewModel_MembersInjector.injectUiScope(initFareCappingViewModel, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(this.uiModule));
        return initFareCappingViewModel;
    }

    private LinkExistingCardFragment injectLinkExistingCardFragment(LinkExistingCardFragment linkExistingCardFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(linkExistingCardFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(linkExistingCardFragment, this.rxUtils.get());
        InfoMenuBaseFragment_MembersInjector.injectSharedPreferences(linkExistingCardFragment, this.sharedPreferences.get());
        LinkExistingCardFragment_MembersInjector.injectAnalyticsPlatformAdapter(linkExistingCardFragment, this.analyticsPlatformAdapter.get());
        return linkExistingCardFragment;
    }

    private LinkExistingCardViewModel injectLinkExistingCardViewModel(LinkExistingCardViewModel linkExistingCardViewModel) {
        BaseViewModel_MembersInjector.injectApplication(linkExistingCardViewModel, this.application.get());
        BaseViewModel_MembersInjector.injectIoScope(linkExistingCardViewModel, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(this.uiModule));
        BaseViewModel_MembersInjector.injectUiScope(linkExistingCardViewModel, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(this.uiModule));
        return linkExistingCardViewModel;
    }

    private ListSubscriptionsFragment injectListSubscriptionsFragment(ListSubscriptionsFragment listSubscriptionsFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(listSubscriptionsFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(listSubscriptionsFragment, this.rxUtils.get());
        return listSubscriptionsFragment;
    }

    private MFAEnrollmentFragment injectMFAEnrollmentFragment(MFAEnrollmentFragment mFAEnrollmentFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(mFAEnrollmentFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(mFAEnrollmentFragment, this.rxUtils.get());
        // All four MFA fragments and the MFA activity receive
        // getMultiFactorAuthenticationViewModel(). They share state only if that getter returns a
        // shared instance, which is not shown to be the case here.
        MFAEnrollmentFragment_MembersInjector.injectViewModel(mFAEnrollmentFragment, getMultiFactorAuthenticationViewModel());
        return mFAEnrollmentFragment;
    }

    private MFAStatusFragment injectMFAStatusFragment(MFAStatusFragment mFAStatusFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(mFAStatusFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(mFAStatusFragment, this.rxUtils.get());
        MFAStatusFragment_MembersInjector.injectMultiFactorAuthenticationViewModel(mFAStatusFragment, getMultiFactorAuthenticationViewModel());
        return mFAStatusFragment;
    }

    private MFATypeSelectionFragment injectMFATypeSelectionFragment(MFATypeSelectionFragment mFATypeSelectionFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(mFATypeSelectionFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(mFATypeSelectionFragment, this.rxUtils.get());
        MFATypeSelectionFragment_MembersInjector.injectViewModel(mFATypeSelectionFragment, getMultiFactorAuthenticationViewModel());
        return mFATypeSelectionFragment;
    }

    private MFAVerificationFragment injectMFAVerificationFragment(MFAVerificationFragment mFAVerificationFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(mFAVerificationFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(mFAVerificationFragment, this.rxUtils.get());
        MFAVerificationFragment_MembersInjector.injectViewModel(mFAVerificationFragment, getMultiFactorAuthenticationViewModel());
        return mFAVerificationFragment;
    }

    private ManageCardActionFragment injectManageCardActionFragment(ManageCardActionFragment manageCardActionFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(manageCardActionFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(manageCardActionFragment, this.rxUtils.get());
        return manageCardActionFragment;
    }

    private ManageCardsFragment injectManageCardsFragment(ManageCardsFragment manageCardsFragment) {
        BaseMvpFragment_MembersInjector.injectRxUtils(manageCardsFragment, this.rxUtils.get());
        BaseMvpFragment_MembersInjector.injectConfHelper(manageCardsFragment, getConfHelper());
        ManageCardsFragment_MembersInjector.injectPresenter(manageCardsFragment, getPresenter5());
        // ManageCardsFragment has its own confHelper field in addition to the base one. Both
        // fields are filled, each from its own getConfHelper() call.
        ManageCardsFragment_MembersInjector.injectConfHelper(manageCardsFragment, getConfHelper());
        ManageCardsFragment_MembersInjector.injectAnalyticsPlatformAdapter(manageCardsFragment, this.analyticsPlatformAdapter.get());
        return manageCardsFragment;
    }

    private ManagePinFragment injectManagePinFragment(ManagePinFragment managePinFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(managePinFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(managePinFragment, this.rxUtils.get());
        return managePinFragment;
    }

    private ManagePinViewModel injectManagePinViewModel(ManagePinViewModel managePinViewModel) {
        BaseViewModel_MembersInjector.injectApplication(managePinViewModel, this.application.get());
        BaseViewModel_MembersInjector.injectIoScope(managePinViewModel, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(this.uiModule));
        BaseViewModel_MembersInjector.injectUiScope(managePinViewModel, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(this.uiModule));
        return managePinViewModel;
    }

    /**
     * Activities take only the analytics adapter from the activity base. The confHelper here
     * belongs to MasterActivity itself.
     */
    private MasterActivity injectMasterActivity(MasterActivity masterActivity) {
        BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(masterActivity, this.analyticsPlatformAdapter.get());
        MasterActivity_MembersInjector.injectConfHelper(masterActivity, getConfHelper());
        return masterActivity;
    }

    private MenuAdapter injectMenuAdapter(MenuAdapter menuAdapter) {
        MenuAdapter_MembersInjector.injectConfHelper(menuAdapter, getConfHelper());
        MenuAdapter_MembersInjector.injectAnalyticsPlatformAdapter(menuAdapter, this.analyticsPlatformAdapter.get());
        return menuAdapter;
    }

    private MenuFragment injectMenuFragment(MenuFragment menuFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(menuFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(menuFragment, this.rxUtils.get());
        MenuFragment_MembersInjector.injectAnalyticsPlatformAdapter(menuFragment, this.analyticsPlatformAdapter.get());
        return menuFragment;
    }

    private MenuViewModel injectMenuViewModel(MenuViewModel menuViewModel) {
        BaseViewModel_MembersInjector.injectApplication(menuViewModel, this.application.get());
        BaseViewModel_MembersInjector.injectIoScope(menuViewModel, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(this.uiModule));
        BaseViewModel_MembersInjector.injectUiScope(menuViewModel, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(this.uiModule));
        // The config helper is set after the scopes, so anything the view model starts from that
        // setter can rely on the scopes already being in place.
        MenuViewModel_MembersInjector.injectConfigHelper(menuViewModel, getConfHelper());
        return menuViewModel;
    }

    private MultiFactorAuthenticationActivity injectMultiFactorAuthenticationActivity(MultiFactorAuthenticationActivity multiFactorAuthenticationActivity) {
        BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(multiFactorAuthenticationActivity, this.analyticsPlatformAdapter.get());
        MultiFactorAuthenticationActivity_MembersInjector.injectViewModel(multiFactorAuthenticationActivity, getMultiFactorAuthenticationViewModel());
        return multiFactorAuthenticationActivity;
    }

    private MultiSelectFragment injectMultiSelectFragment(MultiSelectFragment multiSelectFragment) {
        BaseMvpFragment_MembersInjector.injectRxUtils(multiSelectFragment, this.rxUtils.get());
        BaseMvpFragment_MembersInjector.injectConfHelper(multiSelectFragment, getConfHelper());
        MultiSelectFragment_MembersInjector.injectPresenter(multiSelectFragment, getPresenter2());
        return multiSelectFragment;
    }

    /**
     * Only the pass view factory is injected. This adapter needs no config or analytics from this
     * component.
     */
    private MultiSelectPassAdapter injectMultiSelectPassAdapter(MultiSelectPassAdapter multiSelectPassAdapter) {
        MultiSelectPassAdapter_MembersInjector.injectPassViewFactory(multiSelectPassAdapter, this.passViewFactory.get());
        return multiSelectPassAdapter;
    }

    private NativeAppSupportFragment injectNativeAppSupportFragment(NativeAppSupportFragment nativeAppSupportFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(nativeAppSupportFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(nativeAppSupportFragment, this.rxUtils.get());
        NativeAppSupportFragment_MembersInjector.injectNativeAppSupportViewModel(nativeAppSupportFragment, getNativeAppSupportViewModel());
        return nativeAppSupportFragment;
    }

    private NativeAppSupportViewModel injectNativeAppSupportViewModel(NativeAppSupportViewModel nativeAppSupportViewModel) {
        BaseViewModel_MembersInjector.injectApplication(nativeAppSupportViewModel, this.application.get());
        BaseViewModel_MembersInjector.injectIoScope(nativeAppSupportViewModel, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(this.uiModule));
        BaseViewModel_MembersInjector.injectUiScope(nativeAppSupportViewModel, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(this.uiModule));
        NativeAppSupportViewModel_MembersInjector.injectConfHelper(nativeAppSupportViewModel, getConfHelper());
        // The use case is injected last, after confHelper, matching the base-first rule that the
        // other view model methods follow.
        NativeAppSupportViewModel_MembersInjector.injectNativeAppSupportUseCase(nativeAppSupportViewModel, getNativeAppSupportUseCase());
        return nativeAppSupportViewModel;
    }

    private NewShoppingCartActivityFragment injectNewShoppingCartActivityFragment(NewShoppingCartActivityFragment newShoppingCartActivityFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(newShoppingCartActivityFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(newShoppingCartActivityFragment, this.rxUtils.get());
        NewShoppingCartActivityFragment_MembersInjector.injectSharedPreferences(newShoppingCartActivityFragment, this.sharedPreferences.get());
        // Gson comes from the component rather than being created locally, so any configured
        // adapters on it apply to this screen's serialization too.
        NewShoppingCartActivityFragment_MembersInjector.injectGson(newShoppingCartActivityFragment, this.gson.get());
        NewShoppingCartActivityFragment_MembersInjector.injectAnalyticsPlatformAdapter(newShoppingCartActivityFragment, this.analyticsPlatformAdapter.get());
        return newShoppingCartActivityFragment;
    }

    private NewStoreFiltersFragment injectNewStoreFiltersFragment(NewStoreFiltersFragment newStoreFiltersFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(newStoreFiltersFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(newStoreFiltersFragment, this.rxUtils.get());
        return newStoreFiltersFragment;
    }

    private NotificationDetailFragmentNew injectNotificationDetailFragmentNew(NotificationDetailFragmentNew notificationDetailFragmentNew) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(notificationDetailFragmentNew, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(notificationDetailFragmentNew, this.rxUtils.get());
        NotificationDetailFragmentNew_MembersInjector.injectAnalyticsPlatformAdapter(notificationDetailFragmentNew, this.analyticsPlatformAdapter.get());
        return notificationDetailFragmentNew;
    }

    private NotificationFragment injectNotificationFragment(NotificationFragment notificationFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(notificationFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(notificationFragment, this.rxUtils.get());
        NotificationFragment_MembersInjector.injectAnalyticsPlatformAdapter(notificationFragment, this.analyticsPlatformAdapter.get());
        return notificationFragment;
    }
}
