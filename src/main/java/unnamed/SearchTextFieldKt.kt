/*
 * Draws a single-line, pill-shaped search field whose text belongs to the caller: each edit goes
 * out through onTextChange, and the field shows only the text passed back in. The decoration row
 * puts a search icon and the input on the left. On the right is an animated clear button that
 * appears only while there is text and calls onClearClicked. The keyboard shows a search action
 * key.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalComposeUiApi::class, ExperimentalAnimationApi::class)
@Composable
fun SearchTextField(
    text: String,
    hintText: String,
    modifier: Modifier = Modifier,
    onTextChange: (String) -> Unit,
    onClearClicked: () -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // A 50 percent corner radius rounds the ends fully. The same shape both clips the field and
    // draws its background.
    val shape by lazy { RoundedCornerShape(50) }

    val theme = ControllerProviders
    val textStyle = theme.typography.body.copy(color = theme.colors.cancel)
    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)
    val cursorBrush = SolidColor(theme.colors.accent)
    // The search action only dismisses the keyboard
    val keyboardActions = KeyboardActions(onSearch = { keyboardController?.hide() })

    // singleLine makes Enter trigger the Search IME action instead of inserting a newline.
    BasicTextField(
        value = text,
        modifier = modifier
            .clip(shape)
            .fillMaxWidth(),
        onValueChange = { onTextChange(it) },
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        cursorBrush = cursorBrush,
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth()
                    .heightIn(min = 48.dp)
                    .background(ControllerProviders.palette.searchBackground, shape),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1 gives the icon and the input all the width the clear button leaves
                // over.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // LeadingSpacer is added only while there is text, so the search icon shifts
                    // when typing starts and again when the field is cleared.
                    if (text.isNotEmpty()) {
                        LeadingSpacer()
                    }
                    IconImage(
                        icon = Icons.SEARCH,
                        contentDescription = null,
                        tint = ControllerProviders.palette.iconSecondary
                    )
                    IconSpacer()
                    // While the field is empty, the Box only wraps the hint. Once there is text,
                    // it takes the remaining width of the row.
                    Box(modifier = if (text.isEmpty()) Modifier else Modifier.weight(1f)) {
                        // Hint is shown only while the field is empty
                        androidx.compose.animation.AnimatedVisibility(
                            visible = text.isEmpty(),
                            enter = fadeIn(),
                            exit = fadeOut()
                        ) {
                            Text(text = hintText)
                        }
                        // It is drawn after the hint in the same Box, so the input sits on top of
                        // the fading hint.
                        innerTextField()
                    }
                }
                // The clear button grows from its start edge as text appears and shrinks back
                // toward it when the text is cleared.
                AnimatedVisibility(
                    visible = text.isNotEmpty(),
                    enter = fadeIn() + expandHorizontally(expandFrom = Alignment.Start),
                    exit = shrinkHorizontally(shrinkTowards = Alignment.Start) + fadeOut()
                ) {
                    // clickable comes before padding, so the padded area also takes taps.
                    // fillMaxHeight stretches the icon to the row height, which IntrinsicSize.Min
                    // sets with a 48 dp floor.
                    IconImage(
                        icon = Icons.CLEAR,
                        contentDescription = stringResource(R.string.clear_search_text),
                        tint = ControllerProviders.palette.iconPrimary,
                        modifier = Modifier
                            .clickable { onClearClicked() }
                            .padding(start = Spacing.iconPaddingStart, end = Spacing.iconPaddingEnd)
                            .fillMaxHeight()
                    )
                }
            }
        }
    )
}
