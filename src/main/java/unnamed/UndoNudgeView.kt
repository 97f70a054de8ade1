/*
 * Builds and fills the contents of an undo nudge toast. createView must run before bind, because
 * it inflates the layout and assigns the lateinit views that bind uses. bind fills the media, body
 * text and undo button from a ComposerPreviewItem, subscribes to a toxicity result that shows or
 * hides a warning container, and sets click handlers. Clicking undo runs the item's action and
 * then the listener given to setActionListener. release clears the toxicity subscriptions that
 * bind added.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.twitter.media.ui.image.TweetMediaView
import io.reactivex.disposables.CompositeDisposable

class UndoNudgeView : ModuleViewHost {
    private lateinit var layout: View
    private lateinit var quotedMedia: TweetMediaView
    private lateinit var tweetText: TextView
    private lateinit var undoButton: Button
    private lateinit var textConfigBinder: TextBinder
    private lateinit var toxicTweetContainer: View
    private lateinit var tweetPreviewContainer: View
    /**
     * Defaults to a no-op, so an undo click before setActionListener is called still works.
     */
    private var dismissListener: () -> Unit = {}
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun createView(context: Context): View {
        layout = LayoutInflater.from(context).inflate(R.layout.undo_nudge_toast_contents, null)
        layout.apply {
            tweetText = findViewById(R.id.tweet_text)
            quotedMedia = findViewById(R.id.tweet_media_view)
            undoButton = findViewById(R.id.undo_button)

            quotedMedia.apply {
                setMaxMediaCount(1)
                setShowPlayerOverlay(false)
                setMediaPlaceholder(R.drawable.media_placeholder)
                setBackgroundResource(0)
            }

            toxicTweetContainer = findViewById(R.id.nudge_toxic_tweet_container)
            textConfigBinder =
                TextBinder(
                    ImplicitTopicPromptData.create(tweetText.context)
                )

            tweetPreviewContainer = findViewById<View>(R.id.tweet_preview_container).apply {
                // The experiment flag is checked once, when the view is created. Later binds do
                // not recheck it.
                visibility = if (ExperimentFeatures.isEnabledForUser("nudges_android_undo_nudge_tweet_preview_enabled", true))
                    View.VISIBLE else View.GONE
            }
        }
        return layout
    }

    override fun setActionListener(listener: () -> Unit) {
        dismissListener = listener
    }

    override fun bind(inAppMessageData: NudgeViewModel) {
        // Any other type throws IllegalArgumentException before any view is touched.
        require(inAppMessageData is ComposerPreviewItem) {
            "The nudge in app message data should be of type UndoNudgeInAppMessageData"
        }

        val hasPreviewMedia = inAppMessageData.getPreviewMedia().isNotEmpty()

        if (hasPreviewMedia) {
            quotedMedia.setEditableMedia(inAppMessageData.getPreviewMedia())
            quotedMedia.visibility = View.VISIBLE
        } else {
            quotedMedia.visibility = View.GONE
        }

        // Empty body text hides the text view instead of binding an empty string.
        if (inAppMessageData.getBodyText().isEmpty()) {
            tweetText.visibility = View.GONE
        } else {
            textConfigBinder.bind(tweetText, inAppMessageData.getBodyText())
            tweetText.visibility = View.VISIBLE
        }
        textConfigBinder.bind(undoButton, inAppMessageData.getActionText())
        // The item's own click handler runs first, then the toast's dismiss listener.
        undoButton.setOnClickListener {
            inAppMessageData.getActionClickListener().onClick(it)
            dismissListener()
        }
        // Every bind adds another subscription, and release disposes them all. Results are
        // observed on the main thread because they change view visibility. Errors are reported and
        // leave the container's visibility unchanged.
        disposables.add(
            inAppMessageData.getToxicitySingle()
                .observeOn(ChatOptions.mainThread())
                .subscribe(
                    { toxicTweetContainer.visibility = if (it) View.VISIBLE else View.GONE },
                    ErrorReporter::report
                )
        )

        layout.setOnClickListener(inAppMessageData.getContainerClickListener())
    }

    override fun release() {
        disposables.clear()
    }
}
