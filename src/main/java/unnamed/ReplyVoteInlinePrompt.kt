/*
 * Picks which inline feedback prompt, if any, to show after a reply vote. The percentages and
 * cooldown are read once from feature switches when the object is first initialized.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

import java.util.Random

object ReplyVoteInlinePrompt {

    /**
     * A default of 0 means the survey is never rolled unless the switch raises it.
     */
    private val surveyPercent = FeatureSwitches.getCurrent().getInt("reply_voting_android_inline_survey", 0)

    private val privatePercent = FeatureSwitches.getCurrent().getInt("reply_voting_android_inline_private", 10)

    private val thanksDays = FeatureSwitches.getCurrent().getInt("reply_voting_android_inline_thanks", 1)

    val fatiguePref = OneOffPref("pref_fatigue_reply_vote", Int.MAX_VALUE,
            daysToMillis(thanksDays), UserIdentifier.LOGGED_OUT)

    val surveyCompletedPref =
            OneOffPref.newOneOffInstance("pref_fatigue_reply_vote_survey_completed", UserIdentifier.LOGGED_OUT)

    fun daysToMillis(days: Int): Long {
        // Because 24L is a Long, the product is computed as a Long and avoids Int overflow; for
        // example, 1 day gives 86,400,000.
        return days * 24L * 60L * 60L * 1000L
    }

    fun pickInlinePrompt(): FeedbackPromptType? {
        if (fatiguePref.canShow()) {
            // The showing is recorded before a prompt is chosen, so even THANKS counts toward
            // fatigue.
            fatiguePref.recordShown()
            // nextInt(100) returns 0 to 99, so a value of 10 lets 10 of the 100 outcomes pass.
            val showSurvey = Random().nextInt(100) < surveyPercent
            val showPrivate = Random().nextInt(100) < privatePercent
            // The survey is only offered while it has not been completed yet
            return when {
                // When both rolls pass, the survey takes precedence over the private prompt.
                showSurvey && surveyCompletedPref.canShow() -> FeedbackPromptType.SURVEY
                showPrivate -> FeedbackPromptType.PRIVATE
                else -> FeedbackPromptType.THANKS
            }
        }
        // Null means fatigue blocks every prompt.
        return null
    }
}
