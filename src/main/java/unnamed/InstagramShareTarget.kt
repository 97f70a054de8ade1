/*
 * Targets com.instagram.android as messaging, always with the default share variant.
 */
package unnamed

class InstagramShareTarget : ShareTarget(listOf("com.instagram.android"), ShareCategory.MESSAGING) {
    override fun getShareVariant(forShareChooser: Boolean): ShareVariant {
        return ShareVariant.DEFAULT
    }
}
