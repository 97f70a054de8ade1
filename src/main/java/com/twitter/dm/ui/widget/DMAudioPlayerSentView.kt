/*
 * Renders a sent voice message as a MotionLayout, built like the received player but with the sent
 * layout, motion scene, bubble background, text color and avatar ring drawable. Besides
 * PlaybackState updates, it shows two delivery states, sending and not sent. Both hide the
 * reactions row, put a status string in place of the byline timestamp and reset the player to its
 * idle look. setReactions makes the row visible again and picks the reactions or no-reactions
 * transition that later playback animates.
 */
package com.twitter.dm.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import com.twitter.dm.ui.MessageReactionsView
import com.twitter.dm.widget.VoiceAnimationView
import com.twitter.media.ui.image.UserImageView
import com.twitter.ui.components.text.legacy.TypefacesTextView
import unnamed.BooleanIdentity
import unnamed.ButtonResources
import unnamed.DmCircleDrawables
import unnamed.DmColors
import unnamed.DmDrawables
import unnamed.DmIds
import unnamed.DmLayouts
import unnamed.DurationFormatter
import unnamed.EdgeInsets2
import unnamed.PlaybackState
import unnamed.Reaction
import unnamed.ReactionConfigs
import unnamed.ResourceIds21
import unnamed.SentBubbleBackground
import unnamed.StringRes
import unnamed.VoiceAvatarConfig
import unnamed.ViewUtils
import unnamed.exhaustive

class DMAudioPlayerSentView(context: Context, attrs: AttributeSet?) : MotionLayout(context, attrs) {
    private val playButton by lazy { findViewById<AppCompatImageView>(DmIds.playButton) }
    private val timeLeftTextView by lazy { findViewById<TypefacesTextView>(DmIds.timeLeft) }
    private val avatarImage by lazy { findViewById<UserImageView>(DmIds.avatarImage) }
    private val byline by lazy { findViewById<ReceivedMessageBylineView>(DmIds.byline) }
    private val bubble by lazy { findViewById<View>(DmIds.bubble) }
    private val reactions by lazy { findViewById<MessageReactionsView>(DmIds.sentReactions) }
    private val avatarCircle by lazy { findViewById<VoiceAnimationView>(DmIds.avatarCircle) }
    /**
     * Both status strings are read once at construction; property initializers run in declaration
     * order before the init block, so they are ready before any show call.
     */
    private val sendingText: String = this.context.resources.getString(StringRes.sending)
    private val notSentText: String = this.context.resources.getString(StringRes.not_sent)

    init {
        View.inflate(getContext(), DmLayouts.audioPlayerSent, this)
        // This view's own motion scene must load before setTransition can find the sent transition
        // ids.
        loadLayoutDescription(ResourceIds21.secondResId)
        setTransition(DmIds.sentNoReactionsTransition)
        val padding: Float = resources.getDimension(ButtonResources.bubbleCornerRadius)
        byline.showTimestampView()
        // sent bubbles leave the third corner square
        bubble.background = SentBubbleBackground(
            getContext(),
            EdgeInsets2.of(padding, padding, 0f, padding)
        )

        val color: Int = ContextCompat.getColor(getContext(), DmColors.sentAudioText)
        timeLeftTextView.setTextColor(color)
        avatarCircle.setupCircles(VoiceAvatarConfig(circleDrawableRes = DmCircleDrawables.sentCircle))
    }

    /**
     * As in the received player, the bubble rather than the root carries the toggle listener.
     */
    var togglePlaybackListener: View.OnClickListener? = null
        set(value) {
            field = value
            bubble.setOnClickListener(value)
        }

