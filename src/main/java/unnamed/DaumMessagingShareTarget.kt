/*
 * A share target for a single package in the MESSAGING category. It always offers the default
 * variant, whether or not the share chooser is involved.
 */
package unnamed

class DaumMessagingShareTarget : ShareTarget2(
    listOf("net.daum.android.daum"),
    ShareCategory.MESSAGING,
    null
) {
    override fun getShareVariant(forShareChooser: Boolean): ShareTarget {
        return ShareTarget.DEFAULT
    }
}
