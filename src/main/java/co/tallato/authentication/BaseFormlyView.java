/*
 * Callbacks that a BaseFormlyPresenter drives: loading state, the form list, ending the session
 * and the three error displays its error handling chooses between.
 */
package co.tallato.authentication;

import co.tallato.domain.model.authentication.Formly;
import co.tallato.mvp.MvpView;

import java.util.List;

public interface BaseFormlyView extends MvpView {
    void showLoading();
    void closeSession();
    void setForms(List<Formly> forms);
    void showAppUpdateDialog(String message);
    void showDefaultErrorDialog();
    void showErrorMessage(int code, String message);
}
