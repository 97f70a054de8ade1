/*
 * Supplies measure policies for a horizontal row: a shared one for the default arrangement with
 * vertical centering, and a remembered custom one for any other pair of arguments.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Built once at top level, so every row using the defaults shares this instance; it wraps its
 * cross axis and centers children vertically.
 */
val defaultRowLayout = rowColumnMeasurePolicy(
    orientation = AxisOrientation.Horizontal,
    arrangement = { totalSize, size, layoutDirection, density, outPosition ->
        ArrangementProvider.instance.horizontalDefault().place(
            density,
            totalSize,
            size,
            layoutDirection,
            outPosition
        )
    },
    arrangementSpacing = ArrangementProvider.instance.horizontalDefault().spacing(),

    crossAxisSize = WrapExpandMode.Wrap,
    crossAxisAlignment = q08.c(BoxAlignment.centerVertically())
)

/**
 * remember is keyed on both arguments, so the policy is rebuilt only when either of them changes
 * between recompositions.
 */
@Composable
fun rowLayout(
    horizontalArrangement: ArrangementProvider.Horizontal,
    verticalAlignment: BoxAlignment.Vertical
): MeasurePolicy2 = remember(horizontalArrangement, verticalAlignment) {
    // Reuse the default policy if possible or construct a new one
    if (
        horizontalArrangement == ArrangementProvider.instance.horizontalDefault() &&
        verticalAlignment == BoxAlignment.centerVertically()
    ) {
        defaultRowLayout
    } else {
        // Same shape as the default, but children are placed and spaced by the given arrangement
        // and aligned by the given vertical alignment.
        rowColumnMeasurePolicy(
            orientation = AxisOrientation.Horizontal,
            arrangement = { totalSize, size, layoutDirection, density,  outPosition ->
                horizontalArrangement.place(
                    density,
                    totalSize,
                    size,
                    layoutDirection,
                    outPosition)
            },
            arrangementSpacing = horizontalArrangement.spacing(),
            crossAxisSize = WrapExpandMode.Wrap,
            crossAxisAlignment = q08.c(verticalAlignment)
        )
    }
}
