/*
 * Holds the views of a sports event card and lets a caller fill or hide each part: topic row,
 * title and subtitle, game state, media, user row, caret and score card. View visibility persists
 * on a recycled holder, so each part needs either its bind method or its hide method on every
 * bind. Whole-card taps go to whichever clickListener is set at tap time. setGameState reads the
 * subtitle view's visibility, so it depends on setSubtitle or hideSubtitle having run first.
 */
package unnamed

import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.twitter.explore.timeline.events.EventScoreCardView
import com.twitter.explore.ui.TopicFollowTextView
import com.twitter.media.ui.fresco.FrescoMediaImageView
import com.twitter.media.ui.image.BaseMediaImageView
import com.twitter.media.ui.image.UserImageView

/** Holder that gives access to the views of an event card. */
class SportsEventCardViewHolder(contentView: View) : CardHolder
{
    private val rootView = contentView
    private val resourceProvider = ResourceProvider.forView(contentView)
    // Square size taken from the event_media_size dimension; the crop providers in bindMedia and
    // bindImage compute their crops against it.
    private val avatarSize = BitmapSize.ofSquare(resourceProvider.resources.getDimensionPixelSize(R.dimen.event_media_size))

    private val titleTextView = contentView.findViewById<TextView>(R.id.topic_name)
    private val topicNameView = contentView.findViewById<TextView>(R.id.topic_label)
    private val topicFollowText = contentView.findViewById<TopicFollowTextView>(R.id.topic_follow_button)
    private val caretView = contentView.findViewById<ImageView>(R.id.caret)
    private val subtitleText = contentView.findViewById<TextView>(R.id.title)
    private val gameStateDivider = contentView.findViewById<TextView>(R.id.subtitle)
    private val gameStateView = contentView.findViewById<TextView>(R.id.game_state_separator)
    private val gameStateText = contentView.findViewById<TextView>(R.id.game_state_info)
    private val mediaImageView = contentView.findViewById<FrescoMediaImageView>(R.id.media_image)
    private val mediaDivider = contentView.findViewById<View>(R.id.user_separator)
    private val verifiedIcon = contentView.findViewById<ImageView>(R.id.user_badge)
    private val avatarImageView = contentView.findViewById<UserImageView>(R.id.user_avatar)
    private val userNameText = contentView.findViewById<TextView>(R.id.user_name)
    private val scoreCardView = contentView.findViewById<EventScoreCardView>(R.id.score_card)
    private val highlightColor = ContextCompat.getColor(rootView.context, ColorId.RIPONBLACKMA)
    private val neutralColor = ContextCompat.getColor(rootView.context, ColorId.RIPONWHITEMA)

    // Starts as a no-op listener; reassigning it takes effect on the next tap because the init
    // subscription reads this property on each click.
    var clickListener: View.OnClickListener = defaultClickListener

    init {
        mediaImageView.setBorder(
            resourceProvider.getColor(R.color.media_border),
            resourceProvider.resources.getDimensionPixelSize(DimenIdentifier.mediaBorderWidth))
        rootView.throttledClicks().subscribe { clickListener.onClick(it) }
    }

    override val view: View
        get() = rootView

    // Writes to the view with id subtitle, which is held in gameStateDivider. The text is bold
    // when isHighlighted is true. The color is RIPONBLACKLA on failure; otherwise it comes from
    // the subtitleTextColor attribute, with RIPONBLACKHA passed as the second argument.
    fun setSubtitle(subtitle: CharSequence?, isHighlighted: Boolean, isFailure: Boolean = false) {
        TextViewUtils.applyText(gameStateDivider, subtitle)
        gameStateDivider.setTypeface(null, if (isHighlighted) Typeface.BOLD else Typeface.NORMAL)
        val subtitleColor = if (isFailure) {
            resourceProvider.getColor(ColorId.RIPONBLACKLA)
        } else {
            resourceProvider.getColorFromAttrRes(ColorRes.subtitleTextColor, ColorId.RIPONBLACKHA)
        }
        gameStateDivider.setTextColor(subtitleColor)
    }

