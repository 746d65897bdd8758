package co.tallato.sdk.model.securityquestions

import com.google.gson.annotations.SerializedName

/**
 * Api layer model for updating security questions.
 *
 * @param securityQuestions The list of security questions that the user has chosen out of all the available questions.
 * @param questionsLinked This flag if `true` signifies that the user is linking existing security question, if `false` indicates that security questions got updated.
 */
data class UpdateSecurityQuestion(
    @SerializedName("security_questions")
    val securityQuestions: List<SecurityQuestionInfo>,
    @SerializedName("questions_linked")
    var questionsLinked: Boolean = false
)
