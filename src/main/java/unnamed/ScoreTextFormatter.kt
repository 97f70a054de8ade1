/*
 * Turns one or two score strings into text sized in absolute pixels. A missing primary score gives
 * null, and a primary score alone gives one line at a capped size. When both scores exist, the
 * result is two lines with separate sizes.
 */
package unnamed

import android.content.res.Resources
import android.text.style.AbsoluteSizeSpan
import kotlin.math.min

class ScoreTextFormatter(private val resources: Resources) : ScoreFormatter {
    /**
     * Returns the smaller pixel size, so one resource caps the other; for example, 40px and 32px
     * give 32.
     */
    private fun getMinDimension(resources: Resources, textSizeResA: Int, textSizeResB: Int): Int {
        return min(
            resources.getDimensionPixelSize(textSizeResA),
            resources.getDimensionPixelSize(textSizeResB)
        )
    }

    override fun formatScores(primaryScore: String?, secondaryScore: String?): CharSequence? {
        return if (primaryScore == null) {
            null
        } else if (secondaryScore == null) {
            val scoreSize = getMinDimension(resources, R.dimen.font_size_xlarge, R.dimen.score_text_size_max)
            SpannableTextBuilder()
                .pushSpan(AbsoluteSizeSpan(scoreSize))
                .append(primaryScore)
                .build()
        } else {
            val primarySize = resources.getDimensionPixelSize(R.dimen.score_primary_text_size)
            val secondarySize = resources.getDimensionPixelSize(R.dimen.score_secondary_text_size)

            // Popping the primary span before the newline makes both the line break and the
            // secondary score use the secondary size.
            SpannableTextBuilder()
                .pushSpan(AbsoluteSizeSpan(primarySize))
                .append(primaryScore)
                .popSpan()
                .pushSpan(AbsoluteSizeSpan(secondarySize))
                .append("\n")
                .append(secondaryScore)
                .build()
        }
    }
}
