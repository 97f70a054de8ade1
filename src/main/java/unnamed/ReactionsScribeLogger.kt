/*
 * Sends reaction-related client events for one user. Each public method fixes the page, section,
 * component and action strings and passes them to one private helper, which builds the event and
 * hands it to the shared log handler. Nothing is sent while the reactions feature flag is off, so
 * callers need no checks.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class ReactionsScribeLogger @JvmOverloads constructor(
    private val userIdentifier: UserIdentifier = UserIdentifier.getCurrent2()
) {

    private fun logEvent(
        page: String,
        section: String,
        component: String,
        action: String,
    ) {
        // The flag is read on every call, so a change takes effect without recreating the logger.
        if (!ReactionsFeatureFlags.isEnabled()) return

        val logHandler = AbstractLogHandler.instance()
        // The third name slot is always empty, so logUserFollow, for example, yields
        // reactions_detail, empty, empty, user, follow.
        val clientEventLog = ClientEventLog(
            userIdentifier,
            EventName.create(page, section, "", component, action),
        )
        logHandler.log(userIdentifier, clientEventLog)
    }

    fun logFocalTweetImpression() {
        logEvent("tweet", "focal", "", "impression")
    }

    fun logMediaTweetImpression() {
        logEvent("tweet", "media", "", "impression")
    }

    fun logReactionNuxImpression() {
        logEvent("", "", "reaction_nux", "impression")
    }

    fun logReactionButtonClick() {
        logEvent("", "", "reaction_button", "click")
    }

    fun logReactionPickerChange() {
        logEvent("", "", "reaction_picker", "change")
    }

    fun logReactionsDetailImpression() {
        logEvent("reactions_detail", "", "", "impression")
    }

    fun logReactionTypeImpression(reactionType: ReactionFilter?) {
        // HMM is logged as interesting rather than by its name, and a null filter leaves the
        // section empty.
        val type = when (reactionType) {
            ReactionFilter.CHEER -> "cheer"
            ReactionFilter.HAHA -> "haha"
            ReactionFilter.LIKE -> "like"
            ReactionFilter.SAD -> "sad"
            ReactionFilter.HMM -> "interesting"
            ReactionFilter.ALL -> "all"
            null -> ""
        }
        logEvent("reactions_detail", type, "", "impression")
    }

    fun logUserFollow() {
        logEvent("reactions_detail", "", "user", "follow")
    }

    fun logReactionButtonLongClick() {
        logEvent("", "", "reaction_button", "long_click")
    }

    fun logReactionPickerSelect() {
        logEvent("", "", "reaction_picker", "select")
    }

    fun logReactionPickerClick() {
        logEvent("", "", "reaction_picker", "click")
    }

    fun logReactionButtonUndo() {
        logEvent("", "", "reaction_button", "undo")
    }

    fun logReactionPickerUndo() {
        logEvent("", "", "reaction_picker", "undo")
    }
}
