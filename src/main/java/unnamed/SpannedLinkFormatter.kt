/*
 * Builds the newsletter notice text with three clickable links for the different-email page, the
 * terms and the privacy policy. Each link span logs its own click event and then opens its URL
 * through the intent factory, using the formatter's context. The notice string is formatted with
 * the masked email and newsletter name, parsed as HTML, flattened to plain text, and handed with
 * the spans to the span formatter.
 */
package unnamed

import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity

class SpannedLinkFormatter
(
    val context: FragmentActivity,
    val activityArgsIntentFactory: ActivityArgsIntentFactory,
    val logger: NewsletterEventLogger,
    private val revueUrlFactory: ElementUrlBuilder,
) {
    // The highlight color becomes null when the resolved value is 0, so a 0 result is passed as no
    // highlight.
    private fun createLinkSpan(url: String, action: () -> Unit): ClickableLinkSpan {
        return LinkClickSpan(
            action,
            this,
            url,
            ColorResolver2.resolveColor(context, ColorRes.linkColor),
            ColorResolver2.resolveColor(context, ColorRes.linkHighlightColor).takeIf { it != 0 }
        )
    }

    fun formatTextWithLinks(
        userMaskedEmail: String,
        newsletter: String,
        revueProfileUrl: String,
        tosUrl: String,
        privacyPolicyUrl: String,
        newsletterSource: SubscribeLocation,
        scribeAssociation: ScribeAssociation?
    ): CharSequence {
        // Spans are passed in the order different email, terms, privacy, alongside the text and
        // the "{{}}" marker.
        return IconTextFormatter.getSpannedText(
            arrayOf(
                createLinkSpan(revueUrlFactory.differentEmailUrl(revueProfileUrl)) {
                    logger.logDifferentEmailClick(newsletterSource, scribeAssociation)
                },
                createLinkSpan(tosUrl) {
                    logger.logRevueTermsClick(newsletterSource, scribeAssociation)
                },
                createLinkSpan(privacyPolicyUrl) {
                    logger.logRevuePrivacyClick(newsletterSource, scribeAssociation)
                }
            ),
            HtmlTextParser.fromHtml(
                context.getString(
                    NewsletterStrings.emailAndNewsletterNotice,
                    userMaskedEmail,
                    newsletter
                ),
                63
            ).toString(),
            "{{}}"
        )
    }

    // Keeps a reference to the formatter so the click can reach its context and intent factory.
    class LinkClickSpan(
        private val action: () -> Unit,
        private val formatter: SpannedLinkFormatter,
        private val url: String,
        private val color: Int,
        highlight: Int?
    ) : ClickableLinkSpan(color, highlight, true, true) {
        /**
         * The logging action runs before the activity starts, so the click is logged even if
         * starting the activity throws.
         */
        override fun onClick(widget: View) {
            action()
            formatter.context.startActivity(formatter.activityArgsIntentFactory.createIntent(
                formatter.context,
                IntentArgs(Uri.parse(url))
            ))
        }
    }
}
