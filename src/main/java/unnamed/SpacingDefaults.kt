/*
 * Provides shared spacing: a 4dp small spacing and a content padding that is horizontal only,
 * taken from SpacingValues once when the object is initialized.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

object SpacingDefaults {

    private val SPACING_SMALL = 4.dp
    val smallSpacing get() = SPACING_SMALL

    private val SPACING_MEDIUM = 8.dp

    private val DEFAULT_CONTENT_PADDING : PaddingValues =
        PaddingValues(
            start = SpacingValues.horizontalPadding(),
            end = SpacingValues.horizontalPadding()
        )

    val defaultPadding get() = DEFAULT_CONTENT_PADDING

}
