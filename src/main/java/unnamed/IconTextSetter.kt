/*
 * Sets a TypefacesTextView's text to a string resource combined with one tinted icon span, passing
 * "{{}}" as the marker. The view is prepared for spans before its text is set.
 */
package unnamed

import com.twitter.ui.components.text.legacy.TypefacesTextView

object IconTextSetter {
    fun setIconText(stringResId: Int, iconResource: Int, textView: TypefacesTextView) {
        val iconSpan: ClickableLinkSpan = IconSpanFactory.create(textView.context, iconResource, ColorResolver2.resolve(textView.context, R.color.icon_tint))
        TextViewUtils2.prepareForSpans(textView)
        val text = IconTextFormatter.format(arrayOf(iconSpan), textView.context.getString(stringResId), "{{}}")
        textView.text = text
    }
}
