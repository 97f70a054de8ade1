/*
 * Shows a tappable hashtag highlight, with an optional avatar, over an attachment whose tweet
 * qualifies. bindAttachment filters the tweet and inflates the stub, then passes the inflated view
 * to the text, avatar and click helpers in that order. Text is set first because the visibility,
 * sizing and avatar decisions all read it back from the TextView. A tap logs events and launches a
 * hashtag search.
 */
package unnamed

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import com.twitter.media.ui.image.UserImageView

class HashtagHighlightPresenter(
    private val root: ViewGroup,
    private val globalActivityStarter: ComposeLauncher
) : AttachmentAware {

    private val resources: Resources = root.resources
    private val hashtagFormatter: HashtagFormatter = HashtagFormatter
    private var currentAttachment: SurfaceController? = null

    override fun bindAttachment(attachment: SurfaceController) {
        currentAttachment = attachment
        val tweet: Tweet2? = TweetExtractor.getTweet(attachment.player)
        val hashtagStub = root.findViewById<ViewStub>(R.id.hashtag_highlight)

        // Only a tweet with social context info and player type 3 gets a highlight; otherwise the
        // stub stays uninflated.
        if (tweet == null || !tweet.hasSocialContextInfo() || attachment.player.type != 3) {
            return
        }

        val viewStubContent = hashtagStub.inflate()
        val text = viewStubContent.findViewById<TextView>(R.id.hashtag_highlight_text)
        val avatarView = viewStubContent.findViewById<UserImageView>(R.id.hashtag_highlight_avatar)
        viewStubContent.visibility = View.VISIBLE

        bindHashtagText(text, tweet)

        // Do not render the hashtag if there is no displayed text
        if (text.text.isEmpty()) {
            viewStubContent.visibility = View.GONE
        }

        // The avatar and click listener are still bound when the container is hidden, and the
        // empty text makes the avatar GONE.
        bindAvatarVisibility(text, avatarView, tweet)
        bindHighlightClick(viewStubContent, attachment, tweet)
    }

    private fun bindHashtagText(text: TextView, tweet: Tweet2) {
        val highlightedEntities = tweet.content.tweetEntities.hashtags
        // Only the first hashtag is shown; an empty list yields empty text, which hides the whole
        // highlight.
        val formattedHashtagText = if (highlightedEntities.isEmpty())
            ""
        else
            hashtagFormatter.format(highlightedEntities.get(0).text)
        text.text = formattedHashtagText

        adjustTextSize(text, text.text)
    }

    /**
     * Dividing pixels by density gives density-independent units for the textSize setter. A
     * 21-character text gets the small font when the avatar shows (limit 19) and the normal font
     * when it doesn't (limit 22).
     */
    private fun adjustTextSize(text: TextView, formattedHashtagText: CharSequence) {
        if (GifImageHashtagFlags.isGifHashtagUseSmallFont()) {
            if (GifImageHashtagFlags.isGifHashtagShowAvatar() && formattedHashtagText.length > 19) {
                text.textSize = resources.getDimension(R.dimen.font_size_small) / resources.displayMetrics.density
            } else if (!GifImageHashtagFlags.isGifHashtagShowAvatar() && formattedHashtagText.length > 22) {
                text.textSize = resources.getDimension(R.dimen.font_size_small) / resources.displayMetrics.density
            } else {
                text.textSize = resources.getDimension(R.dimen.font_size_normal) / resources.displayMetrics.density
            }
        } else {
            text.textSize = resources.getDimension(R.dimen.font_size_normal) / resources.displayMetrics.density
        }
    }

    private fun bindAvatarVisibility(
        text: TextView,
        avatarView: UserImageView,
        tweet: Tweet2
    ) {
        // The avatar needs both the flag and non-empty text, so it never shows beside an empty
        // highlight.
        if (GifImageHashtagFlags.isGifHashtagShowAvatar() && text.text.isNotEmpty()) {
            ImageLoader.load(avatarView, tweet.data.profileImageUrl)
            avatarView.bind(tweet.secondaryText)
        } else {
            avatarView.visibility = View.GONE
        }
    }

    private fun bindHighlightClick(
        viewStubContent: View,
        attachment: SurfaceController,
        tweet: Tweet2
    ) {
        viewStubContent.setOnClickListener {
            onHashtagClicked(attachment, tweet)
        }
    }

    private fun onHashtagClicked(
        attachment: SurfaceController,
        tweet: Tweet2
    ) {
        // The cast requires eventLocation to be an EventLocationAttachment; any other type throws
        // when the highlight is clicked.
        val scribeAssociation = (attachment.eventLocation as EventLocationAttachment).scribeAssociation
        // The promoted event is reported only when the tweet has social context, while the client
        // event below is always reported.
        tweet.socialContext?.let { context ->
            EventReporter.report(
                PromotedEventLog
                    .builder(PromotedEvent.HASHTAG_CLICK, context)
                    .build()
            )
        }

        EventReporter.report(
            ClientEventLog(
                EventNameWithComponent
                    .Companion
                    .create(scribeAssociation.page, "", "tweet", "hashtag_highlight_gif", "click")
            )
        )
        // This get(0) relies on clicks arriving only when a hashtag exists, since an empty list
        // hides the highlight.
        val args = getHashtagSearchArgsBuilder(tweet.content.tweetEntities.hashtags.get(0)).build()
        globalActivityStarter.launch(args)
    }

    companion object
}
