/*
 * Messaging share target for one package, always using the default variant.
 */
package unnamed

class SignalMessagingTarget : ShareTarget2(listOf("org.thoughtcrime.securesms"), ShareCategory.MESSAGING) {

    override fun getShareVariant(forShareChooser: Boolean): ShareTarget {
        return ShareTarget.DEFAULT
    }
}
