/*
 * Carries composer arguments in an Intent: the builder writes the timeline tag and enabled flag as
 * extras, and ComposerArgs reads each one lazily, once, on first access.
 */
package unnamed

import android.content.Intent
import com.twitter.app.common.base.IntentArgs as BaseIntentArgs

internal class ComposerArgs : BaseIntentArgs {

    constructor(intent: Intent) : super(intent)

    /**
     * Null when the intent has no timeline tag extra.
     */
    val timelineTag: String? by lazy { mIntent.getStringExtra("arg_timeline_tag") }

    /**
     * Defaults to true when the extra is absent.
     */
    val isComposerEnabled: Boolean by lazy { mIntent.getBooleanExtra("arg_composer_enabled", true) }

    companion object

    class ComposerArgsBuilder : BaseIntentArgs.Builder<ComposerArgs, ComposerArgsBuilder>() {

        /**
         * A builder counts as valid only after setTimelineTag has stored the tag; the enabled flag
         * is optional.
         */
        override fun isValidBase(): Boolean {
            return this.mIntent.hasExtra("arg_timeline_tag")
        }

        override fun build(): ComposerArgs {
            return ComposerArgs(this.mIntent)
        }

        fun setComposerEnabled(enabled: Boolean): ComposerArgsBuilder {
            this.mIntent.putExtra("arg_composer_enabled", enabled)
            return this
        }

        fun setTimelineTag(tag: String): ComposerArgsBuilder {
            this.mIntent.putExtra("arg_timeline_tag", tag)
            return this
        }
    }
}
