/*
 * Renders a received voice message inside a MotionLayout: the constructor inflates the layout,
 * loads its motion scene and styles the bubble, time text and avatar ring, and the host then binds
 * data through the public setters. Each PlaybackState rewrites the time-left text, swaps the play
 * or pause icon, starts or stops the avatar pulse and animates the current MotionLayout transition
 * toward its start or end. The transition picked by the last setReactions call is the one that
 * playback animates.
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
import unnamed.DmColors
import unnamed.DmDrawables
import unnamed.DmIds
import unnamed.DmLayouts
import unnamed.DurationFormatter
import unnamed.EdgeInsets2
import unnamed.PlaybackState
import unnamed.Reaction
import unnamed.ReactionConfigs
import unnamed.ReceivedBubbleBackground
import unnamed.ResourceIds21
import unnamed.VoiceAvatarConfig
import unnamed.ViewUtils
import unnamed.exhaustive

class DMAudioPlayerReceivedView(context: Context, attrs: AttributeSet?) : MotionLayout(context, attrs) {
    /**
     * Each child lookup is lazy and cached on first use, so none may be read before the inflate
     * call in init; a lookup made earlier would find nothing and keep that result.
     */
    private val playButton by lazy { findViewById<AppCompatImageView>(DmIds.playButton) }
    private val timeLeftTextView by lazy { findViewById<TypefacesTextView>(DmIds.timeLeft) }
    private val avatarImage by lazy { findViewById<UserImageView>(DmIds.avatarImage) }
    private val byline by lazy { findViewById<ReceivedMessageBylineView>(DmIds.byline) }
    private val bubble by lazy { findViewById<View>(DmIds.bubble) }
    private val reactions by lazy { findViewById<MessageReactionsView>(DmIds.receivedReactions) }
    private val avatarCircle by lazy { findViewById<VoiceAnimationView>(DmIds.avatarCircle) }

    init {
        View.inflate(getContext(), DmLayouts.audioPlayerReceived, this)
        // The motion scene has to be loaded before a transition id from it can be selected; the
        // no-reactions transition stays the default until setReactions picks another.
        loadLayoutDescription(ResourceIds21.firstResId)
        setTransition(DmIds.receivedNoReactionsTransition)
        // Read in pixels and given to three of the bubble's four corners.
        val padding: Float = resources.getDimension(ButtonResources.bubbleCornerRadius)
        byline.showTimestampView()
        // received bubbles leave the last corner square
        bubble.background = ReceivedBubbleBackground(
            getContext(),
            EdgeInsets2.of(padding, padding, padding, 0f)
        )

        val color: Int = ContextCompat.getColor(getContext(), DmColors.receivedAudioText)
        timeLeftTextView.setTextColor(color)
        avatarCircle.setupCircles(
            VoiceAvatarConfig(
                circleOpacity = 2f
            )
        )
    }

    /**
     * The listener goes to the bubble, not this root view, so a tap on the bubble toggles
     * playback; assigning null clears it.
     */
    var togglePlaybackListener: View.OnClickListener? = null
        set(value) {
            field = value
            bubble.setOnClickListener(value)
        }

    /**
     * Only the avatar image gets the listener; the field just keeps the last value for reads.
     */
    var avatarClickListener: View.OnClickListener? = null
        set(value) {
            avatarImage.setOnClickListener(value)
            field = value
        }

    /**
     * Playing passes a true flag to the formatter, shows the pause icon, moves to the end of the
     * current transition and starts the pulse. Paused passes isInProgress both to the formatter
     * and to applyPlaybackState: for example, isInProgress = false gives the play icon, a stopped
     * pulse and a return to the transition start, while true keeps the play icon but moves to the
     * end.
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
        reactions.setCurrentUserReaction(currentUserReaction)
        reactions.setReactions(dmReactions)
        // Later transitionToStart and transitionToEnd calls animate the transition chosen here; an
        // empty list picks the no-reactions variant.
        if (dmReactions.isEmpty()) { setTransition(DmIds.receivedNoReactionsTransition) } else { setTransition(DmIds.receivedReactionsTransition) }
        // The clicked view is dropped; only the given action runs.
        reactions.setOnClickListener { onReactionsClicked(clickAction, it) }
    }

    fun bindByline(name: String?, timestamp: String) {
        byline.setReceivedAuthor(name)
        byline.setTimestampText(timestamp)
    }

    fun showAvatarAnimation() {
        avatarCircle.stopPulse(true)
    }

    /**
     * Gives the bubble's visible area in global coordinates, in a new Rect on each call.
     */
    fun getReactionPickerBounds(): Rect {
        val rect = Rect()
        bubble.getGlobalVisibleRect(rect)
        return rect
    }

    fun setAvatarUrl(avatarUrl: String?) {
        avatarImage.loadImageUrl(avatarUrl)
    }

    /**
     * Also sets the listener on the bubble, because once the bubble has its own click listener it
     * takes its own touches, and a long press on it would not reach this root.
     */
    override fun setOnLongClickListener(listener: View.OnLongClickListener?) {
        super.setOnLongClickListener(listener)
        ViewUtils.setOnLongClickListener(bubble, listener)
    }

    fun setReactionConfiguration(config: ReactionConfigs) {
        reactions.setConfigurationCollection(config)
    }

    /**
     * The play icon is shown either way; pulse only sets stopPulse's argument and the direction of
     * the current transition.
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
