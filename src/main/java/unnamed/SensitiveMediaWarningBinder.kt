/*
 * Shows or hides a sensitive-media warning label when an attachment is bound. It pulls the tweet
 * from the attachment's player, asks for a label, inflates the ViewStub only when a label exists,
 * then sets the label's visibility, text and click handler. A click emits an
 * AllowedSensitiveMediaChangeEvent with false for that tweet.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView

class SensitiveMediaWarningBinder(
    private val root: ViewGroup,
    private val allowedSensitiveMediaChangeEventSource: EventRelay4,
) : AttachmentAware {

    override fun bind(attachment: SurfaceController) {
        val tweet = TweetExtractor.extractTweet(attachment.player)
        // The event key is the tweet's createdAtMillis; with no tweet, both the key and the label
        // are null.
        val tweetId = tweet?.createdAtMillis
        val sensitiveLabel = tweet?.let { SensitiveMediaLabels.getSensitiveLabel(root.context, it) }
        var viewStub = root.findViewById<View>(IdRes2.sensitive_media_warning)
        // Inflating only when there is a label keeps the view uninflated for media without a
        // warning.
        if (sensitiveLabel != null && viewStub is ViewStub) {
            viewStub = viewStub.inflate()
        }
        // With no label and an uninflated stub, nothing is touched and the warning stays absent.
        if (viewStub is TextView) {
            val showWarningClickListener = if (sensitiveLabel != null && tweetId != null) {
                View.OnClickListener {
                    allowedSensitiveMediaChangeEventSource.emit(
                        AllowedSensitiveMediaChangeEvent(tweetId, false)
                    )
                }
            } else {
                null
            }
            // Also clears the text and listener on a later bind without a label, so a reused view
            // never keeps a previous warning.
            viewStub.setVisibility(if (sensitiveLabel == null) View.GONE else View.VISIBLE)
            viewStub.text = sensitiveLabel
            viewStub.setOnClickListener(showWarningClickListener)
        }
    }
}
