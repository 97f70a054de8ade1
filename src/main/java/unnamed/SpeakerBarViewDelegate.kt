/*
 * Binds a clip-sharing card to its view state and turns button taps into events. render hands each
 * state to a binder whose distinct blocks group the views by the state properties they read:
 * duration, speaker, title, background tint and the NUX dialog. events merges the tweet, cancel
 * and help button clicks into one stream. handleEffect either shows the NUX dialog or opens tweet
 * composing with the clip URL.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.twitter.common.ui.isTalkingView.IsTalkingView
import com.twitter.media.ui.image.UserImageView
import com.twitter.ui.components.text.legacy.TypefacesTextView
import io.reactivex.Observable

class SpeakerBarViewDelegate(
    rootView: View,
    private val activity: HostActivity,
    private val socialActionDelegate: SocialActionDelegate
) : ViewDelegate<RoomShareClipViewState, SpeakerBarEvent, ClipAction> {

    private val cancelButton: TypefacesTextView = rootView.findViewById(R.id.cancel_button)
    private val tweetButton: TypefacesTextView = rootView.findViewById(R.id.tweet_button)
    private val avatarView = rootView.findViewById<UserImageView>(ClipsR.id.avatar)
    private val speakerNameView = rootView.findViewById<TypefacesTextView>(ClipsR.id.speaker_name)
    private val durationView = rootView.findViewById<TypefacesTextView>(ClipsR.id.duration)
    private val titleView = rootView.findViewById<TypefacesTextView>(ClipsR.id.title)
    private val talkingView: IsTalkingView = rootView.findViewById(ClipsR.id.talking)
    private val helpButton: ImageView = rootView.findViewById(R.id.help_button)
    private val cardView: LinearLayout = rootView.findViewById(R.id.card_view)
    /**
     * Resolved once at construction and used as the card tint whenever the state has no background
     * color.
     */
    private val defaultBackgroundColor = ContextCompat.getColor(rootView.context, R.color.clip_card_background)

    init {
        talkingView.visibility = View.VISIBLE
    }

    private val stateBinder = watch<RoomShareClipViewState> {
        distinct(RoomShareClipViewState::startTimeMs, RoomShareClipViewState::endTimeMs) {
            // Shows the clip length from its two bounds. For example, start 5000 and end 65000
            // pass 60000 ms to the formatter.
            durationView.text = RelativeTimeFormatter.formatElapsedClock(endTimeMs - startTimeMs)
        }
        distinct(RoomShareClipViewState::speakerAvatarUrL, RoomShareClipViewState::speakerUserName) {
            // The avatar and name show only when both values are present. INVISIBLE, not GONE,
            // keeps their space in the layout.
            val hasSpeaker = speakerAvatarUrL != null && speakerUserName != null
            avatarView.setAvatarUrl(speakerAvatarUrL)
            speakerNameView.text = speakerUserName
            avatarView.visibility = if (hasSpeaker) View.VISIBLE else View.INVISIBLE
            speakerNameView.visibility = if (hasSpeaker) View.VISIBLE else View.INVISIBLE
        }
        distinct(RoomShareClipViewState::title, RoomShareClipViewState::hostUserName) {
            // Without a title, fall back to a text built from the host's user name.
            titleView.text = if (title.isNullOrBlank())
                // A blank title, such as one made of spaces, also takes this fallback, since
                // isNullOrBlank counts it.
                rootView.resources.getString(R.string.clip_default_title, hostUserName)
            else
                title
        }
        distinct(RoomShareClipViewState::backgroundColor) {
            cardView.backgroundTintList =
                ColorStateList.valueOf(backgroundColor ?: defaultBackgroundColor)
        }

        distinct(RoomShareClipViewState::shouldShowNUX, RoomShareClipViewState::isHost) {
            // The NUX dialog opens whenever this block runs with shouldShowNUX true. This is
            // separate from the ShowClippingNUX effect below, which opens the same dialog.
            if (shouldShowNUX) {
                NuxDialog(activity, isHost).show()
            }
        }
    }

    override fun events(): Observable<SpeakerBarEvent> {
        return Observable.mergeArray(
            tweetButton.clicks().map { SpeakerBarEvent.TweetClicked },
            cancelButton.clicks().map { SpeakerBarEvent.CancelClicked },
            helpButton.clicks().map { SpeakerBarEvent.HelpButtonClicked }
        )
    }

    override fun handleEffect(effect: ClipAction) {
        when (effect) {
            is ClipAction.ShowClippingNUX -> {
                NuxDialog(activity, effect.isHost).show()
            }
            is ClipAction.ShareTweet -> {
                socialActionDelegate.composeTweet(effect.clipUrl, null, true)
            }
        }
    }

    override fun render(state: RoomShareClipViewState) {
        stateBinder.update(state)
    }

    /**
     * Takes only the root view, so the other constructor arguments must come from whatever
     * implements it.
     */
    interface SpeakerBarViewFactory {
        fun create(rootView: View): SpeakerBarViewDelegate
    }
}
