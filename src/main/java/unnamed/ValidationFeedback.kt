/*
 * Shows feedback under a community input field: either an error banner with a small pointer
 * triangle, or the plain hint text. Which one appears depends on whether the validation result is
 * Invalid. Both views sit in the same top-start Box and fade over 100 ms. Their visibility flags
 * are complements, so exactly one is visible once the animations settle. The error banner also
 * expands and shrinks vertically, while the hint only fades.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun showValidationFeedback(config : CommunityInputHintBoxConfig, validationResult : ValidationResult2) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ){
        showAnimatedErrorText(config, validationResult)
        showHelperText(config, validationResult)
    }
}

@Composable
fun showAnimatedErrorText(
    config : CommunityInputHintBoxConfig,
    result : ValidationResult2,
    modifier : Modifier = Modifier
) {
    // Recomputed only when result changes. An illegal character maps to the hint message, and a
    // too-long or too-short value maps to errorLengthMsg. Any other result gives an empty string,
    // which the banner shows only while it fades out.
    val message = remember(result) {
        when (result) {
            is ValidationResult2.Invalid -> {
                // This when has no else and covers every ErrorType, so adding an ErrorType value
                // fails compilation here until the new value is mapped.
                when (result.errorType) {
                    ValidationResult2.ErrorType.ILLEGAL_CHARACTER -> config.hintMsg
                    ValidationResult2.ErrorType.MAXIMUM_LENGTH, ValidationResult2.ErrorType.MINIMUM_LENGTH -> config.errorLengthMsg
                }
            }

            else -> {
                ""
            }
        }
    }

    AnimatedVisibility(
        visible = result is ValidationResult2.Invalid,
        modifier = modifier,
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = 100
            )
        ) + expandVertically(),
        exit = fadeOut(
            animationSpec = tween(
                durationMillis = 100
            )
        ) + shrinkVertically()
    ) {
        Column {
            // The triangle is placed above the banner, inset by Spacing.iconInset, so its apex
            // points up away from the banner's top edge.
            drawErrorIcon(Modifier.padding(start = Spacing.iconInset))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Palette.errorBackground)
                    .contentPadding()
            ) {
                Text(
                    text = message,
                    style = ComposeStyles.typography.label,
                    color = ComposeStyles.colors.error,
                    fontWeight = FontWeight.e()
                )
            }
        }

    }
}

@Composable
private fun showHelperText(
    config : CommunityInputHintBoxConfig,
    validationResult : ValidationResult2
) {
    // Visible for every result that is not Invalid, which is the exact complement of the error
    // banner's condition.
    AnimatedVisibility(
        visible = validationResult !is ValidationResult2.Invalid,
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = 100
            )
        ),
        exit = fadeOut(
            animationSpec = tween(
                durationMillis = 100
            )
        )
    ) {
        Text(
            text = config.hintMsg,
            style = ComposeStyles.typography.caption,
            color = ComposeStyles.colors.caption,
            fontWeight = FontWeight.e(),
            modifier = Modifier.padding(start = Spacing.textInset)
        )
    }
}

@Composable
private fun drawErrorIcon(modifier : Modifier){
    val size  = 20.dp
    Canvas(modifier.size(size)){
        // Filled triangle pointing up towards the error box
        drawPath(
            path = Path().apply {
                // The apex sits at half the width and a third of the way down, and the base runs
                // along the bottom edge. For a 20 dp icon at density 2, the apex is at (20, 13.3)
                // px and the base runs from (0, 40) to (40, 40).
                moveTo(size.toPx() / 2f, size.toPx() / 3f)
                lineTo(size.toPx(), size.toPx())
                lineTo(0f, size.toPx())
            },
            brush = SolidColor(Palette.errorBackground)
        )
    }
}
