/*
 * Builds and holds the app's object graph: network clients, each feature's remote and local
 * stores, repositories, use cases, view models and presenters. It also fills the injectable fields
 * of activities, fragments, adapters and view holders. The Builder collects the modules, and
 * build() rejects a missing AppModule, ConfigModule or NetworkModule. The constructor then runs
 * initialize() and initialize2(), which create the providers; most are wrapped in Dagger's
 * DoubleCheck, so each yields one shared instance per component. The private get* methods assemble
 * a fresh use case, presenter or view model from those shared providers on every call, and the
 * public get*ViewModel and inject methods of AppComponent hand them out. Several providers are
 * stored under two field names: initialize2 copies first-pass fields into the names that later
 * readers use, so initialize must run first.
 */
package co.tallato.di.components;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import co.tallato.AssetParser;
import co.tallato.AssetParser_Factory;
import co.tallato.CustomerMobileApp;
import co.tallato.CustomerMobileApp_MembersInjector;
import co.tallato.activate_fare.ActivateFareFragment;
import co.tallato.activate_fare.ActivateFareFragment_MembersInjector;
import co.tallato.activate_fare.ActivateFareViewModel;
import co.tallato.activate_fare.ActivateFareViewModel_Factory;
import co.tallato.addPaymentMethods.AddPaymentMethodsFragment;
import co.tallato.addPaymentMethods.AddPaymentMethodsFragment_MembersInjector;
import co.tallato.addPaymentMethods.AddPaymentMethodsViewModel;
import co.tallato.add_payment_card.AddPaymentCardFragment;
import co.tallato.add_payment_card.AddPaymentCardFragment_MembersInjector;
import co.tallato.add_payment_card.AddPaymentCardViewModel;
import co.tallato.add_wallet.AddWalletFragment;
import co.tallato.add_wallet.AddWalletFragment_MembersInjector;
import co.tallato.add_wallet.AddWalletViewModel;
import co.tallato.analytics.AnalyticsPlatformAdapter;
import co.tallato.appnotification.NotificationDetailFragmentNew;
import co.tallato.appnotification.NotificationDetailFragmentNew_MembersInjector;
import co.tallato.appnotification.NotificationFragment;
import co.tallato.appnotification.NotificationFragment_MembersInjector;
import co.tallato.appnotification.NotificationViewModel;
import co.tallato.appnotification.NotificationsAdapter;
import co.tallato.appnotification.NotificationsAdapter_MembersInjector;
import co.tallato.authentication.account_management.AccountManagementFragment;
import co.tallato.authentication.account_management.AccountManagementFragment_MembersInjector;
import co.tallato.authentication.account_management.AccountManagementViewModel;
import co.tallato.authentication.change_password.ChangePasswordFragment;
import co.tallato.authentication.change_password.ChangePasswordFragment_MembersInjector;
import co.tallato.authentication.change_password.ChangePasswordViewModel;
import co.tallato.authentication.delete_account.DeleteAccountFragment;
import co.tallato.authentication.delete_account.DeleteAccountFragment_MembersInjector;
import co.tallato.authentication.delete_account.DeleteAccountViewModel;
import co.tallato.authentication.delete_account.DeleteAccountViewModel_Factory;
import co.tallato.authentication.delete_account.InitDeleteAccountFragment;
import co.tallato.authentication.delete_account.InitDeleteAccountFragment_MembersInjector;
import co.tallato.authentication.delete_account.TransferFundAdapter;
import co.tallato.authentication.forgot_password.ForgotPasswordFragment;
import co.tallato.authentication.forgot_password.ForgotPasswordFragment_MembersInjector;
import co.tallato.authentication.forgot_password.ForgotPasswordViewModel;
import co.tallato.authentication.forgot_password.ForgotPasswordViewModel_Factory;
import co.tallato.authentication.manage_pin.ManagePinFragment;
import co.tallato.authentication.manage_pin.ManagePinViewModel;
import co.tallato.authentication.manage_pin.ManagePinViewModel_Factory;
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
import co.tallato.authentication.mfa.MultiFactorAuthenticationViewModel;
import co.tallato.authentication.sign_up.SignUpFragment;
import co.tallato.authentication.sign_up.SignUpFragment_MembersInjector;
import co.tallato.authentication.sign_up.SignUpViewModel;
import co.tallato.authentication.sign_up.SignUpViewModel_Factory;
import co.tallato.authentication.signin.SignInFragment;
import co.tallato.authentication.signin.SignInFragment_MembersInjector;
import co.tallato.authentication.signin.SignInViewModel;
import co.tallato.authentication.signin.SignInViewModel_Factory;
import co.tallato.authentication.voucher_code.VoucherCode$Presenter;
import co.tallato.authentication.voucher_code.VoucherCodeFragment;
import co.tallato.authentication.voucher_code.VoucherCodeFragment_MembersInjector;
import co.tallato.autoload.AutoloadFragment;
import co.tallato.autoload.AutoloadFragment_MembersInjector;
import co.tallato.autoload.AutoloadViewModel;
import co.tallato.autoload.AutoloadViewModel_Factory;
import co.tallato.base.BaseActivity_MembersInjector;
import co.tallato.base.BaseFeatureToggleFragment;
import co.tallato.base.BaseMvpFragment_MembersInjector;
import co.tallato.base.BaseMvvmFragment_MembersInjector;
import co.tallato.base.BaseViewModel;
import co.tallato.base.BaseViewModel_MembersInjector;
import co.tallato.base.InfoMenuBaseFragment_MembersInjector;
import co.tallato.base.MasterActivity;
import co.tallato.base.MasterActivity_MembersInjector;
import co.tallato.base.ToolbarActivity;
import co.tallato.base.ToolbarActivity_MembersInjector;
import co.tallato.buy_tickets.BuyTicketFragment;
import co.tallato.buy_tickets.BuyTicketFragment_MembersInjector;
import co.tallato.buy_tickets.BuyTicketsActivity;
import co.tallato.buy_tickets.BuyTicketsActivity_MembersInjector;
import co.tallato.buy_tickets.BuyTicketsViewModel;
import co.tallato.buy_tickets.filters.NewStoreFiltersFragment;
import co.tallato.buy_tickets.filters.StoreFiltersFragment;
import co.tallato.buy_tickets.filters.StoreFiltersFragment_MembersInjector;
import co.tallato.buy_tickets.filters.StoreFiltersViewModel;
import co.tallato.card_history.CardHistoryAdapter;
import co.tallato.card_history.CardHistoryFragment;
import co.tallato.card_history.CardHistoryFragment_MembersInjector;
import co.tallato.card_history.CardHistoryViewModel;
import co.tallato.card_history.CardHistoryViewModel_Factory;
import co.tallato.data.activate_fare.ActivateFareRepositoryImpl_Factory;
import co.tallato.data.activate_fare.local.ActivateFareLocalEntityStore;
import co.tallato.data.activate_fare.local.ActivateFareLocalEntityStoreImpl_Factory;
import co.tallato.data.activate_fare.remote.ActivateFareRemoteEntityStore;
import co.tallato.data.activate_fare.remote.ActivateFareRemoteEntityStoreImpl_Factory;
import co.tallato.data.agency.AgencyRepositoryImpl_Factory;
import co.tallato.data.agency.local.AgencyLocalEntityStore;
import co.tallato.data.agency.local.AgencyLocalEntityStoreImpl_Factory;
import co.tallato.data.agency.remote.AgencyRemoteEntityStore;
import co.tallato.data.agency.remote.AgencyRemoteEntityStoreImpl_Factory;
import co.tallato.data.authentication.AuthenticationRepositoryImpl;
import co.tallato.data.authentication.AuthenticationRepositoryImpl_Factory;
import co.tallato.data.authentication.local.AuthenticationLocalEntityStore;
import co.tallato.data.authentication.local.AuthenticationLocalEntityStoreImpl_Factory;
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStore;
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStoreImpl;
import co.tallato.data.authentication.remote.AuthenticationRemoteEntityStoreImpl_Factory;
import co.tallato.data.cart.CartItemsRepositoryImpl;
import co.tallato.data.cart.CartItemsRepositoryImpl_Factory;
import co.tallato.data.cart.local.CartItemsLocalEntityStore;
import co.tallato.data.cart.local.CartItemsLocalEntityStoreImpl;
import co.tallato.data.cart.local.CartItemsLocalEntityStoreImpl_Factory;
import co.tallato.data.cart.remote.CartItemsRemoteEntityStore;
import co.tallato.data.cart.remote.CartItemsRemoteEntityStoreImpl;
import co.tallato.data.cart.remote.CartItemsRemoteEntityStoreImpl_Factory;
import co.tallato.data.credit_pass.CreditPassRepositoryImpl_Factory;
import co.tallato.data.credit_pass.local.CreditPassLocalEntityStore;
import co.tallato.data.credit_pass.local.CreditPassLocalEntityStoreImpl_Factory;
import co.tallato.data.credit_pass.remote.CreditPassRemoteEntityStore;
import co.tallato.data.credit_pass.remote.CreditPassRemoteEntityStoreImpl_Factory;
import co.tallato.data.delete_account.DeleteAccountRepositoryImpl_Factory;
import co.tallato.data.delete_account.local.DeleteAccountLocalEntityStore;
import co.tallato.data.delete_account.local.DeleteAccountLocalEntityStoreImpl_Factory;
import co.tallato.data.delete_account.remote.DeleteAccountRemoteEntityStore;
import co.tallato.data.delete_account.remote.DeleteAccountRemoteEntityStoreImpl_Factory;
import co.tallato.data.discount.DiscountRepositoryImpl_Factory;
import co.tallato.data.discount.local.DiscountLocalEntityStore;
import co.tallato.data.discount.local.DiscountLocalEntityStoreImpl_Factory;
import co.tallato.data.discount.remote.DiscountRemoteEntityStore;
import co.tallato.data.discount.remote.DiscountRemoteEntityStoreImpl_Factory;
import co.tallato.data.fare_capping.FareCappingRepositoryImpl;
import co.tallato.data.fare_capping.FareCappingRepositoryImpl_Factory;
import co.tallato.data.fare_capping.local.FareCappingLocalEntityStore;
import co.tallato.data.fare_capping.local.FareCappingLocalEntityStoreImpl_Factory;
import co.tallato.data.fare_capping.remote.FareCappingRemoteEntityStore;
import co.tallato.data.fare_capping.remote.FareCappingRemoteEntityStoreImpl_Factory;
import co.tallato.data.fare_medium.FareMediumRepositoryImpl;
import co.tallato.data.fare_medium.FareMediumRepositoryImpl_Factory;
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStore;
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStoreImpl;
import co.tallato.data.fare_medium.local.FareMediumLocalEntityStoreImpl_Factory;
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStore;
import co.tallato.data.fare_medium.remote.FareMediumRemoteEntityStoreImpl_Factory;
import co.tallato.data.manage.ManageRepositoryImpl;
import co.tallato.data.manage.ManageRepositoryImpl_Factory;
import co.tallato.data.manage.local.ManageLocalEntityStore;
import co.tallato.data.manage.local.ManageLocalEntityStoreImpl_Factory;
import co.tallato.data.manage.remote.ManageRemoteEntityStore;
import co.tallato.data.manage.remote.ManageRemoteEntityStoreImpl_Factory;
import co.tallato.data.native_app_support.NativeAppSupportRepositoryImpl_Factory;
import co.tallato.data.native_app_support.local.NativeAppSupportLocalEntityStore;
import co.tallato.data.native_app_support.local.NativeAppSupportLocalEntityStoreImpl_Factory;
import co.tallato.data.native_app_support.remote.NativeAppSupportRemoteEntityStore;
import co.tallato.data.native_app_support.remote.NativeAppSupportRemoteEntityStoreImpl_Factory;
import co.tallato.data.net.AccountRestApi;
import co.tallato.data.net.CoroutineAccountApi;
import co.tallato.data.net.CoroutineOvertureApi;
import co.tallato.data.net.OvertureRestApi;
import co.tallato.data.net.manager.NetworkManager;
import co.tallato.data.newStoreFilters.NewFiltersRepositoryImpl_Factory;
import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStore;
import co.tallato.data.newStoreFilters.local.NewFiltersLocalEntityStoreImpl_Factory;
import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStore;
import co.tallato.data.newStoreFilters.remote.NewFiltersRemoteEntityStoreImpl_Factory;
import co.tallato.data.notification.NotificationRepositoryImpl;
import co.tallato.data.notification.NotificationRepositoryImpl_Factory;
import co.tallato.data.notification.local.NotificationDbHelper;
import co.tallato.data.notification.local.NotificationDbHelper_Factory;
import co.tallato.data.notification.local.NotificationLocalEntityStore;
import co.tallato.data.notification.local.NotificationLocalEntityStoreImpl;
import co.tallato.data.notification.local.NotificationLocalEntityStoreImpl_Factory;
import co.tallato.data.notification.remote.NotificationRemoteEntityStore;
import co.tallato.data.notification.remote.NotificationRemoteEntityStoreImpl_Factory;
import co.tallato.data.notification_settings.NotificationSettingsRepositoryImpl_Factory;
import co.tallato.data.notification_settings.local.NotificationSettingsLocalEntityStore;
import co.tallato.data.notification_settings.local.NotificationSettingsLocalEntityStoreImpl_Factory;
import co.tallato.data.notification_settings.remote.NotificationSettingsRemoteEntityStore;
import co.tallato.data.notification_settings.remote.NotificationSettingsRemoteEntityStoreImpl_Factory;
import co.tallato.data.passes.PassesRepositoryImpl_Factory;
import co.tallato.data.passes.local.PassesLocalEntityStore;
import co.tallato.data.passes.local.PassesLocalEntityStoreImpl_Factory;
import co.tallato.data.passes.remote.PassesRemoteEntityStore;
import co.tallato.data.passes.remote.PassesRemoteEntityStoreImpl_Factory;
import co.tallato.data.payments.PaymentsRepositoryImpl;
import co.tallato.data.payments.PaymentsRepositoryImpl_Factory;
import co.tallato.data.payments.local.PaymentsLocalEntityStore;
import co.tallato.data.payments.local.PaymentsLocalEntityStoreImpl_Factory;
import co.tallato.data.payments.remote.PaymentsRemoteEntityStore;
import co.tallato.data.payments.remote.PaymentsRemoteEntityStoreImpl_Factory;
import co.tallato.data.product.ProductRepositoryImpl;
import co.tallato.data.product.ProductRepositoryImpl_Factory;
import co.tallato.data.product.local.ProductsLocalEntityStore;
import co.tallato.data.product.local.ProductsLocalStoreImpl;
import co.tallato.data.product.local.ProductsLocalStoreImpl_Factory;
import co.tallato.data.product.remote.ProductsRemoteEntityStore;
import co.tallato.data.product.remote.ProductsRemoteStoreImpl;
import co.tallato.data.product.remote.ProductsRemoteStoreImpl_Factory;
import co.tallato.data.purchase_history.OrderHistoryRepositoryImpl_Factory;
import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStore;
import co.tallato.data.purchase_history.local.OrderHistoryLocalEntityStoreImpl_Factory;
import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStore;
import co.tallato.data.purchase_history.remote.OrderHistoryRemoteEntityStoreImpl_Factory;
import co.tallato.data.resend_receipt.ResendReceiptRepositoryImpl_Factory;
import co.tallato.data.resend_receipt.local.ResendReceiptLocalEntityStore;
import co.tallato.data.resend_receipt.local.ResendReceiptLocalEntityStoreImpl_Factory;
import co.tallato.data.resend_receipt.remote.ResendReceiptRemoteEntityStore;
import co.tallato.data.resend_receipt.remote.ResendReceiptRemoteRemoteEntityStoreImpl_Factory;
import co.tallato.data.schedules.GTFSRepositoryImpl_Factory;
import co.tallato.data.schedules.local.GTFSLocalEntityStore;
import co.tallato.data.schedules.local.GTFSLocalEntityStoreImpl_Factory;
import co.tallato.data.schedules.remote.GTFSRemoteEntityStore;
import co.tallato.data.schedules.remote.GTFSRemoteEntityStoreImpl_Factory;
import co.tallato.data.securityquestions.SecurityQuestionRepositoryImpl_Factory;
import co.tallato.data.securityquestions.local.SecurityQuestionLocalEntityStore;
import co.tallato.data.securityquestions.local.SecurityQuestionLocalEntityStoreImpl_Factory;
import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStore;
import co.tallato.data.securityquestions.remote.SecurityQuestionRemoteEntityStoreImpl_Factory;
import co.tallato.data.send_ticket.SendPassRepositoryImpl_Factory;
import co.tallato.data.send_ticket.local.SendPassLocalEntityStore;
import co.tallato.data.send_ticket.local.SendPassLocalEntityStoreImpl_Factory;
import co.tallato.data.send_ticket.remote.SendPassRemoteEntityStore;
import co.tallato.data.send_ticket.remote.SendPassRemoteEntityStoreImpl_Factory;
import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStore;
import co.tallato.data.subscriptions.Remote.SubscriptionsRemoteEntityStoreImpl_Factory;
import co.tallato.data.subscriptions.SubscriptionsRepositoryImpl_Factory;
import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStore;
import co.tallato.data.subscriptions.local.SubscriptionsLocalEntityStoreImpl_Factory;
import co.tallato.data.ticket_history.TicketHistoryRepositoryImpl_Factory;
import co.tallato.data.ticket_history.local.TicketHistoryLocalEntityStore;
import co.tallato.data.ticket_history.local.TicketHistoryLocalEntityStoreImpl_Factory;
import co.tallato.data.ticket_history.remote.TicketHistoryRemoteEntityStore;
import co.tallato.data.ticket_history.remote.TicketHistoryRemoteEntityStoreImpl_Factory;
import co.tallato.data.ticket_storage.TransferPassRepositoryImpl_Factory;
import co.tallato.data.ticket_storage.local.TransferPassLocalEntityStore;
import co.tallato.data.ticket_storage.local.TransferPassLocalEntityStoreImpl_Factory;
import co.tallato.data.ticket_storage.remote.TransferPassRemoteEntityStore;
import co.tallato.data.ticket_storage.remote.TransferPassRemoteEntityStoreImpl_Factory;
import co.tallato.data.userphoto.UserPhotoRepositoryImpl;
import co.tallato.data.userphoto.UserPhotoRepositoryImpl_Factory;
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStore;
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStoreImpl;
import co.tallato.data.userphoto.local.UserPhotoLocalEntityStoreImpl_Factory;
import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStore;
import co.tallato.data.userphoto.remote.UserPhotoRemoteEntityStoreImpl_Factory;
import co.tallato.data.voucher_redeem.VoucherRedeemRepositoryImpl_Factory;
import co.tallato.data.voucher_redeem.local.VoucherRedeemLocalEntityStore;
import co.tallato.data.voucher_redeem.local.VoucherRedeemLocalEntityStoreImpl_Factory;
import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStore;
import co.tallato.data.voucher_redeem.remote.VoucherRedeemRemoteEntityStoreImpl_Factory;
import co.tallato.di.modules.ApiModule;
import co.tallato.di.modules.ApiModule_ProvidesAPIFactory;
import co.tallato.di.modules.ApiModule_ProvidesAccountRestApiFactory;
import co.tallato.di.modules.ApiModule_ProvidesCoroutineAccountApiFactory;
import co.tallato.di.modules.ApiModule_ProvidesCoroutineOvertureApiFactory;
import co.tallato.di.modules.ApiModule_ProvidesOvertureRestApiFactory;
import co.tallato.di.modules.AppModule;
import co.tallato.di.modules.AppModule_ProvideErrorHandlerFactory;
import co.tallato.di.modules.AppModule_ProvidesAnalyticsHandlerFactory;
import co.tallato.di.modules.AppModule_ProvidesApplicationFactory;
import co.tallato.di.modules.AppModule_ProvidesContextFactory;
import co.tallato.di.modules.AppModule_ProvidesGooglePayUtilFactory;
import co.tallato.di.modules.AppModule_ProvidesPostExecutionSchedulerFactory;
import co.tallato.di.modules.AppModule_ProvidesSharedPreferencesFactory;
import co.tallato.di.modules.AppModule_ProvidesThreadSchedulerFactory;
import co.tallato.di.modules.ConfigModule;
import co.tallato.di.modules.ConfigModule_ProvideConfHelperFactory;
import co.tallato.di.modules.LocalEntityStoreModule;
import co.tallato.di.modules.LocalEntityStoreModule_ManageLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_PaymentsLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProductsLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvideActivateFareLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvideFareCappingLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidersNewFiltersLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesAgencyLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesAuthenticationLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesCartItemsLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesCreditPassLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesDeleteAccountLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesDiscountLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesFareMediumLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesGTFSLocalEntityStoreImplFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesNativeAppSupportLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesNotificationLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesNotificationSettingsLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesOrderHistoryLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesPassLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesResendReceiptLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesSecurityLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesSendPassLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesSubscriptionsLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesTicketHistoryLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesTransferPassLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesUserPhotoLocalEntityStoreFactory;
import co.tallato.di.modules.LocalEntityStoreModule_ProvidesVoucherRedeemLocalEntityStoreFactory;
import co.tallato.di.modules.NetworkModule;
import co.tallato.di.modules.NetworkModule_ProvideAccountRetrofitFactory;
import co.tallato.di.modules.NetworkModule_ProvideCoroutineAccountRetrofitFactory;
import co.tallato.di.modules.NetworkModule_ProvideCoroutineOvertureRetrofitFactory;
import co.tallato.di.modules.NetworkModule_ProvideNetworkMangerFactory;
import co.tallato.di.modules.NetworkModule_ProvideOvertureRetrofitFactory;
import co.tallato.di.modules.NetworkModule_ProvidesBmNetworkFactory;
import co.tallato.di.modules.NetworkModule_ProvidesGsonFactory;
import co.tallato.di.modules.NetworkModule_ProvidesOkHttpCacheFactory;
import co.tallato.di.modules.NetworkModule_ProvidesOkHttpClientFactory;
import co.tallato.di.modules.NetworkModule_ProvidesRxUtilsFactory;
import co.tallato.di.modules.RemoteEntityStoreModule;
import co.tallato.di.modules.RemoteEntityStoreModule_ManageRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_PaymentsRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProductsRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesActivateFareRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesAgencyRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesAuthenticationRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesCartItemsRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesCreditPassRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesDeleteAccountRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesDiscountsRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesFareCappingRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesFareMediumRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesGTFSRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesHistoryPassesRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesNativeAppSupportLocalEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesNewFiltersRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesNotificationRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesNotificationSettingsRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesOrderHistoryRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesPassesRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesResendReceiptRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesSecurityRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesSendPassRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesSubscriptionsRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesTransferPassRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesUserPhotoRemoteEntityStoreFactory;
import co.tallato.di.modules.RemoteEntityStoreModule_ProvidesVoucherRedeemRemoteEntityStoreFactory;
import co.tallato.di.modules.RepositoryModule;
import co.tallato.di.modules.RepositoryModule_ManageRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_PaymentsRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProductRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesActivateFareRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesAgencyFilterRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesAuthenticationRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesCartItemsRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesCreditPassRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesDeleteAccountRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesDiscountRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesFareCappingRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesFareMediumRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesGTFSRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesNativeAppSupportRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesNotificationRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesNotificationSettingsRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesOrderHistoryRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesPassesRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesResendReceiptRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesSecurityQuestionsFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesSendPassRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesStoreFiltersRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesTicketHistoryRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesTransferPassRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesUserPhotoRepositoryFactory;
import co.tallato.di.modules.RepositoryModule_ProvidesVoucherRedeemRepositoryFactory;
import co.tallato.di.modules.UiModule;
import co.tallato.di.modules.UiModule_CoroutineIoScopeFactory;
import co.tallato.di.modules.UiModule_CoroutineUiScopeFactory;
import co.tallato.di.modules.UiModule_ProvidePassViewFactoryFactory;
import co.tallato.domain.interactor.activate_fare.ActivateFareUseCase;
import co.tallato.domain.interactor.activate_fare.GetFareEventListUseCase;
import co.tallato.domain.interactor.agency.GetAgencyListUseCase;
import co.tallato.domain.interactor.authentication.ChangePasswordUseCase;
import co.tallato.domain.interactor.authentication.ChangePinUseCase;
import co.tallato.domain.interactor.authentication.GetOAuthTokenUseCase;
import co.tallato.domain.interactor.authentication.GetUser;
import co.tallato.domain.interactor.authentication.InitDeleteAccountUseCase;
import co.tallato.domain.interactor.authentication.RegisterNewUserUseCase;
import co.tallato.domain.interactor.authentication.ResendVerificationEmailUseCase;
import co.tallato.domain.interactor.authentication.ResetPasswordUseCase;
import co.tallato.domain.interactor.authentication.SubmitVoucherCode;
import co.tallato.domain.interactor.authentication.UpdateElertsTokenUseCase;
import co.tallato.domain.interactor.authentication.UpdateUser;
import co.tallato.domain.interactor.authentication.mfa.MFAGetConfigUseCase;
import co.tallato.domain.interactor.authentication.mfa.MFAResendCodeUseCase;
import co.tallato.domain.interactor.authentication.mfa.MFASetupUseCase;
import co.tallato.domain.interactor.authentication.mfa.MFASignInUseCase;
import co.tallato.domain.interactor.authentication.mfa.MFAUpdateConfigUseCase;
import co.tallato.domain.interactor.authentication.mfa.MFAValidatePINUseCase;
import co.tallato.domain.interactor.autoload.AutoLoadConfigurationUseCase;
import co.tallato.domain.interactor.autoload.DeleteAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.autoload.DeleteFareMediumAutoloadUseCase;
import co.tallato.domain.interactor.autoload.GetAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.autoload.GetAutoloadForFareMediumUseCase;
import co.tallato.domain.interactor.autoload.GetWalletLoadMoneyConfigUseCase;
import co.tallato.domain.interactor.autoload.SaveAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.autoload.SaveFareMediumAutoloadUseCase;
import co.tallato.domain.interactor.autoload.UpdateAutoLoadForWalletUseCase;
import co.tallato.domain.interactor.autoload.UpdateFareMediumAutoloadUseCase;
import co.tallato.domain.interactor.cart.GetObservableCartItem;
import co.tallato.domain.interactor.cart.UpdateCartItemsUseCase;
import co.tallato.domain.interactor.credit_pass.CreditPassUseCase;
import co.tallato.domain.interactor.delete_account.DeleteAccountUseCase;
import co.tallato.domain.interactor.delete_account.OrganizationListUseCase;
import co.tallato.domain.interactor.discount.DiscountCalculationUseCase;
import co.tallato.domain.interactor.fare_capping.GetFareCappingUseCase;
import co.tallato.domain.interactor.fare_medium.FareMediaVisualValidationUseCase;
import co.tallato.domain.interactor.fare_medium.FareMediaVisualValidationUseCase_Factory;
import co.tallato.domain.interactor.fare_medium.FareMediumDeepLinkPassActivationUseCase;
import co.tallato.domain.interactor.fare_medium.GetAllVirtualCardsUseCase;
import co.tallato.domain.interactor.fare_medium.GetAutoLoadConfigUseCase;
import co.tallato.domain.interactor.fare_medium.GetFareMedia;
import co.tallato.domain.interactor.fare_medium.GetFareMedia_Factory;
import co.tallato.domain.interactor.fare_medium.GetFareMediumContents;
import co.tallato.domain.interactor.fare_medium.GetFareMediumContents_Factory;
import co.tallato.domain.interactor.fare_medium.RemoveFareMediumUseCase;
import co.tallato.domain.interactor.fare_medium.TransferBalanceUseCase;
import co.tallato.domain.interactor.fare_medium.TransferVirtualCardUseCase;
import co.tallato.domain.interactor.fare_medium.UpdateFareMediumStateUseCase;
import co.tallato.domain.interactor.init_fare_capping.GetInitFareCappingUseCase;
import co.tallato.domain.interactor.manage.CreateVirtualCardUseCase;
import co.tallato.domain.interactor.manage.FareMediaCategoriesUseCase;
import co.tallato.domain.interactor.manage.GetInstitutionListUseCase;
import co.tallato.domain.interactor.manage.LinkExistingCardUseCase;
import co.tallato.domain.interactor.manage.TransactionsUseCase;
import co.tallato.domain.interactor.manage.VerifyUPassEligibilityUseCase;
import co.tallato.domain.interactor.native_app_support.NativeAppSupportUseCase;
import co.tallato.domain.interactor.newStoreFilters.DeeplinkFilterUseCase;
import co.tallato.domain.interactor.newStoreFilters.StoreFilterUseCase;
import co.tallato.domain.interactor.notification.GetNotificationsUseCase;
import co.tallato.domain.interactor.notification.GetUnreadNotificationsCount;
import co.tallato.domain.interactor.notification.MarkNotificationAsReadUseCase;
import co.tallato.domain.interactor.notification_settings.GetNotificationSettingsUseCase;
import co.tallato.domain.interactor.notification_settings.UpdateNotificationPermissionsUseCase;
import co.tallato.domain.interactor.passes.TransferPassUseCase;
import co.tallato.domain.interactor.passes.TransferPassUseCaseV1;
import co.tallato.domain.interactor.payments.AddPayPalAccountUseCase;
import co.tallato.domain.interactor.payments.AddPaymentMethodV2UseCase;
import co.tallato.domain.interactor.payments.CreateWalletUseCase;
import co.tallato.domain.interactor.payments.DeletePayPalAccountUseCase;
import co.tallato.domain.interactor.payments.DeletePaymentMethodUseCase;
import co.tallato.domain.interactor.payments.GetAcceptedPaymentMethodsUseCaseV2;
import co.tallato.domain.interactor.payments.GetPaymentMethodsUseCase;
import co.tallato.domain.interactor.payments.GetRetailersWithAddressUseCase;
import co.tallato.domain.interactor.payments.GetRetailersWithLocationUseCase;
import co.tallato.domain.interactor.payments.IncommBarcodeDetailUseCase;
import co.tallato.domain.interactor.payments.SaveDefaultPaymentMethodUseCase;
import co.tallato.domain.interactor.product.GetAcceptedPaymentMethodsUseCase;
import co.tallato.domain.interactor.product.GetCartItemsUseCase;
import co.tallato.domain.interactor.product.PurchaseOrderUseCase;
import co.tallato.domain.interactor.product.PurchaseOrderUseCase_Factory;
import co.tallato.domain.interactor.product.SearchProductsUseCase;
import co.tallato.domain.interactor.product.order.ApplyPromoCodeUseCase;
import co.tallato.domain.interactor.product.order.CreateOrderUseCase;
import co.tallato.domain.interactor.product.order.MakePaymentUseCase;
import co.tallato.domain.interactor.product.order.card.CardPurchaseUseCase;
import co.tallato.domain.interactor.product.order.ideal.GetPaymentUrlUseCase;
import co.tallato.domain.interactor.product.order.ideal.UpdateIdealResultUseCase;
import co.tallato.domain.interactor.product.order.paypal.GetPayPalTokenUseCase;
import co.tallato.domain.interactor.product.order.stripe.GetStripeSecretKeyUseCase;
import co.tallato.domain.interactor.product.send_pass.SendPassUseCase;
import co.tallato.domain.interactor.purchase_history.OrderHistoryUseCase;
import co.tallato.domain.interactor.resend_receipt.ResendReceiptUseCase;
import co.tallato.domain.interactor.rewards.VelociaLoginUseCase;
import co.tallato.domain.interactor.schedules.GetAgenciesUseCase;
import co.tallato.domain.interactor.schedules.GetDestinationStops;
import co.tallato.domain.interactor.schedules.GetOriginStops;
import co.tallato.domain.interactor.schedules.GetSchedules;
import co.tallato.domain.interactor.securityquestions.GetAllSecurityQuestionUseCase;
import co.tallato.domain.interactor.securityquestions.UpdateSecurityQuestionUseCase;
import co.tallato.domain.interactor.securityquestions.UserSecurityQuestionUseCase;
import co.tallato.domain.interactor.subscriptions.CancelSubscriptionsUseCase;
import co.tallato.domain.interactor.subscriptions.SubscriptionsUseCase;
import co.tallato.domain.interactor.ticket_history.TicketHistoryUseCase;
import co.tallato.domain.interactor.unattach_pass.AttachPassesUseCase;
import co.tallato.domain.interactor.unattach_pass.GetUnattachedPassesUseCase;
import co.tallato.domain.interactor.userphoto.GetUserPhoto;
import co.tallato.domain.interactor.userphoto.GetUserPhotoStatus;
import co.tallato.domain.interactor.userphoto.GetUserPhotoStatus_Factory;
import co.tallato.domain.interactor.userphoto.GetUserPhoto_Factory;
import co.tallato.domain.interactor.userphoto.SetUserPhoto;
import co.tallato.domain.interactor.userphoto.SetUserPhoto_Factory;
import co.tallato.domain.interactor.voucher_redeem.VoucherRedeemUseCase;
import co.tallato.domain.model.common.BmErrorHandler;
import co.tallato.domain.model.common.BmErrorHandler_Factory;
import co.tallato.domain.model.common.ErrorHandler;
import co.tallato.domain.repository.ActivateFareRepository;
import co.tallato.domain.repository.AgencyRepository;
import co.tallato.domain.repository.AuthenticationRepository;
import co.tallato.domain.repository.CartItemsRepository;
import co.tallato.domain.repository.CreditPassRepository;
import co.tallato.domain.repository.DeleteAccountRepository;
import co.tallato.domain.repository.DiscountRepository;
import co.tallato.domain.repository.FareCappingRepository;
import co.tallato.domain.repository.FareMediumRepository;
import co.tallato.domain.repository.GTFSRepository;
import co.tallato.domain.repository.ManageRepository;
import co.tallato.domain.repository.NativeAppSupportRepository;
import co.tallato.domain.repository.NotificationRepository;
import co.tallato.domain.repository.NotificationSettingsRepository;
import co.tallato.domain.repository.OrderHistoryRepository;
import co.tallato.domain.repository.PassesRepository;
import co.tallato.domain.repository.PaymentsRepository;
import co.tallato.domain.repository.ProductRepository;
import co.tallato.domain.repository.ResendReceiptRepository;
import co.tallato.domain.repository.SecurityQuestionRepository;
import co.tallato.domain.repository.SendPassRepository;
import co.tallato.domain.repository.StoreFiltersRepository;
import co.tallato.domain.repository.SubscriptionsRepository;
import co.tallato.domain.repository.TicketHistoryRepository;
import co.tallato.domain.repository.TransferPassRepository;
import co.tallato.domain.repository.UserPhotoRepository;
import co.tallato.domain.repository.VoucherRedeemRepository;
import co.tallato.fare_capping.FareCappingFragment;
import co.tallato.fare_capping.FareCappingViewModel;
import co.tallato.fare_capping.FareCappingViewModel_Factory;
import co.tallato.fare_capping.FareCappingViewModel_MembersInjector;
import co.tallato.formly.adapter.FormlyAdapter;
import co.tallato.formly.adapter.FormlyAdapter_MembersInjector;
import co.tallato.formly.adapterdelegates.ButtonAdapterDelegate;
import co.tallato.formly.adapterdelegates.ButtonAdapterDelegate_ButtonViewHolder_MembersInjector;
import co.tallato.formly.adapterdelegates.DatePickerFragment;
import co.tallato.formly.adapterdelegates.DatePickerFragment_MembersInjector;
import co.tallato.formly.adapterdelegates.FormlyDelegatesValidator;
import co.tallato.formly.adapterdelegates.FormlyDelegatesValidator_Factory;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.EmailIntentBuilder;
import co.tallato.helpers.EmailIntentBuilder_MembersInjector;
import co.tallato.helpers.RatingAndFeedBackHelper;
import co.tallato.helpers.RatingAndFeedBackHelper_MembersInjector;
import co.tallato.helpers.RxEventBus;
import co.tallato.helpers.RxEventBus_Factory;
import co.tallato.helpers.RxUtils;
import co.tallato.helpers.SharedPrefHelper;
import co.tallato.helpers.SharedPrefHelper_Factory;
import co.tallato.incomm.SelectRetailerFragment;
import co.tallato.incomm.SelectRetailerViewModel;
import co.tallato.incomm.SelectRetailerViewModel_Factory;
import co.tallato.incomm.SelectRetailerViewModel_MembersInjector;
import co.tallato.incomm.retailer_details.RetailerDetailsFragment;
import co.tallato.init_fare_capping.InitFareCappingFragment;
import co.tallato.init_fare_capping.InitFareCappingFragment_MembersInjector;
import co.tallato.init_fare_capping.InitFareCappingViewModel;
import co.tallato.init_fare_capping.InitFareCappingViewModel_Factory;
import co.tallato.manage.FaresAdapter;
import co.tallato.manage.ManageCardActionFragment;
import co.tallato.manage.ManageCards$Presenter;
import co.tallato.manage.ManageCardsFragment;
import co.tallato.manage.ManageCardsFragment_MembersInjector;
import co.tallato.manage.ManageCards_Presenter_Factory;
import co.tallato.manage.available_passes.AvailablePassesFragment;
import co.tallato.manage.available_passes.AvailablePassesFragment_MembersInjector;
import co.tallato.manage.available_passes.AvailablePassesViewModel;
import co.tallato.manage.available_passes.AvailablePassesViewModel_Factory;
import co.tallato.manage.available_passes.AvailablePassesViewModel_MembersInjector;
import co.tallato.manage.block_unblock_card.BlockUnblockCardFragment;
import co.tallato.manage.block_unblock_card.BlockUnblockCardFragment_MembersInjector;
import co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel;
import co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel_Factory;
import co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel_MembersInjector;
import co.tallato.manage.createOrLinkVirtualCard.CreateOrLinkCardActivity;
import co.tallato.manage.createOrLinkVirtualCard.CreateOrLinkCardActivity_MembersInjector;
import co.tallato.manage.createOrLinkVirtualCard.createVirtualCard.CreateVirtualCardFragment;
import co.tallato.manage.createOrLinkVirtualCard.createVirtualCard.CreateVirtualCardFragment_MembersInjector;
import co.tallato.manage.createOrLinkVirtualCard.createVirtualCard.CreateVirtualCardViewModel;
import co.tallato.manage.createOrLinkVirtualCard.createVirtualCard.CreateVirtualCardViewModel_Factory;
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardFragment;
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardFragment_MembersInjector;
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardViewModel;
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardViewModel_Factory;
import co.tallato.manage.remove_card.physical.RemovePhysicalFareMediumViewModel;
import co.tallato.manage.remove_card.physical.RemovePhysicalFareMediumViewModel_Factory;
import co.tallato.manage.remove_card.virtual.RemoveVirtualFareMediumFragment;
import co.tallato.manage.remove_card.virtual.RemoveVirtualFareMediumViewModel;
import co.tallato.manage.remove_card.virtual.RemoveVirtualFareMediumViewModel_Factory;
import co.tallato.manage.transfer_pass.TransferPassFragment;
import co.tallato.manage.transfer_pass.TransferPassViewModel;
import co.tallato.manage.unattach_passes.FareMediumListToAttachPassFragment;
import co.tallato.manage.unattach_passes.FareMediumListToAttachPassFragment_MembersInjector;
import co.tallato.manage.unattach_passes.FareMediumListToAttachPassViewModel;
import co.tallato.manage.unattach_passes.FareMediumListToAttachPassViewModel_Factory;
import co.tallato.manage.unattach_passes.UnAttachedPassListViewModel;
import co.tallato.manage.unattach_passes.UnAttachedPassListViewModel_Factory;
import co.tallato.manage.unattach_passes.UnattachedPassListFragment;
import co.tallato.manage.unattach_passes.UnattachedPassListFragment_MembersInjector;
import co.tallato.manage.upass.UPassValidationFragment;
import co.tallato.manage.upass.UPassValidationViewModel;
import co.tallato.menu.MenuAdapter;
import co.tallato.menu.MenuAdapter_MembersInjector;
import co.tallato.menu.MenuFragment;
import co.tallato.menu.MenuFragment_MembersInjector;
import co.tallato.menu.MenuViewModel;
import co.tallato.menu.MenuViewModel_Factory;
import co.tallato.menu.MenuViewModel_MembersInjector;
import co.tallato.nativeappsupport.NativeAppSupportFragment;
import co.tallato.nativeappsupport.NativeAppSupportFragment_MembersInjector;
import co.tallato.nativeappsupport.NativeAppSupportViewModel;
import co.tallato.nativeappsupport.NativeAppSupportViewModel_Factory;
import co.tallato.nativeappsupport.NativeAppSupportViewModel_MembersInjector;
import co.tallato.notification_settings.NotificationSettingsFragment;
import co.tallato.notification_settings.NotificationSettingsFragment_MembersInjector;
import co.tallato.notification_settings.NotificationSettingsItemAdapter;
import co.tallato.notification_settings.NotificationSettingsItemAdapter_MembersInjector;
import co.tallato.notification_settings.NotificationSettingsViewModel;
import co.tallato.notification_settings.NotificationSettingsViewModel_Factory;
import co.tallato.notification_settings.NotificationSettingsViewModel_MembersInjector;
import co.tallato.payment_methods.PaymentMethodOrderComparator;
import co.tallato.payment_methods.PaymentMethodOrderComparator_MembersInjector;
import co.tallato.payment_methods.PaymentMethodsActivity;
import co.tallato.payment_methods.PaymentMethodsFragment;
import co.tallato.payment_methods.PaymentMethodsFragment_MembersInjector;
import co.tallato.payment_methods.PaymentMethodsPresenter;
import co.tallato.payment_methods.PaymentMethodsPresenter_MembersInjector;
import co.tallato.payment_methods.Payments$Presenter;
import co.tallato.payment_methods.PaymentsFragment;
import co.tallato.payment_methods.PaymentsFragment_MembersInjector;
import co.tallato.product_details.ProductDetailsActivity;
import co.tallato.product_details.ProductDetailsActivityFragment;
import co.tallato.product_details.ProductDetailsActivityFragment_MembersInjector;
import co.tallato.product_details.ProductDetailsActivity_MembersInjector;
import co.tallato.purchase_history.OrderHistoryFragment;
import co.tallato.purchase_history.OrderHistoryFragment_MembersInjector;
import co.tallato.purchase_history.OrderHistoryViewModel;
import co.tallato.receipt.ReceiptFragment;
import co.tallato.receipt.ReceiptFragment_MembersInjector;
import co.tallato.receipt.ReceiptViewModel;
import co.tallato.receipt.ReceiptViewModel_Factory;
import co.tallato.receipt.ReceiptViewModel_MembersInjector;
import co.tallato.rewards.velocia.VelociaRewardsFragment;
import co.tallato.rewards.velocia.VelociaRewardsViewModel;
import co.tallato.schedules.OriginDestinationSpinnerAdapter;
import co.tallato.schedules.OriginDestinationSpinnerAdapter_MembersInjector;
import co.tallato.schedules.SchedulesActivityFragment;
import co.tallato.schedules.SchedulesViewModel;
import co.tallato.schedules.SchedulesViewModel_Factory;
import co.tallato.sdk.network_impl.API;
import co.tallato.sdk.network_impl.BMNetwork;
import co.tallato.securityquestion.UserSecurityQuestionChecker;
import co.tallato.securityquestion.base.SecurityQuestionBaseFragment;
import co.tallato.securityquestion.settings.SecurityQuestionSettingViewModel;
import co.tallato.securityquestion.settings.SecurityQuestionSettingViewModel_Factory;
import co.tallato.securityquestion.signup.SecurityQuestionSignUpViewModel;
import co.tallato.securityquestion.signup.SecurityQuestionSignUpViewModel_Factory;
import co.tallato.select_agency.SelectAgencyFragment;
import co.tallato.select_agency.SelectAgencyFragment_MembersInjector;
import co.tallato.select_agency.SelectAgencyViewModel;
import co.tallato.select_agency.SelectAgencyViewModel_Factory;
import co.tallato.settings.SettingsFragment;
import co.tallato.settings.SettingsFragment_MembersInjector;
import co.tallato.settings.SettingsViewModel;
import co.tallato.settings.SettingsViewModel_Factory;
import co.tallato.settings.SettingsViewModel_MembersInjector;
import co.tallato.settings.menu.SettingsMenuAdapter;
import co.tallato.settings.menu.SettingsMenuAdapter_MembersInjector;
import co.tallato.shopping_cart.AcceptPaymentActivity;
import co.tallato.shopping_cart.AcceptPaymentActivity_MembersInjector;
import co.tallato.shopping_cart.AcceptPaymentFragment;
import co.tallato.shopping_cart.AcceptPaymentFragment_MembersInjector;
import co.tallato.shopping_cart.AcceptPaymentPresenter;
import co.tallato.shopping_cart.AcceptPaymentPresenter_Factory;
import co.tallato.shopping_cart.GooglePayUtil;
import co.tallato.shopping_cart_new.NewShoppingCartActivityFragment;
import co.tallato.shopping_cart_new.NewShoppingCartActivityFragment_MembersInjector;
import co.tallato.splash.SplashScreenActivity;
import co.tallato.splash.SplashScreenActivity_MembersInjector;
import co.tallato.static_resource.ImageRendererFragment;
import co.tallato.static_resource.ImageRendererFragment_MembersInjector;
import co.tallato.subscriptions.ListSubscriptionsFragment;
import co.tallato.subscriptions.SubscriptionsViewModel;
import co.tallato.ticket_storage.TicketStorageFragment;
import co.tallato.ticket_storage.TicketStorageFragment_MembersInjector;
import co.tallato.ticket_storage.TicketStorageHelper;
import co.tallato.ticket_storage.TicketStorageViewModel;
import co.tallato.ticket_storage.TicketStorageViewModel_Factory;
import co.tallato.transfer_balance.TransferBalanceFragment;
import co.tallato.transfer_balance.TransferBalanceViewModel;
import co.tallato.transfer_virtual_card.TransferVirtualCardFragment;
import co.tallato.transfer_virtual_card.TransferVirtualCardFragment_MembersInjector;
import co.tallato.transfer_virtual_card.TransferVirtualCardViewModel;
import co.tallato.tutorial.TutorialManager;
import co.tallato.tutorial.TutorialManager_Factory;
import co.tallato.use_tickets.FareMediumFragment;
import co.tallato.use_tickets.FareMediumFragment_MembersInjector;
import co.tallato.use_tickets.MultiSelect;
import co.tallato.use_tickets.MultiSelectFragment;
import co.tallato.use_tickets.MultiSelectFragment_MembersInjector;
import co.tallato.use_tickets.MultiSelectPassAdapter;
import co.tallato.use_tickets.MultiSelectPassAdapter_MembersInjector;
import co.tallato.use_tickets.MultiSelect_Presenter_Factory;
import co.tallato.use_tickets.MultiSelect_Presenter_MembersInjector;
import co.tallato.use_tickets.TicketDetailsFragment;
import co.tallato.use_tickets.TicketDetailsFragment_MembersInjector;
import co.tallato.use_tickets.TicketHistoryFragment;
import co.tallato.use_tickets.TicketHistoryFragment_MembersInjector;
import co.tallato.use_tickets.TicketHistoryViewModel;
import co.tallato.use_tickets.UseTickets;
import co.tallato.use_tickets.UseTicketsActiveFragment;
import co.tallato.use_tickets.UseTicketsActiveFragment_MembersInjector;
import co.tallato.use_tickets.UseTicketsActivity;
import co.tallato.use_tickets.UseTicketsActivity_MembersInjector;
import co.tallato.use_tickets.UseTicketsAvailableFragment;
import co.tallato.use_tickets.UseTicketsAvailableFragment_MembersInjector;
import co.tallato.use_tickets.UseTickets_Presenter_Factory;
import co.tallato.use_tickets.UseTickets_Presenter_MembersInjector;
import co.tallato.use_tickets.adapter.UseTicketsAdapterFareMedium;
import co.tallato.use_tickets.adapter.UseTicketsAdapterFareMedium_MembersInjector;
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew;
import co.tallato.use_tickets.adapter.UseTicketsAdapterNew_MembersInjector;
import co.tallato.use_tickets.passview.BaseItemRowHolder;
import co.tallato.use_tickets.passview.BaseItemRowHolder_MembersInjector;
import co.tallato.use_tickets.passview.PassViewFactory;
import co.tallato.use_tickets.passview.PassViewFactory_MembersInjector;
import co.tallato.use_tickets.passview.RowViewHolder;
import co.tallato.use_tickets.passview.RowViewHolder_MembersInjector;
import co.tallato.use_tickets.passview.SingleItemRowHolder;
import co.tallato.use_tickets.passview.SingleItemRowHolder_MembersInjector;
import co.tallato.use_tickets.send_ticket_dialog.SendPassViewModel;
import co.tallato.use_tickets.send_ticket_dialog.SendTicketToUserDialog;
import co.tallato.use_tickets.send_ticket_dialog.SendTicketToUserDialog_MembersInjector;
import co.tallato.use_tickets.viewholder.FareMediumViewHolder;
import co.tallato.use_tickets.viewholder.FareMediumViewHolder_MembersInjector;
import co.tallato.use_tickets.viewholder.SingleItemViewHolder;
import co.tallato.use_tickets.viewholder.SingleItemViewHolder_MembersInjector;
import co.tallato.userphoto.AccountPhotoFragment;
import co.tallato.userphoto.AccountPhotoStandardsFragment;
import co.tallato.userphoto.AccountPhotoUploadFragment;
import co.tallato.userphoto.AccountPhotoViewModel;
import co.tallato.userphoto.AccountPhotoViewModel_Factory;
import co.tallato.voucher_redeem.VoucherRedeemFragment;
import co.tallato.voucher_redeem.VoucherRedeemFragment_MembersInjector;
import co.tallato.voucher_redeem.VoucherRedeemViewModel;
import co.tallato.voucher_redeem.VoucherRedeemViewModel_Factory;
import co.tallato.webview.WebViewActivity;
import co.tallato.webview.WebViewActivity_MembersInjector;
import co.tallato.webview.WebViewFragment;
import co.tallato.widgets.stackview.ViewHolder;
import co.tallato.widgets.stackview.ViewHolder_MembersInjector;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout_MembersInjector;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

