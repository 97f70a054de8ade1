/*
 * Shares a community by copying its built URL to the clipboard and then showing a medium-timeout
 * in-app message that says the link was copied.
 */
package unnamed

import android.app.Activity

class CommunityShareHelper(
    private val inAppMessageManager: InAppMessageManager,
    private val activity: Activity,
    private val shareLinkFactory: CommunityUrlBuilder
) {

    fun shareCommunity(communityRestId: String) {
        val url = shareLinkFactory.buildCommunityUrl(communityRestId)

        // The copy runs before the message is built, so the message only shows once the copy call
        // has returned.
        AndroidUtils.copyToClipboard(
            activity = activity,
            url = url,
        )

        val message = SystemInAppMessageData(
            Strings.link_copied_to_clipboard,
            MessagePresenter.Timeout.Medium,
            "",
            53,
        )
        inAppMessageManager.show(message)
    }
}
