/*
 * Builds an intent that sends shared content to one resolved activity. create reads the package
 * and class name from the ResolveInfo. buildShareIntent copies the base intent and gets options
 * from the share target. When the target is a SharedItemIntentProvider, it also adds item data and
 * adjusts the copy, then points the intent at that exact activity.
 */
package unnamed

import android.content.Intent
import android.content.pm.ResolveInfo

class ShareIntentProvider(
    private val intent: Intent,
    private val sharedItem: ShareableItem,
    private val resolveInfo: ResolveInfo,
    private val shareContent: ShareContent,
    private val externalShareTarget: ShareTarget2,
    private val sessionToken: String
) : Factory<Intent?> {

    private fun buildShareIntent(
        intent: Intent,
        sessionToken: String,
        sharedItem: ShareableItem,
        packageName: String,
        activityName: String
    ): Intent {
        val options =
            externalShareTarget.buildShareBundle(shareContent, sessionToken, false)
        if (externalShareTarget is SharedItemIntentProvider) {
            val shareableBundle =
                (externalShareTarget as SharedItemIntentProvider).toBundle(sharedItem)
            options.putAll(shareableBundle)
        }
        // Copying keeps the intent passed in unmodified.
        val shareIntent = Intent(intent)
        if (externalShareTarget is SharedItemIntentProvider) {
            (externalShareTarget as SharedItemIntentProvider).applyToIntent(
                sharedItem, shareIntent
            )
        }
        // Runs after applyToIntent, so any extras that call put on the copy are dropped and only
        // the options bundle remains.
        shareIntent.replaceExtras(options)
        shareIntent.setClassName(packageName, activityName)
        return shareIntent
    }

    override fun create(): Intent? {
        val activityInfo = resolveInfo.activityInfo
        val packageName = activityInfo.packageName
        val activityName = activityInfo.name
        val shareIntent = buildShareIntent(
            intent, sessionToken, sharedItem, packageName, activityName
        )
        return shareIntent
    }
}
