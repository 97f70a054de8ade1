/*
 * Decides whether a string fits inside a TextContentView by comparing an estimated text height
 * with the space that ends at the sibling header's top plus the view's height.
 */
package unnamed

import android.content.Context
import android.text.Layout
import android.text.StaticLayout
import android.view.View
import com.twitter.ui.widget.TextContentView

/**
 * @return true if the full given text will fit within the rectangle bounds of the TextContentView.
 */
fun TextContentView.fitsWithinView(text: String): Boolean {
    val headerTop = getHeaderTop(this)
    // Example: a header top of 40, a height of 200 and paddings of 8 and 12 give a limit of 40 +
    // 200 - 8 - 12 = 220.
    val textContentBottom = (headerTop + height).toFloat() -
        context.getTopPadding() -
        context.getBottomPadding()
    return measureTextHeight(text, this) <= textContentBottom
}

private fun Context.getTopPadding(): Float {
    return resources.getDimension(IconResourceIds3.PRIMARY_ID)
}

private fun Context.getBottomPadding(): Float {
    return resources.getDimension(IconResourceIds3.SECONDARY_ID)
}

private fun getHeaderTop(textContentView: TextContentView): Int {
    // Expects the parent to be a View that contains a child with the header id.
    val parentView: View = textContentView.parent as View
    val header: View = parentView.findViewById(ViewIds.header)
    return header.top
}

private fun measureTextHeight(text: String, textContentView: TextContentView): Int {
    val linesCount = StaticLayout(
        text,
        textContentView.textPaint,
        textContentView.width,
        Layout.Alignment.ALIGN_NORMAL,
        1f,
        0f,
        false
    ).lineCount
    // The estimate is the line count times lineHeight, with the text wrapped at the view's full
    // width with no extra line spacing.
    return linesCount * textContentView.lineHeight
}
