package unnamed

import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.TtsSpan

/**
 * Places the blue logo, with a spoken description, beside the given text.
 */
class BlueVerifiedTextFormatter(
    private val resources: Resources,
    private val twitterBlueLogoSpan: BlueLogoSpan
) : TextFormatter {
    override fun format(text: CharSequence): CharSequence {
        // Two narrow no-break spaces make room for the logo: before the text in RTL, after it otherwise.
        return SpannableStringBuilder().apply {
            if (resources.isRtl) {
                append("\u202F")
                append("\u202F")
                append(text)
            } else {
                append(text)
                append("\u202F")
                append("\u202F")
            }

            // The logo covers only the outer space; the inner one stays as a gap. For "ab" in LTR
            // the length is 4, so the logo spans 3 to 4.
            val logoStart = if (resources.isRtl) 0 else length - 1
            val logoEnd = if (resources.isRtl) 1 else length

            setSpan(twitterBlueLogoSpan, logoStart, logoEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The same range gets a TtsSpan, so screen readers speak the description string
            // instead of the space.
            setSpan(createBlueLogoTtsSpan(), logoStart, logoEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun createBlueLogoTtsSpan(): TtsSpan {
        return TtsSpan.TextBuilder(resources.getString(R.string.blue_verified_tts)).build()
    }

    companion object
}
