/*
 * Turns an HTML string into Spanned text, returning null for null input, and prefixes a user name
 * with "@" for mentions.
 */
package unnamed

import android.os.Build
import android.text.Html
import android.text.Spanned

object HtmlTextUtils {
    @JvmStatic
    fun fromHtmlText(html: String?): Spanned? {
        return if (html == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 24) {
            Html.fromHtml(html, 0)
        } else {
            Html.fromHtml(html)
        }
    }

    fun formatMention(username: String?): String {
        return if (username != null) "@$username" else ""
    }
}
