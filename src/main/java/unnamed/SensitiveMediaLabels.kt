/*
 * Gives the sensitive-media label only for tweets with videos while sensitive warnings are
 * enabled. Otherwise it gives null.
 */
package unnamed

import android.content.Context

object SensitiveMediaLabels {
    @JvmStatic
    fun getSensitiveLabel(context: Context, tweet: Tweet2): String? =
        if (tweet.hasVideos() && SensitiveMediaSettings.isSensitiveTweetWarningsEnabled()) {
            context.resources.getString(SensitiveMediaStrings.sensitive_media_label)
        } else {
            null
        }
}
