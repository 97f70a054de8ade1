/*
 * Immutable record for one share target: icon, labels, intent factory, package and activity names.
 */
package unnamed

import android.graphics.drawable.Drawable

data class SharePackageInfo(
    val icon: Drawable,
    val title: String,
    val appName: String,
    val intentFactory: ShareIntentProvider,
    val packageName: String,
    val activityName: String
)
