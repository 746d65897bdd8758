/*
 * Callbacks that ManageCards$Presenter invokes on the screen: setters for fare media and menu
 * groups, loading control, and one method for each error outcome the presenter distinguishes.
 */
package co.tallato.manage;

import co.tallato.domain.model.fare_medium.FareMedium;
import co.tallato.mvp.MvpView;
import co.tallato.sdk.model.menu.MenuGroup;

import java.util.List;

public interface ManageCards$View extends MvpView {
  void setFareMedia(List<FareMedium> fareMedia);

  void setMenuGroups(List<MenuGroup> menuGroups);

  void enforceSecurityQuestions();

  void showLoadFareMediaNetworkError();

  void showNoFaresView();

  void showError(String message);

  void hideLoading();

  void showSessionExpired(String message);

  void showAppUpdateDialog(String message);

  void showDeviceTimeErrorDialog();
}
