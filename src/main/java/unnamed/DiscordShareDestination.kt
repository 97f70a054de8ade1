/*
 * Share destination for the Discord package in the messaging category, always using the default
 * variant.
 */
package unnamed

class DiscordShareDestination :
    ShareTarget2(listOf("com.discord"), ShareCategory.MESSAGING) {
    override fun getShareVariant(forShareChooser: Boolean): ShareTarget {
        return ShareTarget.DEFAULT
    }
}