// Generated app component: holds the modules, network objects, and per-feature repository and
// store providers.
public final class DaggerAppComponent implements AppComponent {
  /**
   * The component's one Gson, cached by DoubleCheck after its first get(). All four Retrofit
   * builders take this provider, and the cart's local store reads it through the gsonProvider
   * alias. Several screens and the sign-in, sign-up and account-management view models receive
   * this same object.
   */
  private Provider<Gson> gson;

  /**
   * HTTP client created once from the cache and the application. The Overture, coroutine Overture,
   * account and coroutine account Retrofit instances are all built with this provider, so every
   * API here goes through one client and one cache.
   */
  private Provider<OkHttpClient> okHttpClient;

  /**
   * Network manager created once from the application. It is the first argument of every
   * repository factory, read directly in initialize and through networkManagerProvider in
   * initialize2, and CustomerMobileApp is injected with it too.
   */
  private Provider<NetworkManager> networkManager;

  /**
   * Retrofit for the account interface, built from the shared client and Gson; accountRestApi is
   * its only reader.
   */
  private Provider<Retrofit> accountRetrofit;

  /**
   * Account REST interface. The authentication and delete-account remote stores take it in
   * initialize, and the agency remote store takes it through accountRestApiProvider in
   * initialize2.
   */
  private Provider<AccountRestApi> accountRestApi;

  /**
   * Retrofit behind overtureRestApi and also behind api, which feeds bmNetwork, so both paths
   * share one Retrofit and therefore one client.
   */
  private Provider<Retrofit> overtureRetrofit;

  /**
   * REST interface passed to every remote store except the cart one. The GTFS remote store takes
   * it as its only API, while the others pair it with coroutineOvertureApi.
   */
  private Provider<OvertureRestApi> overtureRestApi;

  /**
   * Retrofit for the coroutine account interface, built from the same client and Gson as the other
   * three Retrofit instances.
   */
  private Provider<Retrofit> coroutineAccountRetrofit;

  /**
   * Coroutine account interface. Only the authentication, delete-account and agency remote stores
   * take it, each next to accountRestApi and in the same argument position.
   */
  private Provider<CoroutineAccountApi> coroutineAccountApi;

  /**
   * Network object built from the application and api. initialize2 copies this provider into
   * bMNetworkProvider and bMNetwork, so all three names yield the one instance used by presenters,
   * purchase use cases and several view models.
   */
  private Provider<BMNetwork> bmNetwork;

  /**
   * Application from AppModule, cached. Remote stores, local stores, scheduler-based use cases and
   * every BaseViewModel injection read it, and initialize2 republishes it as applicationProvider.
   */
  private Provider<Application> application;

  /**
   * Retrofit for the coroutine Overture interface, sharing the client and Gson with the others.
   */
  private Provider<Retrofit> coroutineOvertureRetrofit;

  /**
   * Coroutine Overture interface. It goes to every remote store except the GTFS one and the cart
   * one, whose factory takes no arguments.
   */
  private Provider<CoroutineOvertureApi> coroutineOvertureApi;

  /**
   * Helper created from the context provider and cached. The activate-fare fragment, the
   * buy-tickets activity and the agency selection fragment all hold this one instance.
   */
  private Provider<SharedPrefHelper> sharedPrefHelper;

  /**
   * HTTP cache built from the application. Its only reader is okHttpClient, so it comes into being
   * when the client is first requested.
   */
  private Provider<Cache> cache;

  /**
   * A single BmErrorHandler from its own factory. It is a different provider and type from
   * errorHandler; the MFA, security question, store filter, voucher redeem, cart update and
   * product search use cases, among others, take this one.
   */
  private Provider<BmErrorHandler> bmErrorHandler;

  /**
   * RxUtils from NetworkModule, cached and republished as rxUtilsProvider. Every base fragment
   * injection, the voucher code presenter and the UseTickets and ManageCards presenters read it.
   */
  private Provider<RxUtils> rxUtils;

  /**
   * Google Pay helper from AppModule, with no inputs besides the module. The accept-payment and
   * payments presenters, the buy-ticket fragment and BuyTicketsViewModel share it.
   */
  private Provider<GooglePayUtil> googlePayUtil;

  /**
   * Built from confHelperFactory and sharedPreferences, so both must be assigned earlier in
   * initialize. The fare medium, splash and use-tickets screens receive the same manager.
   */
  private Provider<TutorialManager> tutorialManager;

  /**
   * Pass view factory from UiModule and the application, cached. The pass adapters receive this
   * one instance, directly or through passViewFactoryProvider.
   */
  private Provider<PassViewFactory> passViewFactory;

  /**
   * Event bus with no inputs, cached. Every presenter, fragment, dialog and row holder handed it
   * here holds the same bus object.
   */
  private Provider<RxEventBus> rxEventBus;

  /**
   * Shared preferences from AppModule and the application. The fare medium remote store,
   * TutorialManager and the cart local store take it (the last through sharedPreferencesProvider),
   * and many screens are injected with it.
   */
  private Provider<SharedPreferences> sharedPreferences;

  /**
   * Uncached factory for the native-app-support remote store, set in initialize2. The DoubleCheck
   * in the next field is what limits it to one instance.
   */
  private NativeAppSupportRemoteEntityStoreImpl_Factory nativeAppSupportRemoteEntityStoreFactory;

  /**
   * Cached native-app-support remote store. initialize2 builds it with RemoteEntityStoreModule's
   * ProvidesNativeAppSupportLocalEntityStore factory, fed with the remote implementation factory.
   */
  private Provider<NativeAppSupportRemoteEntityStore> nativeAppSupportRemoteEntityStore;

  /**
   * Cached native-app-support local store, built in initialize2 around a no-argument
   * implementation factory.
   */
  private Provider<NativeAppSupportLocalEntityStore> nativeAppSupportLocalEntityStore;

  private NativeAppSupportRepositoryImpl_Factory nativeAppSupportRepositoryFactory;

  /**
   * Set at the very end of initialize2 from provideNativeAppSupportRepository.
   * getNativeAppSupportUseCase reads this name, so it stays null until construction finishes.
   */
  private Provider<NativeAppSupportRepository> nativeAppSupportRepository;

  /**
   * Uncached remote implementation factory for discounts, built from the application and both
   * Overture interfaces.
   */
  private DiscountRemoteEntityStoreImpl_Factory discountRemoteEntityStoreFactory;

  /**
   * Cached discount remote store; one instance per component.
   */
  private Provider<DiscountRemoteEntityStore> discountRemoteEntityStore;

  /**
   * Cached discount local store around a no-argument implementation factory.
   */
  private Provider<DiscountLocalEntityStore> discountLocalEntityStore;

  /**
   * Uncached repository factory combining the network manager and the discount remote and local
   * stores. The cached provider below is its only reader.
   */
  private DiscountRepositoryImpl_Factory discountRepositoryFactory;

  /**
   * Discount repository read by getDiscountCalculationUseCase; DoubleCheck keeps it to one
   * instance.
   */
  private Provider<DiscountRepository> discountRepository;

  /**
   * Uncached manage remote implementation factory, set in initialize2 from the alias providers.
   */
  private ManageRemoteEntityStoreImpl_Factory manageRemoteEntityStoreFactory;

  /**
   * Cached manage remote store built in initialize2.
   */
  private Provider<ManageRemoteEntityStore> manageRemoteEntityStore;

  /**
   * Cached manage local store built in initialize2.
   */
  private Provider<ManageLocalEntityStore> manageLocalEntityStore;

  private Provider<ManageRepositoryImpl> manageRepositoryImpl;

  /**
   * Filled at the end of initialize2 with provideItineraryRepositoryProvider, which holds the
   * manage repository. The virtual card, link card, autoload, transactions, fare capping init,
   * institution and UPass use cases read it.
   */
  private Provider<ManageRepository> manageRepository;

  /**
   * Copied from the builder as the first step of initialize. getConfHelper passes it on every
   * call, and build() guarantees it is not null by refusing a missing ConfigModule.
   */
  private ConfigModule configModule;

  private ConfigModule_ProvideConfHelperFactory provideConfHelperProvider;

  /**
   * Set from the builder in initialize. The use case getters pass it to the AppModule scheduler
   * proxies on each call, so it must be set before any getter runs.
   */
  private AppModule appModule;

  /**
   * Set in initialize. Each BaseViewModel injection passes it to the UiModule proxies that create
   * the I/O and UI coroutine scopes.
   */
  private UiModule uiModule;

  private AppModule_ProvidesPostExecutionSchedulerFactory providesPostExecutionSchedulerProvider;

  private AppModule_ProvidesThreadSchedulerFactory providesThreadSchedulerProvider;

  /**
   * Asset parser built over the context provider and cached. getConfHelper and confHelperFactory
   * pair it with context, and the splash and add-card screens receive it.
   */
  private Provider<AssetParser> assetParser;

  /**
   * Context provider from AppModule. It is assigned inside the assetParser statement, before
   * AssetParser_Factory.create receives it, and is later republished as contextProvider.
   */
  private Provider<Context> context;

  private SendPassRemoteEntityStoreImpl_Factory sendPassRemoteEntityStoreImplProvider;

  private Provider<SendPassRemoteEntityStore> sendPassRemoteEntityStoreProvider;

  private Provider<SendPassLocalEntityStore> sendPassLocalEntityStoreProvider;

  private SendPassRepositoryImpl_Factory sendPassRepositoryImplProvider;

  private Provider<SendPassRepository> sendPassRepositoryProvider;

  private Provider<AuthenticationRemoteEntityStoreImpl> authenticationRemoteEntityStoreImplProvider;

  private Provider<AuthenticationRemoteEntityStore> authenticationRemoteEntityStoreProvider;

  private Provider<AuthenticationLocalEntityStore> authenticationLocalEntityStoreProvider;

  private Provider<AuthenticationRepositoryImpl> authenticationRepositoryImplProvider;

  private Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private FareCappingRemoteEntityStoreImpl_Factory fareCappingRemoteEntityStoreImplFactory;

  private Provider<FareCappingRemoteEntityStore> fareCappingRemoteEntityStoreProvider;

  private Provider<FareCappingLocalEntityStore> fareCappingLocalEntityStoreProvider;

  /**
   * Cached fare capping repository implementation created in initialize2;
   * provideFareCappingRepositoryProvider wraps it.
   */
  private Provider<FareCappingRepositoryImpl> fareCappingRepositoryImplProvider;

  private Provider<FareCappingRepository> fareCappingRepositoryProvider;

  /**
   * Second name for analyticsPlatformAdapter, set in initialize2. It is the same cached adapter,
   * read by the sign-in, sign-up, splash and ticket screens.
   */
  private Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapterProvider;

  private AgencyRemoteEntityStoreImpl_Factory agencyRemoteEntityStoreImplProvider;

  /**
   * Cached agency remote store built in initialize2 from both account interfaces, both Overture
   * interfaces and the application.
   */
  private Provider<AgencyRemoteEntityStore> agencyRemoteEntityStoreProvider;

  /**
   * Cached agency local store built in initialize2 around a no-argument implementation factory.
   */
  private Provider<AgencyLocalEntityStore> agencyLocalEntityStoreProvider;

  private AgencyRepositoryImpl_Factory agencyRepositoryImplProvider;

  private Provider<AgencyRepository> agencyRepositoryProvider;

  private SecurityQuestionRemoteEntityStoreImpl_Factory securityQuestionRemoteEntityStoreImplProvider;

  private Provider<SecurityQuestionRemoteEntityStore> securityQuestionRemoteEntityStoreProvider;

  private Provider<SecurityQuestionLocalEntityStore> securityQuestionLocalEntityStoreProvider;

  private SecurityQuestionRepositoryImpl_Factory securityQuestionRepositoryImplProvider;

  private Provider<SecurityQuestionRepository> securityQuestionRepositoryProvider;

  private OrderHistoryRemoteEntityStoreImpl_Factory orderHistoryRemoteEntityStoreImplProvider;

  private Provider<OrderHistoryRemoteEntityStore> orderHistoryRemoteEntityStoreProvider;

  private Provider<OrderHistoryLocalEntityStore> orderHistoryLocalEntityStoreProvider;

  private OrderHistoryRepositoryImpl_Factory orderHistoryRepositoryImplProvider;

  private Provider<OrderHistoryRepository> orderHistoryRepositoryProvider;

  private Provider<ErrorHandler> errorHandlerProvider;

  private TransferPassRemoteEntityStoreImpl_Factory transferPassRemoteEntityStoreImplProvider;

  /**
   * Cached transfer pass remote store built in initialize2.
   */
  private Provider<TransferPassRemoteEntityStore> transferPassRemoteEntityStoreProvider;

  /**
   * Cached transfer pass local store built in initialize2.
   */
  private Provider<TransferPassLocalEntityStore> transferPassLocalEntityStoreProvider;

  private TransferPassRepositoryImpl_Factory transferPassRepositoryImplProvider;

  private Provider<TransferPassRepository> transferPassRepositoryProvider;

  private CreditPassRemoteEntityStoreImpl_Factory creditPassRemoteEntityStoreImplProvider;

  private Provider<CreditPassRemoteEntityStore> creditPassRemoteEntityStoreProvider;

  private Provider<CreditPassLocalEntityStore> creditPassLocalEntityStoreProvider;

  private CreditPassRepositoryImpl_Factory creditPassRepositoryImplProvider;

  private Provider<CreditPassRepository> creditPassRepositoryProvider;

  private TicketHistoryRemoteEntityStoreImpl_Factory ticketHistoryRemoteEntityStoreImplProvider;

  private Provider<TicketHistoryRemoteEntityStore> ticketHistoryRemoteEntityStoreProvider;

  private Provider<TicketHistoryLocalEntityStore> ticketHistoryLocalEntityStoreProvider;

  private TicketHistoryRepositoryImpl_Factory ticketHistoryRepositoryImplProvider;

  private Provider<TicketHistoryRepository> ticketHistoryRepositoryProvider;

  private SubscriptionsRemoteEntityStoreImpl_Factory subscriptionsRemoteEntityStoreImplProvider;

  private Provider<SubscriptionsRemoteEntityStore> subscriptionsRemoteEntityStoreProvider;

  private Provider<SubscriptionsLocalEntityStore> subscriptionsLocalEntityStoreProvider;

  private SubscriptionsRepositoryImpl_Factory subscriptionsRepositoryImplProvider;

  private Provider<SubscriptionsRepository> subscriptionsRepositoryProvider;

  private VoucherRedeemRemoteEntityStoreImpl_Factory voucherRedeemRemoteEntityStoreImplProvider;

  private Provider<VoucherRedeemRemoteEntityStore> voucherRedeemRemoteEntityStoreProvider;

  private Provider<VoucherRedeemLocalEntityStore> voucherRedeemLocalEntityStoreProvider;

  private VoucherRedeemRepositoryImpl_Factory voucherRedeemRepositoryImplProvider;

