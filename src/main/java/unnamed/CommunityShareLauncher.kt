/*
 * Opens the share chooser for a community link built from its rest id, with the direct-message
 * option off and an empty event namespace.
 */
package unnamed

import android.app.Activity

class CommunityShareLauncher(
    private val activity: Activity,
    private val shareLinkFactory: CommunityUrlBuilder,
    private val shareChooserOpener: ShareChooserOpener,
) {
    fun shareCommunity(communityRestId: String) {
        // A new configuration is built on each call rather than kept.
        val shareChooserConfiguration = ShareChooserConfiguration.Builder()
            .setShowDmIntent(false)
            .build()

        val communityUrl = shareLinkFactory.buildCommunityUrl(communityRestId)

        shareChooserOpener.open(
            activity,
            SharedLink(communityUrl),
            EventNamespace.EMPTY,
            shareChooserConfiguration
        )
    }
}
