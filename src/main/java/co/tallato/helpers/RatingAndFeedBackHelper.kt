/*
 * Tracks app-rating prompt state across launches and shows the rating dialog. The state is one
 * JSON object in private preferences. Each method reads a fresh copy through appRatingFeedback,
 * changes it, and writes it back. checkAndUpdateTheCount counts sessions within a time window,
 * checkDisplayRequired compares those counts and the elapsed time with the organization's rating
 * configuration, and showRatingPopUP records the display before opening the dialog.
 */
package co.tallato.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri
import co.tallato.CustomerMobileApp
import co.tallato.sam.R
import co.tallato.sdk.Api.ApiUtility
import co.tallato.sdk.TallatoSDK
import co.tallato.sdk.model.common.AppRatingAndFeedBack
import co.tallato.sdk.showMaterialDialog
import java.util.Calendar
import java.util.GregorianCalendar
import javax.inject.Inject

class RatingAndFeedBackHelper(private var context: Context) {

    private val ratingPopUpKey = "ratingPopUp"

    @Inject
    lateinit var confHelper: ConfHelper

    init {
        CustomerMobileApp.component.inject(this)
    }


    /**
     * Adds minutes (0 when null) to the given Calendar in place and returns that same instance, or
     * null for a null input.
     */
    private fun getTheDate(previousDate: Calendar?, minutes: Int?): Calendar? {
        previousDate?.add(Calendar.MINUTE, minutes
                ?: 0)
        return previousDate
    }

    /**
     * Starts a new counting window or adds a session to the current one; the window ends
     * resetTheCountMinutes after startDate. E.g. with 1440 and a start of 10:00 yesterday, a call
     * at 09:00 today increments sessions, while one at 10:00 resets. With no configuration the
     * offset is 0, so a call at or after startDate resets.
     */
    fun checkAndUpdateTheCount() {
        val localFeedback = appRatingFeedback
        val previousSessionStartDate = ApiUtility.getCalendarFromS(localFeedback.startDate)
        val now = Calendar.getInstance()
        val config = TallatoSDK.SDKUtility.getConf().organization.appRatingConfiguration
        val sessionExpiredDate =
                getTheDate(previousSessionStartDate, config?.resetTheCountMinutes)
        // Resetting also clears the shown count and the last-shown date, so the display delay
        // counts from the new start.
        if (localFeedback.startDate.isNullOrEmpty() || (sessionExpiredDate != null && now >= sessionExpiredDate)) { // setUp all Props
            localFeedback.apply {
                noOfPopUpShown = 0
                sessions = 1
                startDate = ApiUtility.getSFromCalendar(GregorianCalendar())
                popUpLastShownDate = ""
                appRatingFeedback = this
            }
        } else if (sessionExpiredDate == null || now < sessionExpiredDate) {
            localFeedback.apply {
                sessions += 1
                appRatingFeedback = this
            }
        }
    }

    /**
     * True only when sessions reach the configured minimum, the delay has passed since the last
     * display (or since startDate if never shown), and noOfPopUpShown does not exceed noOfPopUps;
     * missing values count as 0. E.g. config 3/60/2 with sessions 4, last shown 12:00, now 13:05,
     * shown 1 gives true.
     */
    fun checkDisplayRequired(): Boolean? {
        val localFeedback = appRatingFeedback
        val lastDisplayedData =
                if (localFeedback.popUpLastShownDate!!.isEmpty())
                    ApiUtility.getCalendarFromS(localFeedback.startDate)
                else
                    ApiUtility.getCalendarFromS(localFeedback.popUpLastShownDate)
        val config = TallatoSDK.SDKUtility.getConf().organization.appRatingConfiguration
        val nextShowTime = getTheDate(lastDisplayedData, config?.delayForEachPopUpMinutes)
        if (localFeedback.sessions >= (TallatoSDK.SDKUtility.getConf().organization.appRatingConfiguration?.sessions
                        ?: 0) && nextShowTime != null && Calendar.getInstance() >= nextShowTime && localFeedback.noOfPopUpShown <= (TallatoSDK.SDKUtility.getConf().organization.appRatingConfiguration?.noOfPopUps
                        ?: 0)) {
            return true
        }
        return false
    }

    /**
     * Each read parses a new object, so changes persist only when assigned back through the
     * setter; with nothing stored a default object is returned.
     */
    var appRatingFeedback: AppRatingAndFeedBack
        get() {
            val pref = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)
            val appData = pref.getString(ratingPopUpKey, "")
            if (appData.isNullOrEmpty()) {
                return AppRatingAndFeedBack()
            }else{
                return TallatoSDK.getGson().fromJson(appData, AppRatingAndFeedBack::class.java)
            }
        }
        set(value) {
            val pref = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE)
            val appData = TallatoSDK.getGson().toJson(value)
            pref.edit().putString(ratingPopUpKey, appData).apply()
        }

    fun showRatingPopUP() {
        val localFeedback = appRatingFeedback
        // Recording the display before the dialog opens means the next delay runs from now,
        // whichever button is chosen.
        localFeedback.apply {
            noOfPopUpShown += 1
            popUpLastShownDate = ApiUtility.getSFromCalendar(GregorianCalendar())
            appRatingFeedback = this
        }

        val organization = confHelper.`organization`?.displayName.toString()

        val title = context.getString(R.string.rating_pop_up_title) + " " + organization
        val content = context.getString(R.string.rating_pop_up_content) + " " + organization + context.getString(R.string.rating_pop_up_content_remaining)
        val yesButton = context.getString(R.string.rating_pop_up_yes_button) + " " + organization
        val feedBack = context.getString(R.string.rating_pop_up_feed_back_button)
        val noButton = context.getString(R.string.rating_pop_up_no_thanks_button)

        // Positive opens the configured store link via ACTION_VIEW; negative emails the configured
        // feedback address, or the feed_back_email string when none is set; neutral only
        // dismisses.
        context.showMaterialDialog(title, content, yesButton, feedBack, noButton,
                positiveColor = confHelper.dataThemeAccentColor,
                negativeColor = confHelper.dataThemeAccentColor,
                neutralColor = confHelper.dataThemeAccentColor,
                positiveListener = { _, _ ->
                    val intent = Intent(Intent.ACTION_VIEW)
                    val config = confHelper.organization?.appRatingConfiguration
                    intent.data = Uri.parse(config?.playStoreLink)
                    context.startActivity(intent)
                },
                negativeListener = { dialogInterface, _ ->
                    val feedBackMail = confHelper.organization?.appRatingConfiguration?.feedBackEmail
                    val mailBuilder = if(feedBackMail != null) EmailIntentBuilder(context)
                            .to(feedBackMail)
                            .subject(context.getString(R.string.feed_back_email_subject))
                            .build()
                    else EmailIntentBuilder(context)
                            .to(context.getString(R.string.feed_back_email))
                            .subject(context.getString(R.string.feed_back_email_subject))
                            .build()
                    mailBuilder.start()
                    dialogInterface.dismiss()
                },
                neutralListener = { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
        )
    }
}
