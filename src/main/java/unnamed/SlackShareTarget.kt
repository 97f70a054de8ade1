package unnamed

/**
 * Messaging share target for the com.Slack package that always yields DEFAULT.
 */
class SlackShareTarget : ShareTarget2(listOf("com.Slack"), ShareCategory.MESSAGING) {
    override fun getShareVariant(forShareChooser: Boolean): ShareTarget {
        return ShareTarget.DEFAULT
    }
}
