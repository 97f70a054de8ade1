package unnamed

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import androidx.annotation.StringRes

/**
 * Makes a link: the text of a string resource, opening the given URL when tapped.
 */
object LinkTextBuilder {
    @JvmStatic
    fun buildLink(context: Context, url: String, @StringRes textRes: Int): CharSequence {
        val text = SpannableString(context.getString(textRes))
        text.setSpan(URLSpan(url), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }
}
