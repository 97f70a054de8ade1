/*
 * Wraps fragment arguments that record which SurveyPrompt to show, plus a Builder that stores the
 * prompt's ordinal and shows the dialog at most once under a fixed tag.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentManager

class SurveyFragment(bundle: Bundle) : IdFragmentArgs(bundle) {

    /**
     * Reads the ordinal written in createFragment. If the key is missing, getInt yields 0, which
     * maps to the first prompt, and an out-of-range value throws.
     */
    private val surveyType = SurveyPrompt.values()[args.getInt("ARGS_SURVEY_TYPE")]

    companion object {
        // Id derived from the survey fragment's class name
        private val fragmentNameHash = PlaceholderFragment::class.qualifiedName
                ?.hashCode()
                ?: 0

        @JvmStatic
        fun getFragmentNameHash(): Int = fragmentNameHash
    }

    class Builder(private val surveyType: SurveyPrompt) : IdFragmentArgs.Builder<SurveyFragment, Builder>(getFragmentNameHash()) {
        override fun createFragment(): ActionSheet3 {
            args.putInt("ARGS_SURVEY_TYPE", surveyType.ordinal)
            return PlaceholderFragment()
        }

        fun showIn(fragmentManager: FragmentManager) {
            // Skips showing when a fragment with this tag is already present, so repeated calls
            // add no duplicate dialog.
            if (fragmentManager.findFragmentByTag("subscriptions_survey_fragment") == null) {
                (build() as PlaceholderFragment).show(fragmentManager, "subscriptions_survey_fragment")
            }
        }
    }

    fun getSurveyType(): SurveyPrompt = surveyType
}
