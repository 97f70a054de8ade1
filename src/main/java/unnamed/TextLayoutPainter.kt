/*
 * Paints laid-out multi-paragraph text onto a canvas with the style's color, shadow and
 * decoration. It clips to the layout size only when the text overflowed its height and overflow is
 * set to clip.
 */
package unnamed

internal object TextLayoutPainter {
    fun drawTextLayout(canvas: Canvas2, textLayoutResult: TextLayoutResult) {
        val clipTextOverflow = textLayoutResult.didOverflowHeight &&
            textLayoutResult.layoutInput.overflow == TextOverflow.clip
        if (clipTextOverflow) {
            val clipRect = Rect(
                Offset.Zero,
                Offset2(
                    width = textLayoutResult.size.width.toFloat(),
                    height = textLayoutResult.size.height.toFloat()
                ),
            )
            // Saving before clipping lets the finally block restore the canvas even if painting
            // throws; save and restore share the same flag.
            canvas.save()
            canvas.clipRect(clipRect)
        }

        try {
            textLayoutResult.multiParagraph.paint(
                canvas = canvas,
                color = textLayoutResult.layoutInput.style.color,
                shadow = textLayoutResult.layoutInput.style.shadow,
                textDecoration = textLayoutResult.layoutInput.style.textDecoration,
            )
        } finally {
            if (clipTextOverflow) {
                canvas.restore()
            }
        }
    }
}