    /**
     * Trace: Paused(isInProgress = true) shows the play icon, calls stopPulse(false) and moves to
     * the transition end; Playing always passes true to the formatter, shows the pause icon and
     * starts the pulse for the current transition's duration.
     */
    fun setPlaybackState(state: PlaybackState) {
        when (state) {
            is PlaybackState.Playing -> {
                setTimeLeft(state.secondsRemaining, BooleanIdentity.of(true))
                showStoppedState()
            }
            is PlaybackState.Paused -> {
                setTimeLeft(state.secondsRemaining, BooleanIdentity.of(state.isInProgress))
                applyPlaybackState(state.isInProgress)
            }
        }.exhaustive
    }

    fun setReactions(
        dmReactions: List<Reaction>,
        currentUserReaction: String?,
        clickAction: () -> Unit
    ) {
        // This is needed because showSending and showNotSent leave the row GONE; without it, a
        // message that had been sending would never show its reactions again.
        reactions.visibility = View.VISIBLE
        reactions.setCurrentUserReaction(currentUserReaction)
        reactions.setReactions(dmReactions)
        // Later transitionToStart and transitionToEnd calls animate the transition picked here; a
        // list with even one reaction selects the reactions variant.
        if (dmReactions.isEmpty()) { setTransition(DmIds.sentNoReactionsTransition) } else { setTransition(DmIds.sentReactionsTransition) }
        reactions.setOnClickListener { onReactionsClicked(clickAction, it) }
    }

    fun hideReactions() {
        // GONE also removes the row from layout, not only from sight.
        reactions.visibility = View.GONE
    }

    /**
     * The not-sent label stays in the byline until setTimestamp is called again, and the player
     * goes back to the play icon, a stopped pulse and the transition start.
     */
    fun showNotSent(secondsRemaining: Long) {
        hideReactions()
        setTimestamp(notSentText)
        setTimeLeft(secondsRemaining, BooleanIdentity.of(false))
        applyPlaybackState(false)
    }

    /**
     * Follows the same steps as showNotSent but with the sending label; the seconds are formatted
     * with a false flag, as for a paused clip that is not in progress.
     */
    fun showSending(secondsRemaining: Long) {
        hideReactions()
        setTimestamp(sendingText)
        setTimeLeft(secondsRemaining, BooleanIdentity.of(false))
        applyPlaybackState(false)
    }

    fun showAvatarAnimation() {
        avatarCircle.stopPulse(true)
    }

    fun getReactionPickerBounds(): Rect {
        val rect = Rect()
        bubble.getGlobalVisibleRect(rect)
        return rect
    }

    fun setAvatarUrl(avatarUrl: String?) {
        avatarImage.loadImageUrl(avatarUrl)
    }

    /**
     * The bubble gets the listener too, since a clickable bubble takes its own touches and a long
     * press on it would not reach this root.
     */
    override fun setOnLongClickListener(listener: View.OnLongClickListener?) {
        super.setOnLongClickListener(listener)
        ViewUtils.setOnLongClickListener(bubble, listener)
    }

    fun setReactionConfiguration(config: ReactionConfigs) {
        reactions.setConfigurationCollection(config)
    }

    /**
     * This writes straight to the byline, so it also replaces a sending or not-sent label.
     */
    fun setTimestamp(timestamp: String) {
        byline.setTimestampText(timestamp)
    }

    /**
     * Only the pulse argument and the transition direction depend on pulse; the icon is always
     * play.
     */
    private fun applyPlaybackState(pulse: Boolean) {
        playButton.setImageResource(DmDrawables.icPlay)
        avatarCircle.stopPulse(!pulse)
        if (pulse) {
            transitionToEnd()
        } else {
            transitionToStart()
        }
    }

    private fun showStoppedState() {
        playButton.setImageResource(DmDrawables.icPause)
        transitionToEnd()
        // Passes the duration of the current MotionLayout transition to startPulse.
        avatarCircle.startPulse(transitionTimeMs)
    }

    private fun onReactionsClicked(onClick: () -> Unit, reactionsView: View) {
        onClick()
    }

    private fun setTimeLeft(
        secondsRemaining: Long,
        playing: Boolean
    ) {
        timeLeftTextView.text = DurationFormatter.format(secondsRemaining, playing)
    }
}
