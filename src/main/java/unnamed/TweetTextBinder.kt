/*
 * Puts a tweet-style description into a TextView as clickable text. The text is parsed for
 * entities and formatted, then built into spanned text that links URLs, hashtags and mentions but
 * not cashtags. Link colours come from the theme, and taps on links go through the navigator.
 */
@file:JvmName("TweetTextBinder")

package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

@SuppressLint("DisallowedMethod")
public fun bindTweetText(navigator: Navigator<*>, textView: TextView, description: String?, context: Context) {
    // With a null description no entities are parsed, and the formatter receives null for both.
    val entities = description?.let { TweetEntityParser.parse(it, null).build() }
    val formatted = TweetTextFormatter.format(TweetContent(description, entities), null, true, true)

    textView.text = SpannableTextBuilder.from(formatted)
        .setLinkifyUrls(true)
        .setLinkifyHashtags(true)
        .setLinkifyMentions(true)
        .setLinkifyCashtags(false)
        .setLinkColor(ColorResolver2.resolveColor(context, ColorRes.linkColor))
        .setPressedLinkColor(ColorResolver2.resolveColor(context, ColorRes.linkPressedColor))
        .setUnderlineOnPress(true)
        .setClickListener(NavigatorLinkClickListener(navigator))
        .build()
    TextViewUtils2.enableLinkClicks(textView)
}
