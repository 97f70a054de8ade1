package unnamed

/** The view ids of the DM inbox's rows (R.id). */
object InboxViewIds {
    @JvmField val footer_prompt = R.id.footer_prompt
}
