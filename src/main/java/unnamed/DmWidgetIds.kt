package unnamed

/** The view ids that the DM widgets' holders look up (R.id). */
object DmWidgetIds {
    @JvmField val attachment_interstitial = R.id.attachment_interstitial
}