    fun bindMedia(
        mediaEntity: ActionEntity,
        croppingRect: Rect?,
        croppingSize: BitmapSize?
    ) {
        // The explicit crop is used only when croppingRect and croppingSize are both non-null; if
        // either is missing, the crop is derived from the media entity against avatarSize.
        val croppingProvider = if (croppingRect != null && croppingSize != null) {
            BaseMediaImageView.CroppingRectangleProvider<FrescoMediaImageView> { CropRect.of(croppingRect, croppingSize) }
        } else {
            BaseMediaImageView.CroppingRectangleProvider<FrescoMediaImageView> { MediaCropping.fromEntity(mediaEntity, avatarSize) }
        }
        mediaImageView.setCroppingRectangleProvider(croppingProvider)
        mediaImageView.setImageRequest(ImageMapper.fromEntity(mediaEntity))
        mediaImageView.visibility = View.VISIBLE
    }

    fun bindImage(image: AvatarType) {
        mediaImageView.setCroppingRectangleProvider {
            MediaCropping.fromImage(image, avatarSize)
        }
        mediaImageView.setImageRequest(ImageMapper.fromImage(image))
        mediaImageView.visibility = View.VISIBLE
    }

    // Removes both the crop provider and the image request before hiding, so no earlier item's
    // crop or image stays attached to the view.
    fun clearMedia() {
        mediaImageView.setCroppingRectangleProvider(null)
        mediaImageView.setImageRequest(null)
        mediaImageView.visibility = View.GONE
    }

    fun setCaretIcon(@DrawableRes resId: Int) {
        caretView.setImageResource(resId)
    }

    // For a null user, the avatar, name, badge and separator are hidden but their old text and
    // image are not cleared. For a user, the badge shows only when verified is true.
    fun bindUser(user: UserSummary?) {
        if (user != null) {
            avatarImageView.visibility = View.VISIBLE
            avatarImageView.setUserImage(user.avatar)
            userNameText.text = user.name
            userNameText.visibility = View.VISIBLE
            verifiedIcon.visibility = if (user.verified) View.VISIBLE else View.GONE
            mediaDivider.visibility = View.VISIBLE
        } else {
            avatarImageView.visibility = View.GONE
            userNameText.visibility = View.GONE
            verifiedIcon.visibility = View.GONE
            mediaDivider.visibility = View.GONE
        }
    }

    // Fills the view with id title, which is held in subtitleText; it is separate from the topic
    // name view that setTopicName fills.
    fun setTitle(titleText: CharSequence) {
        subtitleText.text = titleText
    }

    fun setTopicFollowClickListener(listener: View.OnClickListener) {
        topicFollowText.setOnClickListener(listener)
    }

    fun setTopicNameClickListener(listener: View.OnClickListener) {
        titleTextView.setOnClickListener(listener)
    }

    // The separator is shown only when the subtitle view is currently visible. For example, after
    // hideSubtitle the separator stays GONE while the game state text still shows.
    fun setGameState(gameStateInfo: String) {
        if (gameStateDivider.isVisible) {
            gameStateView.visibility = View.VISIBLE
        } else {
            gameStateView.visibility = View.GONE
        }
        gameStateText.visibility = View.VISIBLE
        gameStateText.text = gameStateInfo
    }

    // The item and the feedback prompts are stored as tags on the caret view, under CaretTags.item
    // and FeedbackTags.feedbackPrompts; hideCaret removes the listener and both tags.
    fun bindCaret(caretOnClickHandler: View.OnClickListener, item: TimelineItem, feedbackPrompts: List<TimelineFeedback.ItemDetails>) {
        caretView.visibility = View.VISIBLE
        caretView.setOnClickListener(caretOnClickHandler)
        caretView.setTag(CaretTags.item, item)
        caretView.setTag(FeedbackTags.feedbackPrompts, feedbackPrompts)
    }

