/*
 * Restyles a header view holder's title and subtitle with fixed sizes, colors, a bold title
 * typeface and margins. All values are read once in init from the held view's resources and
 * context, and each setter reapplies layout params and styling to its view before the superclass
 * sets the text.
 */
package unnamed

import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

class TitleSubtitleViewHolder(
    layoutInflater: LayoutInflater,
    clickExtensions: ViewClickSource,
    metadataRegistry: ViewBinder6
) : HeaderViewHolder(layoutInflater, 0, clickExtensions, metadataRegistry) {

    /**
     * All four margin fields hold the same single dimension value read in init.
     */
    private val titleSize: Float
    private val titleTypeface: Typeface
    private val titleColor: Int
    private val titleMargin: Int
    private val subtitleMargin: Int
    private val subtitleSize: Float
    private val subtitleColor: Int
    private val subtitleMarginHorizontal: Int
    private val subtitleMarginBottom: Int

    init {
        val marginDimensionId = DimenRes.margin
        val margin = heldView.resources.getDimensionPixelOffset(marginDimensionId)
        val titleColorId = ColorRes.titleText
        val titleColor = ColorResolver2.resolveColor(heldView.context, titleColorId)
        val subtitleColorId = ColorRes.subtitleText
        val subtitleColor = ColorResolver2.resolveColor(heldView.context, subtitleColorId)

        val titleSize = FontSizes.titleSize()
        val titleTypeface = Typeface.DEFAULT_BOLD
        val subtitleSize = FontSizes.subtitleSize()

        this.titleSize = titleSize
        this.titleTypeface = titleTypeface
        this.titleColor = titleColor
        this.titleMargin = margin
        this.subtitleMargin = margin
        this.subtitleSize = subtitleSize
        this.subtitleColor = subtitleColor
        this.subtitleMarginHorizontal = margin
        this.subtitleMarginBottom = margin
    }

    override fun setSubtitle(subtitle: String?) {
        // The subtitle is looked up under UnifiedCardIds while the title uses ConstraintIds; if
        // the id is absent from the held view, the first call on the result throws.
        val subtitleView = heldView.findViewById<TextView>(UnifiedCardIds.subtitle)
        // -1 and -2 mean MATCH_PARENT width and WRAP_CONTENT height; a new params object replaces
        // the view's old one on every call.
        val params = LinearLayout.LayoutParams(-1, -2)

        params.marginStart = subtitleMarginHorizontal
        params.marginEnd = subtitleMarginHorizontal
        params.bottomMargin = subtitleMarginBottom

        subtitleView.layoutParams = params
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is applied as raw pixels.
        subtitleView.setTextSize(0, subtitleSize)
        subtitleView.setTextColor(subtitleColor)
        super.setSubtitle(subtitle)
    }

    override fun setTitle(title: String?) {
        val titleView = heldView.findViewById<TextView>(ConstraintIds.title)
        val params = LinearLayout.LayoutParams(-1, -2)

        params.marginStart = titleMargin
        params.marginEnd = titleMargin
        // The title's vertical margins use subtitleMargin, which holds the same dimension as
        // titleMargin.
        params.topMargin = subtitleMargin
        params.bottomMargin = subtitleMargin

        titleView.layoutParams = params
        titleView.setTextSize(0, titleSize)
        titleView.setTypeface(titleTypeface)
        titleView.setTextColor(titleColor)
        super.setTitle(title)
    }
}