  private Provider<VoucherRedeemRepository> voucherRedeemRepositoryProvider;

  private FareMediumRemoteEntityStoreImpl_Factory fareMediumRemoteEntityStoreImplProvider;

  private Provider<FareMediumRemoteEntityStore> fareMediumRemoteEntityStoreProvider;

  private Provider<FareMediumLocalEntityStoreImpl> fareMediumLocalEntityStoreImplProvider;

  private Provider<FareMediumLocalEntityStore> fareMediumLocalEntityStoreProvider;

  private Provider<FareMediumRepositoryImpl> fareMediumRepositoryImplProvider;

  private Provider<FareMediumRepository> fareMediumRepositoryProvider;

  /**
   * Cached GetUserPhotoStatus. Most use cases here are built fresh per call, but this one is
   * shared: every UseTickets presenter gets this same instance.
   */
  private Provider<GetUserPhotoStatus> getUserPhotoStatusProvider;

  private UserPhotoRemoteEntityStoreImpl_Factory userPhotoRemoteEntityStoreImplProvider;

  private Provider<UserPhotoRemoteEntityStore> userPhotoRemoteEntityStoreProvider;

  private Provider<UserPhotoLocalEntityStoreImpl> userPhotoLocalEntityStoreImplProvider;

  private Provider<UserPhotoLocalEntityStore> userPhotoLocalEntityStoreProvider;

  private Provider<UserPhotoRepositoryImpl> userPhotoRepositoryImplProvider;

  private Provider<UserPhotoRepository> userPhotoRepositoryProvider;

  /**
   * Cached GetUserPhoto built in initialize2 from the user-photo repository and the general error
   * handler. Every AccountPhotoViewModel shares it.
   */
  private Provider<GetUserPhoto> getUserPhotoProvider;

  /**
   * Cached SetUserPhoto with the same two inputs as GetUserPhoto, also shared by every
   * AccountPhotoViewModel.
   */
  private Provider<SetUserPhoto> setUserPhotoProvider;

  /**
   * Products remote implementation. Unlike most remote implementations here, which are uncached
   * factories, it is wrapped in DoubleCheck itself.
   */
  private Provider<ProductsRemoteStoreImpl> productsRemoteStoreImpl;

  private Provider<ProductsRemoteEntityStore> productsRemoteEntityStoreProvider;

  private Provider<ProductsLocalEntityStore> productsLocalEntityStoreProvider;

  /**
   * Products local implementation, cached, from a no-argument factory.
   */
  private Provider<ProductsLocalStoreImpl> productsLocalStoreImpl;

  /**
   * Cached product repository implementation over the network manager and both product stores.
   */
  private Provider<ProductRepositoryImpl> productRepositoryImpl;

  private Provider<ProductRepository> productRepositoryProvider;

  private PassesRemoteEntityStoreImpl_Factory passesRemoteEntityStoreImplProvider;

  private Provider<PassesRemoteEntityStore> passesRemoteEntityStoreProvider;

  private Provider<PassesLocalEntityStore> passesLocalEntityStoreProvider;

  private PassesRepositoryImpl_Factory passesRepositoryImplProvider;

  private Provider<PassesRepository> passesRepositoryProvider;

  private NotificationRemoteEntityStoreImpl_Factory notificationRemoteEntityStoreImplProvider;

  private Provider<NotificationRemoteEntityStore> notificationRemoteEntityStoreProvider;

  private Provider<NotificationDbHelper> notificationDbHelperProvider;

  private Provider<NotificationLocalEntityStoreImpl> notificationLocalEntityStoreImplProvider;

  private Provider<NotificationLocalEntityStore> notificationLocalEntityStoreProvider;

  private Provider<NotificationRepositoryImpl> notificationRepositoryImplProvider;

  private Provider<NotificationRepository> notificationRepositoryProvider;

  private Provider<GTFSRepository> gtfsRepositoryProvider;

  private NotificationSettingsRemoteEntityStoreImpl_Factory
      notificationSettingsRemoteEntityStoreImplProvider;

  private Provider<NotificationSettingsRemoteEntityStore>
      notificationSettingsRemoteEntityStoreProvider;

  private Provider<NotificationSettingsLocalEntityStore>
      notificationSettingsLocalEntityStoreProvider;

  private DeleteAccountRemoteEntityStoreImpl_Factory deleteAccountRemoteEntityStoreImplProvider;

  private Provider<DeleteAccountRemoteEntityStore> deleteAccountRemoteEntityStoreProvider;

  private Provider<DeleteAccountLocalEntityStore> deleteAccountLocalEntityStoreProvider;

  private DeleteAccountRepositoryImpl_Factory deleteAccountRepositoryImplProvider;

  private Provider<DeleteAccountRepository> deleteAccountRepositoryProvider;

  private ResendReceiptRemoteRemoteEntityStoreImpl_Factory
      resendReceiptRemoteRemoteEntityStoreImplProvider;

  private Provider<ResendReceiptRemoteEntityStore> resendReceiptRemoteEntityStoreProvider;

  private Provider<ResendReceiptLocalEntityStore> resendReceiptLocalEntityStoreProvider;

  private ResendReceiptRepositoryImpl_Factory resendReceiptRepositoryImplProvider;

  private Provider<ResendReceiptRepository> resendReceiptRepositoryProvider;

  private GTFSRemoteEntityStoreImpl_Factory gTFSRemoteEntityStoreImplProvider;

  private Provider<GTFSRemoteEntityStore> gTFSRemoteEntityStoreProvider;

  private GTFSLocalEntityStoreImpl_Factory gTFSLocalEntityStoreImplProvider;

  private Provider<GTFSLocalEntityStore> gTFSLocalEntityStoreProvider;

  private GTFSRepositoryImpl_Factory gTFSRepositoryImplProvider;

  private ActivateFareRemoteEntityStoreImpl_Factory activateFareRemoteEntityStoreImplProvider;

  /**
   * Cached activate-fare remote store built in initialize2.
   */
  private Provider<ActivateFareRemoteEntityStore> activateFareRemoteEntityStoreProvider;

  private Provider<ActivateFareLocalEntityStore> activateFareLocalEntityStoreProvider;

  private ActivateFareRepositoryImpl_Factory activateFareRepositoryImplProvider;

  private Provider<ActivateFareRepository> activateFareRepositoryProvider;

  private NewFiltersRemoteEntityStoreImpl_Factory newFiltersRemoteEntityStoreImplProvider;

  private Provider<NewFiltersRemoteEntityStore> newFiltersRemoteEntityStoreProvider;

  private Provider<NewFiltersLocalEntityStore> newFiltersLocalEntityStoreProvider;

  private NewFiltersRepositoryImpl_Factory newFiltersRepositoryImplProvider;

  /**
   * Store filters repository built in initialize2 from the new-filters implementation factory;
   * storeFiltersRepository is later set to this provider.
   */
  private Provider<StoreFiltersRepository> storeFiltersRepositoryProvider;

  private PaymentsRemoteEntityStoreImpl_Factory paymentsRemoteEntityStoreImplProvider;

  private Provider<PaymentsRemoteEntityStore> paymentsRemoteEntityStoreProvider;

  private Provider<PaymentsRepository> paymentsRepositoryProvider;

  /**
   * Cached form validator with no inputs, handed to each FormlyAdapter that is injected.
   */
  private Provider<FormlyDelegatesValidator> formlyDelegatesValidatorProvider;

  private Provider<CartItemsRemoteEntityStoreImpl> cartItemsRemoteEntityStoreImpl;

  /**
   * Cached cart remote store wrapping the cart remote implementation, whose factory takes no
   * arguments.
   */
  private Provider<CartItemsRemoteEntityStore> cartItemsRemoteEntityStoreProvider;

  /**
   * Cached cart local store wrapping the implementation built from shared preferences and Gson.
   */
  private Provider<CartItemsLocalEntityStore> cartItemsLocalEntityStoreProvider;

  private Provider<CartItemsLocalEntityStoreImpl> cartItemsLocalEntityStoreImpl;

  private Provider<CartItemsRepositoryImpl> cartItemsRepositoryImpl;

  private Provider<CartItemsRepository> cartItemsRepositoryProvider;

	/**
	 * General error handler from AppModule, assigned as the last step of initialize. It is
	 * republished as providesErrorHandlerProvider, which GetUserPhoto and SetUserPhoto read, and
	 * most two-argument use cases take it.
	 */
	private Provider<ErrorHandler> errorHandler;

	/**
	 * API built from overtureRetrofit. Besides the application, it is the only input of bmNetwork.
	 */
	private Provider<API> api;

	/**
	 * Cached authentication repository. The password, PIN, MFA, voucher code, OAuth, registration,
	 * user, delete-init and rewards login use cases read it.
	 */
	private Provider<AuthenticationRepository> authenticationRepository;

	/**
	 * Cached security question repository, read by the get-all, update and user security question
	 * use cases.
	 */
	private Provider<SecurityQuestionRepository> securityQuestionRepository;

	/**
	 * Set in initialize2 from provideAgencyFilterRepositoryProvider; getGetAgencyListUseCase reads
	 * it.
	 */
	private Provider<AgencyRepository> agencyRepository;

	/**
	 * Set in initialize2 from gTFSRepository. The agencies, origin stops, destination stops and
	 * schedules use cases read it.
	 */
	private Provider<GTFSRepository> gtfsRepository;

	/**
	 * Cached delete-account repository, read by the delete-account and organization list use
	 * cases.
	 */
	private Provider<DeleteAccountRepository> deleteAccountRepository;

	/**
	 * Set in initialize2 from provideFareCappingRepositoryProvider; only getGetFareCappingUseCase
	 * reads it.
	 */
	private Provider<FareCappingRepository> fareCappingRepository;

	/**
	 * Cached notification repository, read by the notification list, unread count and mark-as-read
	 * use cases.
	 */
	private Provider<NotificationRepository> notificationRepository;

	/**
	 * Uncached notification settings repository factory built in initialize2. The cached
	 * provideNotificationSettingsRepository wraps it.
	 */
	private NotificationSettingsRepositoryImpl_Factory notificationSettingsRepositoryImplFactory;

	/**
	 * Set in initialize2 from provideNotificationSettingsRepository; the get-settings and
	 * update-permissions use cases read it.
	 */
	private Provider<NotificationSettingsRepository> notificationSettingsRepository;

	/**
	 * Cached payments local store around a no-argument implementation factory.
	 */
	private Provider<PaymentsLocalEntityStore> paymentsLocalEntityStore;

	/**
	 * Cached payments repository implementation over the network manager and the payments stores.
	 */
	private Provider<PaymentsRepositoryImpl> paymentsRepositoryImpl;

	/**
	 * Cached payments repository. The wallet, PayPal, payment method, retailer lookup, autoload
	 * and barcode detail use cases read it.
	 */
	private Provider<PaymentsRepository> paymentsRepository;

	/**
	 * Set in initialize2 from provideCartItemsRepositoryProvider. The get-cart, observable-cart
	 * and update-cart use cases read it.
	 */
	private Provider<CartItemsRepository> cartItemsRepository;

	/**
	 * Cached product repository, read by the search, order creation, payment, promo code, PayPal
	 * token, payment URL, Stripe key and iDEAL result use cases.
	 */
	private Provider<ProductRepository> productRepository;

	/**
	 * Set in initialize2 from provideActivateFareRepositoryProvider; the activation and fare event
	 * list use cases read it.
	 */
	private Provider<ActivateFareRepository> activateFareRepository;

	/**
	 * Cached passes repository, read by the attach, unattached list and TransferPassUseCaseV1 use
	 * cases.
	 */
	private Provider<PassesRepository> passesRepository;

	/**
	 * Cached credit pass repository; only getCreditPassUseCase reads it.
	 */
	private Provider<CreditPassRepository> creditPassRepository;

	/**
	 * Cached fare medium repository. The fare media, contents, visual validation, deep-link
	 * activation, transfer, removal, state and autoload config use cases read it.
	 */
	private Provider<FareMediumRepository> fareMediumRepository;

	/**
	 * Set in initialize2 from provideSubscriptionsRepository; the list and cancel subscription use
	 * cases read it.
	 */
	private Provider<SubscriptionsRepository> subscriptionsRepository;

	/**
	 * Set in initialize2 from storeFiltersRepositoryProvider; the store filter and deep link
	 * filter use cases read it.
	 */
	private Provider<StoreFiltersRepository> storeFiltersRepository;

  /**
   * Set in initialize2 from provideSendPassRepository; getSendPassUseCase reads it.
   */
  private Provider<SendPassRepository> sendPassRepository;

  /**
   * Set in initialize2 from provideIineraryFilterRepositoryProvider, which holds the transfer pass
   * repository; getTransferPassUseCase reads it.
   */
  private Provider<TransferPassRepository> transferPassRepository;

  /**
   * Set in initialize2 from provideTicketHistoryRepository; getTicketHistoryUseCase reads it.
   */
  private Provider<TicketHistoryRepository> ticketHistoryRepository;

  /**
   * Cached resend receipt repository, the first repository built in initialize;
   * getResendReceiptUseCase reads it.
   */
  private Provider<ResendReceiptRepository> resendReceiptRepository;

  /**
   * Set in initialize2 from provideOrderHistoryRepository; getOrderHistoryUseCase reads it.
   */
  private Provider<OrderHistoryRepository> orderHistoryRepository;

  /**
   * Set in initialize2 from provideVoucherRedeemRepository; getVoucherRedeemUseCase reads it.
   */
  private Provider<VoucherRedeemRepository> voucherRedeemRepository;

  /**
   * Start of the resend receipt chain. An uncached remote implementation factory feeds the cached
   * remote store, and a cached local store joins it in the uncached repository factory that
   * resendReceiptRepository wraps.
   */
  private ResendReceiptRemoteRemoteEntityStoreImpl_Factory resendReceiptRemoteEntityStoreFactory;

  /**
   * Cached resend receipt remote store.
   */
  private Provider<ResendReceiptRemoteEntityStore> resendReceiptRemoteEntityStore;

  /**
   * Cached resend receipt local store.
   */
  private Provider<ResendReceiptLocalEntityStore> resendReceiptLocalEntityStore;

  /**
   * Uncached resend receipt repository factory. Its only reader is the cached repository provider,
   * so one repository is created.
   */
  private ResendReceiptRepositoryImpl_Factory resendReceiptRepositoryFactory;

  /**
   * Uncached passes remote implementation factory, built from the application and both Overture
   * interfaces.
   */
  private PassesRemoteEntityStoreImpl_Factory passesRemoteEntityStoreFactory;

  /**
   * Cached passes remote store.
   */
  private Provider<PassesRemoteEntityStore> passesRemoteEntityStore;

  /**
   * Uncached notification remote implementation factory.
   */
  private NotificationRemoteEntityStoreImpl_Factory notificationRemoteEntityStoreFactory;

  /**
   * Cached notification remote store.
   */
  private Provider<NotificationRemoteEntityStore> notificationRemoteEntityStore;

  /**
   * Cached notification database helper, built from the application. The notification local
   * implementation takes it.
   */
  private Provider<NotificationDbHelper> notificationDbHelper;

  /**
   * Cached notification local implementation, built from the application and the database helper.
   */
  private Provider<NotificationLocalEntityStoreImpl> notificationLocalEntityStoreImpl;

  /**
   * Cached notification local store wrapping the implementation above.
   */
  private Provider<NotificationLocalEntityStore> notificationLocalEntityStore;

  /**
   * Cached notification repository implementation, combining the network manager with the
   * notification remote and local stores.
   */
  private Provider<NotificationRepositoryImpl> notificationRepositoryImpl;

  /**
   * Uncached fare medium remote implementation factory. It is the only remote factory here that
   * also takes shared preferences.
   */
  private FareMediumRemoteEntityStoreImpl_Factory fareMediumRemoteEntityStoreFactory;

  /**
   * Cached fare medium remote store.
   */
  private Provider<FareMediumRemoteEntityStore> fareMediumRemoteEntityStore;

  /**
   * Cached fare medium local implementation built from the application.
   */
  private Provider<FareMediumLocalEntityStoreImpl> fareMediumLocalEntityStoreImpl;

  /**
   * Cached fare medium local store.
   */
  private Provider<FareMediumLocalEntityStore> fareMediumLocalEntityStore;

  /**
   * Cached fare medium repository implementation over the network manager and both fare medium
   * stores.
   */
  private Provider<FareMediumRepositoryImpl> fareMediumRepositoryImpl;

  /**
   * Uncached user-photo remote implementation factory.
   */
  private UserPhotoRemoteEntityStoreImpl_Factory userPhotoRemoteEntityStoreFactory;

  /**
   * Cached user-photo remote store.
   */
  private Provider<UserPhotoRemoteEntityStore> userPhotoRemoteEntityStore;

  /**
   * Cached user-photo local implementation built from the application.
   */
  private Provider<UserPhotoLocalEntityStoreImpl> userPhotoLocalEntityStoreImpl;

  /**
   * Cached user-photo local store.
   */
  private Provider<UserPhotoLocalEntityStore> userPhotoLocalEntityStore;

  /**
   * Cached user-photo repository implementation.
   */
  private Provider<UserPhotoRepositoryImpl> userPhotoRepositoryImpl;

  /**
   * Cached user-photo repository. It is republished as provideUserPhotoRemoteStoreProvider, which
   * feeds GetUserPhoto and SetUserPhoto, and it also feeds GetUserPhotoStatus.
   */
  private Provider<UserPhotoRepository> userPhotoRepository;

  /**
   * Uncached provider for the thread scheduler, and only GetUserPhotoStatus takes it. The use case
   * getters call the AppModule proxy directly instead.
   */
  private AppModule_ProvidesThreadSchedulerFactory providesThreadSchedulerFactory;

  /**
   * Uncached provider for the post-execution scheduler, paired with the one above and likewise
   * read only by GetUserPhotoStatus.
   */
  private AppModule_ProvidesPostExecutionSchedulerFactory postExecutionSchedulerFactory;

  /**
   * Uncached security question remote implementation factory.
   */
  private SecurityQuestionRemoteEntityStoreImpl_Factory securityQuestionRemoteEntityStoreFactory;

  /**
   * Cached security question remote store.
   */
  private Provider<SecurityQuestionRemoteEntityStore> securityQuestionRemoteEntityStore;

  /**
   * Cached security question local store.
   */
  private Provider<SecurityQuestionLocalEntityStore> securityQuestionLocalEntityStore;

  /**
   * Uncached security question repository factory, wrapped by the cached
   * securityQuestionRepository.
   */
  private SecurityQuestionRepositoryImpl_Factory securityQuestionRepositoryFactory;

  /**
   * Analytics adapter from AppModule and the application, cached. Most fragments and activities
   * are injected with it, and the notification and ticket storage view models take it in their
   * constructors.
   */
  private Provider<AnalyticsPlatformAdapter> analyticsPlatformAdapter;

  /**
   * Uncached credit pass remote implementation factory.
   */
  private CreditPassRemoteEntityStoreImpl_Factory creditPassRemoteEntityStoreFactory;

  /**
   * Cached credit pass remote store.
   */
  private Provider<CreditPassRemoteEntityStore> creditPassRemoteEntityStore;

  /**
   * Cached credit pass local store.
   */
  private Provider<CreditPassLocalEntityStore> creditPassLocalEntityStore;

  /**
   * Uncached credit pass repository factory, wrapped by the cached creditPassRepository.
   */
  private CreditPassRepositoryImpl_Factory creditPassRepositoryFactory;

  /**
   * ConfHelper factory, not cached, created only as an input of TutorialManager. Everything else
   * reaches ConfHelper through getConfHelper.
   */
  private ConfigModule_ProvideConfHelperFactory confHelperFactory;

  /**
   * Cached products remote store wrapping productsRemoteStoreImpl.
   */
  private Provider<ProductsRemoteEntityStore> productsRemoteEntityStore;

  /**
   * Cached products local store wrapping productsLocalStoreImpl.
   */
  private Provider<ProductsLocalEntityStore> productsLocalEntityStore;

  /**
   * Cached authentication remote implementation with five inputs: both account interfaces, both
   * Overture interfaces and the application.
   */
  private Provider<AuthenticationRemoteEntityStoreImpl> authenticationRemoteEntityStoreImpl;

  /**
   * Cached authentication remote store.
   */
  private Provider<AuthenticationRemoteEntityStore> authenticationRemoteEntityStore;

  /**
   * Cached authentication local store.
   */
  private Provider<AuthenticationLocalEntityStore> authenticationLocalEntityStore;

  /**
   * Cached authentication repository implementation.
   */
  private Provider<AuthenticationRepositoryImpl> authenticationRepositoryImpl;

  /**
   * Uncached delete-account remote implementation factory, with the same five inputs as the
   * authentication one.
   */
  private DeleteAccountRemoteEntityStoreImpl_Factory deleteAccountRemoteEntityStoreFactory;

  /**
   * Cached delete-account remote store.
   */
  private Provider<DeleteAccountRemoteEntityStore> deleteAccountRemoteEntityStore;

  /**
   * Cached delete-account local store.
   */
  private Provider<DeleteAccountLocalEntityStore> deleteAccountLocalEntityStore;

  /**
   * Uncached delete-account repository factory, wrapped by the cached deleteAccountRepository.
   */
  private DeleteAccountRepositoryImpl_Factory deleteAccountRepositoryFactory;

  /**
   * Uncached GTFS remote implementation factory, built from just the application and the Overture
   * REST interface.
   */
  private GTFSRemoteEntityStoreImpl_Factory gtfsRemoteEntityStoreFactory;

  /**
   * Cached GTFS remote store.
   */
  private Provider<GTFSRemoteEntityStore> gtfsRemoteEntityStore;

  /**
   * Uncached GTFS local implementation factory built from the context provider.
   */
  private GTFSLocalEntityStoreImpl_Factory gtfsLocalEntityStoreFactory;

  /**
   * Cached GTFS local store.
   */
  private Provider<GTFSLocalEntityStore> gtfsLocalEntityStore;

  /**
   * Uncached GTFS repository factory.
   */
  private GTFSRepositoryImpl_Factory gTFSRepositoryImplFactory;

  /**
   * Cached GTFS repository; gtfsRepository is set to this provider.
   */
  private Provider<GTFSRepository> gTFSRepository;

  /**
   * Uncached fare capping remote implementation factory.
   */
  private FareCappingRemoteEntityStoreImpl_Factory fareCappingRemoteEntityStoreFactory;

  /**
   * Cached fare capping remote store.
   */
  private Provider<FareCappingRemoteEntityStore> fareCappingRemoteEntityStore;

  /**
   * Cached fare capping local store.
   */
  private Provider<FareCappingLocalEntityStore> fareCappingLocalEntityStore;

  /**
   * Cached fare capping repository; fareCappingRepository is set to this provider.
   */
  private Provider<FareCappingRepository> provideFareCappingRepositoryProvider;

  /**
   * Uncached new-filters remote implementation factory.
   */
  private NewFiltersRemoteEntityStoreImpl_Factory newFiltersRemoteEntityStoreFactory;

  /**
   * Cached new-filters remote store.
   */
  private Provider<NewFiltersRemoteEntityStore> newFiltersRemoteEntityStore;

  /**
   * Cached new-filters local store.
   */
  private Provider<NewFiltersLocalEntityStore> newFiltersLocalEntityStore;

  /**
   * Uncached new-filters repository factory; storeFiltersRepositoryProvider wraps it.
   */
  private NewFiltersRepositoryImpl_Factory newFiltersRepositoryImplFactory;

  /**
   * Uncached transfer pass remote implementation factory.
   */
  private TransferPassRemoteEntityStoreImpl_Factory transferPassRemoteEntityStoreFactory;

  /**
   * Uncached transfer pass repository factory.
   */
  private TransferPassRepositoryImpl_Factory transferPassRepositoryImplFactory;

  /**
   * Holds the cached transfer pass repository built in initialize2; transferPassRepository is set
   * to this same provider.
   */
  private Provider<TransferPassRepository> provideIineraryFilterRepositoryProvider;

  /**
   * Holds the cached manage repository built in initialize2; manageRepository is set to this same
   * provider.
   */
  private Provider<ManageRepository> provideItineraryRepositoryProvider;

  /**
   * Cached cart repository; cartItemsRepository is set to this provider.
   */
  private Provider<CartItemsRepository> provideCartItemsRepositoryProvider;

  /**
   * Uncached agency remote implementation factory.
   */
  private AgencyRemoteEntityStoreImpl_Factory agencyRemoteEntityStoreFactory;

  /**
   * Uncached agency repository factory.
   */
  private AgencyRepositoryImpl_Factory agencyRepositoryImplFactory;

  /**
   * Cached agency repository; agencyRepository is set to this provider.
   */
  private Provider<AgencyRepository> provideAgencyFilterRepositoryProvider;

  /**
   * Uncached activate-fare remote implementation factory.
   */
  private ActivateFareRemoteEntityStoreImpl_Factory activateFareRemoteEntityStoreFactory;

  /**
   * Cached activate-fare local store.
   */
  private Provider<ActivateFareLocalEntityStore> provideActivateFareLocalEntityStoreProvider;

  /**
   * Uncached native-app-support repository factory.
   */
  private NativeAppSupportRepositoryImpl_Factory nativeAppSupportRepositoryImplFactory;

  /**
   * Cached native-app-support repository; nativeAppSupportRepository is set to this provider.
   */
  private Provider<NativeAppSupportRepository> provideNativeAppSupportRepository;

  /**
   * Uncached order history remote implementation factory.
   */
  private OrderHistoryRemoteEntityStoreImpl_Factory orderHistoryRemoteEntityStoreFactory;

  /**
   * Cached order history remote store.
   */
  private Provider<OrderHistoryRemoteEntityStore> orderHistoryRemoteEntityStore;

  /**
   * Cached order history local store.
   */
  private Provider<OrderHistoryLocalEntityStore> orderHistoryLocalEntityStore;

  /**
   * Uncached order history repository factory.
   */
  private OrderHistoryRepositoryImpl_Factory orderHistoryRepositoryImplFactory;

  /**
   * Cached order history repository; orderHistoryRepository is set to this provider.
   */
  private Provider<OrderHistoryRepository> provideOrderHistoryRepository;

  /**
   * Uncached ticket history remote implementation factory.
   */
  private TicketHistoryRemoteEntityStoreImpl_Factory ticketHistoryRemoteEntityStoreFactory;

  /**
   * Cached ticket history remote store.
   */
  private Provider<TicketHistoryRemoteEntityStore> ticketHistoryRemoteEntityStore;

  /**
   * Cached ticket history local store.
   */
  private Provider<TicketHistoryLocalEntityStore> ticketHistoryLocalEntityStore;

  /**
   * Uncached ticket history repository factory.
   */
  private TicketHistoryRepositoryImpl_Factory ticketHistoryRepositoryImplFactory;

  /**
   * Cached ticket history repository; ticketHistoryRepository is set to this provider.
   */
  private Provider<TicketHistoryRepository> provideTicketHistoryRepository;

  /**
   * Uncached send pass remote implementation factory.
   */
  private SendPassRemoteEntityStoreImpl_Factory sendPassRemoteEntityStoreFactory;

  /**
   * Cached send pass remote store.
   */
  private Provider<SendPassRemoteEntityStore> sendPassRemoteEntityStore;

  /**
   * Cached send pass local store.
   */
  private Provider<SendPassLocalEntityStore> sendPassLocalEntityStore;

  /**
   * Uncached send pass repository factory.
   */
  private SendPassRepositoryImpl_Factory sendPassRepositoryImplFactory;

  /**
   * Cached send pass repository; sendPassRepository is set to this provider.
   */
  private Provider<SendPassRepository> provideSendPassRepository;

  /**
   * Uncached subscriptions remote implementation factory.
   */
  private SubscriptionsRemoteEntityStoreImpl_Factory subscriptionsRemoteEntityStoreFactory;

  /**
   * Cached subscriptions remote store.
   */
  private Provider<SubscriptionsRemoteEntityStore> subscriptionsRemoteEntityStore;

  /**
   * Cached subscriptions local store.
   */
  private Provider<SubscriptionsLocalEntityStore> subscriptionsLocalEntityStore;

  /**
   * Uncached subscriptions repository factory.
   */
  private SubscriptionsRepositoryImpl_Factory subscriptionsRepositoryImplFactory;

  /**
   * Cached subscriptions repository; subscriptionsRepository is set to this provider.
   */
  private Provider<SubscriptionsRepository> provideSubscriptionsRepository;

  /**
   * Uncached voucher redeem remote implementation factory.
   */
  private VoucherRedeemRemoteEntityStoreImpl_Factory voucherRedeemRemoteEntityStoreFactory;

  /**
   * Cached voucher redeem remote store.
   */
  private Provider<VoucherRedeemRemoteEntityStore> voucherRedeemRemoteEntityStore;

  /**
   * Cached voucher redeem local store.
   */
  private Provider<VoucherRedeemLocalEntityStore> voucherRedeemLocalEntityStore;

  /**
   * Uncached voucher redeem repository factory.
   */
  private VoucherRedeemRepositoryImpl_Factory voucherRedeemRepositoryImplFactory;

  /**
   * Cached voucher redeem repository; voucherRedeemRepository is set to this provider.
   */
  private Provider<VoucherRedeemRepository> provideVoucherRedeemRepository;

  /**
   * Copies of providers made in initialize, assigned at the start of initialize2. Each copy is the
   * same provider object, so get() through either name returns the same cached instance.
   */
  private Provider<Application> applicationProvider;

  /**
   * Same provider as accountRestApi; only the agency remote factory reads this name.
   */
  private Provider<AccountRestApi> accountRestApiProvider;

  /**
   * Same provider as coroutineAccountApi; only the agency remote factory reads this name.
   */
  private Provider<CoroutineAccountApi> coroutineAccountApiProvider;

  /**
   * Same provider as rxUtils; the later fragment injectors read this name.
   */
  private Provider<RxUtils> rxUtilsProvider;

  /**
   * Same provider as overtureRestApi; every remote factory built in initialize2 reads this name.
   */
  private Provider<OvertureRestApi> overtureRestApiProvider;

  /**
   * Same provider as context; the GTFS local implementation factory reads it.
   */
  private Provider<Context> contextProvider;

  /**
   * Same provider as coroutineOvertureApi; the remote factories built in initialize2 read it,
   * except the GTFS one.
   */
  private Provider<CoroutineOvertureApi> coroutineOvertureApiProvider;

  /**
   * Same provider as gson; the cart local implementation reads it.
   */
  private Provider<Gson> gsonProvider;

  /**
   * Cached cart remote implementation, whose factory takes no inputs.
   */
  private Provider<CartItemsRemoteEntityStoreImpl> cartItemsRemoteEntityStoreImplProvider;

  /**
   * Cached cart local implementation built from sharedPreferencesProvider and gsonProvider.
   */
  private Provider<CartItemsLocalEntityStoreImpl> cartItemsLocalEntityStoreImplProvider;

  /**
   * Same provider as assetParser; the splash screen injector reads this name.
   */
  private Provider<AssetParser> assetParserProvider;

  /**
   * Same provider as networkManager; every repository factory built in initialize2 takes this
   * name.
   */
  private Provider<NetworkManager> networkManagerProvider;

  /**
   * Same provider as errorHandler; GetUserPhoto and SetUserPhoto read it.
   */
  private Provider<ErrorHandler> providesErrorHandlerProvider;

  /**
   * Holds the user-photo repository provider, copied from userPhotoRepository in initialize2.
   */
  private Provider<UserPhotoRepository> provideUserPhotoRemoteStoreProvider;

  /**
   * Same provider as sharedPreferences; the cart local implementation and later injectors read it.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Cached cart repository implementation over the network manager and both cart stores.
   */
  private Provider<CartItemsRepositoryImpl> cartItemsRepositoryImplProvider;

  /**
   * Cached manage repository implementation over the network manager and both manage stores.
   */
  private Provider<ManageRepositoryImpl> manageRepositoryImplProvider;

  /**
   * Same provider as bmNetwork; the settings, add-card and autoload view models read this name.
   */
  private Provider<BMNetwork> bMNetworkProvider;

  /**
   * Same provider as rxEventBus; later injectors read it.
   */
  private Provider<RxEventBus> rxEventBusProvider;

  /**
   * Same provider as tutorialManager; the splash and use-tickets injectors read it.
   */
  private Provider<TutorialManager> tutorialManagerProvider;

  /**
   * Same provider as passViewFactory; the use-tickets adapters read it.
   */
  private Provider<PassViewFactory> passViewFactoryProvider;