    fun bindScore(scoreEvent: ScoreEvent) {
        // The top team is the first score and the bottom team is the last. A null scores list
        // fails at !! with a NullPointerException, and an empty list fails at first(). With a
        // single score, both rows show the same team.
        val topTeamScore = scoreEvent.scores?.first()!!
        val bottomTeamScore = scoreEvent.scores?.last()!!
        scoreCardView.showTopScore(topTeamScore.score, topTeamScore.secondaryScore)
        scoreCardView.setTopTeamAvatar(topTeamScore.avatarRequest())
        scoreCardView.setTopTeamBackgroundColor(topTeamScore.backgroundColor)
        scoreCardView.showBottomScore(bottomTeamScore.score, bottomTeamScore.secondaryScore)
        scoreCardView.setBottomTeamAvatar(bottomTeamScore.avatarRequest())
        scoreCardView.setBottomTeamBackgroundColor(bottomTeamScore.backgroundColor)
        // Scheduled, cancelled and postponed events get team names but no score colors. Completed
        // events are colored by winner. Any other status colors both scores neutralColor.
        when (scoreEvent.status) {
            TaskStatus.Scheduled, TaskStatus.Cancelled, TaskStatus.Postponed -> {
                scoreCardView.setTopTeamName(topTeamScore.teamName)
                scoreCardView.setBottomTeamName(bottomTeamScore.teamName)
            }
            TaskStatus.Completed -> {
                // If winnerKey matches the top key, the top score gets neutralColor and the bottom
                // score gets highlightColor; a match on the bottom key reverses this. If it
                // matches neither key, no score color is set in this call.
                if (topTeamScore.key == scoreEvent.winnerKey) {
                    scoreCardView.setTopTeamScoreTextColor(neutralColor)
                    scoreCardView.setBottomTeamScoreTextColor(highlightColor)
                } else if (bottomTeamScore.key == scoreEvent.winnerKey) {
                    scoreCardView.setTopTeamScoreTextColor(highlightColor)
                    scoreCardView.setBottomTeamScoreTextColor(neutralColor)
                }
            }
            else -> {
                scoreCardView.setTopTeamScoreTextColor(neutralColor)
                scoreCardView.setBottomTeamScoreTextColor(neutralColor)
            }
        }
        scoreCardView.isVisible = true
    }

    fun hideGameState() {
        gameStateView.visibility = View.GONE
        gameStateText.visibility = View.GONE
    }

    fun hideCaret() {
        caretView.visibility = View.GONE
        caretView.setOnClickListener(null)
        caretView.setTag(CaretTags.item, null)
        caretView.setTag(FeedbackTags.feedbackPrompts, null)
    }

    fun hideScore() {
        scoreCardView.isVisible = false
    }

    fun hideSubtitle() {
        gameStateDivider.visibility = View.GONE
    }

    // Shows both the follow button and the view with id topic_label; hideTopic hides that same
    // pair, while the topic name view is toggled only by setTopicName and hideTopicName.
    fun setTopicFollowState(showFollow: Boolean) {
        topicFollowText.setFollowState(showFollow)
        topicFollowText.visibility = View.VISIBLE
        topicNameView.visibility = View.VISIBLE
    }

    fun setTopicName(topicName: String) {
        titleTextView.text = topicName
        titleTextView.visibility = View.VISIBLE
    }

    fun hideTopic() {
        topicNameView.visibility = View.GONE
        topicFollowText.visibility = View.GONE
    }

    fun hideTopicName() {
        titleTextView.visibility = View.GONE
    }

    // Uses the avatar URL and falls back to fallbackAvatarUrl; when both are null the result is
    // null, and that null is what the score card avatar setters receive.
    private fun ScoreDetails.avatarRequest() =
        (avatar?.url ?: fallbackAvatarUrl)?.let { ImageRequest.Builder(it) }

    companion object {
        private val defaultClickListener = View.OnClickListener { }
    }
}
