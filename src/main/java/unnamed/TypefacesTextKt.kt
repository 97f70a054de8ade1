/*
 * Renders text in Compose either through the Material Text composable or through an Android
 * TextView hosted in AndroidView. Text picks the path: a legacy preference, Spanned input, or text
 * the router classifies as emoji goes to TextFromFactory with the TypefacesTextView factory.
 * AnnotatedString goes to Material Text as is, and anything else is flattened with toString.
 * TextFromFactory resolves the color and merges the explicit arguments over style during
 * composition. Its update block then copies the merged values onto the view and maps weight and
 * italic onto typefaces from TypefaceProvider.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text as MaterialText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.widget.TextViewCompat

/**
 * Only one branch runs per composition, so changing preferLegacy or the kind of text swaps the
 * whole rendering node. The last branch only receives plain CharSequences, because Spanned input
 * is always sent to the view path.
 */
@Composable
public fun Text(
    text: CharSequence,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
    preferLegacy: Boolean = false,
) {
    // If this is an emoji, use a Spanned-based TypefacesTextView to handle it correctly.
    if (preferLegacy || isEmojiText(text)) {
        // softWrap is not passed because TextFromFactory has no such parameter; wrapping follows
        // the TextView defaults and maxLines.
        TextFromFactory(
            text = text,
            factory = TypefacesTextViewFactory,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = lineHeight,
            overflow = overflow,
            maxLines = maxLines,
            style = style,
        )
    } else if (text is AnnotatedString) {
        // AnnotatedString keeps its span styles here, because isEmojiText returns false for it and
        // only preferLegacy diverts it.
        MaterialText(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = lineHeight,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            style = style,
        )
    } else {
        // Reached for non-Spanned, non-annotated text that the router does not classify as emoji,
        // or when no router is available.
        MaterialText(
            text = text.toString(),
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = lineHeight,
            overflow = overflow,
            softWrap = softWrap,
            maxLines = maxLines,
            style = style,
        )
    }
}

/**
 * Spanned input always counts as emoji so its spans reach a TextView. For plain text the router
 * check is remembered per text and router pair, and a missing graph or router means false.
 */
@Composable
private fun isEmojiText(text: CharSequence) = when (text) {
    is AnnotatedString -> false // This is not just text, definitely don't use TypefacesTextView
    is Spanned -> true
    else -> GraphHolder.detailGraph()?.router?.let { router ->
        remember(text, router) { router.isEmoji(text) }
    } ?: false
}

/**
 * Draws a TextView or subclass.
 *
 * @param text the characters to render
 * @param factory A function that constructs an instance of a [TextView]-derived class
 * @param maxLines applied to the underlying TextView
 * @param onTextLayout called with the TextView after [text] and style attributes are applied
 */
@Composable
public fun <T : TextView> TextFromFactory(
    text: CharSequence,
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
    onTextLayout: (T) -> Unit = {},
) {
    // Captured during composition because the update lambda runs outside it and cannot read
    // composition locals.
    val density = LocalDensity.current

    // Resolve the color with the inherited content color and alpha here, as the view does not see them.
    val resolvedColor = color.takeOrElse {
        // The fallback order is explicit color, then style color, then the content color with the
        // content alpha applied. For example, with both colors unspecified and a content alpha of
        // 0.6, the text uses the content color at 60% alpha.
        style.color.takeOrElse {
            LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
        }
    }

    // merge keeps the style's value wherever an argument is unspecified or null, so explicit
    // arguments win only when they are set.
    val mergedStyle = style.merge(
        TextStyle(
            color = resolvedColor,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = lineHeight,
        )
    )

    // Most properties are rewritten on each update. Size, letter spacing and line height are set
    // only when specified, so an earlier value stays on the view if one of them later becomes
    // unspecified.
    AndroidView(
        factory = factory,
        modifier = modifier,
        update = { view ->
            view.setText(text)
            view.setTextColor(mergedStyle.color.toArgb())
            if (mergedStyle.fontSize.isSpecified) {
                // The size is passed in pixels so the density conversion is used as is; for
                // example, 16.sp at density 2 and font scale 1 sets 32px.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, with(density) { mergedStyle.fontSize.toPx() })
            }
            view.textAlignment = when (mergedStyle.textAlign) {
                // Only Center and End have their own mappings; every other alignment, including an
                // unspecified one, maps to view start.
                TextAlign.Center -> View.TEXT_ALIGNMENT_CENTER
                TextAlign.End -> View.TEXT_ALIGNMENT_VIEW_END
                else -> View.TEXT_ALIGNMENT_VIEW_START
            }

            if (mergedStyle.letterSpacing.isSpecified) {
                // TextView expects ems, so 0.1.em becomes 0.1 and an sp value is divided by the
                // text size in pixels.
                view.letterSpacing = if (mergedStyle.letterSpacing.isSp) {
                    // view.textSize reflects the size set just above when fontSize was specified.
                    // For example, 2.sp at density 2 is 4px, which over a 32px text size gives
                    // 0.125 em.
                    with(density) { mergedStyle.letterSpacing.toPx() } / view.textSize
                } else {
                    mergedStyle.letterSpacing.value
                }
            }

            view.setPaintFlag(Paint.STRIKE_THRU_TEXT_FLAG, mergedStyle.textDecoration?.contains(TextDecoration.LineThrough) == true)
            view.setPaintFlag(Paint.UNDERLINE_TEXT_FLAG, mergedStyle.textDecoration?.contains(TextDecoration.Underline) == true)
            val typefaceProvider = TypefaceProvider.getInstance(view.context)
            val typefaceStyle = mergedStyle.fontWeight ?: FontWeight.Normal
            val isItalic = mergedStyle.fontStyle == FontStyle.Italic
            view.typeface = with(typefaceProvider) {
                // Italic text only splits into bold italic (weight of at least 700) and italic.
                // Upright weights take the first threshold met from black downward, so W600 gets
                // medium, W300 gets light, and a missing weight counts as normal and gets regular.
                when {
                    isItalic && typefaceStyle >= FontWeight.Bold -> boldItalic
                    isItalic -> italic
                    typefaceStyle >= FontWeight.Black -> blackTypeface
                    typefaceStyle >= FontWeight.Bold -> bold
                    typefaceStyle >= FontWeight.Medium -> mediumTypeface
                    typefaceStyle >= FontWeight.Normal -> regular
                    typefaceStyle >= FontWeight.Light -> lightTypeface
                    else -> thinTypeface
                }
            }

            if (mergedStyle.lineHeight != TextUnit.Unspecified) {
                // The line height is rounded to whole pixels before TextViewCompat applies it.
                TextViewCompat.setLineHeight(view, with(density) { mergedStyle.lineHeight.roundToPx() })
            }
            view.maxLines = maxLines
            view.ellipsize = if (overflow == TextOverflow.Ellipsis) TextUtils.TruncateAt.END else null
            view.movementMethod = if (text.hasClickableSpans()) LinkMovementMethod.getInstance() else null

            onTextLayout(view)
        }
    )
}

/**
 * Only ClickableSpan instances across the whole text count. Text that has any gets
 * LinkMovementMethod so taps reach the spans; otherwise the movement method is cleared.
 */
private fun CharSequence.hasClickableSpans() =
    this is Spanned && getSpans(0, length, ClickableSpan::class.java).isNotEmpty()

// Sets or clears the given paint flag on the view
private fun TextView.setPaintFlag(i: Int, b: Boolean) {
    // ORs the flag in to set it and ANDs with its inverse to clear it, leaving other paint flags
    // untouched.
    paintFlags = if (b) paintFlags or i else paintFlags and i.inv()
}
