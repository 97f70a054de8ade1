/*
 * Share target for one messaging package; every variant request returns ShareTarget.DEFAULT.
 */
package unnamed

class TelegramShareTarget
    : ShareTarget2(listOf("org.telegram.messenger"), ShareCategory.MESSAGING, null) {
    override fun shareVariant(forShareChooser: Boolean): ShareTarget {
        return ShareTarget.DEFAULT
    }
}
