/*
 * Messaging share target for one Reddit package that always returns the DEFAULT variant.
 */
package unnamed

internal class RedditShareTarget : ShareTarget2(listOf("com.reddit.frontpage"), ShareCategory.MESSAGING) {

    override fun getShareVariant(forShareChooser: Boolean): ShareTarget {
        return ShareTarget.DEFAULT
    }
}
