package unnamed

/** A promoted link's click-tracking details: the address that a click goes through ("undefined" when there is none). */
data class ClickTrackingEmbedDetails(val url: String?)
