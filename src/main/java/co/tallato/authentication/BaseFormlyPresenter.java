/*
 * Common base for presenters of screens built from Formly field definitions. It collects entered
 * values and turns failures into calls on the attached BaseFormlyView. handleError sorts a
 * Throwable by type, and handleTallatoException chooses between an update dialog, a message with
 * its status code or the default dialog. Both handlers do nothing when no view is attached.
 * Subclasses share the subscription container, the value map and the injected ConfHelper and
 * RxUtils.
 */
package co.tallato.authentication;

import android.text.TextUtils;
import android.util.Pair;

import co.tallato.domain.error.TallatoException;
import co.tallato.domain.model.authentication.Formly;
import co.tallato.helpers.ConfHelper;
import co.tallato.helpers.RxUtils;
import co.tallato.mvp.MvpBasePresenter;
import co.tallato.sdk.TallatoSDK;

import java.util.HashMap;
import java.util.Map;

import retrofit2.HttpException;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseFormlyPresenter<V extends BaseFormlyView> extends MvpBasePresenter<V> {

    /**
     * Shared with subclasses for their Rx subscriptions. Nothing in this class adds to it or
     * clears it.
     */
    protected final CompositeSubscription subscriptions       = new CompositeSubscription();
    /**
     * Maps a Formly key to the latest trimmed value entered. A later value for the same key
     * replaces the earlier one.
     */
    protected final Map<String, String>   formlyValues        = new HashMap<>();
    protected final ConfHelper            confHelper;
    protected final RxUtils               rxUtils;

    protected BaseFormlyPresenter(ConfHelper confHelper, RxUtils rxUtils) {
        this.confHelper = confHelper;
        this.rxUtils = rxUtils;
    }

    /**
     * The checks run in order. Status code 10000 wins even when a user-facing message exists.
     * Otherwise a non-empty user-facing message is shown with its status code, and a null or empty
     * one falls back to the default dialog.
     */
    protected void handleTallatoException(TallatoException tallatoException) {
        if (isViewAttached()) {
            // 10000: the app must be updated
            if (tallatoException.getStatusCode() == 10000) {
                getView().showAppUpdateDialog(tallatoException.getMessage());

            } else if (!TextUtils.isEmpty(tallatoException.getUserFacingMessage())) {
                getView().showErrorMessage(tallatoException.getStatusCode(), tallatoException.getUserFacingMessage());
            } else {
                getView().showDefaultErrorDialog();
            }
        }
    }

    /**
     * Worked case: an HttpException with code 500 is converted by
     * TallatoException.fromHttpException and then goes through handleTallatoException, which shows
     * its user-facing message if it has one or the default dialog if not.
     */
    protected void handleError(Throwable e) {
        if (isViewAttached()) {
            // A SpecialException with error code 10000 shows the update dialog and returns early.
            // With any other code it falls through to the type checks below like any other
            // Throwable.
            if (e instanceof TallatoSDK.SpecialException) {
                TallatoSDK.SpecialException special = (TallatoSDK.SpecialException) e;
                if (special.getErrorCode() == 10000) {
                    getView().showAppUpdateDialog(special.getMessage());
                    return;
                }
            }

            if (e instanceof TallatoException) {
                handleTallatoException((TallatoException) e);
            } else if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                // A 401 ends the session instead of showing an error; every other HTTP status goes
                // through handleTallatoException.
                if (httpException.code() == 401) {
                    getView().closeSession();
                } else {
                    handleTallatoException(TallatoException.fromHttpException(httpException));
                }
            } else {
                // Reached by anything that is neither a TallatoException nor an HttpException, so
                // no failure passes silently while a view is attached.
                getView().showDefaultErrorDialog();
            }
        }
    }
    /**
     * Stores the value entered for one Formly field under that field's key, with surrounding
     * whitespace trimmed. A null pair, a null Formly or a null value throws NullPointerException
     * here.
     */
    public void updateFormlyModel(Pair<Formly, String> formlyValue) {
        formlyValues.put(formlyValue.first.getKey(), formlyValue.second.trim());
    }
}
