package co.tallato.di.components;

import android.app.Application;
import android.content.Context;

import co.tallato.AssetParser;
import co.tallato.activate_fare.ActivateFareFragment;
import co.tallato.addPaymentMethods.AddPaymentMethodsFragment;
import co.tallato.add_payment_card.AddPaymentCardFragment;
import co.tallato.add_wallet.AddWalletFragment;
import co.tallato.authentication.account_management.AccountManagementFragment;
import co.tallato.authentication.change_password.ChangePasswordFragment;
import co.tallato.authentication.delete_account.DeleteAccountFragment;
import co.tallato.authentication.delete_account.InitDeleteAccountFragment;
import co.tallato.authentication.manage_pin.ManagePinFragment;
import co.tallato.authentication.mfa.MFAEnrollmentFragment;
import co.tallato.authentication.mfa.MFAStatusFragment;
import co.tallato.authentication.mfa.MFATypeSelectionFragment;
import co.tallato.authentication.mfa.MFAVerificationFragment;
import co.tallato.authentication.mfa.MultiFactorAuthenticationActivity;
import co.tallato.authentication.sign_up.SignUpFragment;
import co.tallato.authentication.signin.SignInFragment;
import co.tallato.authentication.voucher_code.VoucherCodeFragment;
import co.tallato.autoload.AutoloadFragment;
import co.tallato.base.BaseFeatureToggleFragment;
import co.tallato.base.BaseViewModel;
import co.tallato.buy_tickets.filters.NewStoreFiltersFragment;
import co.tallato.card_history.CardHistoryFragment;
import co.tallato.data.net.manager.NetworkManager;
import co.tallato.di.modules.ApiModule;
import co.tallato.di.modules.AppModule;
import co.tallato.di.modules.ConfigModule;
import co.tallato.di.modules.LocalEntityStoreModule;
import co.tallato.di.modules.NetworkModule;
import co.tallato.di.modules.RemoteEntityStoreModule;
import co.tallato.di.modules.RepositoryModule;
import co.tallato.di.modules.UiModule;
import co.tallato.fare_capping.FareCappingFragment;
import co.tallato.formly.adapter.FormlyAdapter;
import co.tallato.formly.adapterdelegates.ButtonAdapterDelegate;
import co.tallato.formly.adapterdelegates.DatePickerFragment;
import co.tallato.helpers.EmailIntentBuilder;
import co.tallato.helpers.RatingAndFeedBackHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.incomm.SelectRetailerFragment;
import co.tallato.incomm.retailer_details.RetailerDetailsFragment;
import co.tallato.init_fare_capping.InitFareCappingFragment;
import co.tallato.manage.FaresAdapter;
import co.tallato.manage.ManageCardActionFragment;
import co.tallato.manage.ManageCardsFragment;
import co.tallato.manage.available_passes.AvailablePassesFragment;
import co.tallato.manage.block_unblock_card.BlockUnblockCardFragment;
import co.tallato.manage.block_unblock_card.BlockUnblockCardViewModel;
import co.tallato.manage.createOrLinkVirtualCard.createVirtualCard.CreateVirtualCardFragment;
import co.tallato.manage.createOrLinkVirtualCard.linkExistingCard.LinkExistingCardFragment;
import co.tallato.manage.remove_card.virtual.RemoveVirtualFareMediumFragment;
import co.tallato.manage.transfer_pass.TransferPassFragment;
import co.tallato.manage.unattach_passes.FareMediumListToAttachPassFragment;
import co.tallato.manage.unattach_passes.UnattachedPassListFragment;
import co.tallato.manage.upass.UPassValidationFragment;
import co.tallato.nativeappsupport.NativeAppSupportFragment;
import co.tallato.notification_settings.NotificationSettingsFragment;
import co.tallato.notification_settings.NotificationSettingsItemAdapter;
import co.tallato.payment_methods.PaymentMethodOrderComparator;
import co.tallato.payment_methods.PaymentsFragment;
import co.tallato.purchase_history.OrderHistoryFragment;
import co.tallato.rewards.velocia.VelociaRewardsFragment;
import co.tallato.schedules.OriginDestinationSpinnerAdapter;
import co.tallato.schedules.SchedulesActivityFragment;
import co.tallato.securityquestion.base.SecurityQuestionBaseFragment;
import co.tallato.select_agency.SelectAgencyFragment;
import co.tallato.shopping_cart_new.NewShoppingCartActivityFragment;
import co.tallato.static_resource.ImageRendererFragment;
import co.tallato.subscriptions.ListSubscriptionsFragment;
import co.tallato.transfer_balance.TransferBalanceFragment;
import co.tallato.transfer_virtual_card.TransferVirtualCardFragment;
import co.tallato.use_tickets.TicketDetailsFragment;
import co.tallato.use_tickets.TicketHistoryFragment;
import co.tallato.use_tickets.send_ticket_dialog.SendTicketToUserDialog;
import co.tallato.use_tickets.viewholder.FareMediumViewHolder;
import co.tallato.use_tickets.viewholder.SingleItemViewHolder;
import co.tallato.voucher_redeem.VoucherRedeemFragment;
import co.tallato.widgets.swiperefreshlayout.BmSwipeRefreshLayout;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component implementation that fills each listed target's dependencies by handing it to a
 * matching private inject helper; it is created only through Builder.build(), after the required
 * modules have been checked.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Shared providers, set once when the component is constructed and reused by every inject call,
   * so all targets draw these objects through the same provider.
   */
  private Provider<NetworkManager> provideANewNetworkManagerProvider;
  private Provider<AssetParser> provideAssetParserProvider;
  private Provider<RxUtils> provideRxUtilsProvider;
  private Provider<Application> provideApplicationProvider;
  private Provider<Context> provideContextProvider;

  /**
   * Module instances kept after construction because injection methods still call into them; they
   * come from the builder and are not reassigned.
   */
  private ConfigModule configModule;


  private AppModule appModule;
  private UiModule uiModule;


  /**
   * Each public inject method forwards to a private helper of the same shape. The argument must be
   * a live instance of exactly this type, because the overload is chosen from the declared type at
   * compile time. Passing a subclass through a supertype reference picks the supertype's overload
   * and only fills that type's fields.
   */
  @Override
  public void inject(FormlyAdapter formlyAdapter) {
    injectFormlyAdapter(formlyAdapter);
  }

  @Override
  public void inject(SignUpFragment signUpFragment) {
    injectSignUpFragment(signUpFragment);
  }

  /**
   * Nested holder type; it is chosen by its full nested type, not by the outer adapter delegate.
   */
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

  /**
   * Base-class target: subclasses injected through this overload only get the base fields filled.
   */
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
   * A view model injected by hand, so it must be called before the view model uses any injected
   * member.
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
   * Base view model overload; like other base types, it only covers fields declared on
   * BaseViewModel.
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
   * The only activity target here; every other screen target is a fragment, dialog, adapter or
   * view.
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

  @Override
  public void inject(FareMediumViewHolder fareMediumViewHolder) {
    injectFareMediumViewHolder(fareMediumViewHolder);
  }

  // Nothing to inject for this holder.
  @Override
  public void inject(FaresAdapter.FareViewHolder fareViewHolder) {}

  /**
   * Collects module instances before the component is created. Each setter rejects null and
   * returns the same builder so calls can be chained. RemoteEntityStoreModule,
   * LocalEntityStoreModule and RepositoryModule have no setter here, so build() always uses their
   * default instances.
   */
  public static final class Builder {
    private AppModule appModule;
    private ConfigModule configModule;
    private NetworkModule networkModule;
    private ApiModule apiModule;
    private RemoteEntityStoreModule remoteEntityStoreModule;
    private LocalEntityStoreModule localEntityStoreModule;
    private RepositoryModule repositoryModule;
    private UiModule uiModule;

    /**
     * Private so the builder can only be obtained through the component's own factory method.
     */
    private Builder() {}

    /**
     * Optional: build() substitutes a new ApiModule when this is never called. Passing null fails
     * at once in checkNotNull instead of being treated as "not set".
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Required: build() throws if this was never called. A null argument is rejected here, so a
     * null can never reach the check in build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Builds the component. AppModule, ConfigModule and NetworkModule have no fallback, so leaving
     * any of them unset throws IllegalStateException here rather than failing later during
     * injection. The other modules fall back to a fresh default instance when not supplied.
     */
    public AppComponent build() {
      // Checked first, so when several required modules are missing the message names AppModule
      // before the others.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (configModule == null) {
        throw new IllegalStateException(ConfigModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      // The defaults are applied by assigning them to the builder's own fields, so the builder
      // passed to the constructor below never holds null for any module it keeps.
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
      // The component reads its modules from this builder, so every check and default above must
      // run before this line.
      return new DaggerAppComponent(this);
    }

    /**
     * Required, like AppModule; there is no default ConfigModule.
     */
    public Builder configModule(ConfigModule configModule) {
      this.configModule = Preconditions.checkNotNull(configModule);
      return this;
    }

    /**
     * Required, like AppModule; there is no default NetworkModule.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Optional: when omitted, build() creates a default UiModule. Calling this again replaces the
     * earlier module, so the last call wins.
     */
    public Builder uiModule(UiModule uiModule) {
      this.uiModule = Preconditions.checkNotNull(uiModule);
      return this;
    }
  }
}
