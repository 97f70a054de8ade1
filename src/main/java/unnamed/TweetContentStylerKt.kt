/*
 * Styles a tweet view for a display mode by showing or hiding its inline actions and setting the
 * content text size and typeface. It then returns the same view so calls can be chained.
 */
package unnamed

import android.view.View
import com.twitter.tweetview.core.TweetView
import com.twitter.ui.widget.TextContentView

fun TextDisplayMode.applyTextStyle(tweetView: TweetView): TweetView {
    when(this) {
        TextDisplayMode.FULL -> {
          tweetView.getInlineActionsView().visibility = View.VISIBLE
          tweetView.getContentTextView().run {
            setContentSize(ContentTextSizes.regular())
            setContentTypeface(typefaces.regular)
          }
        }
        TextDisplayMode.BODY_ONLY -> {
          tweetView.getInlineActionsView().visibility = View.GONE
          tweetView.getContentTextView().run {
            setContentSize(ContentTextSizes.regular())
            setContentTypeface(typefaces.regular)
          }
        }
        // Only this mode uses the large size and typeface; BODY_ONLY differs from FULL only in
        // hiding the inline actions.
        TextDisplayMode.LARGE_TEXT -> {
          tweetView.getInlineActionsView().visibility = View.GONE
          tweetView.getContentTextView().run {
            setContentSize(ContentTextSizes.large())
            setContentTypeface(typefaces.large)
          }
        }
    }
    return tweetView
}

/**
 * Both helpers look up child views by id and are shared by every mode.
 */
private fun TweetView.getInlineActionsView() = findViewById<View>(TweetViewIds.tweet_inline_actions)
private fun TweetView.getContentTextView() = findViewById<TextContentView>(TweetViewIds.tweet_content_text)
