/*
 * Publishes a private reaction sent to the profile's user. It resolves the emoji type from the
 * clicked option and takes the color from the state's emojiColors. It sends both to
 * emojiSentPublisher along with the user's periscope id and username, then logs the reaction. A
 * missing user, or an option that is not a Reaction, throws before anything is published.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.EmojiSentPublisher
import unnamed.NavigationState
import unnamed.ReactionOption
import unnamed.ReactionSheetEvent
import unnamed.RoomProfileViewState

internal class ReactionSettingsUpdater(
    private val intent: ReactionSheetEvent.PrivateReactionButtonClicked,
    private val model: RoomProfileViewModel
) : (RoomProfileViewState) -> Unit {

    override fun invoke(state: RoomProfileViewState) {
        val user = state.audioSpaceUser
            ?: throw IllegalStateException("audioSpaceUser should not be null")
        val username = user.username
        // The as? cast yields null for any other ReactionOption, and that null reaches the throw
        // on the next line.
        val type = intent.reactionType as? ReactionOption.Reaction
        val settingsType = type?.emojiType
            ?: throw IllegalStateException("SettingsType is not a reaction")
        // A type with no chosen color falls back to NavigationState.Default.
        val color = state.emojiColors[settingsType] ?: NavigationState.Default
        model.emojiSentPublisher.publishEmojiSent(
            EmojiSentPublisher.EmojiSentInfo(
                emojiColor = color,
                emojiType = settingsType,
                reactor = user.periscopeUserId,
                username = username
            )
        )
        // Logged only after publishing, because either of the earlier throws skips both steps.
        model.eventLogger.logReactionSent(true, settingsType)
    }
}
