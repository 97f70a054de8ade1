/*
 * Adds a Compose modifier that draws a blinking text cursor over the field's content. A remembered
 * Animatable drives the cursor's alpha through an endless keyframe cycle. That cycle restarts
 * whenever the text, selection or brush changes. The draw pass maps the selection end into layout
 * coordinates to place the line.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

/**
 * Draws a blinking cursor at the collapsed selection while the text field has focus.
 */
internal fun Modifier.cursor(

    state: TextFieldState,
    value: TextFieldValue,
    offsetMapping: OffsetMapping,

    cursorBrush: Brush,

    enabled: Boolean

): Modifier = if (enabled) composed {

    // Starts at full alpha so the cursor is visible on the very first frame.
    val cursorAnimation = remember { Animatable(1f) }

    // A solid brush with an unspecified color means no cursor is drawn
    val shouldDraw = !(cursorBrush is SolidColor && cursorBrush.value == Color.Unspecified)

    // In any other case an empty modifier is returned, so no cursor is drawn.
    if (state.isFocused && value.selection.collapsed && shouldDraw) {

        // A change to any key cancels the animation and relaunches it from its first keyframe, so
        // typing or moving the caret shows the cursor solid again.
        LaunchedEffect(cursorBrush, value.annotatedString, value.selection) {
            cursorAnimation.animateTo(0f, cursorAnimationSpec)
        }

        drawWithContent {

            drawContent()

            val alpha = cursorAnimation.value.coerceIn(0f, 1f)
            if (alpha != 0f) {

                // The selection end is an offset in the original text, while the layout works on
                // the transformed text.
                val cursorOffset = offsetMapping.originalToTransformed(value.selection.end)

                // Before the first layout the rect is all zeros, which gives a zero-length line at
                // the origin.
                val cursorRect = state.layoutResult?.layout?.getCursorRect(cursorOffset) ?: Rect(0f, 0f, 0f, 0f)

                val cursorWidthPx = cursorWidth.toPx()

                // Keep the whole cursor line inside the right edge
                val cursorX = (cursorRect.left + cursorWidthPx / 2)
                    .coerceAtMost(size.width - cursorWidthPx / 2)

                // With a 4px stroke, a left edge of 99 and a width of 100, x becomes 101 and is
                // clamped to 98, so the stroke spans 96 to 100.
                drawLine(

                    brush = cursorBrush,

                    start = Offset(cursorX, cursorRect.top),
                    end = Offset(cursorX, cursorRect.bottom),

                    strokeWidth = cursorWidthPx,
                    alpha = alpha

                )

            }

        }

    } else Modifier

} else this

private val cursorWidth = 2.dp

// Visible for the first half of every second, hidden for the second half
private val cursorAnimationSpec: AnimationSpec<Float>
    get() = infiniteRepeatable(
        keyframes {

            durationMillis = 1000

            1f at 0
            1f at 499

            0f at 500
            0f at 999

        }
    )