  /**
   * A third name for bmNetwork; getTicketStorageViewModel reads it.
   */
  private Provider<BMNetwork> bMNetwork;

  private Provider<NetworkManager> provideANewNetworkManagerProvider;

  private Provider<AssetParser> provideAssetParserProvider;

  private Provider<RxUtils> provideRxUtilsProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<Context> provideContextProvider;

  /**
   * Uncached passes repository factory, built from networkManager and both passes stores.
   */
  private PassesRepositoryImpl_Factory passesRepositoryFactory;

  /**
   * Cached passes local store around a no-argument implementation factory.
   */
  private Provider<PassesLocalEntityStore> passesLocalEntityStore;

  /**
   * Uncached payments remote implementation factory.
   */
  private PaymentsRemoteEntityStoreImpl_Factory paymentsRemoteEntityStoreFactory;

  /**
   * Cached payments remote store.
   */
  private Provider<PaymentsRemoteEntityStore> paymentsRemoteEntityStore;

  /**
   * Uncached notification settings remote implementation factory, built in initialize2.
   */
  private NotificationSettingsRemoteEntityStoreImpl_Factory notificationSettingsRemoteEntityStoreFactory;

  /**
   * Cached notification settings remote store.
   */
  private Provider<NotificationSettingsRemoteEntityStore> notificationSettingsRemoteEntityStore;

  /**
   * Cached notification settings local store.
   */
  private Provider<NotificationSettingsLocalEntityStore> notificationSettingsLocalEntityStore;

  /**
   * Cached notification settings repository; notificationSettingsRepository is set to this
   * provider.
   */
  private Provider<NotificationSettingsRepository> provideNotificationSettingsRepository;

  /**
   * Uncached activate-fare repository factory over the network manager and the activate-fare
   * stores.
   */
  private ActivateFareRepositoryImpl_Factory activateFareRepositoryImplFactory;

  /**
   * Cached activate-fare repository; activateFareRepository is set to this provider.
   */
  private Provider<ActivateFareRepository> provideActivateFareRepositoryProvider;

  /**
   * Private, so an instance comes only from Builder.build(), which has already checked the three
   * required modules and filled in defaults for the rest.
   */
  private DaggerAppComponent(Builder builder) {
    // initialize must run before initialize2. The second pass copies fields the first one set, and
    // a null field handed to a factory would leave that factory holding null until get() fails.
    initialize(builder);
    initialize2(builder);
  }

	/**
	 * Entry point for building the component. The caller must then set the app, config and network
	 * modules before calling build().
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Assembles a new presenter from 18 arguments on each call. Only getConfHelper's module call,
	 * the use cases and the ticket storage helper are rebuilt; the network object, preferences,
	 * Google Pay helper and event bus are the cached ones. Tracing the calls: one call creates
	 * three separate MakePaymentUseCase objects (through the payment URL, card purchase and Stripe
	 * getters) and two CreateOrderUseCase objects (one direct, one inside card purchase).
	 */
	private AcceptPaymentPresenter getAcceptPaymentPresenter() {
		return AcceptPaymentPresenter_Factory.newAcceptPaymentPresenter(
				getConfHelper(),
				bmNetwork.get(),
				sharedPreferences.get(),
				googlePayUtil.get(),
				getPurchaseOrderUseCase(),
				getGetPaymentUrlUseCase(),
				getCardPurchaseUseCase(),
				getCreateOrderUseCase(),
				getGetPayPalTokenUseCase(),
				getGetAcceptedPaymentMethodsUseCase(),
				getApplyPromoCodeUseCase(),
				getGetPaymentMethodsUseCase(),
				getGetStripeSecretKeyUseCase(),
				getGetWalletLoadMoneyConfigUseCase(),
				getUpdateIdealResultUseCase(),
				rxEventBus.get(),
				getDiscountCalculationUseCase(),
				getTicketStorageHelper());
	}

	/**
	 * Built directly, without a factory or BaseViewModel injection. Each call pairs a new
	 * UpdateUser and GetUser over the shared authentication repository with the cached Gson.
	 */
	private AccountManagementViewModel getAccountManagementViewModel() {
		return new AccountManagementViewModel(
				getConfHelper(), getUpdateUser(), getGetUser(), gson.get());
	}

	/**
	 * Two-argument use case built fresh per call. It reads activateFareRepository, which holds a
	 * value only after initialize2, and the general errorHandler.
	 */
	private ActivateFareUseCase getActivateFareUseCase() {
		return new ActivateFareUseCase(activateFareRepository.get(), errorHandler.get());
	}

