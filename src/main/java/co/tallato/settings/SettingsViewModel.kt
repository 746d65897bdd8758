/*
 * Holds the state behind the settings screen and exposes it as LiveData: a list of menu groups and
 * a signal to enforce security questions. loadMenuGroups picks the signed-in or signed-out groups
 * from configuration, based on the login state at the moment of the call. checkUserInfo refreshes
 * stored user info and passes only errors with code 50020 to errorLiveData. The security-question
 * signal fires at most once per instance. Each method reads injected fields, so injection must
 * finish before any of them runs.
 */
package co.tallato.settings

import androidx.lifecycle.MutableLiveData
import co.tallato.base.BaseViewModel
import co.tallato.domain.model.common.BMError
import co.tallato.helpers.ConfHelper
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.menu.MenuGroup
import co.tallato.sdk.network_impl.BMNetwork
import co.tallato.securityquestion.SecurityQuestionCheckListener
import co.tallato.securityquestion.UserSecurityQuestionChecker
import javax.inject.Inject

class SettingsViewModel : BaseViewModel() {
    /**
     * The LiveData is created on first access, and the public property below delegates to this
     * lazy holder.
     */
    private val settingListLazy = lazy { MutableLiveData<List<MenuGroup>>() }
    val settingListLiveData: MutableLiveData<List<MenuGroup>> by settingListLazy

    private val enforceSecurityQuestionsLazy = lazy { MutableLiveData<Unit>() }
    val enforceSecurityQuestionsLiveData: MutableLiveData<Unit> by enforceSecurityQuestionsLazy

    @Inject
    lateinit var configHelper: ConfHelper
    /**
     * Set to true the first time the checker reports empty answers. After that, later onEmpty
     * callbacks emit nothing, so an observer gets the enforce signal at most once per view model.
     */
    private var securityQuestionsEnforced = false

    @Inject
    lateinit var bmNetwork: BMNetwork

    @Inject
    lateinit var userSecurityQuestionChecker: UserSecurityQuestionChecker

    fun checkIfSecurityQuestionsAreAnswered() {
        // Only onEmpty is overridden, so a check that finds answers leaves the LiveData untouched.
        userSecurityQuestionChecker.checkIfEmpty(object : SecurityQuestionCheckListener {
            override fun onEmpty() {
                if (!securityQuestionsEnforced) {
                    securityQuestionsEnforced = true
                    enforceSecurityQuestionsLiveData.value = Unit
                }
            }
        })
    }

    fun checkUserInfo() {
        if (TallatoSDK.isLoggedIn()) {
            // The success result is ignored. Only failures matter here, and only when they are
            // SpecialException with error code 50020. All other errors are dropped.
            TallatoSDK.updateUserInfoDatabase().subscribe({ response -> }, { e ->
                if (e is TallatoSDK.SpecialException) {
                    var exception: TallatoSDK.SpecialException = (e as TallatoSDK.SpecialException)
                    if (exception.getErrorCode() == 50020) {
                        // postValue, unlike the value assignments elsewhere in this class, may be
                        // called from any thread.
                        errorLiveData.postValue(BMError(exception.getErrorCode(), exception.message))
                    }
                }
            })
        }
    }

    fun cleanUp() {
        bmNetwork.cancelGetUser()
    }

    /**
     * Calling this again after the user logs in or out switches the list to the groups for the new
     * state.
     */
    fun loadMenuGroups() {
        val supportedSettingsList = configHelper.supportedSettingsList
        if (TallatoSDK.isLoggedIn()) {
            settingListLiveData.value = supportedSettingsList.signedInMenuGroups
        } else {
            settingListLiveData.value = supportedSettingsList.signedOutMenuGroups
        }
    }
}
