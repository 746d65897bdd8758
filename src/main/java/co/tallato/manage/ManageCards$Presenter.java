/*
 * Drives the manage-cards screen for a ManageCards$View. It loads fare media through the
 * GetFareMedia use case, chooses which card-details menu groups to show from the configuration,
 * and enforces security questions when the checker's checkIfEmpty calls back. Callbacks that touch
 * the view first check that it is still present, so results that arrive after detach are dropped.
 * cancelRequests stops only the two use case subscriptions; the menu group load is not tracked and
 * runs to completion.
 */
package co.tallato.manage;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.interactor.fare_medium.GetFareMedia;
import co.tallato.domain.interactor.fare_medium.GetFareMediumContents;
import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.mvp.MvpBasePresenter;
import co.tallato.sdk.TallatoSDK;
import co.tallato.sdk.model.menu.MenuGroup;
import co.tallato.securityquestion.UserSecurityQuestionChecker;

import java.io.IOException;
import java.util.List;

import rx.Observable;
import rx.SingleSubscriber;

import timber.log.Timber;

public class ManageCards$Presenter extends MvpBasePresenter<ManageCards$View> {
  private final RxUtils rxUtils;
  private final ConfHelper confHelper;
  private final GetFareMedia fareMediaUseCase;
  private final GetFareMediumContents fareMediumContentsUseCase;
  private final UserSecurityQuestionChecker securityQuestionChecker;
  /**
   * Set on the first enforcement and never reset, so enforceSecurityQuestions reaches the view at
   * most once per presenter instance.
   */
  private boolean securityQuestionsEnforced;

  ManageCards$Presenter(RxUtils rxUtils,
                        ConfHelper confHelper,
                        GetFareMedia fareMediaUseCase,
                        GetFareMediumContents fareMediumContentsUseCase,
                        UserSecurityQuestionChecker securityQuestionChecker) {
    this.rxUtils = rxUtils;
    this.confHelper = confHelper;
    this.fareMediaUseCase = fareMediaUseCase;
    this.fareMediumContentsUseCase = fareMediumContentsUseCase;
    this.securityQuestionChecker = securityQuestionChecker;
  }

  void cancelRequests() {
    fareMediaUseCase.unsubscribe();
    fareMediumContentsUseCase.unsubscribe();
  }

  void loadFareMedia() {
    fareMediaUseCase.singleExecute(null, new SingleSubscriber<List<FareMedium>>() {
      @Override
      public void onSuccess(List<FareMedium> fareMedia) {
        if (isViewAttached()) {
          // Loading is hidden on both branches; an empty list shows the no-fares view instead of
          // an empty list.
          if (!fareMedia.isEmpty()) {
            getView().hideLoading();
            getView().setFareMedia(fareMedia);
          } else {
            getView().hideLoading();
            getView().showNoFaresView();
          }
        }
      }

      @Override
      public void onError(Throwable throwable) {
        if (isViewAttached()) {
          getView().hideLoading();
          // Status code 10000 opens the app update dialog with the exception message, 50020 shows
          // session expiry, and 122 shows the device time dialog. Any other TallatoException shows
          // its user-facing message.
          if (throwable instanceof TallatoException) {
            if(((TallatoException) throwable).getStatusCode() == 10000){
              getView().showAppUpdateDialog(throwable.getMessage());
            } else if(((TallatoException) throwable).getStatusCode() == 50020){
              getView().showSessionExpired(throwable.getMessage());
            }
            else if(((TallatoException) throwable).getStatusCode() == 122){
              getView().showDeviceTimeErrorDialog();
            }
            else {
              getView().showError(((TallatoException) throwable).getUserFacingMessage());
            }
          }
          else if (throwable instanceof IOException) {
            // Any throwable that is neither a TallatoException nor an IOException shows the
            // user-facing message of a TallatoException built from status code 102.
            getView().showLoadFareMediaNetworkError();
          }
          else {
            getView().showError(TallatoException.fromStatusCode(102).getUserFacingMessage());
          }
        }
      }
    });
  }

  void loadFareMediumCardDetails() {
    Observable
        .fromCallable(() -> confHelper.getFareMediumCardDetails())
        .compose(rxUtils.applySchedulers())
        .map(fareMediumCardDetails -> {
          List<MenuGroup> menuGroups;
          // Signed-in groups are used only when the user is logged in and the list is non-empty,
          // then non-empty signed-out groups, then the general list. For example, a logged-in user
          // with an empty signed-in list and two signed-out groups gets those two. The last
          // fallback is unchecked and may be null.
          if (TallatoSDK.isLoggedIn() && fareMediumCardDetails.getSignedInMenuGroups() != null && !fareMediumCardDetails.getSignedInMenuGroups().isEmpty()) {
            menuGroups = fareMediumCardDetails.getSignedInMenuGroups();
          } else if (fareMediumCardDetails.getSignedOutMenuGroups() != null && !fareMediumCardDetails.getSignedOutMenuGroups().isEmpty()) {
            menuGroups = fareMediumCardDetails.getSignedOutMenuGroups();
          } else {
            menuGroups = fareMediumCardDetails.getMenuGroups();
          }
          return menuGroups;
        })
        .toSingle()
        .subscribe(new SingleSubscriber<List<MenuGroup>>() {
          @Override
          public void onSuccess(List<MenuGroup> menuGroups) {
            if(isViewAttached()) {
              getView().setMenuGroups(menuGroups);
            }

          }

          @Override
          public void onError(Throwable e) {
            // Failures are only logged, and the view is not told.
            Timber.e(e.getMessage());
          }
        });
  }

  public void checkIfSecurityQuestionsAreAnswered() {
    securityQuestionChecker.checkIfEmpty(() -> {
      // The flag stops repeated checker callbacks from enforcing the questions a second time.
      if (getView() != null && !securityQuestionsEnforced) {
        securityQuestionsEnforced = true;
        getView().enforceSecurityQuestions();
      }
    });
  }
}
