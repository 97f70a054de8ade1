/*
 * Decides when to show reaction education and keeps its history in a preferences store. The store
 * holds how many times the education was shown, when it was last shown, and when the user last
 * double-tapped. A message-event id is latched once per instance, so the education is tied to a
 * single message; seeing that message records one more showing. The dialog and tooltip each also
 * pass through their own per-user one-off fatigue record, and they are only shown in conversations
 * where the user can reply.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

public class ReactionEducationTracker(
    private val systemClock: Clock,
    private val preferences: ExperimentSource,
    currentUser: UserIdentifier,
) {

    /**
     * Starts at -1 and is set only once, by the first positive id passed to setMessageEventId; a
     * value of -1 means no message is latched.
     */
    private var lastMessageEventId: Long

    private var dismissed: Boolean = false

    /**
     * Read only once, at construction, so later changes to the stored flag take effect only in a
     * new instance.
     */
    private val educationOverride: Boolean

    private val dialogFatigue: FatigueRecord

    private val tooltipFatigue: FatigueRecord

    private val shownCount: Int
        get() = preferences.getInt("education_shown_count", 0)

    /**
     * With no stored time, the base is 0, so this equals the current clock time and the week check
     * passes on the first showing.
     */
    private val timeSinceShown: Long
        get() = systemClock.currentTimeMillis() - preferences.getLong("education_shown_time", 0L)

    init {
        this.educationOverride = preferences.getBoolean("education_shown_override", false)
        this.lastMessageEventId = -1L
        this.dialogFatigue = FatigueRecord.newOneOffInstance("dm_voice_education_dialog_fatigue", currentUser)
        this.tooltipFatigue = FatigueRecord.newOneOffInstance("dm_voice_education_tooltip_fatigue", currentUser)
    }

    /**
     * Uses the preference set named dm_reactions as the store.
     */
    public constructor(
        systemClock: Clock,
        preferenceProvider: PreferenceProvider,
        currentUser: UserIdentifier,
    ) : this(systemClock, preferenceProvider.getPreferences("dm_reactions"), currentUser) {
    }

    /**
     * This is a read, then a write, with no lock: it reads the count, then writes count + 1 along
     * with the current time, applied asynchronously.
     */
    private fun recordEducationShown(): Unit {
        val shownCount: Int = this@ReactionEducationTracker.shownCount
        val shownTime: Long = systemClock.currentTimeMillis()
        val i2: ExperimentSource.Editor = preferences.edit()
        i2.putLong("education_shown_time", shownTime)
        i2.putInt("education_shown_count", shownCount + 1)
        i2.apply()
    }

    public fun shouldShowEducation(): Boolean {
        // The override flag or forceShow() bypasses every limit. Otherwise, for example, a count
        // of 2 with the last showing 8 days ago gives true; after one more recordEducationShown
        // the count is 3 and the result is false.
        if (educationOverride || dismissed) {
            return true
        } else {
            // shown at most 3 times, at least one week (in ms) apart
            if ((!hasDoubleTapped() && this@ReactionEducationTracker.shownCount < 3) &&
                this@ReactionEducationTracker.timeSinceShown > 604800000L
            ) {
                return true
            } else {
                return false
            }
        }
    }

    public fun hasShownPinnedDialog(): Boolean {
        return preferences.getBoolean("has_shown_pinned_conversation_education_dialog", false)
    }

    public fun hasDoubleTapped(): Boolean {
        // The stored value is the double-tap timestamp; the default of -1 means the user never
        // double-tapped.
        return preferences.getLong("reactions_double_tap", -1L) > 0L
    }

    /**
     * Returns false until setMessageEventId has latched an id, since no valid id equals -1.
     */
    public fun shouldShowFor(messageEventId: Long): Boolean {
        return shouldShowEducation() && messageEventId == lastMessageEventId
    }

    public fun onEducationMessageSeen(messageEventId: Long): Unit {
        // There is no guard against repeats: every call with the latched id adds one to the shown
        // count and resets the shown time.
        if (lastMessageEventId > 0L && lastMessageEventId == messageEventId) {
            this@ReactionEducationTracker.recordEducationShown()
        }
    }

    public fun dismissDialogFatigue(): Unit {
        dialogFatigue.markShown()
    }

    public fun dismissTooltipFatigue(): Unit {
        tooltipFatigue.markShown()
    }

    public fun markDoubleTapped(): Unit {
        val doubleTapTime: Long = systemClock.currentTimeMillis()
        val i2: ExperimentSource.Editor = preferences.edit()
        i2.putLong("reactions_double_tap", doubleTapTime)
        i2.apply()
    }

    public fun setHasShownPinnedDialog(value: Boolean): Unit {
        val i2: ExperimentSource.Editor = preferences.edit()
        i2.putBoolean("has_shown_pinned_conversation_education_dialog", value)
        i2.apply()
    }

    public fun setMessageEventId(messageEventId: Long): Unit {
        // A latched id is never replaced, so later ids are ignored; zero and negative ids are also
        // ignored.
        if (messageEventId > 0L && lastMessageEventId < 0L) {
            lastMessageEventId = messageEventId
        }
    }

    public fun forceShow(): Unit {
        // Once set, shouldShowEducation returns true for the rest of this instance's life.
        dismissed = true
    }

    public fun shouldShowDialog(inboxItem: ConversationRowModel): Boolean {
        // Because of short-circuit evaluation, the fatigue record is consulted only after the
        // conversation and feature-flag checks pass.
        return !inboxItem.isReadOnly && inboxItem.canReply && DmFeatureFlags.isVoiceCreationEnabled() && dialogFatigue.shouldShow()
    }

    public fun shouldShowTooltip(inboxItem: ConversationRowModel): Boolean {
        return !inboxItem.isReadOnly && inboxItem.canReply && DmFeatureFlags.isVoiceCreationEnabled() && tooltipFatigue.shouldShow()
    }

    public companion object
}