	/**
	 * Scheduler-style use case. The payments repository is shared, while both schedulers come from
	 * calling the AppModule proxies with appModule at this moment, so the component adds no
	 * caching of its own.
	 */
	private AddPayPalAccountUseCase getAddPayPalAccountUseCase() {
		return new AddPayPalAccountUseCase(
				paymentsRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	/**
	 * Same four-argument shape as the PayPal one, over the shared payments repository;
	 * AddPaymentCardViewModel and AddPaymentMethodsViewModel each get their own instance.
	 */
	private AddPaymentMethodV2UseCase getAddPaymentMethodV2UseCase() {
		return new AddPaymentMethodV2UseCase(
				paymentsRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	/**
	 * Promo code use case over the product repository, with schedulers from the AppModule proxies
	 * and the cached application.
	 */
	private ApplyPromoCodeUseCase getApplyPromoCodeUseCase() {
		return new ApplyPromoCodeUseCase(
				productRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	/**
	 * Fresh attach use case over the cached passes repository and the general error handler;
	 * FareMediumListToAttachPassViewModel is its reader.
	 */
	private AttachPassesUseCase getAttachPassesUseCase() {
		return new AttachPassesUseCase(passesRepository.get(), errorHandler.get());
	}

	/**
	 * Autoload configuration use case over the payments repository and the general error handler;
	 * only the autoload view model receives it.
	 */
	private AutoLoadConfigurationUseCase getAutoLoadConfigurationUseCase() {
		return new AutoLoadConfigurationUseCase(paymentsRepository.get(), errorHandler.get());
	}

	/**
	 * Cancel use case over the subscriptions alias and the two scheduler proxies;
	 * SubscriptionsViewModel pairs it with the listing use case.
	 */
	private CancelSubscriptionsUseCase getCancelSubscriptionsUseCase() {
		return new CancelSubscriptionsUseCase(
				subscriptionsRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	/**
	 * New adapter per call holding its own ConfHelper lookup; CardHistoryFragment receives it by
	 * field injection.
	 */
	private CardHistoryAdapter getCardHistoryAdapter() {
		return new CardHistoryAdapter(getConfHelper());
	}

	/**
	 * Card purchase use case that builds its own CreateOrderUseCase and MakePaymentUseCase inside,
	 * so those are not the same objects as the ones the accept-payment presenter receives
	 * directly. It also takes the cached network object.
	 */
	private CardPurchaseUseCase getCardPurchaseUseCase() {
		return new CardPurchaseUseCase(
				productRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get(),
				getCreateOrderUseCase(),
				getMakePaymentUseCase(),
				bmNetwork.get());
	}

	/**
	 * Change password use case over the authentication repository and the scheduler proxies.
	 */
	private ChangePasswordUseCase getChangePasswordUseCase() {
		return new ChangePasswordUseCase(
				authenticationRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	/**
	 * Each call creates a new view model with its own change password use case;
	 * ChangePasswordFragment receives it.
	 */
	private ChangePasswordViewModel getChangePasswordViewModel() {
		return new ChangePasswordViewModel(getConfHelper(), getChangePasswordUseCase());
	}

	/**
	 * This use case takes the Tallato error handler instead of the general one. Keep each use
	 * case on the handler type its constructor asks for, because the two are separate providers.
	 */
	private ChangePinUseCase getChangePinUseCase() {
		return new ChangePinUseCase(authenticationRepository.get(), bmErrorHandler.get());
	}

	/**
	 * Calls the ConfigModule method on every use, passing the cached context and asset parser.
	 * Whether that returns one shared ConfHelper is up to ConfigModule; this component keeps none.
	 * For example, one AcceptPaymentFragment injection reaches this method four times: twice
	 * directly, once for the presenter and once for its ticket storage helper.
	 */
	private ConfHelper getConfHelper() {
		return ConfigModule_ProvideConfHelperFactory.proxyProvideConfHelper(
				configModule, context.get(), assetParser.get());
	}

	/**
	 * Order creation use case over the product repository. Both getAcceptPaymentPresenter and
	 * getCardPurchaseUseCase call this, and each call gives a new instance.
	 */
	private CreateOrderUseCase getCreateOrderUseCase() {
		return new CreateOrderUseCase(
				productRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	/**
	 * Virtual card creation over the manage repository alias and the general error handler.
	 */
	private CreateVirtualCardUseCase getCreateVirtualCardUseCase() {
		return new CreateVirtualCardUseCase(manageRepository.get(), errorHandler.get());
	}

	/**
	 * Wallet creation over the payments repository with the scheduler proxies; AddWalletViewModel
	 * is its reader.
	 */
	private CreateWalletUseCase getCreateWalletUseCase() {
		return new CreateWalletUseCase(
				paymentsRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	/**
	 * Credit pass use case over the cached credit pass repository and the scheduler proxies;
	 * UseTickets presenters receive it by field.
	 */
	private CreditPassUseCase getCreditPassUseCase() {
		return new CreditPassUseCase(
				creditPassRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	/**
	 * Deep link filter over the store filters alias with the BmErrorHandler rather than the
	 * general handler.
	 */
	private DeeplinkFilterUseCase getDeeplinkFilterUseCase() {
		return new DeeplinkFilterUseCase(storeFiltersRepository.get(), bmErrorHandler.get());
	}

	/**
	 * Delete account use case over the cached delete-account repository and the general error
	 * handler.
	 */
	private DeleteAccountUseCase getDeleteAccountUseCase() {
		return new DeleteAccountUseCase(deleteAccountRepository.get(), errorHandler.get());
	}

	/**
	 * Creates the view model through its factory with three use cases, then sets the BaseViewModel
	 * fields. DeleteAccountFragment and InitDeleteAccountFragment each call this, so the two
	 * screens hold different view model objects.
	 */
	private DeleteAccountViewModel getDeleteAccountViewModel() {
		return injectDeleteAccountViewModel(
				DeleteAccountViewModel_Factory.newDeleteAccountViewModel(
						getInitDeleteAccountUseCase(),
						getDeleteAccountUseCase(),
						getOrganizationListUseCase()));
	}

	/**
	 * Wallet autoload deletion over the payments repository and the general handler.
	 */
	private DeleteAutoLoadForWalletUseCase getDeleteAutoLoadForWalletUseCase() {
		return new DeleteAutoLoadForWalletUseCase(paymentsRepository.get(), errorHandler.get());
	}

	/**
	 * Fare medium autoload deletion; unlike the wallet variants it reads the manage repository.
	 */
	private DeleteFareMediumAutoloadUseCase getDeleteFareMediumAutoloadUseCase() {
		return new DeleteFareMediumAutoloadUseCase(manageRepository.get(), errorHandler.get());
	}

	/**
	 * PayPal account removal over the payments repository with scheduler proxies; the payments
	 * presenter is its reader.
	 */
	private DeletePayPalAccountUseCase getDeletePayPalAccountUseCase() {
		return new DeletePayPalAccountUseCase(
				paymentsRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	/**
	 * Payment method deletion, same shape as the PayPal removal, also read by the payments
	 * presenter.
	 */
	private DeletePaymentMethodUseCase getDeletePaymentMethodUseCase() {
		return new DeletePaymentMethodUseCase(
				paymentsRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	/**
	 * Discount calculation over the cached discount repository; the accept-payment presenter gets
	 * a new one each time it is built.
	 */
	private DiscountCalculationUseCase getDiscountCalculationUseCase() {
		return new DiscountCalculationUseCase(
				discountRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	/**
	 * Fare media categories over the manage repository and the general handler, for the create
	 * virtual card view model.
	 */
	private FareMediaCategoriesUseCase getFareMediaCategoriesUseCase() {
		return new FareMediaCategoriesUseCase(manageRepository.get(), errorHandler.get());
	}

	/**
	 * Visual validation use case built through its factory's static method over the fare medium
	 * repository and the scheduler proxies.
	 */
	private FareMediaVisualValidationUseCase getFareMediaVisualValidationUseCase() {
		return FareMediaVisualValidationUseCase_Factory.newFareMediaVisualValidationUseCase(
				fareMediumRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	/**
	 * Deep-link pass activation over the fare medium repository; AvailablePassesViewModel receives
	 * it by member injection.
	 */
	private FareMediumDeepLinkPassActivationUseCase getFareMediumDeepLinkPassActivationUseCase() {
		return new FareMediumDeepLinkPassActivationUseCase(
				fareMediumRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	/**
	 * Accepted payment methods from the product repository. This is a different class from the V2
	 * getter below, which reads the payments repository.
	 */
	private GetAcceptedPaymentMethodsUseCase getGetAcceptedPaymentMethodsUseCase() {
		return new GetAcceptedPaymentMethodsUseCase(
				productRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	/**
	 * V2 accepted payment methods from the payments repository with BmErrorHandler;
	 * BuyTicketsViewModel takes this one.
	 */
	private GetAcceptedPaymentMethodsUseCaseV2 getGetAcceptedPaymentMethodsUseCaseV2() {
		return new GetAcceptedPaymentMethodsUseCaseV2(paymentsRepository.get(), bmErrorHandler.get());
	}

	/**
	 * Agencies for schedules over the GTFS alias, which is only set once initialize2 has run.
	 */
	private GetAgenciesUseCase getGetAgenciesUseCase() {
		return new GetAgenciesUseCase(gtfsRepository.get(), errorHandler.get());
	}

	/**
	 * Agency list over the agency alias and the general handler, for SelectAgencyViewModel.
	 */
	private GetAgencyListUseCase getGetAgencyListUseCase() {
		return new GetAgencyListUseCase(agencyRepository.get(), errorHandler.get());
	}

	/**
	 * All security questions over the shared repository with BmErrorHandler; both security
	 * question view models get separate instances.
	 */
	private GetAllSecurityQuestionUseCase getGetAllSecurityQuestionUseCase() {
		return new GetAllSecurityQuestionUseCase(securityQuestionRepository.get(), bmErrorHandler.get());
	}

	/**
	 * All virtual cards over the fare medium repository with the scheduler proxies, for the
	 * transfer virtual card view model.
	 */
	private GetAllVirtualCardsUseCase getGetAllVirtualCardsUseCase() {
		return new GetAllVirtualCardsUseCase(
				fareMediumRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	/**
	 * Autoload config read from the fare medium repository, not the manage or payments one, for
	 * TransferBalanceViewModel.
	 */
	private GetAutoLoadConfigUseCase getGetAutoLoadConfigUseCase() {
		return new GetAutoLoadConfigUseCase(fareMediumRepository.get(), errorHandler.get());
	}

	/**
	 * Wallet autoload read over the payments repository and the general handler.
	 */
	private GetAutoLoadForWalletUseCase getGetAutoLoadForWalletUseCase() {
		return new GetAutoLoadForWalletUseCase(paymentsRepository.get(), errorHandler.get());
	}

	/**
	 * Fare medium autoload read over the manage repository and the general handler.
	 */
	private GetAutoloadForFareMediumUseCase getGetAutoloadForFareMediumUseCase() {
		return new GetAutoloadForFareMediumUseCase(manageRepository.get(), errorHandler.get());
	}

	/**
	 * Cart read use case taking only the cart repository alias, with no handler or schedulers.
	 */
	private GetCartItemsUseCase getGetCartItemsUseCase() {
		return new GetCartItemsUseCase(cartItemsRepository.get());
	}

	/**
	 * Destination stops over the GTFS alias and the general handler.
	 */
	private GetDestinationStops getGetDestinationStops() {
		return new GetDestinationStops(gtfsRepository.get(), errorHandler.get());
	}

	/**
	 * Fare capping use case over the fare capping alias; injected into FareCappingViewModel after
	 * construction.
	 */
	private GetFareCappingUseCase getGetFareCappingUseCase() {
		return new GetFareCappingUseCase(fareCappingRepository.get(), errorHandler.get());
	}

	/**
	 * Fare event list over the activate-fare alias and the general handler.
	 */
	private GetFareEventListUseCase getGetFareEventListUseCase() {
		return new GetFareEventListUseCase(activateFareRepository.get(), errorHandler.get());
	}

	/**
	 * Fare media use case built through its factory over the fare medium repository. Several
	 * presenters and view models each get their own instance.
	 */
	private GetFareMedia getGetFareMedia() {
		return GetFareMedia_Factory.newGetFareMedia(
				fareMediumRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	/**
	 * Fare medium contents, same shape as the fare media getter, shared by neither caller.
	 */
	private GetFareMediumContents getGetFareMediumContents() {
		return GetFareMediumContents_Factory.newGetFareMediumContents(
				fareMediumRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	/**
	 * Init fare capping use case over the manage repository, not the fare capping one.
	 */
	private GetInitFareCappingUseCase getGetInitFareCappingUseCase() {
		return new GetInitFareCappingUseCase(manageRepository.get(), errorHandler.get());
	}

	/**
	 * Institution list over the manage repository with BmErrorHandler, for
	 * UPassValidationViewModel.
	 */
	private GetInstitutionListUseCase getGetInstitutionListUseCase() {
		return new GetInstitutionListUseCase(manageRepository.get(), bmErrorHandler.get());
	}

	/**
	 * Notification settings read over the notification settings alias and the general handler.
	 */
	private GetNotificationSettingsUseCase getGetNotificationSettingsUseCase() {
		return new GetNotificationSettingsUseCase(notificationSettingsRepository.get(), errorHandler.get());
	}

	/**
	 * Notification list over the cached notification repository. NotificationViewModel and
	 * SignInViewModel each build one.
	 */
	private GetNotificationsUseCase getGetNotificationsUseCase() {
		return new GetNotificationsUseCase(notificationRepository.get(), errorHandler.get());
	}

	/**
	 * OAuth token use case over the authentication repository and the general handler, for the
	 * sign-in and sign-up view models.
	 */
	private GetOAuthTokenUseCase getGetOAuthTokenUseCase() {
		return new GetOAuthTokenUseCase(authenticationRepository.get(), errorHandler.get());
	}

	/**
	 * Observable cart use case taking only the cart repository alias.
	 */
	private GetObservableCartItem getGetObservableCartItem() {
		return new GetObservableCartItem(cartItemsRepository.get());
	}

	/**
	 * Origin stops over the GTFS alias.
	 */
	private GetOriginStops getGetOriginStops() {
		return new GetOriginStops(gtfsRepository.get(), errorHandler.get());
	}

	/**
	 * PayPal token use case over the product repository with scheduler proxies.
	 */
	private GetPayPalTokenUseCase getGetPayPalTokenUseCase() {
		return new GetPayPalTokenUseCase(
				productRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	/**
	 * Payment methods over the payments repository with scheduler proxies; the accept-payment
	 * presenter, the payments presenter and the autoload view model each get a separate instance.
	 */
	private GetPaymentMethodsUseCase getGetPaymentMethodsUseCase() {
		return new GetPaymentMethodsUseCase(
				paymentsRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get());
	}

	/**
	 * Payment URL use case that also takes its own new MakePaymentUseCase as a fifth argument.
	 */
	private GetPaymentUrlUseCase getGetPaymentUrlUseCase() {
		return new GetPaymentUrlUseCase(
				productRepository.get(),
				AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule),
				AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(
						appModule),
				application.get(),
				getMakePaymentUseCase());
	}

  /**
   * Retailers by address over the payments repository, set into SelectRetailerViewModel by member
   * injection.
   */
  private GetRetailersWithAddressUseCase getGetRetailersWithAddressUseCase() {
    return new GetRetailersWithAddressUseCase(paymentsRepository.get(), errorHandler.get());
  }

  /**
   * Retailers by location, the companion of the address lookup, injected into the same view model.
   */
  private GetRetailersWithLocationUseCase getGetRetailersWithLocationUseCase() {
    return new GetRetailersWithLocationUseCase(paymentsRepository.get(), errorHandler.get());
  }

  /**
   * Schedules over the GTFS alias and the general handler.
   */
  private GetSchedules getGetSchedules() {
    return new GetSchedules(gtfsRepository.get(), errorHandler.get());
  }

  /**
   * Stripe key use case with scheduler proxies and a fifth argument, a new MakePaymentUseCase of
   * its own.
   */
  private GetStripeSecretKeyUseCase getGetStripeSecretKeyUseCase() {
    return new GetStripeSecretKeyUseCase(productRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get(), getMakePaymentUseCase());
  }

  /**
   * Unattached passes over the cached passes repository.
   */
  private GetUnattachedPassesUseCase getGetUnattachedPassesUseCase() {
    return new GetUnattachedPassesUseCase(passesRepository.get(), errorHandler.get());
  }

  /**
   * Unread count over the notification repository with scheduler proxies, injected into UseTickets
   * presenters.
   */
  private GetUnreadNotificationsCount getGetUnreadNotificationsCount() {
    return new GetUnreadNotificationsCount(notificationRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  /**
   * User lookup over the authentication repository with scheduler proxies, used by
   * AccountManagementViewModel.
   */
  private GetUser getGetUser() {
    return new GetUser(authenticationRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  /**
   * Wallet load money config over the payments repository, used by the accept-payment presenter.
   */
  private GetWalletLoadMoneyConfigUseCase getGetWalletLoadMoneyConfigUseCase() {
    return new GetWalletLoadMoneyConfigUseCase(paymentsRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  /**
   * Barcode detail use case over the payments repository, set into ReceiptViewModel after
   * construction.
   */
  private IncommBarcodeDetailUseCase getIncommBarcodeDetailUseCase() {
    return new IncommBarcodeDetailUseCase(paymentsRepository.get(), errorHandler.get());
  }

  /**
   * Delete-account initiation reads the authentication repository, not the delete-account one, and
   * uses the scheduler proxies.
   */
  private InitDeleteAccountUseCase getInitDeleteAccountUseCase() {
    return new InitDeleteAccountUseCase(authenticationRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  /**
   * Link card use case over the manage repository and the general handler.
   */
  private LinkExistingCardUseCase getLinkExistingCardUseCase() {
    return new LinkExistingCardUseCase(manageRepository.get(), errorHandler.get());
  }

  /**
   * The six MFA getters from here on all take the authentication repository and BmErrorHandler,
   * and MultiFactorAuthenticationViewModel receives one of each per construction.
   */
  private MFAGetConfigUseCase getMFAGetConfigUseCase() {
    return new MFAGetConfigUseCase(authenticationRepository.get(), bmErrorHandler.get());
  }

  /**
   * MFA resend code use case.
   */
  private MFAResendCodeUseCase getMFAResendCodeUseCase() {
    return new MFAResendCodeUseCase(authenticationRepository.get(), bmErrorHandler.get());
  }

  /**
   * MFA setup use case.
   */
  private MFASetupUseCase getMFASetupUseCase() {
    return new MFASetupUseCase(authenticationRepository.get(), bmErrorHandler.get());
  }

  /**
   * MFA sign-in use case.
   */
  private MFASignInUseCase getMFASignInUseCase() {
    return new MFASignInUseCase(authenticationRepository.get(), bmErrorHandler.get());
  }

  /**
   * MFA config update use case.
   */
  private MFAUpdateConfigUseCase getMFAUpdateConfigUseCase() {
    return new MFAUpdateConfigUseCase(authenticationRepository.get(), bmErrorHandler.get());
  }

  /**
   * MFA PIN validation use case.
   */
  private MFAValidatePINUseCase getMFAValidatePINUseCase() {
    return new MFAValidatePINUseCase(authenticationRepository.get(), bmErrorHandler.get());
  }

  /**
   * Payment use case over the product repository. The payment URL, card purchase and Stripe
   * getters each call this for their own copy.
   */
  private MakePaymentUseCase getMakePaymentUseCase() {
    return new MakePaymentUseCase(productRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  /**
   * Mark-as-read over the notification repository, for NotificationViewModel.
   */
  private MarkNotificationAsReadUseCase getMarkNotificationAsReadUseCase() {
    return new MarkNotificationAsReadUseCase(notificationRepository.get(), errorHandler.get());
  }

  /**
   * Native app support use case over its alias repository, set into the view model by member
   * injection.
   */
  private NativeAppSupportUseCase getNativeAppSupportUseCase() {
    return new NativeAppSupportUseCase(nativeAppSupportRepository.get(), errorHandler.get());
  }

  /**
   * Organization list over the delete-account repository, one of the three DeleteAccountViewModel
   * inputs.
   */
  private OrganizationListUseCase getOrganizationListUseCase() {
    return new OrganizationListUseCase(deleteAccountRepository.get(), errorHandler.get());
  }

  /**
   * Order history over its alias repository with scheduler proxies.
   */
  private OrderHistoryUseCase getOrderHistoryUseCase() {
    return new OrderHistoryUseCase(orderHistoryRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  /**
   * The factory takes no arguments, so all of the presenter's dependencies arrive through
   * injectPresenter; every fragment that calls this gets its own presenter.
   */
  private UseTickets.Presenter getPresenter() {
    return injectPresenter(UseTickets_Presenter_Factory.newPresenter());
  }

  /**
   * The factory takes the network object and event bus, then injectPresenter2 sets the event bus
   * field again and the analytics adapter, so the event bus reaches the presenter twice as the
   * same cached object.
   */
  private MultiSelect.Presenter getPresenter2() {
    return injectPresenter2(MultiSelect_Presenter_Factory.newPresenter(bmNetwork.get(), rxEventBus.get()));
  }

  /**
   * Presenter built directly from ConfHelper, RxUtils and a new voucher code submission use case.
   */
  private VoucherCode$Presenter getPresenter3() {
    return new VoucherCode$Presenter(getConfHelper(), rxUtils.get(), getSubmitVoucherCode());
  }

  /**
   * Payments presenter from eight arguments, five of them fresh use cases over the payments or
   * product repository.
   */
  private Payments$Presenter getPresenter4() {
    return new Payments$Presenter(bmNetwork.get(), getDeletePayPalAccountUseCase(), googlePayUtil.get(), getGetPaymentMethodsUseCase(), getGetAcceptedPaymentMethodsUseCase(), getDeletePaymentMethodUseCase(), getSaveDefaultPaymentMethodUseCase(), getConfHelper());
  }

  /**
   * ManageCards presenter from RxUtils, ConfHelper, fare media and contents use cases, and a
   * security question checker that carries its own ConfHelper lookup.
   */
  private ManageCards$Presenter getPresenter5() {
    return ManageCards_Presenter_Factory.newPresenter(rxUtils.get(), getConfHelper(), getGetFareMedia(), getGetFareMediumContents(), getUserSecurityQuestionChecker());
  }

  /**
   * Purchase order use case built through its factory; it takes the cached network object as a
   * fifth argument.
   */
  private PurchaseOrderUseCase getPurchaseOrderUseCase() {
    return PurchaseOrderUseCase_Factory.newPurchaseOrderUseCase(productRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get(), bmNetwork.get());
  }

  /**
   * Product search over the product repository with BmErrorHandler, for BuyTicketsViewModel.
   */
  private SearchProductsUseCase getSearchProductsUseCase() {
    return new SearchProductsUseCase(productRepository.get(), bmErrorHandler.get());
  }

  /**
   * Registration over the authentication repository and the general handler, for SignUpViewModel.
   */
  private RegisterNewUserUseCase getRegisterNewUserUseCase() {
    return new RegisterNewUserUseCase(authenticationRepository.get(), errorHandler.get());
  }

  /**
   * Fare medium removal, shared by neither of the two removal view models, each of which gets a
   * new one.
   */
  private RemoveFareMediumUseCase getRemoveFareMediumUseCase() {
    return new RemoveFareMediumUseCase(fareMediumRepository.get(), errorHandler.get());
  }

  /**
   * Resend receipt over the cached repository built first in initialize; UseTickets presenters and
   * TicketHistoryViewModel use it.
   */
  private ResendReceiptUseCase getResendReceiptUseCase() {
    return new ResendReceiptUseCase(resendReceiptRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  /**
   * Resend verification email, used by both the sign-in and sign-up view models.
   */
  private ResendVerificationEmailUseCase getResendVerificationEmailUseCase() {
    return new ResendVerificationEmailUseCase(authenticationRepository.get(), errorHandler.get());
  }

  /**
   * Reset password, for ForgotPasswordViewModel.
   */
  private ResetPasswordUseCase getResetPasswordUseCase() {
    return new ResetPasswordUseCase(authenticationRepository.get(), errorHandler.get());
  }

  /**
   * Wallet autoload save over the payments repository.
   */
  private SaveAutoLoadForWalletUseCase getSaveAutoLoadForWalletUseCase() {
    return new SaveAutoLoadForWalletUseCase(paymentsRepository.get(), errorHandler.get());
  }

  /**
   * Default payment method save with scheduler proxies, for the payments presenter.
   */
  private SaveDefaultPaymentMethodUseCase getSaveDefaultPaymentMethodUseCase() {
    return new SaveDefaultPaymentMethodUseCase(paymentsRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  /**
   * Fare medium autoload save over the manage repository.
   */
  private SaveFareMediumAutoloadUseCase getSaveFareMediumAutoloadUseCase() {
    return new SaveFareMediumAutoloadUseCase(manageRepository.get(), errorHandler.get());
  }

  /**
   * Send pass over its alias repository with scheduler proxies.
   */
  private SendPassUseCase getSendPassUseCase() {
    return new SendPassUseCase(sendPassRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  /**
   * Each call wraps a new send pass use case; SendTicketToUserDialog receives it.
   */
  private SendPassViewModel getSendPassViewModel() {
    return new SendPassViewModel(getSendPassUseCase());
  }

  /**
   * Store filter over the store filters alias with BmErrorHandler.
   */
  private StoreFilterUseCase getStoreFilterUseCase() {
    return new StoreFilterUseCase(storeFiltersRepository.get(), bmErrorHandler.get());
  }

  /**
   * Voucher code submission over the authentication repository, for the voucher code presenter.
   */
  private SubmitVoucherCode getSubmitVoucherCode() {
    return new SubmitVoucherCode(authenticationRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  /**
   * Subscription listing over its alias with scheduler proxies.
   */
  private SubscriptionsUseCase getSubscriptionsUseCase() {
    return new SubscriptionsUseCase(subscriptionsRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  /**
   * Ticket history over its alias with scheduler proxies.
   */
  private TicketHistoryUseCase getTicketHistoryUseCase() {
    return new TicketHistoryUseCase(ticketHistoryRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  /**
   * New helper on each call, built from cached shared preferences and its own ConfHelper lookup.
   */
  private TicketStorageHelper getTicketStorageHelper() {
    return new TicketStorageHelper(sharedPreferences.get(), getConfHelper());
  }

  /**
   * Transactions over the manage repository, for CardHistoryViewModel.
   */
  private TransactionsUseCase getTransactionsUseCase() {
    return new TransactionsUseCase(manageRepository.get(), errorHandler.get());
  }

  /**
   * Balance transfer over the fare medium repository.
   */
  private TransferBalanceUseCase getTransferBalanceUseCase() {
    return new TransferBalanceUseCase(fareMediumRepository.get(), errorHandler.get());
  }

  /**
   * New adapter per call with its own ConfHelper; both delete-account fragments receive one.
   */
  private TransferFundAdapter getTransferFundAdapter() {
    return new TransferFundAdapter(getConfHelper());
  }

  /**
   * Transfer pass use case from the passes package over the transfer pass alias, BmErrorHandler
   * and the application. TicketStorageViewModel takes this one.
   */
  private TransferPassUseCase getTransferPassUseCase() {
    return new TransferPassUseCase(transferPassRepository.get(), bmErrorHandler.get(), application.get());
  }

  /**
   * A different TransferPassUseCase class, from the fare_medium package, over the fare medium
   * repository and the general handler. TransferPassViewModel takes this one.
   */
  private co.tallato.domain.interactor.fare_medium.TransferPassUseCase getTransferPassUseCase2() {
    return new co.tallato.domain.interactor.fare_medium.TransferPassUseCase(fareMediumRepository.get(), errorHandler.get());
  }

  /**
   * V1 transfer over the passes repository with scheduler proxies, injected into UseTickets
   * presenters.
   */
  private TransferPassUseCaseV1 getTransferPassUseCaseV1() {
    return new TransferPassUseCaseV1(passesRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  /**
   * Virtual card transfer over the fare medium repository with scheduler proxies.
   */
  private TransferVirtualCardUseCase getTransferVirtualCardUseCase() {
    return new TransferVirtualCardUseCase(fareMediumRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  /**
   * Cart update over the cart alias with BmErrorHandler.
   */
  private UpdateCartItemsUseCase getUpdateCartItemsUseCase() {
    return new UpdateCartItemsUseCase(cartItemsRepository.get(), bmErrorHandler.get());
  }

  /**
   * Token update over the authentication repository, used by the sign-in and sign-up view models.
   */
  private UpdateElertsTokenUseCase getUpdateElertsTokenUseCase() {
    return new UpdateElertsTokenUseCase(authenticationRepository.get(), errorHandler.get());
  }

  /**
   * Fare medium autoload update over the manage repository.
   */
  private UpdateFareMediumAutoloadUseCase getUpdateFareMediumAutoloadUseCase() {
    return new UpdateFareMediumAutoloadUseCase(manageRepository.get(), errorHandler.get());
  }

  /**
   * Security question update with BmErrorHandler.
   */
  private UpdateSecurityQuestionUseCase getUpdateSecurityQuestionUseCase() {
    return new UpdateSecurityQuestionUseCase(securityQuestionRepository.get(), bmErrorHandler.get());
  }

  /**
   * User security question lookup. Both getUserSecurityQuestionChecker and the settings view model
   * getter call this for their own copies.
   */
  private UserSecurityQuestionUseCase getUserSecurityQuestionUseCase() {
    return new UserSecurityQuestionUseCase(securityQuestionRepository.get(), bmErrorHandler.get());
  }

  /**
   * Wallet autoload update over the payments repository.
   */
  private UpdateAutoLoadForWalletUseCase getUpdateAutoLoadForWalletUseCase() {
    return new UpdateAutoLoadForWalletUseCase(paymentsRepository.get(), errorHandler.get());
  }

  /**
   * Notification permission update over the notification settings alias.
   */
  private UpdateNotificationPermissionsUseCase getUpdateNotificationPermissionsUseCase() {
    return new UpdateNotificationPermissionsUseCase(notificationSettingsRepository.get(), errorHandler.get());
  }

  /**
   * iDEAL result update over the product repository with scheduler proxies.
   */
  private UpdateIdealResultUseCase getUpdateIdealResultUseCase() {
    return new UpdateIdealResultUseCase(productRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  /**
   * Fare medium state update. Both block/unblock and physical removal view models get it by member
   * injection.
   */
  private UpdateFareMediumStateUseCase getUpdateFareMediumStateUseCase() {
    return new UpdateFareMediumStateUseCase(fareMediumRepository.get(), errorHandler.get());
  }

  /**
   * User update over the authentication repository with scheduler proxies.
   */
  private UpdateUser getUpdateUser() {
    return new UpdateUser(authenticationRepository.get(), AppModule_ProvidesThreadSchedulerFactory.proxyProvidesThreadScheduler(appModule), AppModule_ProvidesPostExecutionSchedulerFactory.proxyProvidesPostExecutionScheduler(appModule), application.get());
  }

  /**
   * New checker per call combining a new user security question use case with a ConfHelper lookup;
   * the ManageCards and UseTickets presenters and SettingsViewModel get it.
   */
  private UserSecurityQuestionChecker getUserSecurityQuestionChecker() {
    return new UserSecurityQuestionChecker(getUserSecurityQuestionUseCase(), getConfHelper());
  }

  /**
   * Rewards login over the authentication repository with BmErrorHandler.
   */
  private VelociaLoginUseCase getVelociaLoginUseCase() {
    return new VelociaLoginUseCase(authenticationRepository.get(), bmErrorHandler.get());
  }

  /**
   * UPass eligibility over the manage repository with BmErrorHandler.
   */
  private VerifyUPassEligibilityUseCase getVerifyUPassEligibilityUseCase() {
    return new VerifyUPassEligibilityUseCase(manageRepository.get(), bmErrorHandler.get());
  }

  /**
   * Voucher redeem over its alias with BmErrorHandler.
   */
  private VoucherRedeemUseCase getVoucherRedeemUseCase() {
    return new VoucherRedeemUseCase(voucherRedeemRepository.get(), bmErrorHandler.get());
  }

  /**
   * First pass of construction. It creates the network stack and the shared helpers, then builds
   * the resend receipt, passes, notification, fare medium, user photo, security question, credit
   * pass, product, payments, discount, authentication and delete-account chains, and ends with the
   * general error handler. Each statement may only read fields set above it.
   */
  private void initialize(final Builder builder) {
    // Copied before anything else; getConfHelper, called during injections after construction,
    // reads this field.
    this.configModule = builder.configModule;
    // The assignment inside the argument stores the cached context provider in this.context before
    // AssetParser_Factory.create receives the same object, so both fields refer to one context
    // provider.
    this.assetParser =
        DoubleCheck.provider(
            AssetParser_Factory.create(
                this.context =
                    DoubleCheck.provider(AppModule_ProvidesContextFactory.create(builder.appModule))));
    // RxUtils needs only the network module, so it has no ordering constraint.
    this.rxUtils = DoubleCheck.provider(NetworkModule_ProvidesRxUtilsFactory.create(builder.networkModule));
    // Application provider; the network manager, cache and client right below all take it, so it
    // has to come first.
    this.application =
        DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(builder.appModule));
    // Network manager over the application; every repository factory later takes this provider.
    this.networkManager =
        DoubleCheck.provider(
            NetworkModule_ProvideNetworkMangerFactory.create(
                builder.networkModule, this.application));
    // Cache over the application, created ahead of the client that needs it.
    this.cache =
        DoubleCheck.provider(
            NetworkModule_ProvidesOkHttpCacheFactory.create(
                builder.networkModule, this.application));
    // The client takes cache and application; both are set above, so the factory receives real
    // providers.
    this.okHttpClient =
        DoubleCheck.provider(
            NetworkModule_ProvidesOkHttpClientFactory.create(
                builder.networkModule, this.cache, this.application));
    // Gson with no inputs beyond the module, needed by the Retrofit builders below.
    this.gson =
        DoubleCheck.provider(NetworkModule_ProvidesGsonFactory.create(builder.networkModule));
    // Overture Retrofit from the client and Gson.
    this.overtureRetrofit =
        DoubleCheck.provider(
            NetworkModule_ProvideOvertureRetrofitFactory.create(
                builder.networkModule, this.okHttpClient, this.gson));
    // Overture REST interface from the Retrofit above.
    this.overtureRestApi =
        DoubleCheck.provider(
            ApiModule_ProvidesOvertureRestApiFactory.create(
                builder.apiModule, this.overtureRetrofit));
    // Coroutine Overture Retrofit, again from the same client and Gson.
    this.coroutineOvertureRetrofit =
            DoubleCheck.provider(
                    NetworkModule_ProvideCoroutineOvertureRetrofitFactory.create(
                            builder.networkModule, this.okHttpClient, this.gson));
    // Coroutine Overture interface; from here on remote factories take it next to overtureRestApi.
    this.coroutineOvertureApi =
            DoubleCheck.provider(
                    ApiModule_ProvidesCoroutineOvertureApiFactory.create(
                            builder.apiModule, this.coroutineOvertureRetrofit));
    // Uncached resend receipt remote factory; each get() would build a new store, but the
    // DoubleCheck below calls it once.
    this.resendReceiptRemoteEntityStoreFactory =
        ResendReceiptRemoteRemoteEntityStoreImpl_Factory.create(
            this.application, this.overtureRestApi,this.coroutineOvertureApi);
    // Cached remote store over the factory above, through the remote store module.
    this.resendReceiptRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesResendReceiptRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, this.resendReceiptRemoteEntityStoreFactory));
    // Cached local store, with the no-argument implementation factory created inline.
    this.resendReceiptLocalEntityStore =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesResendReceiptLocalEntityStoreFactory.create(
                builder.localEntityStoreModule,
                ResendReceiptLocalEntityStoreImpl_Factory.create()));
    // Repository factory with the arguments in the order network manager, remote store, local
    // store, the same order every repository factory here uses.
    this.resendReceiptRepositoryFactory =
        ResendReceiptRepositoryImpl_Factory.create(
            this.networkManager,
            this.resendReceiptRemoteEntityStore,
            this.resendReceiptLocalEntityStore);
    // Cached resend receipt repository through the repository module.
    this.resendReceiptRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesResendReceiptRepositoryFactory.create(
                builder.repositoryModule, this.resendReceiptRepositoryFactory));
    // Stored here for the use case getters' scheduler proxies. The providers above use
    // builder.appModule directly, so they do not depend on this field.
    appModule = builder.appModule;
    // Passes remote factory over the application and both Overture interfaces.
    this.passesRemoteEntityStoreFactory =
        PassesRemoteEntityStoreImpl_Factory.create(this.application, this.overtureRestApi,this.coroutineOvertureApi);
    // Cached passes remote store.
    this.passesRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesPassesRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, this.passesRemoteEntityStoreFactory));
    // Cached passes local store with an inline implementation factory.
    this.passesLocalEntityStore =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesPassLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, PassesLocalEntityStoreImpl_Factory.create()));
    // Uncached passes repository factory.
    this.passesRepositoryFactory =
        PassesRepositoryImpl_Factory.create(
            this.networkManager, this.passesRemoteEntityStore, this.passesLocalEntityStore);
    // Cached passes repository.
    this.passesRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesPassesRepositoryFactory.create(
                builder.repositoryModule, this.passesRepositoryFactory));
    // API from overtureRetrofit, so bmNetwork and overtureRestApi share one Retrofit.
    this.api =
        DoubleCheck.provider(ApiModule_ProvidesAPIFactory.create(builder.apiModule, this.overtureRetrofit));
    // Network object from the application and the api above.
    this.bmNetwork =
        DoubleCheck.provider(
            NetworkModule_ProvidesBmNetworkFactory.create(
                builder.networkModule, this.application, this.api));
    // Notification remote factory.
    this.notificationRemoteEntityStoreFactory =
        NotificationRemoteEntityStoreImpl_Factory.create(this.application, this.overtureRestApi,this.coroutineOvertureApi);
    // Cached notification remote store.
    this.notificationRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesNotificationRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, this.notificationRemoteEntityStoreFactory));
    // Cached database helper over the application, needed before the local implementation below.
    this.notificationDbHelper =
        DoubleCheck.provider(NotificationDbHelper_Factory.create(this.application));
    // Local implementation from the application and the helper, both cached.
    this.notificationLocalEntityStoreImpl =
        DoubleCheck.provider(
            NotificationLocalEntityStoreImpl_Factory.create(
                this.application, this.notificationDbHelper));
    // Cached notification local store wrapping the implementation.
    this.notificationLocalEntityStore =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesNotificationLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, this.notificationLocalEntityStoreImpl));
    // Cached notification repository implementation; unlike the passes chain, the implementation
    // itself is cached here.
    this.notificationRepositoryImpl =
        DoubleCheck.provider(
            NotificationRepositoryImpl_Factory.create(
                this.networkManager,
                this.notificationRemoteEntityStore,
                this.notificationLocalEntityStore));
    // Cached notification repository over the implementation.
    this.notificationRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesNotificationRepositoryFactory.create(
                builder.repositoryModule, this.notificationRepositoryImpl));
    // Shared preferences must be set here, ahead of the fare medium remote factory on the next
    // statement and TutorialManager further down, because both capture this field when created.
    this.sharedPreferences =
        DoubleCheck.provider(
            AppModule_ProvidesSharedPreferencesFactory.create(
                builder.appModule, this.application));
    // Fare medium remote factory; the fourth argument is the shared preferences provider set just
    // above.
    this.fareMediumRemoteEntityStoreFactory =
        FareMediumRemoteEntityStoreImpl_Factory.create(this.application,
                this.overtureRestApi, this.coroutineOvertureApi,this.sharedPreferences);
    // Cached fare medium remote store.
    this.fareMediumRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesFareMediumRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, this.fareMediumRemoteEntityStoreFactory));
    // Cached fare medium local implementation over the application.
    this.fareMediumLocalEntityStoreImpl =
        DoubleCheck.provider(FareMediumLocalEntityStoreImpl_Factory.create(this.application));
    // Cached fare medium local store.
    this.fareMediumLocalEntityStore =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesFareMediumLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, this.fareMediumLocalEntityStoreImpl));
    // Cached fare medium repository implementation.
    this.fareMediumRepositoryImpl =
        DoubleCheck.provider(
            FareMediumRepositoryImpl_Factory.create(
                this.networkManager,
                this.fareMediumRemoteEntityStore,
                this.fareMediumLocalEntityStore));
    // Cached fare medium repository.
    this.fareMediumRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesFareMediumRepositoryFactory.create(
                builder.repositoryModule, this.fareMediumRepositoryImpl));
    // User-photo remote factory.
    this.userPhotoRemoteEntityStoreFactory =
        UserPhotoRemoteEntityStoreImpl_Factory.create(this.application, this.overtureRestApi,this.coroutineOvertureApi);
    // Cached user-photo remote store.
    this.userPhotoRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesUserPhotoRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, this.userPhotoRemoteEntityStoreFactory));
    // Cached user-photo local implementation over the application.
    this.userPhotoLocalEntityStoreImpl =
        DoubleCheck.provider(UserPhotoLocalEntityStoreImpl_Factory.create(this.application));
    // Cached user-photo local store.
    this.userPhotoLocalEntityStore =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesUserPhotoLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, this.userPhotoLocalEntityStoreImpl));
    // Cached user-photo repository implementation.
    this.userPhotoRepositoryImpl =
        DoubleCheck.provider(
            UserPhotoRepositoryImpl_Factory.create(
                this.networkManager,
                this.userPhotoRemoteEntityStore,
                this.userPhotoLocalEntityStore));
    // Cached user-photo repository; initialize2 copies it into
    // provideUserPhotoRemoteStoreProvider.
    this.userPhotoRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesUserPhotoRepositoryFactory.create(
                builder.repositoryModule, this.userPhotoRepositoryImpl));
    // Scheduler factory over the builder's AppModule. It is not cached, so each get() asks the
    // module again.
    this.providesThreadSchedulerFactory =
        AppModule_ProvidesThreadSchedulerFactory.create(builder.appModule);
    // Post-execution scheduler factory, likewise uncached.
    this.postExecutionSchedulerFactory =
        AppModule_ProvidesPostExecutionSchedulerFactory.create(builder.appModule);
    // Cached GetUserPhotoStatus, built once from the repository, both scheduler factories and the
    // application.
    this.getUserPhotoStatusProvider =
        DoubleCheck.provider(
            GetUserPhotoStatus_Factory.create(
                this.userPhotoRepository,
                this.providesThreadSchedulerFactory,
                this.postExecutionSchedulerFactory,
                this.application));
    // Cached event bus with no dependencies.
    this.rxEventBus = DoubleCheck.provider(RxEventBus_Factory.create());
    // Security question remote factory.
    this.securityQuestionRemoteEntityStoreFactory =
        SecurityQuestionRemoteEntityStoreImpl_Factory.create(this.application, this.overtureRestApi,this.coroutineOvertureApi);
    // Cached security question remote store.
    this.securityQuestionRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesSecurityRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, this.securityQuestionRemoteEntityStoreFactory));
    // Cached security question local store with an inline implementation factory.
    this.securityQuestionLocalEntityStore =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesSecurityLocalEntityStoreFactory.create(
                builder.localEntityStoreModule,
                SecurityQuestionLocalEntityStoreImpl_Factory.create()));
    // Uncached security question repository factory.
    this.securityQuestionRepositoryFactory =
        SecurityQuestionRepositoryImpl_Factory.create(
            this.networkManager,
            this.securityQuestionRemoteEntityStore,
            this.securityQuestionLocalEntityStore);
    // Cached security question repository.
    this.securityQuestionRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesSecurityQuestionsFactory.create(
                builder.repositoryModule, this.securityQuestionRepositoryFactory));
    // Cached BmErrorHandler with no dependencies.
    this.bmErrorHandler = DoubleCheck.provider(BmErrorHandler_Factory.create());
    // Cached analytics adapter from AppModule and the application.
    this.analyticsPlatformAdapter =
        DoubleCheck.provider(
            AppModule_ProvidesAnalyticsHandlerFactory.create(
                builder.appModule, this.application));
    // Credit pass remote factory.
    this.creditPassRemoteEntityStoreFactory =
        CreditPassRemoteEntityStoreImpl_Factory.create(this.application, this.overtureRestApi,this.coroutineOvertureApi);
    // Cached credit pass remote store.
    this.creditPassRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesCreditPassRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, this.creditPassRemoteEntityStoreFactory));
    // Cached credit pass local store.
    this.creditPassLocalEntityStore =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesCreditPassLocalEntityStoreFactory.create(
                builder.localEntityStoreModule,
                CreditPassLocalEntityStoreImpl_Factory.create()));
    // Uncached credit pass repository factory.
    this.creditPassRepositoryFactory =
        CreditPassRepositoryImpl_Factory.create(
            this.networkManager,
            this.creditPassRemoteEntityStore,
            this.creditPassLocalEntityStore);
    // Cached credit pass repository.
    this.creditPassRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesCreditPassRepositoryFactory.create(
                builder.repositoryModule, this.creditPassRepositoryFactory));
    // Uncached ConfHelper factory over the builder's ConfigModule, context and asset parser, all
    // set earlier.
    this.confHelperFactory =
        ConfigModule_ProvideConfHelperFactory.create(
            builder.configModule, this.context, this.assetParser);
    // Cached TutorialManager over the ConfHelper factory and shared preferences, both assigned
    // above.
    this.tutorialManager =
        DoubleCheck.provider(
            TutorialManager_Factory.create(
                this.confHelperFactory,this.sharedPreferences));
    // Cached pass view factory from UiModule and the application provider.
    this.passViewFactory =
        DoubleCheck.provider(
            UiModule_ProvidePassViewFactoryFactory.create(
                builder.uiModule, application));
    // Cached SharedPrefHelper over the context provider.
    this.sharedPrefHelper =
        DoubleCheck.provider(SharedPrefHelper_Factory.create(context));
    // Cached Google Pay helper from AppModule.
    this.googlePayUtil =
            DoubleCheck.provider(
                    AppModule_ProvidesGooglePayUtilFactory.create(builder.appModule));
    // Products remote implementation, cached at the implementation level.
    this.productsRemoteStoreImpl =
            DoubleCheck.provider(
                    ProductsRemoteStoreImpl_Factory.create(this.application, this.overtureRestApi,this.coroutineOvertureApi));
    // Cached products remote store over the cached implementation.
    this.productsRemoteEntityStore =
            DoubleCheck.provider(
                    RemoteEntityStoreModule_ProductsRemoteEntityStoreFactory.create(
                            builder.remoteEntityStoreModule, this.productsRemoteStoreImpl));
    // Cached products local implementation.
    this.productsLocalStoreImpl =
            DoubleCheck.provider(ProductsLocalStoreImpl_Factory.create());
    // Cached products local store.
    this.productsLocalEntityStore =
            DoubleCheck.provider(
                    LocalEntityStoreModule_ProductsLocalEntityStoreFactory.create(
                            builder.localEntityStoreModule, this.productsLocalStoreImpl));
    // Cached product repository implementation.
    this.productRepositoryImpl =
            DoubleCheck.provider(
                    ProductRepositoryImpl_Factory.create(
                            this.networkManager, this.productsRemoteEntityStore, this.productsLocalEntityStore));
    // Cached product repository, read by the ordering and payment use case getters.
    this.productRepository =
            DoubleCheck.provider(
                    RepositoryModule_ProductRepositoryFactory.create(
                            builder.repositoryModule, this.productRepositoryImpl));
    // Payments remote factory.
    this.paymentsRemoteEntityStoreFactory =
        PaymentsRemoteEntityStoreImpl_Factory.create(this.application, this.overtureRestApi,this.coroutineOvertureApi);
    // Cached payments remote store.
    this.paymentsRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_PaymentsRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, this.paymentsRemoteEntityStoreFactory));
    // Cached payments local store with an inline implementation factory.
    this.paymentsLocalEntityStore =
        DoubleCheck.provider(
            LocalEntityStoreModule_PaymentsLocalEntityStoreFactory.create(
                builder.localEntityStoreModule,
                PaymentsLocalEntityStoreImpl_Factory.create()));
    // Cached payments repository implementation.
    this.paymentsRepositoryImpl =
        DoubleCheck.provider(
            PaymentsRepositoryImpl_Factory.create(
                this.networkManager,
                this.paymentsRemoteEntityStore,
                this.paymentsLocalEntityStore));
    // Cached payments repository.
    this.paymentsRepository =
        DoubleCheck.provider(
                RepositoryModule_PaymentsRepositoryFactory.create(
                        builder.repositoryModule, this.paymentsRepositoryImpl));
    // Discount remote factory.
    this.discountRemoteEntityStoreFactory =
        DiscountRemoteEntityStoreImpl_Factory.create(this.application, this.overtureRestApi,this.coroutineOvertureApi);
    // Cached discount remote store.
    this.discountRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesDiscountsRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, this.discountRemoteEntityStoreFactory));
    // Cached discount local store.
    this.discountLocalEntityStore =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesDiscountLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, DiscountLocalEntityStoreImpl_Factory.create()));
    // Uncached discount repository factory.
    this.discountRepositoryFactory =
        DiscountRepositoryImpl_Factory.create(
            this.networkManager,
            this.discountRemoteEntityStore,
            this.discountLocalEntityStore);
    // Cached discount repository.
    this.discountRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesDiscountRepositoryFactory.create(
                builder.repositoryModule, this.discountRepositoryFactory));
    // Stored for the BaseViewModel injectors, which pass it to the coroutine scope proxies on
    // every injection.
    this.uiModule = builder.uiModule;
    // Cached form validator.
    this.formlyDelegatesValidatorProvider =
        DoubleCheck.provider(FormlyDelegatesValidator_Factory.create());

    // Account Retrofit from the same client and Gson, built here because the authentication store
    // below needs it.
    this.accountRetrofit =
        DoubleCheck.provider(
            NetworkModule_ProvideAccountRetrofitFactory.create(
                builder.networkModule, this.okHttpClient, this.gson));
    // Account REST interface.
    this.accountRestApi =
        DoubleCheck.provider(
            ApiModule_ProvidesAccountRestApiFactory.create(
                builder.apiModule, this.accountRetrofit));

    // Coroutine account Retrofit.
    this.coroutineAccountRetrofit =
        DoubleCheck.provider(
            NetworkModule_ProvideCoroutineAccountRetrofitFactory.create(
                builder.networkModule, this.okHttpClient, this.gson));
    // Coroutine account interface.
    this.coroutineAccountApi =
        DoubleCheck.provider(
            ApiModule_ProvidesCoroutineAccountApiFactory.create(
                builder.apiModule, this.coroutineAccountRetrofit));

    // Authentication remote implementation with five inputs in this order: account REST, Overture
    // REST, application, coroutine account, coroutine Overture. All five must already be set,
    // which is why this comes after the account interfaces.
    this.authenticationRemoteEntityStoreImpl =
        DoubleCheck.provider(
            AuthenticationRemoteEntityStoreImpl_Factory.create(
                this.accountRestApi, this.overtureRestApi, this.application, this.coroutineAccountApi,this.coroutineOvertureApi));
    // Cached authentication remote store.
    this.authenticationRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesAuthenticationRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, this.authenticationRemoteEntityStoreImpl));
    // Cached authentication local store.
    this.authenticationLocalEntityStore =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesAuthenticationLocalEntityStoreFactory.create(
                builder.localEntityStoreModule,
                AuthenticationLocalEntityStoreImpl_Factory.create()));
    // Cached authentication repository implementation.
    this.authenticationRepositoryImpl =
        DoubleCheck.provider(
            AuthenticationRepositoryImpl_Factory.create(
                this.networkManager,
                this.authenticationRemoteEntityStore,
                this.authenticationLocalEntityStore));
    // Cached authentication repository.
    this.authenticationRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesAuthenticationRepositoryFactory.create(
                builder.repositoryModule, this.authenticationRepositoryImpl));
    // Delete-account remote factory with the same five inputs in the same order as the
    // authentication one.
    this.deleteAccountRemoteEntityStoreFactory =
        DeleteAccountRemoteEntityStoreImpl_Factory.create(
            this.accountRestApi, this.overtureRestApi, this.application, this.coroutineAccountApi,this.coroutineOvertureApi);
    // Cached delete-account remote store.
    this.deleteAccountRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesDeleteAccountRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, this.deleteAccountRemoteEntityStoreFactory));
    // Cached delete-account local store.
    this.deleteAccountLocalEntityStore =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesDeleteAccountLocalEntityStoreFactory.create(
                builder.localEntityStoreModule,
                DeleteAccountLocalEntityStoreImpl_Factory.create()));
    // Uncached delete-account repository factory.
    this.deleteAccountRepositoryFactory =
        DeleteAccountRepositoryImpl_Factory.create(
            this.networkManager,
            this.deleteAccountRemoteEntityStore,
            this.deleteAccountLocalEntityStore);
    // Cached delete-account repository.
    this.deleteAccountRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesDeleteAccountRepositoryFactory.create(
                builder.repositoryModule, this.deleteAccountRepositoryFactory));
    // Set last in this pass. initialize2 copies it into providesErrorHandlerProvider before
    // GetUserPhoto and SetUserPhoto take it, so it must stay in initialize.
    this.errorHandler = DoubleCheck.provider(AppModule_ProvideErrorHandlerFactory.create(builder.appModule));

  }

  /**
   * Second pass of construction. It builds the send pass, order history, subscriptions, voucher
   * redeem, ticket history, notification settings, native app support, manage, GTFS, fare capping,
   * store filters, transfer pass, cart, agency and activate-fare chains plus the two user-photo
   * use cases. At the end it publishes the repository names that the use case getters read.
   */
  private void initialize2(final Builder builder) {
    // The first pass set these providers under other names; the readers use the names below.
    this.applicationProvider = application;
    // Each of these assignments shares the provider object, not a copy of its value, so get()
    // through either name returns the one cached instance.
    this.accountRestApiProvider = accountRestApi;
    this.coroutineAccountApiProvider = coroutineAccountApi;
    this.overtureRestApiProvider = overtureRestApi;
    this.coroutineOvertureApiProvider = coroutineOvertureApi;
    this.contextProvider = context;
    this.gsonProvider = gson;
    this.assetParserProvider = assetParser;
    this.networkManagerProvider = networkManager;
    this.providesErrorHandlerProvider = errorHandler;
    // This name receives the user-photo repository provider, which GetUserPhoto and SetUserPhoto
    // read further down.
    this.provideUserPhotoRemoteStoreProvider = userPhotoRepository;
    this.sharedPreferencesProvider = sharedPreferences;
    // Two more names for the same network provider; the settings, add-card and autoload view
    // models read bMNetworkProvider, and getTicketStorageViewModel reads bMNetwork.
    this.bMNetworkProvider = bmNetwork;
    this.bMNetwork = bmNetwork;
    this.rxUtilsProvider = rxUtils;
    this.rxEventBusProvider = rxEventBus;
    this.analyticsPlatformAdapterProvider = analyticsPlatformAdapter;
    this.tutorialManagerProvider = tutorialManager;
    this.passViewFactoryProvider = passViewFactory;
    // From here on, the remote factories read the copied names, which already hold the providers
    // from initialize.
    this.sendPassRemoteEntityStoreFactory =
        SendPassRemoteEntityStoreImpl_Factory.create(
            applicationProvider,
            overtureRestApiProvider,
            coroutineOvertureApiProvider);

    // Cached send pass remote store.
    this.sendPassRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesSendPassRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, sendPassRemoteEntityStoreFactory));

    // Cached send pass local store.
    this.sendPassLocalEntityStore = DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesSendPassLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, SendPassLocalEntityStoreImpl_Factory.create()));

    // Uncached send pass repository factory using networkManagerProvider.
    this.sendPassRepositoryImplFactory =
        SendPassRepositoryImpl_Factory.create(
            networkManagerProvider, sendPassRemoteEntityStore, sendPassLocalEntityStore);

    // Cached send pass repository.
    this.provideSendPassRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesSendPassRepositoryFactory.create(
                builder.repositoryModule, sendPassRepositoryImplFactory));

    // Order history remote factory.
    this.orderHistoryRemoteEntityStoreFactory =
        OrderHistoryRemoteEntityStoreImpl_Factory.create(
            applicationProvider,
            overtureRestApiProvider,
            coroutineOvertureApiProvider);

    // Cached order history remote store.
    this.orderHistoryRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesOrderHistoryRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, orderHistoryRemoteEntityStoreFactory));

    // Cached order history local store.
    this.orderHistoryLocalEntityStore = DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesOrderHistoryLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, OrderHistoryLocalEntityStoreImpl_Factory.create()));

    // Uncached order history repository factory.
    this.orderHistoryRepositoryImplFactory =
        OrderHistoryRepositoryImpl_Factory.create(
            networkManagerProvider, orderHistoryRemoteEntityStore, orderHistoryLocalEntityStore);

    // Cached order history repository.
    this.provideOrderHistoryRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesOrderHistoryRepositoryFactory.create(
                builder.repositoryModule, orderHistoryRepositoryImplFactory));

    // Subscriptions remote factory.
    this.subscriptionsRemoteEntityStoreFactory =
        SubscriptionsRemoteEntityStoreImpl_Factory.create(
            applicationProvider,
            overtureRestApiProvider,
            coroutineOvertureApiProvider);

    // Cached subscriptions remote store.
    this.subscriptionsRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesSubscriptionsRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, subscriptionsRemoteEntityStoreFactory));

    // Cached subscriptions local store.
    this.subscriptionsLocalEntityStore = DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesSubscriptionsLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, SubscriptionsLocalEntityStoreImpl_Factory.create()));

    // Uncached subscriptions repository factory.
    this.subscriptionsRepositoryImplFactory =
        SubscriptionsRepositoryImpl_Factory.create(
            networkManagerProvider, subscriptionsRemoteEntityStore, subscriptionsLocalEntityStore);

    // Cached subscriptions repository, built through RepositoryModule_ProvidesFactory, the module
    // factory whose name carries no feature.
    this.provideSubscriptionsRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesFactory.create(
                builder.repositoryModule, subscriptionsRepositoryImplFactory));

    // Voucher redeem remote factory.
    this.voucherRedeemRemoteEntityStoreFactory =
        VoucherRedeemRemoteEntityStoreImpl_Factory.create(
            applicationProvider,
            overtureRestApiProvider,
            coroutineOvertureApiProvider);

    // Cached voucher redeem remote store.
    this.voucherRedeemRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesVoucherRedeemRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, voucherRedeemRemoteEntityStoreFactory));

    // Cached voucher redeem local store.
    this.voucherRedeemLocalEntityStore = DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesVoucherRedeemLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, VoucherRedeemLocalEntityStoreImpl_Factory.create()));

    // Uncached voucher redeem repository factory.
    this.voucherRedeemRepositoryImplFactory =
        VoucherRedeemRepositoryImpl_Factory.create(
            networkManagerProvider, voucherRedeemRemoteEntityStore, voucherRedeemLocalEntityStore);

    // Cached voucher redeem repository.
    this.provideVoucherRedeemRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesVoucherRedeemRepositoryFactory.create(
                builder.repositoryModule, voucherRedeemRepositoryImplFactory));

    // Ticket history remote factory.
    this.ticketHistoryRemoteEntityStoreFactory =
        TicketHistoryRemoteEntityStoreImpl_Factory.create(
            applicationProvider,
            overtureRestApiProvider,
            coroutineOvertureApiProvider);

    // Cached ticket history remote store, produced by the module's
    // ProvidesHistoryPassesRemoteEntityStore factory.
    this.ticketHistoryRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesHistoryPassesRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, ticketHistoryRemoteEntityStoreFactory));

    // Cached ticket history local store.
    this.ticketHistoryLocalEntityStore = DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesTicketHistoryLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, TicketHistoryLocalEntityStoreImpl_Factory.create()));

    // Uncached ticket history repository factory.
    this.ticketHistoryRepositoryImplFactory =
        TicketHistoryRepositoryImpl_Factory.create(
            networkManagerProvider, ticketHistoryRemoteEntityStore, ticketHistoryLocalEntityStore);

    // Cached ticket history repository.
    this.provideTicketHistoryRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesTicketHistoryRepositoryFactory.create(
                builder.repositoryModule, ticketHistoryRepositoryImplFactory));

    // Notification settings remote factory.
    this.notificationSettingsRemoteEntityStoreFactory =
        NotificationSettingsRemoteEntityStoreImpl_Factory.create(
            applicationProvider,
            overtureRestApiProvider,
            coroutineOvertureApiProvider);

    // Cached notification settings remote store.
    this.notificationSettingsRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesNotificationSettingsRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, notificationSettingsRemoteEntityStoreFactory));

    // Cached notification settings local store.
    this.notificationSettingsLocalEntityStore = DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesNotificationSettingsLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, NotificationSettingsLocalEntityStoreImpl_Factory.create()));

    // Uncached notification settings repository factory.
    this.notificationSettingsRepositoryImplFactory =
        NotificationSettingsRepositoryImpl_Factory.create(
            networkManagerProvider,
            notificationSettingsRemoteEntityStore,
            notificationSettingsLocalEntityStore);

    // Cached notification settings repository.
    this.provideNotificationSettingsRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesNotificationSettingsRepositoryFactory.create(
                builder.repositoryModule, notificationSettingsRepositoryImplFactory));

    // Native app support remote factory.
    this.nativeAppSupportRemoteEntityStoreFactory =
        NativeAppSupportRemoteEntityStoreImpl_Factory.create(
            applicationProvider,
            overtureRestApiProvider,
            coroutineOvertureApiProvider);

    // The remote store provider is built with
    // RemoteEntityStoreModule_ProvidesNativeAppSupportLocalEntityStoreFactory fed with the remote
    // factory above, and is stored as the remote store.
    this.nativeAppSupportRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesNativeAppSupportLocalEntityStoreFactory.create(
                builder.remoteEntityStoreModule, nativeAppSupportRemoteEntityStoreFactory));

    // Cached native app support local store.
    this.nativeAppSupportLocalEntityStore = DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesNativeAppSupportLocalEntityStoreFactory.create(
                builder.localEntityStoreModule,
                NativeAppSupportLocalEntityStoreImpl_Factory.create()));

    // Uncached native app support repository factory.
    this.nativeAppSupportRepositoryImplFactory =
        NativeAppSupportRepositoryImpl_Factory.create(
            networkManagerProvider, nativeAppSupportRemoteEntityStore, nativeAppSupportLocalEntityStore);

    // Cached native app support repository.
    this.provideNativeAppSupportRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesNativeAppSupportRepositoryFactory.create(
                builder.repositoryModule, nativeAppSupportRepositoryImplFactory));

    // Manage remote factory.
    this.manageRemoteEntityStoreFactory =
        ManageRemoteEntityStoreImpl_Factory.create(
            applicationProvider,
            overtureRestApiProvider,
            coroutineOvertureApiProvider);

    // Cached manage remote store.
    this.manageRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ManageRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, manageRemoteEntityStoreFactory));

    // Cached manage local store.
    this.manageLocalEntityStore = DoubleCheck.provider(
            LocalEntityStoreModule_ManageLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, ManageLocalEntityStoreImpl_Factory.create()));

    // Cached manage repository implementation.
    this.manageRepositoryImplProvider =
        DoubleCheck.provider(
            ManageRepositoryImpl_Factory.create(
                networkManagerProvider, manageRemoteEntityStore, manageLocalEntityStore));

    // Cached manage repository, stored under provideItineraryRepositoryProvider and later copied
    // to manageRepository.
    this.provideItineraryRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ManageRepositoryFactory.create(
                builder.repositoryModule, manageRepositoryImplProvider));

    // Cached GetUserPhoto; both of its inputs were copied at the top of this method, so neither is
    // null here.
    this.getUserPhotoProvider =
        DoubleCheck.provider(
            GetUserPhoto_Factory.create(provideUserPhotoRemoteStoreProvider, providesErrorHandlerProvider));

    // Cached SetUserPhoto with the same two inputs.
    this.setUserPhotoProvider =
        DoubleCheck.provider(
            SetUserPhoto_Factory.create(provideUserPhotoRemoteStoreProvider, providesErrorHandlerProvider));

    // The GTFS remote factory takes only the application and the Overture REST interface.
    this.gtfsRemoteEntityStoreFactory =
        GTFSRemoteEntityStoreImpl_Factory.create(
            applicationProvider,
            overtureRestApiProvider);

    // Cached GTFS remote store.
    this.gtfsRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesGTFSRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, gtfsRemoteEntityStoreFactory));

    // The GTFS local implementation factory takes the context, not the application.
    this.gtfsLocalEntityStoreFactory = GTFSLocalEntityStoreImpl_Factory.create(contextProvider);

    // Cached GTFS local store.
    this.gtfsLocalEntityStore = DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesGTFSLocalEntityStoreImplFactory.create(
                builder.localEntityStoreModule, gtfsLocalEntityStoreFactory));

    // Uncached GTFS repository factory.
    this.gTFSRepositoryImplFactory =
        GTFSRepositoryImpl_Factory.create(
            networkManagerProvider, gtfsRemoteEntityStore, gtfsLocalEntityStore);

    // Cached GTFS repository, later copied to gtfsRepository.
    this.gTFSRepository =
        DoubleCheck.provider(
            RepositoryModule_ProvidesGTFSRepositoryFactory.create(
                builder.repositoryModule, gTFSRepositoryImplFactory));

    // Fare capping remote factory.
    this.fareCappingRemoteEntityStoreFactory =
        FareCappingRemoteEntityStoreImpl_Factory.create(
            applicationProvider,
            overtureRestApiProvider,
            coroutineOvertureApiProvider);

    // Cached fare capping remote store.
    this.fareCappingRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesFareCappingRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, fareCappingRemoteEntityStoreFactory));

    // Cached fare capping local store.
    this.fareCappingLocalEntityStore = DoubleCheck.provider(
            LocalEntityStoreModule_ProvideFareCappingLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, FareCappingLocalEntityStoreImpl_Factory.create()));

    // Cached fare capping repository implementation.
    this.fareCappingRepositoryImplProvider =
        DoubleCheck.provider(
            FareCappingRepositoryImpl_Factory.create(
                networkManagerProvider, fareCappingRemoteEntityStore, fareCappingLocalEntityStore));

    // Cached fare capping repository.
    this.provideFareCappingRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesFareCappingRepositoryFactory.create(
                builder.repositoryModule, fareCappingRepositoryImplProvider));

    // New-filters remote factory.
    this.newFiltersRemoteEntityStoreFactory =
        NewFiltersRemoteEntityStoreImpl_Factory.create(
            applicationProvider,
            overtureRestApiProvider,
            coroutineOvertureApiProvider);

    // Cached new-filters remote store.
    this.newFiltersRemoteEntityStore =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesNewFiltersRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, newFiltersRemoteEntityStoreFactory));

    // Cached new-filters local store.
    this.newFiltersLocalEntityStore = DoubleCheck.provider(
            LocalEntityStoreModule_ProvidersNewFiltersLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, NewFiltersLocalEntityStoreImpl_Factory.create()));

    // Uncached new-filters repository factory.
    this.newFiltersRepositoryImplFactory =
        NewFiltersRepositoryImpl_Factory.create(
            networkManagerProvider, newFiltersRemoteEntityStore, newFiltersLocalEntityStore);

    // The store filters repository provider is produced from the new-filters implementation
    // factory through the module's ProvidesStoreFiltersRepository factory.
    this.storeFiltersRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesStoreFiltersRepositoryFactory.create(
                builder.repositoryModule, newFiltersRepositoryImplFactory));

    // Transfer pass remote factory.
    this.transferPassRemoteEntityStoreFactory =
        TransferPassRemoteEntityStoreImpl_Factory.create(
            applicationProvider,
            overtureRestApiProvider,
            coroutineOvertureApiProvider);

    // Cached transfer pass remote store.
    this.transferPassRemoteEntityStoreProvider =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesTransferPassRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, transferPassRemoteEntityStoreFactory));

    // Cached transfer pass local store.
    this.transferPassLocalEntityStoreProvider = DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesTransferPassLocalEntityStoreFactory.create(
                builder.localEntityStoreModule,
                TransferPassLocalEntityStoreImpl_Factory.create()));

    // Uncached transfer pass repository factory.
    this.transferPassRepositoryImplFactory =
        TransferPassRepositoryImpl_Factory.create(
            networkManagerProvider,
            transferPassRemoteEntityStoreProvider,
            transferPassLocalEntityStoreProvider);

    // Cached transfer pass repository, stored under provideIineraryFilterRepositoryProvider and
    // later copied to transferPassRepository.
    this.provideIineraryFilterRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesTransferPassRepositoryFactory.create(
                builder.repositoryModule, transferPassRepositoryImplFactory));

    // Cart remote implementation with no inputs, cached.
    this.cartItemsRemoteEntityStoreImplProvider =
        DoubleCheck.provider(CartItemsRemoteEntityStoreImpl_Factory.create());

    // Cached cart remote store.
    this.cartItemsRemoteEntityStoreProvider =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesCartItemsRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, cartItemsRemoteEntityStoreImplProvider));

    // The cart local implementation needs the shared preferences and Gson copies made at the top
    // of this method.
    this.cartItemsLocalEntityStoreImplProvider =
        DoubleCheck.provider(
            CartItemsLocalEntityStoreImpl_Factory.create(sharedPreferencesProvider, gsonProvider));

    // Cached cart local store.
    this.cartItemsLocalEntityStoreProvider =
        DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesCartItemsLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, cartItemsLocalEntityStoreImplProvider));

    // Cached cart repository implementation.
    this.cartItemsRepositoryImplProvider =
        DoubleCheck.provider(
            CartItemsRepositoryImpl_Factory.create(
                networkManagerProvider,
                cartItemsRemoteEntityStoreProvider,
                cartItemsLocalEntityStoreProvider));

    // Cached cart repository.
    this.provideCartItemsRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesCartItemsRepositoryFactory.create(
                builder.repositoryModule, cartItemsRepositoryImplProvider));

    // Agency remote factory with the same five-input order as the authentication store, read
    // through the copied names.
    this.agencyRemoteEntityStoreFactory =
        AgencyRemoteEntityStoreImpl_Factory.create(
            accountRestApiProvider,
            overtureRestApiProvider,
            applicationProvider,
            coroutineAccountApiProvider,
            coroutineOvertureApiProvider);

    // Cached agency remote store.
    this.agencyRemoteEntityStoreProvider =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesAgencyRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, agencyRemoteEntityStoreFactory));

    // Cached agency local store.
    this.agencyLocalEntityStoreProvider = DoubleCheck.provider(
            LocalEntityStoreModule_ProvidesAgencyLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, AgencyLocalEntityStoreImpl_Factory.create()));

    // Uncached agency repository factory.
    this.agencyRepositoryImplFactory =
        AgencyRepositoryImpl_Factory.create(
            networkManagerProvider,
            agencyRemoteEntityStoreProvider,
            agencyLocalEntityStoreProvider);

    // Cached agency repository.
    this.provideAgencyFilterRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvidesAgencyFilterRepositoryFactory.create(
                builder.repositoryModule, agencyRepositoryImplFactory));

    // Activate-fare remote factory.
    this.activateFareRemoteEntityStoreFactory =
        ActivateFareRemoteEntityStoreImpl_Factory.create(
            applicationProvider,
            overtureRestApiProvider,
            coroutineOvertureApiProvider);

    // Cached activate-fare remote store.
    this.activateFareRemoteEntityStoreProvider =
        DoubleCheck.provider(
            RemoteEntityStoreModule_ProvidesActivateFareRemoteEntityStoreFactory.create(
                builder.remoteEntityStoreModule, activateFareRemoteEntityStoreFactory));

    // Cached activate-fare local store.
    this.provideActivateFareLocalEntityStoreProvider =
    DoubleCheck.provider(
            LocalEntityStoreModule_ProvideActivateFareLocalEntityStoreFactory.create(
                builder.localEntityStoreModule, ActivateFareLocalEntityStoreImpl_Factory.create()));

    // Uncached activate-fare repository factory, with the network manager first as in every other
    // chain.
    this.activateFareRepositoryImplFactory = ActivateFareRepositoryImpl_Factory.create(networkManagerProvider, activateFareRemoteEntityStoreProvider,provideActivateFareLocalEntityStoreProvider);

    // Cached activate-fare repository.
    this.provideActivateFareRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvidesActivateFareRepositoryFactory.create(builder.repositoryModule,activateFareRepositoryImplFactory));
    // The repositories built above, under the names that the use case getters read.
    this.manageRepository = provideItineraryRepositoryProvider;
    // Read by getNativeAppSupportUseCase.
    this.nativeAppSupportRepository = provideNativeAppSupportRepository;
    this.agencyRepository = provideAgencyFilterRepositoryProvider;
    // The schedules and agencies use cases read this name.
    this.gtfsRepository = gTFSRepository;
    this.fareCappingRepository = provideFareCappingRepositoryProvider;
    this.notificationSettingsRepository = provideNotificationSettingsRepository;
    this.cartItemsRepository = provideCartItemsRepositoryProvider;
    this.activateFareRepository = provideActivateFareRepositoryProvider;
    this.subscriptionsRepository = provideSubscriptionsRepository;
    this.storeFiltersRepository = storeFiltersRepositoryProvider;
    this.sendPassRepository = provideSendPassRepository;
    // transferPassRepository receives the provider that holds the transfer pass repository, which
    // getTransferPassUseCase reads.
    this.transferPassRepository = provideIineraryFilterRepositoryProvider;
    this.ticketHistoryRepository = provideTicketHistoryRepository;
    this.orderHistoryRepository = provideOrderHistoryRepository;
    // Set last; the voucher redeem use case reads it.
    this.voucherRedeemRepository = provideVoucherRedeemRepository;
  }

  /**
   * Sets the BaseMvpFragment fields first, then the fragment's own. It reaches getConfHelper four
   * times and builds a brand-new presenter for this fragment.
   */
  private AcceptPaymentFragment injectAcceptPaymentFragment(AcceptPaymentFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    AcceptPaymentFragment_MembersInjector.injectGson(instance, gson.get());
    AcceptPaymentFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    AcceptPaymentFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferences.get());
    AcceptPaymentFragment_MembersInjector.injectPresenter(instance, getAcceptPaymentPresenter());
    AcceptPaymentFragment_MembersInjector.injectEventBus(instance, rxEventBus.get());
    AcceptPaymentFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    return instance;
  }

  /**
   * The analytics adapter is set twice, on the BaseActivity field and on the activity's own field,
   * both from the one cached adapter.
   */
  private AcceptPaymentActivity injectAcceptPaymentActivity(AcceptPaymentActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    AcceptPaymentActivity_MembersInjector.injectGson(instance, gson.get());
    AcceptPaymentActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferences.get());
    AcceptPaymentActivity_MembersInjector.injectRxUtils(instance, rxUtils.get());
    AcceptPaymentActivity_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    return instance;
  }

  /**
   * Base MVVM fields first, then a new AccountManagementViewModel built for this fragment.
   */
  private AccountManagementFragment injectAccountManagementFragment(
      AccountManagementFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    AccountManagementFragment_MembersInjector.injectAccountManagementViewModel(
        instance, getAccountManagementViewModel());
    AccountManagementFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    return instance;
  }

  /**
   * Only the two BaseMvvmFragment fields are injected for this fragment.
   */
  private AccountPhotoFragment injectAccountPhotoFragment(AccountPhotoFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    return instance;
  }

  /**
   * Base fields only.
   */
  private AccountPhotoStandardsFragment injectAccountPhotoStandardsFragment(
      AccountPhotoStandardsFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    return instance;
  }

  /**
   * Base fields only.
   */
  private AccountPhotoUploadFragment injectAccountPhotoUploadFragment(
      AccountPhotoUploadFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    return instance;
  }

  /**
   * The BaseViewModel trio is the application plus I/O and UI coroutine scopes, each scope
   * obtained by calling the UiModule proxy on this injection.
   */
  private AccountPhotoViewModel injectAccountPhotoViewModel(AccountPhotoViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(
        instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(
        instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Besides the base fields, it gets the cached SharedPrefHelper and event bus.
   */
  private ActivateFareFragment injectActivateFareFragment(ActivateFareFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    ActivateFareFragment_MembersInjector.injectSharedPrefHelper(instance, sharedPrefHelper.get());
    ActivateFareFragment_MembersInjector.injectEventBus(instance, rxEventBus.get());
    return instance;
  }

  /**
   * BaseViewModel fields only; the use cases came through the constructor.
   */
  private ActivateFareViewModel injectActivateFareViewModel(ActivateFareViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(
        instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(
        instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Also receives the cached asset parser.
   */
  private AddPaymentCardFragment injectAddPaymentCardFragment(AddPaymentCardFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    AddPaymentCardFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    AddPaymentCardFragment_MembersInjector.injectAssetParser(instance, assetParser.get());
    return instance;
  }

  /**
   * Base fields plus the analytics adapter.
   */
  private AddPaymentMethodsFragment injectAddPaymentMethodsFragment(
      AddPaymentMethodsFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    AddPaymentMethodsFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    return instance;
  }

  /**
   * Base fields plus the analytics adapter.
   */
  private AddWalletFragment injectAddWalletFragment(AddWalletFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    AddWalletFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    return instance;
  }

  /**
   * Base fields plus the analytics adapter.
   */
  private AutoloadFragment injectAutoloadFragment(AutoloadFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    AutoloadFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    return instance;
  }

  /**
   * BaseViewModel fields only.
   */
  private AutoloadViewModel injectAutoloadViewModel(AutoloadViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(
        instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(
        instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Base fields plus the analytics adapter.
   */
  private AvailablePassesFragment injectAvailablePassesFragment(AvailablePassesFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    AvailablePassesFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    return instance;
  }

  /**
   * After the base fields it sets two use cases by member injection, each newly built, since the
   * factory passes only ConfHelper.
   */
  private AvailablePassesViewModel injectAvailablePassesViewModel(AvailablePassesViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(
        instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(
        instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    AvailablePassesViewModel_MembersInjector.injectFareMediumContentUseCase(
        instance, getGetFareMediumContents());
    AvailablePassesViewModel_MembersInjector.injectFareMediumDeepLinkPassActivationUseCase(
        instance, getFareMediumDeepLinkPassActivationUseCase());
    return instance;
  }

  /**
   * Base fields only.
   */
  private BaseFeatureToggleFragment injectBaseFeatureToggleFragment(
      BaseFeatureToggleFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    return instance;
  }

  /**
   * ConfHelper only; SingleItemRowHolder reuses this holder's injector for the same field.
   */
  private BaseItemRowHolder injectBaseItemRowHolder(BaseItemRowHolder instance) {
    BaseItemRowHolder_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Sets only the BaseViewModel fields; inject(BaseViewModel) goes through here.
   */
  private BaseViewModel injectBaseViewModel(BaseViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(
        instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(
        instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Base fields plus the analytics adapter.
   */
  private BlockUnblockCardFragment injectBlockUnblockCardFragment(
      BlockUnblockCardFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    BlockUnblockCardFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    return instance;
  }

  /**
   * Base fields, then the update-state use case by member injection.
   */
  private BlockUnblockCardViewModel injectBlockUnblockCardViewModel(
      BlockUnblockCardViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(
        instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(
        instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    BlockUnblockCardViewModel_MembersInjector.injectUpdateStateUseCase(
        instance, getUpdateFareMediumStateUseCase());
    return instance;
  }

  /**
   * ConfHelper only.
   */
  private BmSwipeRefreshLayout injectBmSwipeRefreshLayout(BmSwipeRefreshLayout instance) {
    BmSwipeRefreshLayout_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Analytics adapter only.
   */
  private ButtonAdapterDelegate.ButtonViewHolder injectButtonViewHolder(
      ButtonAdapterDelegate.ButtonViewHolder instance) {
    ButtonAdapterDelegate_ButtonViewHolder_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    return instance;
  }

  /**
   * Base fields, then preferences, analytics adapter, Google Pay helper and Gson, all cached.
   */
  private BuyTicketFragment injectBuyTicketFragment(BuyTicketFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    BuyTicketFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferences.get());
    BuyTicketFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    BuyTicketFragment_MembersInjector.injectGooglePayUtil(instance, googlePayUtil.get());
    BuyTicketFragment_MembersInjector.injectGson(instance, gson.get());
    return instance;
  }

  /**
   * BaseActivity and MasterActivity fields first, then the activity's Gson, preferences and
   * SharedPrefHelper.
   */
  private BuyTicketsActivity injectBuyTicketsActivity(BuyTicketsActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    BuyTicketsActivity_MembersInjector.injectGson(instance, gson.get());
    BuyTicketsActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferences.get());
    BuyTicketsActivity_MembersInjector.injectSharedPrefHelper(instance, sharedPrefHelper.get());
    return instance;
  }

  /**
   * Also gets a new CardHistoryAdapter built with its own ConfHelper lookup.
   */
  private CardHistoryFragment injectCardHistoryFragment(CardHistoryFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    CardHistoryFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    CardHistoryFragment_MembersInjector.injectCardHistoryAdapter(
        instance, getCardHistoryAdapter());
    return instance;
  }

  /**
   * BaseViewModel fields only.
   */
  private CardHistoryViewModel injectCardHistoryViewModel(CardHistoryViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(
        instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(
        instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Base fields, a new view model and the analytics adapter.
   */
  private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    ChangePasswordFragment_MembersInjector.injectChangePasswordViewModel(
        instance, getChangePasswordViewModel());
    ChangePasswordFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    return instance;
  }

  /**
   * The analytics adapter is set on both the BaseActivity field and the activity's own field.
   */
  private CreateOrLinkCardActivity injectCreateOrLinkCardActivity(
      CreateOrLinkCardActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    CreateOrLinkCardActivity_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    return instance;
  }

  /**
   * The InfoMenuBaseFragment preferences are set between the base fields and the fragment's own
   * analytics adapter.
   */
  private CreateVirtualCardFragment injectCreateVirtualCardFragment(
      CreateVirtualCardFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    InfoMenuBaseFragment_MembersInjector.injectSharedPreferences(
        instance, sharedPreferences.get());
    CreateVirtualCardFragment_MembersInjector.injectAnalyticsPlatformAdapter(
        instance, analyticsPlatformAdapter.get());
    return instance;
  }

  /**
   * BaseViewModel fields only.
   */
  private CreateVirtualCardViewModel injectCreateVirtualCardViewModel(
      CreateVirtualCardViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(
        instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(
        instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * The application object gets the cached network manager and a ConfHelper.
   */
  private CustomerMobileApp injectCustomerMobileApp(CustomerMobileApp instance) {
    CustomerMobileApp_MembersInjector.injectNetworkManager(instance, networkManager.get());
    CustomerMobileApp_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * ConfHelper only.
   */
  private DatePickerFragment injectDatePickerFragment(DatePickerFragment instance) {
    DatePickerFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Base fields, a new DeleteAccountViewModel and a new TransferFundAdapter.
   */
  private DeleteAccountFragment injectDeleteAccountFragment(DeleteAccountFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    DeleteAccountFragment_MembersInjector.injectViewModel(instance, getDeleteAccountViewModel());
    DeleteAccountFragment_MembersInjector.injectAdapter(instance, getTransferFundAdapter());
    return instance;
  }

  /**
   * BaseViewModel fields only; getDeleteAccountViewModel calls this after its factory.
   */
  private DeleteAccountViewModel injectDeleteAccountViewModel(DeleteAccountViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(
        instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(
        instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * ConfHelper only.
   */
  private EmailIntentBuilder injectEmailIntentBuilder(EmailIntentBuilder instance) {
    EmailIntentBuilder_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

    /**
     * Base fields only.
     */
    private FareCappingFragment injectFareCappingFragment(FareCappingFragment fareCappingFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(fareCappingFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(fareCappingFragment, this.rxUtils.get());
        return fareCappingFragment;
    }

    /**
     * BaseViewModel fields, then the fare capping use case, since the factory takes no arguments.
     */
    private FareCappingViewModel injectFareCappingViewModel(FareCappingViewModel fareCappingViewModel) {
        BaseViewModel_MembersInjector.injectApplication(fareCappingViewModel, this.application.get());
        BaseViewModel_MembersInjector.injectIoScope(fareCappingViewModel, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(this.uiModule));
        BaseViewModel_MembersInjector.injectUiScope(fareCappingViewModel, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(this.uiModule));
        FareCappingViewModel_MembersInjector.injectFareCappingUseCase(fareCappingViewModel, getGetFareCappingUseCase());
        return fareCappingViewModel;
    }

    /**
     * Eight injector calls. The presenter comes from getPresenter, which runs injectPresenter
     * first, so this fragment's presenter is fully filled before assignment.
     */
    private FareMediumFragment injectFareMediumFragment(FareMediumFragment fareMediumFragment) {
        BaseMvpFragment_MembersInjector.injectRxUtils(fareMediumFragment, this.rxUtils.get());
        BaseMvpFragment_MembersInjector.injectConfHelper(fareMediumFragment, getConfHelper());
        FareMediumFragment_MembersInjector.injectConfigHelper(fareMediumFragment, getConfHelper());
        FareMediumFragment_MembersInjector.injectUseTicketsPresenter(fareMediumFragment, getPresenter());
        FareMediumFragment_MembersInjector.injectAnalyticsPlatformAdapter(fareMediumFragment, this.analyticsPlatformAdapter.get());
        FareMediumFragment_MembersInjector.injectEventBus(fareMediumFragment, this.rxEventBus.get());
        FareMediumFragment_MembersInjector.injectTutorialManager(fareMediumFragment, this.tutorialManager.get());
        FareMediumFragment_MembersInjector.injectSharedPreferences(fareMediumFragment, this.sharedPreferences.get());
        return fareMediumFragment;
    }

    /**
     * Base fields plus the analytics adapter.
     */
    private FareMediumListToAttachPassFragment injectFareMediumListToAttachPassFragment(FareMediumListToAttachPassFragment fareMediumListToAttachPassFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(fareMediumListToAttachPassFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(fareMediumListToAttachPassFragment, this.rxUtils.get());
        FareMediumListToAttachPassFragment_MembersInjector.injectAnalyticsPlatformAdapter(fareMediumListToAttachPassFragment, this.analyticsPlatformAdapter.get());
        return fareMediumListToAttachPassFragment;
    }

    /**
     * BaseViewModel fields only.
     */
    private FareMediumListToAttachPassViewModel injectFareMediumListToAttachPassViewModel(FareMediumListToAttachPassViewModel fareMediumListToAttachPassViewModel) {
        BaseViewModel_MembersInjector.injectApplication(fareMediumListToAttachPassViewModel, this.application.get());
        BaseViewModel_MembersInjector.injectIoScope(fareMediumListToAttachPassViewModel, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(this.uiModule));
        BaseViewModel_MembersInjector.injectUiScope(fareMediumListToAttachPassViewModel, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(this.uiModule));
        return fareMediumListToAttachPassViewModel;
    }

    /**
     * ConfHelper only.
     */
    private FareMediumViewHolder injectFareMediumViewHolder(FareMediumViewHolder fareMediumViewHolder) {
        FareMediumViewHolder_MembersInjector.injectConfHelper(fareMediumViewHolder, getConfHelper());
        return fareMediumViewHolder;
    }

    /**
     * The view model comes from the public getForgotPasswordViewModel, so it is already
     * BaseViewModel-injected.
     */
    private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment forgotPasswordFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(forgotPasswordFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(forgotPasswordFragment, this.rxUtils.get());
        ForgotPasswordFragment_MembersInjector.injectAnalyticsPlatformAdapter(forgotPasswordFragment, this.analyticsPlatformAdapter.get());
        ForgotPasswordFragment_MembersInjector.injectViewModel(forgotPasswordFragment, getForgotPasswordViewModel());
        return forgotPasswordFragment;
    }

    /**
     * BaseViewModel fields only.
     */
    private ForgotPasswordViewModel injectForgotPasswordViewModel(ForgotPasswordViewModel forgotPasswordViewModel) {
        BaseViewModel_MembersInjector.injectApplication(forgotPasswordViewModel, this.application.get());
        BaseViewModel_MembersInjector.injectIoScope(forgotPasswordViewModel, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(this.uiModule));
        BaseViewModel_MembersInjector.injectUiScope(forgotPasswordViewModel, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(this.uiModule));
        return forgotPasswordViewModel;
    }

    /**
     * ConfHelper and the cached form validator.
     */
    private FormlyAdapter injectFormlyAdapter(FormlyAdapter formlyAdapter) {
        FormlyAdapter_MembersInjector.injectConfHelper(formlyAdapter, getConfHelper());
        FormlyAdapter_MembersInjector.injectFormlyDelegatesValidator(formlyAdapter, this.formlyDelegatesValidatorProvider.get());
        return formlyAdapter;
    }

    /**
     * ConfHelper only.
     */
    private ImageRendererFragment injectImageRendererFragment(ImageRendererFragment imageRendererFragment) {
        ImageRendererFragment_MembersInjector.injectConfHelper(imageRendererFragment, getConfHelper());
        return imageRendererFragment;
    }

    /**
     * Gets its own DeleteAccountViewModel, a different object from DeleteAccountFragment's.
     */
    private InitDeleteAccountFragment injectInitDeleteAccountFragment(InitDeleteAccountFragment initDeleteAccountFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(initDeleteAccountFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(initDeleteAccountFragment, this.rxUtils.get());
        InitDeleteAccountFragment_MembersInjector.injectViewModel(initDeleteAccountFragment, getDeleteAccountViewModel());
        InitDeleteAccountFragment_MembersInjector.injectAdapter(initDeleteAccountFragment, getTransferFundAdapter());
        return initDeleteAccountFragment;
    }

    /**
     * Base fields, InfoMenuBaseFragment preferences and the analytics adapter.
     */
    private InitFareCappingFragment injectInitFareCappingFragment(InitFareCappingFragment initFareCappingFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(initFareCappingFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(initFareCappingFragment, this.rxUtils.get());
        InfoMenuBaseFragment_MembersInjector.injectSharedPreferences(initFareCappingFragment, this.sharedPreferences.get());
        InitFareCappingFragment_MembersInjector.injectAnalyticsPlatformAdapter(initFareCappingFragment, this.analyticsPlatformAdapter.get());
        return initFareCappingFragment;
    }

    /**
     * BaseViewModel fields only.
     */
    private InitFareCappingViewModel injectInitFareCappingViewModel(InitFareCappingViewModel initFareCappingViewModel) {
        BaseViewModel_MembersInjector.injectApplication(initFareCappingViewModel, this.application.get());
        BaseViewModel_MembersInjector.injectIoScope(initFareCappingViewModel, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(this.uiModule));
        BaseViewModel_MembersInjector.injectUiScope(initFareCappingViewModel, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(this.uiModule));
        return initFareCappingViewModel;
    }

    /**
     * Same layering as the create virtual card fragment: base fields, info-menu preferences,
     * analytics adapter.
     */
    private LinkExistingCardFragment injectLinkExistingCardFragment(LinkExistingCardFragment linkExistingCardFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(linkExistingCardFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(linkExistingCardFragment, this.rxUtils.get());
        InfoMenuBaseFragment_MembersInjector.injectSharedPreferences(linkExistingCardFragment, this.sharedPreferences.get());
        LinkExistingCardFragment_MembersInjector.injectAnalyticsPlatformAdapter(linkExistingCardFragment, this.analyticsPlatformAdapter.get());
        return linkExistingCardFragment;
    }

    /**
     * BaseViewModel fields only.
     */
    private LinkExistingCardViewModel injectLinkExistingCardViewModel(LinkExistingCardViewModel linkExistingCardViewModel) {
        BaseViewModel_MembersInjector.injectApplication(linkExistingCardViewModel, this.application.get());
        BaseViewModel_MembersInjector.injectIoScope(linkExistingCardViewModel, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(this.uiModule));
        BaseViewModel_MembersInjector.injectUiScope(linkExistingCardViewModel, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(this.uiModule));
        return linkExistingCardViewModel;
    }

    /**
     * Base fields only.
     */
    private ListSubscriptionsFragment injectListSubscriptionsFragment(ListSubscriptionsFragment listSubscriptionsFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(listSubscriptionsFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(listSubscriptionsFragment, this.rxUtils.get());
        return listSubscriptionsFragment;
    }

    /**
     * The four MFA fragments each call getMultiFactorAuthenticationViewModel, so each holds a
     * separate view model object.
     */
    private MFAEnrollmentFragment injectMFAEnrollmentFragment(MFAEnrollmentFragment mFAEnrollmentFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(mFAEnrollmentFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(mFAEnrollmentFragment, this.rxUtils.get());
        MFAEnrollmentFragment_MembersInjector.injectViewModel(mFAEnrollmentFragment, getMultiFactorAuthenticationViewModel());
        return mFAEnrollmentFragment;
    }

    /**
     * Status fragment, with its own view model.
     */
    private MFAStatusFragment injectMFAStatusFragment(MFAStatusFragment mFAStatusFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(mFAStatusFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(mFAStatusFragment, this.rxUtils.get());
        MFAStatusFragment_MembersInjector.injectMultiFactorAuthenticationViewModel(mFAStatusFragment, getMultiFactorAuthenticationViewModel());
        return mFAStatusFragment;
    }

    /**
     * Type selection fragment, with its own view model.
     */
    private MFATypeSelectionFragment injectMFATypeSelectionFragment(MFATypeSelectionFragment mFATypeSelectionFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(mFATypeSelectionFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(mFATypeSelectionFragment, this.rxUtils.get());
        MFATypeSelectionFragment_MembersInjector.injectViewModel(mFATypeSelectionFragment, getMultiFactorAuthenticationViewModel());
        return mFATypeSelectionFragment;
    }

    /**
     * Verification fragment, with its own view model.
     */
    private MFAVerificationFragment injectMFAVerificationFragment(MFAVerificationFragment mFAVerificationFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(mFAVerificationFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(mFAVerificationFragment, this.rxUtils.get());
        MFAVerificationFragment_MembersInjector.injectViewModel(mFAVerificationFragment, getMultiFactorAuthenticationViewModel());
        return mFAVerificationFragment;
    }

    /**
     * Base fields only.
     */
    private ManageCardActionFragment injectManageCardActionFragment(ManageCardActionFragment manageCardActionFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(manageCardActionFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(manageCardActionFragment, this.rxUtils.get());
        return manageCardActionFragment;
    }

    /**
     * Base MVP fields, then the ManageCards presenter, a second ConfHelper and the analytics
     * adapter.
     */
    private ManageCardsFragment injectManageCardsFragment(ManageCardsFragment manageCardsFragment) {
        BaseMvpFragment_MembersInjector.injectRxUtils(manageCardsFragment, this.rxUtils.get());
        BaseMvpFragment_MembersInjector.injectConfHelper(manageCardsFragment, getConfHelper());
        ManageCardsFragment_MembersInjector.injectPresenter(manageCardsFragment, getPresenter5());
        ManageCardsFragment_MembersInjector.injectConfHelper(manageCardsFragment, getConfHelper());
        ManageCardsFragment_MembersInjector.injectAnalyticsPlatformAdapter(manageCardsFragment, this.analyticsPlatformAdapter.get());
        return manageCardsFragment;
    }

    /**
     * Base fields only.
     */
    private ManagePinFragment injectManagePinFragment(ManagePinFragment managePinFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(managePinFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(managePinFragment, this.rxUtils.get());
        return managePinFragment;
    }

    /**
     * BaseViewModel fields only.
     */
    private ManagePinViewModel injectManagePinViewModel(ManagePinViewModel managePinViewModel) {
        BaseViewModel_MembersInjector.injectApplication(managePinViewModel, this.application.get());
        BaseViewModel_MembersInjector.injectIoScope(managePinViewModel, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(this.uiModule));
        BaseViewModel_MembersInjector.injectUiScope(managePinViewModel, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(this.uiModule));
        return managePinViewModel;
    }

    /**
     * BaseActivity analytics adapter, then the MasterActivity ConfHelper.
     */
    private MasterActivity injectMasterActivity(MasterActivity masterActivity) {
        BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(masterActivity, this.analyticsPlatformAdapter.get());
        MasterActivity_MembersInjector.injectConfHelper(masterActivity, getConfHelper());
        return masterActivity;
    }

    /**
     * ConfHelper and analytics adapter.
     */
    private MenuAdapter injectMenuAdapter(MenuAdapter menuAdapter) {
        MenuAdapter_MembersInjector.injectConfHelper(menuAdapter, getConfHelper());
        MenuAdapter_MembersInjector.injectAnalyticsPlatformAdapter(menuAdapter, this.analyticsPlatformAdapter.get());
        return menuAdapter;
    }

    /**
     * Base fields plus the analytics adapter.
     */
    private MenuFragment injectMenuFragment(MenuFragment menuFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(menuFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(menuFragment, this.rxUtils.get());
        MenuFragment_MembersInjector.injectAnalyticsPlatformAdapter(menuFragment, this.analyticsPlatformAdapter.get());
        return menuFragment;
    }

    /**
     * BaseViewModel fields, then ConfHelper by member injection.
     */
    private MenuViewModel injectMenuViewModel(MenuViewModel menuViewModel) {
        BaseViewModel_MembersInjector.injectApplication(menuViewModel, this.application.get());
        BaseViewModel_MembersInjector.injectIoScope(menuViewModel, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(this.uiModule));
        BaseViewModel_MembersInjector.injectUiScope(menuViewModel, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(this.uiModule));
        MenuViewModel_MembersInjector.injectConfigHelper(menuViewModel, getConfHelper());
        return menuViewModel;
    }

    /**
     * This activity gets no MasterActivity ConfHelper here, only the BaseActivity adapter and its
     * own new view model.
     */
    private MultiFactorAuthenticationActivity injectMultiFactorAuthenticationActivity(MultiFactorAuthenticationActivity multiFactorAuthenticationActivity) {
        BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(multiFactorAuthenticationActivity, this.analyticsPlatformAdapter.get());
        MultiFactorAuthenticationActivity_MembersInjector.injectViewModel(multiFactorAuthenticationActivity, getMultiFactorAuthenticationViewModel());
        return multiFactorAuthenticationActivity;
    }

    /**
     * Base MVP fields, then a new MultiSelect presenter.
     */
    private MultiSelectFragment injectMultiSelectFragment(MultiSelectFragment multiSelectFragment) {
        BaseMvpFragment_MembersInjector.injectRxUtils(multiSelectFragment, this.rxUtils.get());
        BaseMvpFragment_MembersInjector.injectConfHelper(multiSelectFragment, getConfHelper());
        MultiSelectFragment_MembersInjector.injectPresenter(multiSelectFragment, getPresenter2());
        return multiSelectFragment;
    }

    /**
     * The cached pass view factory only.
     */
    private MultiSelectPassAdapter injectMultiSelectPassAdapter(MultiSelectPassAdapter multiSelectPassAdapter) {
        MultiSelectPassAdapter_MembersInjector.injectPassViewFactory(multiSelectPassAdapter, this.passViewFactory.get());
        return multiSelectPassAdapter;
    }

    /**
     * The view model comes from getNativeAppSupportViewModel, which has already set its use case
     * and ConfHelper.
     */
    private NativeAppSupportFragment injectNativeAppSupportFragment(NativeAppSupportFragment nativeAppSupportFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(nativeAppSupportFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(nativeAppSupportFragment, this.rxUtils.get());
        NativeAppSupportFragment_MembersInjector.injectNativeAppSupportViewModel(nativeAppSupportFragment, getNativeAppSupportViewModel());
        return nativeAppSupportFragment;
    }

    /**
     * BaseViewModel fields, then ConfHelper and a new native app support use case.
     */
    private NativeAppSupportViewModel injectNativeAppSupportViewModel(NativeAppSupportViewModel nativeAppSupportViewModel) {
        BaseViewModel_MembersInjector.injectApplication(nativeAppSupportViewModel, this.application.get());
        BaseViewModel_MembersInjector.injectIoScope(nativeAppSupportViewModel, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(this.uiModule));
        BaseViewModel_MembersInjector.injectUiScope(nativeAppSupportViewModel, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(this.uiModule));
        NativeAppSupportViewModel_MembersInjector.injectConfHelper(nativeAppSupportViewModel, getConfHelper());
        NativeAppSupportViewModel_MembersInjector.injectNativeAppSupportUseCase(nativeAppSupportViewModel, getNativeAppSupportUseCase());
        return nativeAppSupportViewModel;
    }

    /**
     * Base fields, then preferences, Gson and the analytics adapter.
     */
    private NewShoppingCartActivityFragment injectNewShoppingCartActivityFragment(NewShoppingCartActivityFragment newShoppingCartActivityFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(newShoppingCartActivityFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(newShoppingCartActivityFragment, this.rxUtils.get());
        NewShoppingCartActivityFragment_MembersInjector.injectSharedPreferences(newShoppingCartActivityFragment, this.sharedPreferences.get());
        NewShoppingCartActivityFragment_MembersInjector.injectGson(newShoppingCartActivityFragment, this.gson.get());
        NewShoppingCartActivityFragment_MembersInjector.injectAnalyticsPlatformAdapter(newShoppingCartActivityFragment, this.analyticsPlatformAdapter.get());
        return newShoppingCartActivityFragment;
    }

    /**
     * Base fields only.
     */
    private NewStoreFiltersFragment injectNewStoreFiltersFragment(NewStoreFiltersFragment newStoreFiltersFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(newStoreFiltersFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(newStoreFiltersFragment, this.rxUtils.get());
        return newStoreFiltersFragment;
    }

    /**
     * Base fields plus the analytics adapter.
     */
    private NotificationDetailFragmentNew injectNotificationDetailFragmentNew(NotificationDetailFragmentNew notificationDetailFragmentNew) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(notificationDetailFragmentNew, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(notificationDetailFragmentNew, this.rxUtils.get());
        NotificationDetailFragmentNew_MembersInjector.injectAnalyticsPlatformAdapter(notificationDetailFragmentNew, this.analyticsPlatformAdapter.get());
        return notificationDetailFragmentNew;
    }

    /**
     * Base fields plus the analytics adapter.
     */
    private NotificationFragment injectNotificationFragment(NotificationFragment notificationFragment) {
        BaseMvvmFragment_MembersInjector.injectConfHelper(notificationFragment, getConfHelper());
        BaseMvvmFragment_MembersInjector.injectRxUtils(notificationFragment, this.rxUtils.get());
        NotificationFragment_MembersInjector.injectAnalyticsPlatformAdapter(notificationFragment, this.analyticsPlatformAdapter.get());
        return notificationFragment;
    }

  /**
   * Base fields plus the analytics adapter.
   */
  private NotificationSettingsFragment injectNotificationSettingsFragment(
      NotificationSettingsFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    NotificationSettingsFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapter.get());
    return instance;
  }

  /**
   * ConfHelper only.
   */
  private NotificationSettingsItemAdapter injectNotificationSettingsItemAdapter(
      NotificationSettingsItemAdapter instance) {
    NotificationSettingsItemAdapter_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * BaseViewModel fields, then the get and update settings use cases, since the factory takes no
   * arguments.
   */
  private NotificationSettingsViewModel injectNotificationSettingsViewModel(
      NotificationSettingsViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    NotificationSettingsViewModel_MembersInjector.injectGetNotificationSettingsUseCaseUseCase(instance, getGetNotificationSettingsUseCase());
    NotificationSettingsViewModel_MembersInjector.injectUpdateNotificationPermissionsUseCase(instance, getUpdateNotificationPermissionsUseCase());
    return instance;
  }

  /**
   * ConfHelper only.
   */
  private NotificationsAdapter injectNotificationsAdapter(NotificationsAdapter instance) {
    NotificationsAdapter_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Base fields plus the analytics adapter.
   */
  private OrderHistoryFragment injectOrderHistoryFragment(OrderHistoryFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    OrderHistoryFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapter.get());
    return instance;
  }

  /**
   * ConfHelper only.
   */
  private OriginDestinationSpinnerAdapter injectOriginDestinationSpinnerAdapter(
      OriginDestinationSpinnerAdapter instance) {
    OriginDestinationSpinnerAdapter_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Sets ConfHelper on a PassViewFactory passed in by the caller, which need not be the cached
   * instance from UiModule.
   */
  private PassViewFactory injectPassViewFactory(PassViewFactory instance) {
    PassViewFactory_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * ConfHelper only.
   */
  private PaymentMethodOrderComparator injectPaymentMethodOrderComparator(
      PaymentMethodOrderComparator instance) {
    PaymentMethodOrderComparator_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * BaseActivity and MasterActivity fields only.
   */
  private PaymentMethodsActivity injectPaymentMethodsActivity(PaymentMethodsActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapter.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Base MVP fields plus a second ConfHelper field.
   */
  private PaymentMethodsFragment injectPaymentMethodsFragment(PaymentMethodsFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    PaymentMethodsFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * The cached network object only.
   */
  private PaymentMethodsPresenter injectPaymentMethodsPresenter(PaymentMethodsPresenter instance) {
    PaymentMethodsPresenter_MembersInjector.injectBmNetwork(instance, bmNetwork.get());
    return instance;
  }

  /**
   * Base MVP fields, the payments presenter and the analytics adapter.
   */
  private PaymentsFragment injectPaymentsFragment(PaymentsFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    PaymentsFragment_MembersInjector.injectPresenter(instance, getPresenter4());
    PaymentsFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapter.get());
    return instance;
  }

  /**
   * Sixteen fields in a row. GetUserPhotoStatus is the cached instance, the use cases are new, and
   * getConfHelper runs three times: directly, for the security question checker and for the ticket
   * storage helper.
   */
  private UseTickets.Presenter injectPresenter(UseTickets.Presenter instance) {
    UseTickets_Presenter_MembersInjector.injectResendReceiptUseCase(instance, getResendReceiptUseCase());
    UseTickets_Presenter_MembersInjector.injectTransferPassUseCaseV1(instance, getTransferPassUseCaseV1());
    UseTickets_Presenter_MembersInjector.injectRxUtils(instance, rxUtils.get());
    UseTickets_Presenter_MembersInjector.injectBmNetwork(instance, bmNetwork.get());
    UseTickets_Presenter_MembersInjector.injectConfHelper(instance, getConfHelper());
    UseTickets_Presenter_MembersInjector.injectGetUnreadNotificationsCount(instance, getGetUnreadNotificationsCount());
    UseTickets_Presenter_MembersInjector.injectGetFareMedia(instance, getGetFareMedia());
    UseTickets_Presenter_MembersInjector.injectGetFareMediumContents(instance, getGetFareMediumContents());
    UseTickets_Presenter_MembersInjector.injectGetUserPhotoStatus(instance, getUserPhotoStatusProvider.get());
    UseTickets_Presenter_MembersInjector.injectEventBus(instance, rxEventBus.get());
    UseTickets_Presenter_MembersInjector.injectUserSecurityQuestionChecker(instance, getUserSecurityQuestionChecker());
    UseTickets_Presenter_MembersInjector.injectSharedPreferences(instance, sharedPreferences.get());
    UseTickets_Presenter_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapter.get());
    UseTickets_Presenter_MembersInjector.injectTicketStorageHelper(instance, getTicketStorageHelper());
    UseTickets_Presenter_MembersInjector.injectFareMediaVisualValidationUseCase(instance, getFareMediaVisualValidationUseCase());
    UseTickets_Presenter_MembersInjector.injectCreditPassUseCase(instance, getCreditPassUseCase());
    return instance;
  }

  /**
   * Event bus and analytics adapter; the event bus was already given to the constructor.
   */
  private MultiSelect.Presenter injectPresenter2(MultiSelect.Presenter instance) {
    MultiSelect_Presenter_MembersInjector.injectEventBus(instance, rxEventBus.get());
    MultiSelect_Presenter_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapter.get());
    return instance;
  }

  /**
   * The ConfHelper field is set twice, on MasterActivity and on the activity itself.
   */
  private ProductDetailsActivity injectProductDetailsActivity(ProductDetailsActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapter.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    ProductDetailsActivity_MembersInjector.injectGson(instance, gson.get());
    ProductDetailsActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    ProductDetailsActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferences.get());
    return instance;
  }

  /**
   * No base-fragment injector runs here; only Gson, ConfHelper and preferences are set.
   */
  private ProductDetailsActivityFragment injectProductDetailsActivityFragment(
      ProductDetailsActivityFragment instance) {
    ProductDetailsActivityFragment_MembersInjector.injectGson(instance, gson.get());
    ProductDetailsActivityFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    ProductDetailsActivityFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferences.get());
    return instance;
  }

  /**
   * ConfHelper only.
   */
  private RatingAndFeedBackHelper injectRatingAndFeedBackHelper(RatingAndFeedBackHelper instance) {
    RatingAndFeedBackHelper_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Base fields plus the analytics adapter.
   */
  private ReceiptFragment injectReceiptFragment(ReceiptFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    ReceiptFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapter.get());
    return instance;
  }

  /**
   * BaseViewModel fields, then a new barcode detail use case, since the factory takes no
   * arguments.
   */
  private ReceiptViewModel injectReceiptViewModel(ReceiptViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    ReceiptViewModel_MembersInjector.injectIncommBarcodeDetailUseCase(instance, getIncommBarcodeDetailUseCase());
    return instance;
  }

  /**
   * Reuses the block/unblock member injector to set a new update-state use case on this view
   * model.
   */
  private RemovePhysicalFareMediumViewModel injectRemovePhysicalFareMediumViewModel(
      RemovePhysicalFareMediumViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    BlockUnblockCardViewModel_MembersInjector.injectUpdateStateUseCase(instance, getUpdateFareMediumStateUseCase());
    return instance;
  }

  /**
   * Base fields only.
   */
  private RemoveVirtualFareMediumFragment injectRemoveVirtualFareMediumFragment(
      RemoveVirtualFareMediumFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    return instance;
  }

  /**
   * BaseViewModel fields only.
   */
  private RemoveVirtualFareMediumViewModel injectRemoveVirtualFareMediumViewModel(
      RemoveVirtualFareMediumViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Base fields only.
   */
  private RetailerDetailsFragment injectRetailerDetailsFragment(RetailerDetailsFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    return instance;
  }

  /**
   * ConfHelper only.
   */
  private RowViewHolder injectRowViewHolder(RowViewHolder instance) {
    RowViewHolder_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Base fields only.
   */
  private SchedulesActivityFragment injectSchedulesActivityFragment(
      SchedulesActivityFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    return instance;
  }

  /**
   * BaseViewModel fields only.
   */
  private SchedulesViewModel injectSchedulesViewModel(SchedulesViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Base fields only.
   */
  private SecurityQuestionBaseFragment injectSecurityQuestionBaseFragment(
      SecurityQuestionBaseFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    return instance;
  }

  /**
   * BaseViewModel fields only.
   */
  private SecurityQuestionSettingViewModel injectSecurityQuestionSettingViewModel(
      SecurityQuestionSettingViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * BaseViewModel fields only.
   */
  private SecurityQuestionSignUpViewModel injectSecurityQuestionSignUpViewModel(
      SecurityQuestionSignUpViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Base fields plus the cached SharedPrefHelper.
   */
  private SelectAgencyFragment injectSelectAgencyFragment(SelectAgencyFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    SelectAgencyFragment_MembersInjector.injectSharedPrefHelper(instance, sharedPrefHelper.get());
    return instance;
  }

  /**
   * BaseViewModel fields only.
   */
  private SelectAgencyViewModel injectSelectAgencyViewModel(SelectAgencyViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Base fields only.
   */
  private SelectRetailerFragment injectSelectRetailerFragment(SelectRetailerFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    return instance;
  }

  /**
   * BaseViewModel fields, then both retailer lookups and ConfHelper.
   */
  private SelectRetailerViewModel injectSelectRetailerViewModel(SelectRetailerViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, application.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    SelectRetailerViewModel_MembersInjector.injectGetRetailersWithLocationUseCase(instance, getGetRetailersWithLocationUseCase());
    SelectRetailerViewModel_MembersInjector.injectGetRetailersWithAddressUseCase(instance, getGetRetailersWithAddressUseCase());
    SelectRetailerViewModel_MembersInjector.injectConfigHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * A new send pass view model, the event bus and the analytics adapter.
   */
  private SendTicketToUserDialog injectSendTicketToUserDialog(SendTicketToUserDialog instance) {
    SendTicketToUserDialog_MembersInjector.injectSendPassViewModel(instance, getSendPassViewModel());
    SendTicketToUserDialog_MembersInjector.injectEventBus(instance, rxEventBus.get());
    SendTicketToUserDialog_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapter.get());
    return instance;
  }

  /**
   * Base fields plus the analytics adapter.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtils.get());
    SettingsFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapter.get());
    return instance;
  }

  /**
   * ConfHelper and analytics adapter.
   */
  private SettingsMenuAdapter injectSettingsMenuAdapter(SettingsMenuAdapter instance) {
    SettingsMenuAdapter_MembersInjector.injectConfHelper(instance, getConfHelper());
    SettingsMenuAdapter_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapter.get());
    return instance;
  }

  /**
   * Reads the copied names applicationProvider and bMNetworkProvider, which hold the same
   * providers as application and bmNetwork.
   */
  private SettingsViewModel injectSettingsViewModel(SettingsViewModel instance) {
    co.tallato.base.BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    co.tallato.base.BaseViewModel_MembersInjector.injectIoScope(instance, co.tallato.di.modules.UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    co.tallato.base.BaseViewModel_MembersInjector.injectUiScope(instance, co.tallato.di.modules.UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    SettingsViewModel_MembersInjector.injectConfigHelper(instance, getConfHelper());
    SettingsViewModel_MembersInjector.injectUserSecurityQuestionChecker(instance, getUserSecurityQuestionChecker());
    SettingsViewModel_MembersInjector.injectBmNetwork(instance, bMNetworkProvider.get());
    return instance;
  }

  /**
   * From here on, injectors read the copied provider names set in initialize2.
   */
  private SignInFragment injectSignInFragment(SignInFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    SignInFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    return instance;
  }

  /**
   * BaseViewModel fields only.
   */
  private SignInViewModel injectSignInViewModel(SignInViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Base fields, analytics adapter, then a new SignUpViewModel from the public getter.
   */
  private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    SignUpFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    SignUpFragment_MembersInjector.injectViewModel(instance, getSignUpViewModel());
    return instance;
  }

  /**
   * BaseViewModel fields only.
   */
  private SignUpViewModel injectSignUpViewModel(SignUpViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Uses the BaseItemRowHolder injector for ConfHelper, then adds the event bus.
   */
  private SingleItemRowHolder injectSingleItemRowHolder(SingleItemRowHolder instance) {
    BaseItemRowHolder_MembersInjector.injectConfHelper(instance, getConfHelper());
    SingleItemRowHolder_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
    return instance;
  }

  /**
   * ConfHelper only.
   */
  private SingleItemViewHolder injectSingleItemViewHolder(SingleItemViewHolder instance) {
    SingleItemViewHolder_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Like the MFA activity, it gets no MasterActivity ConfHelper, only the BaseActivity adapter
   * plus RxUtils, asset parser and tutorial manager.
   */
  private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    SplashScreenActivity_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    SplashScreenActivity_MembersInjector.injectAssetParser(instance, assetParserProvider.get());
    SplashScreenActivity_MembersInjector.injectTutorialManager(instance, tutorialManagerProvider.get());
    return instance;
  }

  /**
   * Base fields plus the analytics adapter.
   */
  private StoreFiltersFragment injectStoreFiltersFragment(StoreFiltersFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    StoreFiltersFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    return instance;
  }

  /**
   * Base fields plus the analytics adapter.
   */
  private TicketDetailsFragment injectTicketDetailsFragment(TicketDetailsFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    TicketDetailsFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    return instance;
  }

  /**
   * Base fields plus the analytics adapter.
   */
  private TicketHistoryFragment injectTicketHistoryFragment(TicketHistoryFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    TicketHistoryFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    return instance;
  }

  /**
   * Base fields, a new TicketStorageHelper, preferences and the analytics adapter.
   */
  private TicketStorageFragment injectTicketStorageFragment(TicketStorageFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    TicketStorageFragment_MembersInjector.injectTicketStorageHelper(instance, getTicketStorageHelper());
    TicketStorageFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    TicketStorageFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    return instance;
  }

  /**
   * BaseViewModel fields only.
   */
  private TicketStorageViewModel injectTicketStorageViewModel(TicketStorageViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * The ToolbarActivity injector supplies ConfHelper in place of MasterActivity's.
   */
  private ToolbarActivity injectToolbarActivity(ToolbarActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    ToolbarActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Base fields only.
   */
  private TransferBalanceFragment injectTransferBalanceFragment(TransferBalanceFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    return instance;
  }

  /**
   * Base fields only.
   */
  private TransferPassFragment injectTransferPassFragment(TransferPassFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    return instance;
  }

  /**
   * Base fields plus the analytics adapter.
   */
  private TransferVirtualCardFragment injectTransferVirtualCardFragment(
      TransferVirtualCardFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    TransferVirtualCardFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    return instance;
  }

  /**
   * Base fields only.
   */
  private UPassValidationFragment injectUPassValidationFragment(UPassValidationFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    return instance;
  }

  /**
   * BaseViewModel fields only.
   */
  private UnAttachedPassListViewModel injectUnAttachedPassListViewModel(
      UnAttachedPassListViewModel instance) {
    BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseViewModel_MembersInjector.injectIoScope(instance, UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    BaseViewModel_MembersInjector.injectUiScope(instance, UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * Builds the view model around the cached GetUserPhoto and SetUserPhoto, then sets its base
   * fields. Each call gives a new view model sharing those two use cases.
   */
  @Override
  public AccountPhotoViewModel getAccountPhotoViewModel() {
    return injectAccountPhotoViewModel(AccountPhotoViewModel_Factory.newAccountPhotoViewModel(getUserPhotoProvider.get(), setUserPhotoProvider.get()));
  }

  /**
   * New view model from new event list and activation use cases, both over the activate-fare
   * repository.
   */
  @Override
  public ActivateFareViewModel getActivateFareViewModel() {
    return injectActivateFareViewModel(ActivateFareViewModel_Factory.newActivateFareViewModel(getGetFareEventListUseCase(), getActivateFareUseCase()));
  }

  /**
   * Constructed directly, so this component sets no BaseViewModel fields on it.
   */
  @Override
  public AddPaymentCardViewModel getAddPaymentCardViewModel() {
    return new AddPaymentCardViewModel(getConfHelper(), getAddPaymentMethodV2UseCase(), bMNetworkProvider.get());
  }

  /**
   * Also constructed directly. The PayPal token use case reads the product repository, while the
   * two add-method use cases read the payments repository.
   */
  @Override
  public AddPaymentMethodsViewModel getAddPaymentMethodsViewModel() {
    return new AddPaymentMethodsViewModel(getConfHelper(), getGetPayPalTokenUseCase(), getAddPayPalAccountUseCase(), getAddPaymentMethodV2UseCase());
  }

  /**
   * One new wallet creation use case per view model.
   */
  @Override
  public AddWalletViewModel getAddWalletViewModel() {
    return new AddWalletViewModel(getCreateWalletUseCase());
  }

  /**
   * Fifteen constructor arguments; getConfHelper runs twice, once directly and once for the ticket
   * storage helper, and the network object and preferences come through their copied names.
   */
  @Override
  public AutoloadViewModel getAutoloadViewModel() {
    return injectAutoloadViewModel(AutoloadViewModel_Factory.newAutoloadViewModel(getGetPaymentMethodsUseCase(), getGetAutoloadForFareMediumUseCase(), getSaveFareMediumAutoloadUseCase(), getUpdateFareMediumAutoloadUseCase(), getDeleteFareMediumAutoloadUseCase(), getGetAutoLoadForWalletUseCase(), getSaveAutoLoadForWalletUseCase(), getUpdateAutoLoadForWalletUseCase(), getDeleteAutoLoadForWalletUseCase(), getAutoLoadConfigurationUseCase(), bMNetworkProvider.get(), sharedPreferencesProvider.get(), getConfHelper(), getGetAcceptedPaymentMethodsUseCase(), getTicketStorageHelper()));
  }

  /**
   * Only ConfHelper goes to the factory; injectAvailablePassesViewModel adds the two use cases.
   */
  @Override
  public AvailablePassesViewModel getAvailablePassViewModel() {
    return injectAvailablePassesViewModel(AvailablePassesViewModel_Factory.newAvailablePassesViewModel(getConfHelper()));
  }

  /**
   * Base fields plus the analytics adapter.
   */
  private UnattachedPassListFragment injectUnattachedPassListFragment(
      UnattachedPassListFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    UnattachedPassListFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    return instance;
  }

  /**
   * Base MVP fields, a second ConfHelper, a new UseTickets presenter, then adapter, event bus and
   * tutorial manager.
   */
  private UseTicketsActiveFragment injectUseTicketsActiveFragment(
      UseTicketsActiveFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    UseTicketsActiveFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    UseTicketsActiveFragment_MembersInjector.injectPresenter(instance, getPresenter());
    UseTicketsActiveFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    UseTicketsActiveFragment_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
    UseTicketsActiveFragment_MembersInjector.injectTutorialManager(instance, tutorialManagerProvider.get());
    return instance;
  }

  /**
   * The analytics adapter and ConfHelper are each set on the base and on the activity's own field,
   * plus the event bus.
   */
  private UseTicketsActivity injectUseTicketsActivity(UseTicketsActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    UseTicketsActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    UseTicketsActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    UseTicketsActivity_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
    return instance;
  }

  /**
   * Cached pass view factory and a ConfHelper.
   */
  private UseTicketsAdapterFareMedium injectUseTicketsAdapterFareMedium(
      UseTicketsAdapterFareMedium instance) {
    UseTicketsAdapterFareMedium_MembersInjector.injectPassViewFactory(instance, passViewFactoryProvider.get());
    UseTicketsAdapterFareMedium_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Same two fields as the fare medium adapter.
   */
  private UseTicketsAdapterNew injectUseTicketsAdapterNew(UseTicketsAdapterNew instance) {
    UseTicketsAdapterNew_MembersInjector.injectPassViewFactory(instance, passViewFactoryProvider.get());
    UseTicketsAdapterNew_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Same layering as the active-tickets fragment, plus shared preferences.
   */
  private UseTicketsAvailableFragment injectUseTicketsAvailableFragment(
      UseTicketsAvailableFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    UseTicketsAvailableFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    UseTicketsAvailableFragment_MembersInjector.injectPresenter(instance, getPresenter());
    UseTicketsAvailableFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    UseTicketsAvailableFragment_MembersInjector.injectEventBus(instance, rxEventBusProvider.get());
    UseTicketsAvailableFragment_MembersInjector.injectTutorialManager(instance, tutorialManagerProvider.get());
    UseTicketsAvailableFragment_MembersInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    return instance;
  }

  /**
   * Base MVP fields only.
   */
  private VelociaRewardsFragment injectVelociaRewardsFragment(VelociaRewardsFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * ConfHelper only.
   */
  private ViewHolder injectViewHolder(ViewHolder instance) {
    ViewHolder_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * Base MVP fields, a new voucher code presenter and the analytics adapter.
   */
  private VoucherCodeFragment injectVoucherCodeFragment(VoucherCodeFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    VoucherCodeFragment_MembersInjector.injectPresenter(instance, getPresenter3());
    VoucherCodeFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    return instance;
  }

  /**
   * Base fields, preferences, analytics adapter and a new TicketStorageHelper.
   */
  private VoucherRedeemFragment injectVoucherRedeemFragment(VoucherRedeemFragment instance) {
    BaseMvvmFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    BaseMvvmFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    VoucherRedeemFragment_MembersInjector.injectPreference(instance, sharedPreferencesProvider.get());
    VoucherRedeemFragment_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    VoucherRedeemFragment_MembersInjector.injectTicketStorageHelper(instance, getTicketStorageHelper());
    return instance;
  }

  /**
   * BaseViewModel fields only, written with fully qualified names.
   */
  private VoucherRedeemViewModel injectVoucherRedeemViewModel(VoucherRedeemViewModel instance) {
    co.tallato.base.BaseViewModel_MembersInjector.injectApplication(instance, applicationProvider.get());
    co.tallato.base.BaseViewModel_MembersInjector.injectIoScope(instance, co.tallato.di.modules.UiModule_CoroutineIoScopeFactory.proxyCoroutineIoScope(uiModule));
    co.tallato.base.BaseViewModel_MembersInjector.injectUiScope(instance, co.tallato.di.modules.UiModule_CoroutineUiScopeFactory.proxyCoroutineUiScope(uiModule));
    return instance;
  }

  /**
   * The analytics adapter is set on both the base and the activity's own field.
   */
  private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
    BaseActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    MasterActivity_MembersInjector.injectConfHelper(instance, getConfHelper());
    WebViewActivity_MembersInjector.injectAnalyticsPlatformAdapter(instance, analyticsPlatformAdapterProvider.get());
    return instance;
  }

  /**
   * Base MVP fields only.
   */
  private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
    BaseMvpFragment_MembersInjector.injectRxUtils(instance, rxUtilsProvider.get());
    BaseMvpFragment_MembersInjector.injectConfHelper(instance, getConfHelper());
    return instance;
  }

  /**
   * No-argument factory; the injector adds the base fields and the update-state use case.
   */
  @Override
  public BlockUnblockCardViewModel getBlockUnblockCardViewModel() {
    return injectBlockUnblockCardViewModel(BlockUnblockCardViewModel_Factory.newBlockUnblockCardViewModel());
  }

  /**
   * Constructed directly from eight arguments. The Google Pay helper and preferences are cached;
   * the rest are new or freshly looked up.
   */
  @Override
  public BuyTicketsViewModel getBuyTicketsViewModel() {
    return new BuyTicketsViewModel(getSearchProductsUseCase(), getGetAcceptedPaymentMethodsUseCaseV2(), googlePayUtil.get(), sharedPreferences.get(), getGetCartItemsUseCase(), getUpdateCartItemsUseCase(), getGetObservableCartItem(), getConfHelper());
  }

  /**
   * The factory gets a new transactions use case; the injector adds base fields.
   */
  @Override
  public CardHistoryViewModel getCardHistoryViewModel() {
    return injectCardHistoryViewModel(CardHistoryViewModel_Factory.newCardHistoryViewModel(getTransactionsUseCase()));
  }

  /**
   * Categories and creation use cases, both over the manage repository.
   */
  @Override
  public CreateVirtualCardViewModel getCreateVirtualCardViewModel() {
    return injectCreateVirtualCardViewModel(CreateVirtualCardViewModel_Factory.newCreateVirtualCardViewModel(getFareMediaCategoriesUseCase(), getCreateVirtualCardUseCase()));
  }

  /**
   * No-argument factory; the use case arrives through injectFareCappingViewModel.
   */
  @Override
  public FareCappingViewModel getFareCappingViewModel() {
    return injectFareCappingViewModel(FareCappingViewModel_Factory.newFareCappingViewModel());
  }

  /**
   * Fare media and attach use cases, then base fields.
   */
  @Override
  public FareMediumListToAttachPassViewModel getFareMediumListToAttachPassViewModel() {
    return injectFareMediumListToAttachPassViewModel(FareMediumListToAttachPassViewModel_Factory.newFareMediumListToAttachPassViewModel(getGetFareMedia(), getAttachPassesUseCase()));
  }

  /**
   * Reset password use case and ConfHelper; ForgotPasswordFragment also gets its view model from
   * here.
   */
  @Override
  public ForgotPasswordViewModel getForgotPasswordViewModel() {
    return injectForgotPasswordViewModel(ForgotPasswordViewModel_Factory.newForgotPasswordViewModel(getResetPasswordUseCase(), getConfHelper()));
  }

  /**
   * Init fare capping use case over the manage repository.
   */
  @Override
  public InitFareCappingViewModel getInitFareCappingViewModel() {
    return injectInitFareCappingViewModel(InitFareCappingViewModel_Factory.newInitFareCappingViewModel(getGetInitFareCappingUseCase()));
  }

  /**
   * Link card use case, then base fields.
   */
  @Override
  public LinkExistingCardViewModel getLinkExistingCardViewModel() {
    return injectLinkExistingCardViewModel(LinkExistingCardViewModel_Factory.newLinkExistingCardViewModel(getLinkExistingCardUseCase()));
  }

  /**
   * The PIN view model takes ChangePinUseCase, which uses BmErrorHandler.
   */
  @Override
  public ManagePinViewModel getManagePinViewModel() {
    return injectManagePinViewModel(ManagePinViewModel_Factory.newManagePinViewModel(getChangePinUseCase()));
  }

  /**
   * No-argument factory; the injector adds base fields and ConfHelper.
   */
  @Override
  public MenuViewModel getMenuViewModel() {
    return injectMenuViewModel(MenuViewModel_Factory.newMenuViewModel());
  }

  /**
   * Six new MFA use cases per call; each MFA fragment and the MFA activity get separate view
   * models through this method.
   */
  @Override
  public MultiFactorAuthenticationViewModel getMultiFactorAuthenticationViewModel() {
    return new MultiFactorAuthenticationViewModel(getMFAGetConfigUseCase(), getMFAUpdateConfigUseCase(), getMFASetupUseCase(), getMFAValidatePINUseCase(), getMFAResendCodeUseCase(), getMFASignInUseCase());
  }

  /**
   * No-argument factory; all dependencies arrive through the injector.
   */
  @Override
  public NativeAppSupportViewModel getNativeAppSupportViewModel() {
    return injectNativeAppSupportViewModel(NativeAppSupportViewModel_Factory.newNativeAppSupportViewModel());
  }

  /**
   * No-argument factory; both settings use cases arrive through the injector.
   */
  @Override
  public NotificationSettingsViewModel getNotificationSettingsViewModel() {
    return injectNotificationSettingsViewModel(NotificationSettingsViewModel_Factory.newNotificationSettingsViewModel());
  }

  /**
   * Constructed directly with ConfHelper, application, two new notification use cases and the
   * analytics adapter.
   */
  @Override
  public NotificationViewModel getNotificationViewModel() {
    return new NotificationViewModel(getConfHelper(), application.get(), getGetNotificationsUseCase(), getMarkNotificationAsReadUseCase(), analyticsPlatformAdapter.get());
  }

  /**
   * One new order history use case.
   */
  @Override
  public OrderHistoryViewModel getOrderHistoryViewModel() {
    return new OrderHistoryViewModel(getOrderHistoryUseCase());
  }

  /**
   * No-argument factory; the barcode use case arrives through the injector.
   */
  @Override
  public ReceiptViewModel getReceiptViewModel() {
    return injectReceiptViewModel(ReceiptViewModel_Factory.newReceiptViewModel());
  }

  /**
   * Removal use case and ConfHelper through the factory, then the update-state use case through
   * the block/unblock injector.
   */
  @Override
  public RemovePhysicalFareMediumViewModel getRemovePhysicalFareMediumViewModel() {
    return injectRemovePhysicalFareMediumViewModel(RemovePhysicalFareMediumViewModel_Factory.newRemovePhysicalFareMediumViewModel(getRemoveFareMediumUseCase(), getConfHelper()));
  }

  /**
   * Contents and removal use cases, then base fields.
   */
  @Override
  public RemoveVirtualFareMediumViewModel getRemoveVirtualFareMediumViewModel() {
    return injectRemoveVirtualFareMediumViewModel(RemoveVirtualFareMediumViewModel_Factory.newRemoveVirtualFareMediumViewModel(getGetFareMediumContents(), getRemoveFareMediumUseCase()));
  }

  /**
   * Four new schedules use cases, all over the GTFS repository.
   */
  @Override
  public SchedulesViewModel getSchedulesViewModel() {
    return injectSchedulesViewModel(SchedulesViewModel_Factory.newSchedulesViewModel(getGetOriginStops(), getGetDestinationStops(), getGetSchedules(), getGetAgenciesUseCase()));
  }

  /**
   * Three security question use cases and ConfHelper.
   */
  @Override
  public SecurityQuestionSettingViewModel getSecurityQuestionSettingViewModel() {
    return injectSecurityQuestionSettingViewModel(SecurityQuestionSettingViewModel_Factory.newSecurityQuestionSettingViewModel(getUserSecurityQuestionUseCase(), getGetAllSecurityQuestionUseCase(), getUpdateSecurityQuestionUseCase(), getConfHelper()));
  }

  /**
   * All-questions use case and ConfHelper.
   */
  @Override
  public SecurityQuestionSignUpViewModel getSecurityQuestionSignUpViewModel() {
    return injectSecurityQuestionSignUpViewModel(SecurityQuestionSignUpViewModel_Factory.newSecurityQuestionSignUpViewModel(getGetAllSecurityQuestionUseCase(), getConfHelper()));
  }

  /**
   * Agency list use case, then base fields.
   */
  @Override
  public SelectAgencyViewModel getSelectAgencyViewModel() {
    return injectSelectAgencyViewModel(SelectAgencyViewModel_Factory.newSelectAgencyViewModel(getGetAgencyListUseCase()));
  }

  /**
   * No-argument factory; the retailer lookups arrive through the injector.
   */
  @Override
  public SelectRetailerViewModel getSelectRetailerViewModel() {
    return injectSelectRetailerViewModel(SelectRetailerViewModel_Factory.newSelectRetailerViewModel());
  }

  /**
   * No-argument factory; ConfHelper, the checker and the network object arrive through the
   * injector.
   */
  @Override
  public SettingsViewModel getSettingsViewModel() {
    return injectSettingsViewModel(SettingsViewModel_Factory.newSettingsViewModel());
  }

  /**
   * Six factory arguments, including new notification, verification email, OAuth and token use
   * cases.
   */
  @Override
  public SignInViewModel getSignInViewModel() {
    return injectSignInViewModel(SignInViewModel_Factory.newSignInViewModel(getGetNotificationsUseCase(), getResendVerificationEmailUseCase(), getGetOAuthTokenUseCase(), getConfHelper(), gson.get(), getUpdateElertsTokenUseCase()));
  }

  /**
   * Same shape as sign-in, with registration in place of the notification use case.
   */
  @Override
  public SignUpViewModel getSignUpViewModel() {
    return injectSignUpViewModel(SignUpViewModel_Factory.newSignUpViewModel(getResendVerificationEmailUseCase(), getRegisterNewUserUseCase(), getGetOAuthTokenUseCase(), getConfHelper(), gson.get(), getUpdateElertsTokenUseCase()));
  }

  /**
   * Store filter and deep link filter use cases, constructed directly.
   */
  @Override
  public StoreFiltersViewModel getStoreFiltersViewModel() {
    return new StoreFiltersViewModel(getStoreFilterUseCase(), getDeeplinkFilterUseCase());
  }

  /**
   * Listing and cancel use cases over the same subscriptions repository.
   */
  @Override
  public SubscriptionsViewModel getSubscriptionsViewModel() {
    return new SubscriptionsViewModel(getSubscriptionsUseCase(), getCancelSubscriptionsUseCase());
  }

  /**
   * Ticket history and resend receipt use cases.
   */
  @Override
  public TicketHistoryViewModel getTicketHistoryViewModel() {
    return new TicketHistoryViewModel(getTicketHistoryUseCase(), getResendReceiptUseCase());
  }

  /**
   * Uses the passes-package TransferPassUseCase plus the network object and analytics adapter.
   */
  @Override
  public TicketStorageViewModel getTicketStorageViewModel() {
    return injectTicketStorageViewModel(TicketStorageViewModel_Factory.newTicketStorageViewModel(getTransferPassUseCase(), bMNetwork.get(), analyticsPlatformAdapter.get()));
  }

  /**
   * Fare media, autoload config and balance transfer, all over the fare medium repository.
   */
  @Override
  public TransferBalanceViewModel getTransferBalanceViewModel() {
    return new TransferBalanceViewModel(getGetFareMedia(), getGetAutoLoadConfigUseCase(), getTransferBalanceUseCase());
  }

  /**
   * Uses the fare_medium-package TransferPassUseCase, not the one TicketStorageViewModel gets.
   */
  @Override
  public TransferPassViewModel getTransferPassViewModel() {
    return new TransferPassViewModel(getGetFareMedia(), getGetFareMediumContents(), getTransferPassUseCase2());
  }

  /**
   * Virtual card list and transfer use cases.
   */
  @Override
  public TransferVirtualCardViewModel getTransferVirtualCardViewModel() {
    return new TransferVirtualCardViewModel(getGetAllVirtualCardsUseCase(), getTransferVirtualCardUseCase());
  }

  /**
   * Institution list and eligibility use cases, both over the manage repository.
   */
  @Override
  public UPassValidationViewModel getUPassValidationViewModel() {
    return new UPassValidationViewModel(getGetInstitutionListUseCase(), getVerifyUPassEligibilityUseCase());
  }

  /**
   * Unattached passes use case, then base fields.
   */
  @Override
  public UnAttachedPassListViewModel getUnAttachedPassListViewModel() {
    return injectUnAttachedPassListViewModel(UnAttachedPassListViewModel_Factory.newUnAttachedPassListViewModel(getGetUnattachedPassesUseCase()));
  }

  /**
   * One new rewards login use case.
   */
  @Override
  public VelociaRewardsViewModel getVelociaRewardsViewModel() {
    return new VelociaRewardsViewModel(getVelociaLoginUseCase());
  }

  /**
   * Voucher redeem use case, then base fields.
   */
  @Override
  public VoucherRedeemViewModel getVoucherRedeemViewModel() {
    return injectVoucherRedeemViewModel(VoucherRedeemViewModel_Factory.newVoucherRedeemViewModel(getVoucherRedeemUseCase()));
  }

  /**
   * Each inject override fills the passed object in place through its private injector and ignores
   * the returned reference.
   */
  @Override
  public void inject(RowViewHolder rowViewHolder) {
    injectRowViewHolder(rowViewHolder);
  }

  @Override
  public void inject(UseTicketsAvailableFragment useTicketsAvailableFragment) {
    injectUseTicketsAvailableFragment(useTicketsAvailableFragment);
  }

  @Override
  public void inject(UseTicketsActiveFragment useTicketsActiveFragment) {
    injectUseTicketsActiveFragment(useTicketsActiveFragment);
  }

  @Override
  public void inject(UseTicketsAdapterNew useTicketsAdapterNew) {
    injectUseTicketsAdapterNew(useTicketsAdapterNew);
  }

  @Override
  public void inject(UseTicketsAdapterFareMedium useTicketsAdapterFareMedium) {
    injectUseTicketsAdapterFareMedium(useTicketsAdapterFareMedium);
  }

  @Override
  public void inject(PaymentMethodsPresenter paymentMethodsPresenter) {
    injectPaymentMethodsPresenter(paymentMethodsPresenter);
  }

  @Override
  public void inject(MasterActivity masterActivity) {
    injectMasterActivity(masterActivity);
  }

  @Override
  public void inject(ToolbarActivity toolbarActivity) {
    injectToolbarActivity(toolbarActivity);
  }

  @Override
  public void inject(CreateOrLinkCardActivity createOrLinkCardActivity) {
    injectCreateOrLinkCardActivity(createOrLinkCardActivity);
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {
    injectWebViewActivity(webViewActivity);
  }

  @Override
  public void inject(SplashScreenActivity splashScreenActivity) {
    injectSplashScreenActivity(splashScreenActivity);
  }

  @Override
  public void inject(PaymentMethodsActivity paymentMethodsActivity) {
    injectPaymentMethodsActivity(paymentMethodsActivity);
  }

  @Override
  public void inject(UseTicketsActivity useTicketsActivity) {
    injectUseTicketsActivity(useTicketsActivity);
  }

  @Override
  public void inject(BuyTicketsActivity buyTicketsActivity) {
    injectBuyTicketsActivity(buyTicketsActivity);
  }

  @Override
  public void inject(BuyTicketFragment buyTicketFragment) {
    injectBuyTicketFragment(buyTicketFragment);
  }

  /**
   * Lets a caller fill an existing UseTickets presenter with the same sixteen fields getPresenter
   * sets.
   */
  @Override
  public void inject(UseTickets.Presenter presenter) {
    injectPresenter(presenter);
  }

  @Override
  public void inject(FareMediumFragment fareMediumFragment) {
    injectFareMediumFragment(fareMediumFragment);
  }

  @Override
  public void inject(AcceptPaymentActivity acceptPaymentActivity) {
    injectAcceptPaymentActivity(acceptPaymentActivity);
  }

  @Override
  public void inject(AcceptPaymentFragment acceptPaymentFragment) {
    injectAcceptPaymentFragment(acceptPaymentFragment);
  }

  @Override
  public void inject(TicketStorageFragment ticketStorageFragment) {
    injectTicketStorageFragment(ticketStorageFragment);
  }

  @Override
  public void inject(WebViewFragment webViewFragment) {
    injectWebViewFragment(webViewFragment);
  }

  @Override
  public void inject(ReceiptFragment receiptFragment) {
    injectReceiptFragment(receiptFragment);
  }

  @Override
  public void inject(ProductDetailsActivity productDetailsActivity) {
    injectProductDetailsActivity(productDetailsActivity);
  }

  @Override
  public void inject(ProductDetailsActivityFragment productDetailsActivityFragment) {
    injectProductDetailsActivityFragment(productDetailsActivityFragment);
  }

  /**
   * Sets ConfHelper on whichever PassViewFactory the caller passes.
   */
  @Override
  public void inject(PassViewFactory passViewFactory) {
    injectPassViewFactory(passViewFactory);
  }

  @Override
  public void inject(BaseItemRowHolder baseItemRowHolder) {
    injectBaseItemRowHolder(baseItemRowHolder);
  }

  @Override
  public void inject(SingleItemRowHolder singleItemRowHolder) {
    injectSingleItemRowHolder(singleItemRowHolder);
  }

  @Override
  public void inject(ViewHolder viewHolder) {
    injectViewHolder(viewHolder);
  }

  @Override
  public void inject(PaymentMethodsFragment paymentMethodsFragment) {
    injectPaymentMethodsFragment(paymentMethodsFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(SettingsMenuAdapter settingsMenuAdapter) {
    injectSettingsMenuAdapter(settingsMenuAdapter);
  }

  @Override
  public void inject(MenuAdapter menuAdapter) {
    injectMenuAdapter(menuAdapter);
  }

  @Override
  public void inject(MenuFragment menuFragment) {
    injectMenuFragment(menuFragment);
  }

  /**
   * Gives the application object its network manager and ConfHelper.
   */
  @Override
  public void inject(CustomerMobileApp customerMobileApp) {
    injectCustomerMobileApp(customerMobileApp);
  }

  @Override
  public void inject(NotificationFragment notificationFragment) {
    injectNotificationFragment(notificationFragment);
  }

  @Override
  public void inject(NotificationsAdapter notificationsAdapter) {
    injectNotificationsAdapter(notificationsAdapter);
  }

  @Override
  public void inject(NotificationDetailFragmentNew notificationDetailFragmentNew) {
    injectNotificationDetailFragmentNew(notificationDetailFragmentNew);
  }

  @Override
  public void inject(MultiSelectPassAdapter multiSelectPassAdapter) {
    injectMultiSelectPassAdapter(multiSelectPassAdapter);
  }

  @Override
  public void inject(StoreFiltersFragment storeFiltersFragment) {
    injectStoreFiltersFragment(storeFiltersFragment);
  }

  @Override
  public void inject(AccountPhotoUploadFragment accountPhotoUploadFragment) {
    injectAccountPhotoUploadFragment(accountPhotoUploadFragment);
  }

  @Override
  public void inject(MultiSelectFragment multiSelectFragment) {
    injectMultiSelectFragment(multiSelectFragment);
  }

  @Override
  public void inject(AccountPhotoStandardsFragment accountPhotoStandardsFragment) {
    injectAccountPhotoStandardsFragment(accountPhotoStandardsFragment);
  }

  @Override
  public void inject(AccountPhotoFragment accountPhotoFragment) {
    injectAccountPhotoFragment(accountPhotoFragment);
  }

  @Override
  public void inject(ForgotPasswordFragment forgotPasswordFragment) {
    injectForgotPasswordFragment(forgotPasswordFragment);
  }

  @Override
  public void inject(FormlyAdapter formlyAdapter) {
    injectFormlyAdapter(formlyAdapter);
  }

  @Override
  public void inject(SignUpFragment signUpFragment) {
    injectSignUpFragment(signUpFragment);
  }

  @Override
  public void inject(ButtonAdapterDelegate.ButtonViewHolder buttonViewHolder) {
    injectButtonViewHolder(buttonViewHolder);
  }

  @Override
  public void inject(ChangePasswordFragment changePasswordFragment) {
    injectChangePasswordFragment(changePasswordFragment);
  }

  @Override
  public void inject(AccountManagementFragment accountManagementFragment) {
    injectAccountManagementFragment(accountManagementFragment);
  }

  @Override
  public void inject(ImageRendererFragment imageRendererFragment) {
    injectImageRendererFragment(imageRendererFragment);
  }

  @Override
  public void inject(BmSwipeRefreshLayout bmSwipeRefreshLayout) {
    injectBmSwipeRefreshLayout(bmSwipeRefreshLayout);
  }

  @Override
  public void inject(NewShoppingCartActivityFragment newShoppingCartActivityFragment) {
    injectNewShoppingCartActivityFragment(newShoppingCartActivityFragment);
  }

  @Override
  public void inject(PaymentsFragment paymentsFragment) {
    injectPaymentsFragment(paymentsFragment);
  }

  @Override
  public void inject(LinkExistingCardFragment linkExistingCardFragment) {
    injectLinkExistingCardFragment(linkExistingCardFragment);
  }

  @Override
  public void inject(CreateVirtualCardFragment createVirtualCardFragment) {
    injectCreateVirtualCardFragment(createVirtualCardFragment);
  }

  @Override
  public void inject(ManageCardsFragment manageCardsFragment) {
    injectManageCardsFragment(manageCardsFragment);
  }

  @Override
  public void inject(NotificationSettingsFragment notificationSettingsFragment) {
    injectNotificationSettingsFragment(notificationSettingsFragment);
  }

  @Override
  public void inject(NotificationSettingsItemAdapter notificationSettingsItemAdapter) {
    injectNotificationSettingsItemAdapter(notificationSettingsItemAdapter);
  }

  @Override
  public void inject(VoucherCodeFragment voucherCodeFragment) {
    injectVoucherCodeFragment(voucherCodeFragment);
  }

  @Override
  public void inject(OriginDestinationSpinnerAdapter originDestinationSpinnerAdapter) {
    injectOriginDestinationSpinnerAdapter(originDestinationSpinnerAdapter);
  }

  @Override
  public void inject(CardHistoryFragment cardHistoryFragment) {
    injectCardHistoryFragment(cardHistoryFragment);
  }

  @Override
  public void inject(AutoloadFragment autoloadFragment) {
    injectAutoloadFragment(autoloadFragment);
  }

  @Override
  public void inject(InitFareCappingFragment initFareCappingFragment) {
    injectInitFareCappingFragment(initFareCappingFragment);
  }

  @Override
  public void inject(PaymentMethodOrderComparator paymentMethodOrderComparator) {
    injectPaymentMethodOrderComparator(paymentMethodOrderComparator);
  }

  @Override
  public void inject(AddPaymentMethodsFragment addPaymentMethodsFragment) {
    injectAddPaymentMethodsFragment(addPaymentMethodsFragment);
  }

  @Override
  public void inject(EmailIntentBuilder emailIntentBuilder) {
    injectEmailIntentBuilder(emailIntentBuilder);
  }

  @Override
  public void inject(OrderHistoryFragment orderHistoryFragment) {
    injectOrderHistoryFragment(orderHistoryFragment);
  }

  @Override
  public void inject(ListSubscriptionsFragment listSubscriptionsFragment) {
    injectListSubscriptionsFragment(listSubscriptionsFragment);
  }

  @Override
  public void inject(RatingAndFeedBackHelper ratingAndFeedBackHelper) {
    injectRatingAndFeedBackHelper(ratingAndFeedBackHelper);
  }

  @Override
  public void inject(DeleteAccountFragment deleteAccountFragment) {
    injectDeleteAccountFragment(deleteAccountFragment);
  }

  @Override
  public void inject(InitDeleteAccountFragment initDeleteAccountFragment) {
    injectInitDeleteAccountFragment(initDeleteAccountFragment);
  }

  @Override
  public void inject(SecurityQuestionBaseFragment securityQuestionBaseFragment) {
    injectSecurityQuestionBaseFragment(securityQuestionBaseFragment);
  }

  @Override
  public void inject(BaseFeatureToggleFragment baseFeatureToggleFragment) {
    injectBaseFeatureToggleFragment(baseFeatureToggleFragment);
  }

  @Override
  public void inject(AddWalletFragment addWalletFragment) {
    injectAddWalletFragment(addWalletFragment);
  }

  @Override
  public void inject(VoucherRedeemFragment voucherRedeemFragment) {
    injectVoucherRedeemFragment(voucherRedeemFragment);
  }

  @Override
  public void inject(NewStoreFiltersFragment newStoreFiltersFragment) {
    injectNewStoreFiltersFragment(newStoreFiltersFragment);
  }

  @Override
  public void inject(SendTicketToUserDialog sendTicketToUserDialog) {
    injectSendTicketToUserDialog(sendTicketToUserDialog);
  }

  /**
   * Injects an existing block/unblock view model with base fields and a new update-state use case.
   */
  @Override
  public void inject(BlockUnblockCardViewModel blockUnblockCardViewModel) {
    injectBlockUnblockCardViewModel(blockUnblockCardViewModel);
  }

  @Override
  public void inject(TicketHistoryFragment ticketHistoryFragment) {
    injectTicketHistoryFragment(ticketHistoryFragment);
  }

  @Override
  public void inject(TicketDetailsFragment ticketDetailsFragment) {
    injectTicketDetailsFragment(ticketDetailsFragment);
  }

  @Override
  public void inject(TransferVirtualCardFragment transferVirtualCardFragment) {
    injectTransferVirtualCardFragment(transferVirtualCardFragment);
  }

  @Override
  public void inject(NativeAppSupportFragment nativeAppSupportFragment) {
    injectNativeAppSupportFragment(nativeAppSupportFragment);
  }

  @Override
  public void inject(BlockUnblockCardFragment blockUnblockCardFragment) {
    injectBlockUnblockCardFragment(blockUnblockCardFragment);
  }

  /**
   * Fills only the BaseViewModel fields, whatever subclass is passed.
   */
  @Override
  public void inject(BaseViewModel baseViewModel) {
    injectBaseViewModel(baseViewModel);
  }

  @Override
  public void inject(SelectRetailerFragment selectRetailerFragment) {
    injectSelectRetailerFragment(selectRetailerFragment);
  }

  @Override
  public void inject(ManagePinFragment managePinFragment) {
    injectManagePinFragment(managePinFragment);
  }

  @Override
  public void inject(ManageCardActionFragment manageCardActionFragment) {
    injectManageCardActionFragment(manageCardActionFragment);
  }

  @Override
  public void inject(RetailerDetailsFragment retailerDetailsFragment) {
    injectRetailerDetailsFragment(retailerDetailsFragment);
  }

  @Override
  public void inject(FareCappingFragment fareCappingFragment) {
    injectFareCappingFragment(fareCappingFragment);
  }

  @Override
  public void inject(SignInFragment signInFragment) {
    injectSignInFragment(signInFragment);
  }

  @Override
  public void inject(TransferBalanceFragment transferBalanceFragment) {
    injectTransferBalanceFragment(transferBalanceFragment);
  }

  @Override
  public void inject(UPassValidationFragment uPassValidationFragment) {
    injectUPassValidationFragment(uPassValidationFragment);
  }

  @Override
  public void inject(VelociaRewardsFragment velociaRewardsFragment) {
    injectVelociaRewardsFragment(velociaRewardsFragment);
  }

  @Override
  public void inject(TransferPassFragment transferPassFragment) {
    injectTransferPassFragment(transferPassFragment);
  }

  @Override
  public void inject(UnattachedPassListFragment unattachedPassListFragment) {
    injectUnattachedPassListFragment(unattachedPassListFragment);
  }

  @Override
  public void inject(FareMediumListToAttachPassFragment fareMediumListToAttachPassFragment) {
    injectFareMediumListToAttachPassFragment(fareMediumListToAttachPassFragment);
  }

  @Override
  public void inject(RemoveVirtualFareMediumFragment removeVirtualFareMediumFragment) {
    injectRemoveVirtualFareMediumFragment(removeVirtualFareMediumFragment);
  }

  /**
   * The MFA activity gets its own new view model here.
   */
  @Override
  public void inject(MultiFactorAuthenticationActivity multiFactorAuthenticationActivity) {
    injectMultiFactorAuthenticationActivity(multiFactorAuthenticationActivity);
  }

  @Override
  public void inject(MFAEnrollmentFragment mFAEnrollmentFragment) {
    injectMFAEnrollmentFragment(mFAEnrollmentFragment);
  }

  @Override
  public void inject(MFAStatusFragment mFAStatusFragment) {
    injectMFAStatusFragment(mFAStatusFragment);
  }

  @Override
  public void inject(MFATypeSelectionFragment mFATypeSelectionFragment) {
    injectMFATypeSelectionFragment(mFATypeSelectionFragment);
  }

  @Override
  public void inject(MFAVerificationFragment mFAVerificationFragment) {
    injectMFAVerificationFragment(mFAVerificationFragment);
  }

  @Override
  public void inject(SelectAgencyFragment selectAgencyFragment) {
    injectSelectAgencyFragment(selectAgencyFragment);
  }

  @Override
  public void inject(ActivateFareFragment activateFareFragment) {
    injectActivateFareFragment(activateFareFragment);
  }

  @Override
  public void inject(AddPaymentCardFragment addPaymentCardFragment) {
    injectAddPaymentCardFragment(addPaymentCardFragment);
  }

  @Override
  public void inject(AvailablePassesFragment availablePassesFragment) {
    injectAvailablePassesFragment(availablePassesFragment);
  }

  @Override
  public void inject(SchedulesActivityFragment schedulesActivityFragment) {
    injectSchedulesActivityFragment(schedulesActivityFragment);
  }

  @Override
  public void inject(DatePickerFragment datePickerFragment) {
    injectDatePickerFragment(datePickerFragment);
  }

  @Override
  public void inject(SingleItemViewHolder singleItemViewHolder) {
    injectSingleItemViewHolder(singleItemViewHolder);
  }

  /**
   * Fare medium view holders receive only ConfHelper.
   */
  @Override
  public void inject(FareMediumViewHolder fareMediumViewHolder) {
    injectFareMediumViewHolder(fareMediumViewHolder);
  }

  // Nothing to inject for this holder.
  @Override
  public void inject(FaresAdapter.FareViewHolder fareViewHolder) {}

  /**
   * Holds the modules until build(). Each setter rejects null through Preconditions.checkNotNull,
   * which throws NullPointerException, and returns the builder for chaining.
   */
  public static final class Builder {
    /**
     * Required; build() throws if it was never set.
     */
    private AppModule appModule;
    /**
     * Required; getConfHelper depends on it.
     */
    private ConfigModule configModule;
    /**
     * Required; the client, Retrofit, RxUtils and network providers depend on it.
     */
    private NetworkModule networkModule;
    /**
     * Optional; build() creates a default when it is missing.
     */
    private ApiModule apiModule;
    /**
     * This Builder has no setter for it, so build() fills it with a new default instance.
     */
    private RemoteEntityStoreModule remoteEntityStoreModule;
    /**
     * No setter, so build() creates a default instance.
     */
    private LocalEntityStoreModule localEntityStoreModule;
    /**
     * No setter, so build() creates a default instance.
     */
    private RepositoryModule repositoryModule;
    /**
     * Optional; build() creates a default when it is missing.
     */
    private UiModule uiModule;

    /**
     * Private; callers get a Builder through DaggerAppComponent.builder().
     */
    private Builder() {}

    /**
     * Optional override of the default ApiModule.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Required module; passing null throws at once rather than at build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Checks the required modules first, then fills in defaults. For example, with only the app,
     * config and network modules set, build() creates five default modules (API, remote store,
     * local store, repository and UI) and constructs the component.
     */
    public AppComponent build() {
      if (appModule == null) {
        // The message is the module's canonical class name plus " must be set", so a missing
        // AppModule reads "co.tallato.di.modules.AppModule must be set".
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (configModule == null) {
        throw new IllegalStateException(ConfigModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      // Defaults are created only after the three required checks pass.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (remoteEntityStoreModule == null) {
        this.remoteEntityStoreModule = new RemoteEntityStoreModule();
      }
      if (localEntityStoreModule == null) {
        this.localEntityStoreModule = new LocalEntityStoreModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (uiModule == null) {
        this.uiModule = new UiModule();
      }
      // The constructor immediately runs both initialize passes with these modules.
      return new DaggerAppComponent(this);
    }

    /**
     * Required module setter.
     */
    public Builder configModule(ConfigModule configModule) {
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }

    /**
     * Required module setter.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Optional; when it is skipped, build() creates a default UiModule.
     */
    public Builder uiModule(UiModule uiModule) {
      this.uiModule = Preconditions.checkNotNull(uiModule);
      return this;
    }
  }
}
