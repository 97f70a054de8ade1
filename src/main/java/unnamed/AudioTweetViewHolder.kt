/*
 * Renders an audio tweet's view state into a fixed view hierarchy and turns button clicks into
 * outcome events. render passes each state to a watcher built with watch, which groups the drawing
 * into distinct blocks, each keyed by the state properties it lists: visibility, the toggle icon,
 * the tweet content and the playback progress. intents merges the toggle and stop button clicks
 * into one stream of SealedOutcome values that does not depend on the current state.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.twitter.media.ui.image.UserImageView
import io.reactivex.Observable

/**
 * Shows an audio tweet together with its playback controls and progress.
 */
class AudioTweetViewHolder(
    private val rootView: View,
) : ViewDelegate<AudioTweetViewState, SealedOutcome, Nothing> {
    /**
     * All views are looked up once at construction, so rootView must already contain every one of
     * these ids or the lookups fail before any state is rendered.
     */
    private val toggleButton: ImageView = rootView.findViewById(R.id.toggle_button)
    private val stopButton: ImageView = rootView.findViewById(R.id.stop_button)
    private val displayNameLabel: TextView = rootView.findViewById(R.id.display_name_label)
    private val userNameLabel: TextView = rootView.findViewById(R.id.user_name_label)
    private val tweetTextLabel: TextView = rootView.findViewById(R.id.tweet_text_label)
    private val progressLabel: TextView = rootView.findViewById(R.id.progress_label)
    private val progressBar: ProgressBar = rootView.findViewById(R.id.progress_bar)
    private val profileAvatar: UserImageView = rootView.findViewById(R.id.profile_avatar)

    private val stateWatcher = watch<AudioTweetViewState> {
        distinct(
            AudioTweetViewState::show,
        ) {
            rootView.isVisible = show
        }

        distinct(
            AudioTweetViewState::audioTweetState,
        ) {
            // Every state other than PLAYING shows the play icon, so the toggle offers play
            // whenever audio is not actively playing.
            when (audioTweetState) {
                AudioTweetState.PLAYING -> toggleButton.setImageResource(R.drawable.ic_pause)
                else -> toggleButton.setImageResource(R.drawable.ic_play)
            }
        }

        distinct(
            AudioTweetViewState::show,
            AudioTweetViewState::avPlayerAttachment,
        ) {
            // Both show and the attachment are listed, so this block is keyed on either of them; a
            // hidden view or a null attachment leaves the previously rendered labels and avatar as
            // they were.
            if (show) {
                avPlayerAttachment?.let { renderTweet(it) }
            }
        }

        distinct(
            AudioTweetViewState::progress,
        ) {
            // While hidden or while progress is null, the label and bar keep their last values
            // rather than being cleared.
            if (show) {
                progress?.let { renderProgress(it) }
            }
        }
    }

    override fun intents(): Observable<SealedOutcome> {
        // The toggle always emits PlayAudioTweetEvent, even while playing, because the mapping
        // ignores the pause icon shown on it.
        return Observable.merge(
            toggleButton.clicks().map(this::toPlayEvent),
            stopButton.clicks().map(this::toStopEvent)
        )
    }

    override fun render(state: AudioTweetViewState) {
        stateWatcher.accept(state)
    }

    private fun toPlayEvent(it: Unit): SealedOutcome.PlayAudioTweetEvent {
        return SealedOutcome.PlayAudioTweetEvent
    }

    private fun toStopEvent(it: Unit): SealedOutcome.StopPlayback {
        return SealedOutcome.StopPlayback
    }

    private fun renderTweet(item: AVPlayerAttachment) {
        // If the attachment yields no tweet, nothing on screen is changed.
        val tweet = item.extractTweet() ?: return
        val context = rootView.context
        val text = tweet.text
        val author = tweet.title.addAtPrefix()
        val screenName = tweet.screenName

        val uri: String = context.getString(R.string.tweet_uri_format, tweet.id)

        displayNameLabel.text = screenName
        userNameLabel.text = author
        tweetTextLabel.text = text

        ImageLoader.load(
            view = profileAvatar,
            url = tweet.data.profileImageUrl
        )
        profileAvatar.setUser(tweet.secondaryText, tweet.rawId, false)
        profileAvatar.setRoundedOverlayEnabled(true)
    }

    private fun renderProgress(progress: AVProgress) {
        val duration = RelativeTimeFormatter.formatPlaybackTime(progress.duration)
        val elapsed = RelativeTimeFormatter.formatPlaybackTime(progress.progress)
        val format: String = rootView.context.getString(R.string.progress_format)
        // The format receives elapsed first and duration second, so progress_format's first
        // placeholder is the elapsed time, giving for example 0:42 before 3:10.
        progressLabel.text = String.format(format, elapsed, duration)

        // percent is assigned without scaling, so it has to lie in the bar's range, which is 0 to
        // 100 unless the layout sets another max.
        progressBar.progress = progress.percent
    }
}
