/*
 * Binds quoted content into a view: primary and secondary text, plus an optional user row. Views
 * are looked up once at construction and may be null, so every method skips any view the layout
 * lacks. The rich-text methods hide a view when given no range and render into it otherwise. The
 * centring methods only change alignment.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.twitter.media.ui.image.UserImageView

class TweetQuoteViewHolder(view: View) : BaseViewHolder2(view), ThreadView {
    private val primaryTextView: TextView?
    private val secondaryTextView: TextView?
    private val quoteContainer: View?

    init {
        primaryTextView = view.findViewById(R.id.primary_text)
        secondaryTextView = view.findViewById(R.id.secondary_text)
        quoteContainer = view.findViewById(R.id.user_container)
    }

    /**
     * With a null parent, the layout_* attributes on the inflated root are ignored.
     */
    constructor(layoutInflater: LayoutInflater) : this(layoutInflater.inflate(R.layout.tweet_quote_with_content_stub, null))

    override fun showItem(richTextProcessor: RichTextProcessor, options: BoundedRange?) {
        TextBinder.bindRichText(richTextProcessor, options, primaryTextView)
    }

    override fun dismiss() {
        TextBinder.centerText(primaryTextView)
    }

    /**
     * The title goes to the secondary view, while setSubtitle writes the primary one.
     */
    override fun setTitle(title: CharSequence) {
        if (secondaryTextView != null) {
            TextViewUtils.setTextOrHide(secondaryTextView, title)
        }
    }

    override fun hideProgress() {
        TextBinder.centerText(secondaryTextView)
    }

    override fun setSubtitle(message: CharSequence) {
        if (primaryTextView != null) {
            TextViewUtils.setTextOrHide(primaryTextView, message)
        }
    }

    /**
     * A null user hides the whole row with GONE; otherwise the display name, the username passed
     * through addAtPrefix, and the image inside it are filled.
     */
    override fun onEvent(user: TwitterUser?) {
        if (quoteContainer != null) {
            if (user != null) {
                quoteContainer.visibility = View.VISIBLE
                (quoteContainer.findViewById<View>(R.id.user_display_name) as TextView).text = user.displayName
                (quoteContainer.findViewById<View>(R.id.user_username) as TextView).text = StringUtils.addAtPrefix(user.username)
                (quoteContainer.findViewById<View>(R.id.user_image) as UserImageView).bindUser(user)
            } else {
                quoteContainer.visibility = View.GONE
            }
        }
    }

    override fun updateItem(richTextProcessor: RichTextProcessor, options: BoundedRange?) {
        TextBinder.bindRichText(richTextProcessor, options, secondaryTextView)
    }

    private object TextBinder {

        fun bindRichText(richTextProcessor: RichTextProcessor, options: BoundedRange?, view: TextView?) {
            if (view != null) {
                // A null range hides the view entirely rather than clearing its text.
                if (options == null) {
                    view.visibility = View.GONE
                } else {
                    view.visibility = View.VISIBLE
                    richTextProcessor.render(view, options)
                }
            }
        }

        fun centerText(view: TextView?) {
            if (view != null) {
                view.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
        }
    }
}
