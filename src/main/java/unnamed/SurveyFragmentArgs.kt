/*
 * Wraps the argument bundle of the survey sheet. Its builder asks a provider to create the sheet,
 * and wraps the built bundle back into this type.
 */
package unnamed

import android.os.Bundle

class SurveyFragmentArgs(bundle: Bundle) : IdFragmentArgs(bundle)  {

    class Builder(private val fragmentProvider: FragmentProvider) : IdFragmentArgs.Builder<SurveyFragmentArgs, Builder>(3424535) {

        override fun createFragment(): ActionSheet3 {
            // Any fragment that the provider returns which is not an ActionSheet3 makes this cast
            // throw ClassCastException.
            return fragmentProvider.create(args()) as ActionSheet3
        }

        override fun buildFragment() : SurveyFragmentArgs {
            return SurveyFragmentArgs(bundle)
        }
    }

    companion object
}
