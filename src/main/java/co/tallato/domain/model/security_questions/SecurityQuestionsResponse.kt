/*
 * Carries the security question list and the display limit, which Gson reads from a JSON response
 * by these field names.
 */
package co.tallato.domain.model.security_questions

import co.tallato.sdk.model.securityquestions.SecurityQuestionInfo

import com.google.gson.annotations.SerializedName

data class SecurityQuestionsResponse (
    @SerializedName("display_limit")
    val securityQuestionDisplayLimit: Int = 0,
    @SerializedName("security_questions")
    val securityQuestionInfoList: List<SecurityQuestionInfo>
)
