/*
 * Share target for two package names under MESSAGING that reports ShareTarget.FACEBOOK whatever
 * forShareChooser is.
 */
package unnamed

public class FacebookShareTarget : ShareTarget2(listOf("com.facebook.composer", "com.facebook.katana"), ShareCategory.MESSAGING) {
    override fun getShareVariant(forShareChooser: Boolean): ShareTarget {
        return ShareTarget.FACEBOOK
    }
}
