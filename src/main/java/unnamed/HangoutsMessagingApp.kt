/*
 * Share target for three messaging package names in the messaging category; it reports the same
 * share target whether or not a chooser is used.
 */
package unnamed

class HangoutsMessagingApp : ShareTarget2(
    packageNames = listOf(
        "com.google.android.apps.hangout",
        "com.google.android.apps.babel",
        "com.google.android.talk"
    ),
    category = ShareCategory.MESSAGING,
    null
) {
    override fun shareData(forShareChooser: Boolean): ShareTarget = ShareTarget.HANGOUTS
}
