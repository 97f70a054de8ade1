/*
 * Reads and writes three boolean flags as extras on the intent passed to IntentArgs, and each
 * getter returns false when its extra is absent.
 */
package unnamed

import android.content.Intent
import com.twitter.app.common.base.IntentArgs

class TopicsSettingsArgs(intent: Intent) : IntentArgs(intent) {

    /**
     * Wraps a new empty Intent, so all three getters return false until a with call sets a flag.
     */
    constructor() : this(Intent())

    fun isPushMasterEnabled() = mIntent.getBooleanExtra(EXTRA_PUSH_MASTER_ENABLED, false)

    fun isRecommendationsEnabled() = mIntent.getBooleanExtra(
        EXTRA_RECOMMENDATIONS_ENABLED, false)

    fun isTopicsEnabled() = mIntent.getBooleanExtra(EXTRA_TOPICS_ENABLED, false)

    /**
     * Each with method writes into the same intent and returns this, so calls chain, and a later
     * call for the same flag overwrites the earlier value.
     */
    fun withPushMasterEnabled(pushMasterEnabled: Boolean): TopicsSettingsArgs {
        mIntent.putExtra(EXTRA_PUSH_MASTER_ENABLED, pushMasterEnabled)
        return this
    }
    fun withRecommendationsEnabled(recommendationsEnabled: Boolean): TopicsSettingsArgs {
        mIntent.putExtra(EXTRA_RECOMMENDATIONS_ENABLED, recommendationsEnabled)
        return this
    }

    fun withTopicsEnabled(topicsEnabled: Boolean): TopicsSettingsArgs {
        mIntent.putExtra(EXTRA_TOPICS_ENABLED, topicsEnabled)
        return this
    }

    companion object {
        @JvmStatic
        fun from(intent: Intent) = TopicsSettingsArgs(intent)

        private const val EXTRA_PUSH_MASTER_ENABLED = "enable_push_master"
        private const val EXTRA_RECOMMENDATIONS_ENABLED = "enable_recommendations"
        private const val EXTRA_TOPICS_ENABLED = "enable_topics"
    }
}
