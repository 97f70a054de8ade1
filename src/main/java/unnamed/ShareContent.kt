package unnamed

/**
 * What a shared item gives to share: its link, the shortened link, the text that goes with the link
 * and the subject line (also the text that the clipboard gets).
 */
class ShareContent(
    val url: String,
    val shortenedUrl: String,
    val text: ShareLinkText,
    val subject: String
) {
    /** The content as a share target sends it. */
    fun forTarget(target: ShareTarget, sessionToken: String): Variant =
        Variant(text.text + text.linkSuffix, subject)

    class Variant(val defaultShareText: String, private val subject: String) {
        fun text(): String = defaultShareText

        fun emailContent(): EmailContent = EmailContent(defaultShareText, subject)
    }

    class EmailContent(private val text: String, private val subject: String) {
        fun text(): String = text

        fun subject(): String = subject
    }
}
