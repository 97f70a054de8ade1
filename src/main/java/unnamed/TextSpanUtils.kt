package unnamed

import com.twitter.ui.components.text.legacy.TypefacesTextView

/**
 * Replaces the "{{}}" placeholder in this view's text with a URL span.
 *
 * @param webViewStarter creates the intent that the span launches
 * @param urlId the URL id passed to [webViewStarter] to create the intent.
 */
fun TypefacesTextView.setTextWithUrlSpan(
    webViewStarter: HelpUrlLauncher,
    urlId: Int
) {
    // The intent is created once, so the span always launches the URL for urlId.
    val iconSpan = IconSpanFactory.createUrlSpanForIntent(
        context,
        ColorResolver2.resolve(context, ColorRes.linkColor),
        webViewStarter.createUrlIntent(context, urlId)
    )
    // Existing spans are cleared first; text.toString() below also drops any spans, so only the
    // new link span remains.
    TextViewUtils2.clearSpans(this)
    val textWithIconReplacement = IconTextFormatter.format(
        arrayOf<Any>(iconSpan),
        text.toString(),
        "{{}}"
    )
    text = textWithIconReplacement
}
