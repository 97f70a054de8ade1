/*
 * Builds spanned text by turning each click listener or resource id into one span, in argument
 * order, and passing the span array, the text and the "{{}}" delimiter to IconTextFormatter. The
 * themed and resource variants resolve link and highlight colors from the context's color
 * resources. The colored variant uses one color supplied by the caller for both.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.annotation.ColorInt

object TextFormatter {

    /**
     * Passes its single color as both the link and the highlight color and true as the third
     * argument, whereas ThemedLinkSpan passes false.
     */
    private class ColoredLinkSpan(
        private val listener: View.OnClickListener,
        @ColorInt private val color: Int
    ) : ClickableLinkSpan(color, color, true) {
        override fun onClick(widget: View) {
            listener.onClick(widget)
        }
    }

    private class ThemedLinkSpan(
        private val listener: View.OnClickListener,
        @ColorInt private val linkColor: Int,
        @ColorInt private val highlightColor: Int
    ) : ClickableLinkSpan(linkColor, highlightColor, false) {
        override fun onClick(widget: View) {
            listener.onClick(widget)
        }
    }

    /**
     * Yields one span per listener, so no listeners gives an empty array.
     */
    fun linkSpans(
        @ColorInt color: Int,
        vararg linkOnClickListeners: View.OnClickListener
    ): Array<ClickableLinkSpan> {
        return linkOnClickListeners.map<View.OnClickListener, ClickableLinkSpan> { listener ->
            ColoredLinkSpan(listener, color)
        }.toTypedArray()
    }

    fun formatThemedText(
        context: Context,
        text: String,
        vararg linkOnClickListeners: View.OnClickListener
    ): CharSequence {
        val linkColor = ColorResolver2.resolve(context, ColorRes.link)
        val highlightColor = ColorResolver2.resolve(context, ColorRes.linkHighlight)
        // Every themed span shares the link and highlight colors resolved once above.
        val spans = linkOnClickListeners.map<View.OnClickListener, ClickableLinkSpan> { listener ->
            ThemedLinkSpan(listener, linkColor, highlightColor)
        }.toTypedArray()
        return IconTextFormatter.getSpannedText(spans, text, "{{}}")
    }

    fun formatColoredText(
        @ColorInt color: Int,
        text: String,
        vararg linkOnClickListeners: View.OnClickListener
    ): CharSequence {
        return IconTextFormatter.getSpannedText(linkSpans(color, *linkOnClickListeners), text, "{{}}")
    }

    fun formatResourceLinks(
        context: Context,
        text: String,
        vararg linkResourceIds: Int
    ): CharSequence {
        val linkColor = ColorResolver2.resolve(context, ColorRes.link)
        val highlightColor = ColorResolver2.resolve(context, ColorRes.linkHighlight)
        // Each resource id yields one icon span built with the highlight color.
        val spans = linkResourceIds.map { resourceId ->
            IconSpanFactory.create(context, resourceId, highlightColor)
        }.toTypedArray()
        return IconTextFormatter.getSpannedText(spans, text, "{{}}")
    }
}
