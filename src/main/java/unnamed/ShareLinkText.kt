package unnamed

/** A share's text and what follows it: a new line and the link. */
data class ShareLinkText(val text: String, val linkSuffix: String)
