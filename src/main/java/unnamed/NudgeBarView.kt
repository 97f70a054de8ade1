/*
 * Builds a nudge banner view from popup data. It inflates the layout, gives the close button and
 * the title's link spans the same click listener, and fills the title with styled text. The banner
 * string is passed to getSpannedText with the "{{}}" marker, a bold span and colored link spans.
 * The result then gets a FixedLineHeightSpan across its whole length. FixedLineHeightSpan rescales
 * each line's font metrics so the line is exactly the given pixel height.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.LineHeightSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotlin.math.roundToInt

/**
 * Nudge bar view with a close button and a bold, linked title.
 */
class NudgeBarView(
    context: Context,
    bannerPopupData: NonAuthorPreemptiveNudgeBannerPopupData
) : ViewProvider {

    /**
     * Inflated with no parent, so the root's layout params are not applied until a container
     * attaches it.
     */
    override val view: View = LayoutInflater.from(context).inflate(R.layout.nudge_bar, null, false)

    /**
     * Lazy, so the lookup and movement method are set on first use in init; LinkMovementMethod
     * lets the link spans receive taps.
     */
    private val title: TextView by lazy {
        view.findViewById<TextView>(R.id.nudge_bar_title).apply {
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    init {
        with(view) {
            findViewById<ImageView>(R.id.close_nudge_bar)
                .setOnClickListener(bannerPopupData.nudgeClickListener)

            val text = getSpannedText(
                arrayOf(
                    StyleSpan(Typeface.BOLD),
                    *ColoredLinkSpan.create(
                        ColorResolver.resolveColor(context, R.attr.coreColorLinkSelected),
                        bannerPopupData.nudgeClickListener,
                    )
                ),
                context.resources.getString(bannerPopupData.bannerText),
                "{{}}"
            )
            val spannableString = SpannableStringBuilder(
                text
            )
            spannableString.setSpan(
                FixedLineHeightSpan(
                    context.resources.getDimensionPixelOffset(FacepileDimens.lineHeight)
                ),
                0,
                spannableString.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            title.text = spannableString
        }
    }

    class FixedLineHeightSpan(private val height: Int) : LineHeightSpan {
        override fun chooseHeight(
            text: CharSequence,
            start: Int,
            end: Int,
            spanstartv: Int,
            v: Int,
            fm: Paint.FontMetricsInt
        ) {
            val descent = fm.descent
            val originalHeight = descent - fm.ascent
            // Skips zero or negative metric heights, which also keeps the division below from
            // dividing by zero.
            if (originalHeight <= 0) {
                return
            }
            // Example: height 30, ascent -20 and descent 5 give an original height of 25 and a
            // ratio of 1.2, so descent becomes 6 and ascent -24. Ascent is derived from height so
            // the total stays exact despite rounding.
            val ratio = height * 1.0f / originalHeight
            fm.descent = (descent * ratio).roundToInt()
            fm.ascent = fm.descent - height
        }
    }
}
