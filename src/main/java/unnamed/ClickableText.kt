package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * Text that reports the character offset under each tap through onClick. A tap before the first
 * layout pass is dropped, because there is no layout result yet to map its position.
 */
@Composable
fun ClickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (offset: Int) -> Unit
) {
    // Create an observable for the TextLayoutResult so we can update the click actions
    // when necessary
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    // Wrap the developer provided onClick with a mechanism for detecting taps on text
    val pressIndicator = Modifier.pointerInput(onClick) {
        // The pointerInput key is onClick, so passing a new callback restarts this detector
        // instead of keeping the old one.
        detectTapGestures { pos ->
            layoutResult.value?.let {
                onClick(it.getOffsetForPosition(pos))
            }
        }
    }

    // We let BasicText do most of the heavy lifting and provide additional capabilities to let us
    // support clicks
    BasicText(
        text = text,
        modifier = modifier.then(pressIndicator),
        style = style,
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = {
            layoutResult.value = it
            onTextLayout(it)
        }
    )
}
