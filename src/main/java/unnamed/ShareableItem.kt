/*
 * A parcelable base for shareable items that builds its ShareContent on first request, caches it
 * and turns it into a plain-text send intent. Subclasses supply the content builder, count and
 * timestamp.
 */
package unnamed

import android.content.Intent
import android.content.res.Resources
import android.os.Parcelable

public sealed class ShareableItem : Parcelable {
    private var cachedShareContent: ShareContent? = null

    public fun getShareContent(res: Resources): ShareContent {
        var shareContent: ShareContent? = cachedShareContent
        // Only the first call's Resources builds the content, and later calls reuse the cache
        // whatever Resources they pass.
        if (shareContent == null) {
            shareContent = buildShareContent(res)
            cachedShareContent = shareContent
        }
        return shareContent
    }

    protected abstract fun buildShareContent(res: Resources): ShareContent
    
    public open fun getShareText(res: Resources): String {
        return res.getString(ResourceIds49.tweets_share_status)
    }

    public abstract fun getCount(): Int?

    public abstract fun getTimestamp(): Long?

    public open fun createShareIntent(res: Resources, sessionToken: String): Intent {
        // The extra text is the default share text for the DEFAULT target, built with the given
        // session token.
        return Intent("android.intent.action.SEND").setType("text/plain")
            .putExtra("android.intent.extra.TEXT", getShareContent(res).forTarget(ShareTarget.DEFAULT, sessionToken).defaultShareText)
    }
}
