/*
 * Lays out no children and draws nothing. Its size comes from the modifier's constraints: it fills
 * any bounded maximum and collapses to zero on an unbounded axis.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

@Composable
fun ModifierBox(
    modifier: Modifier,
) {
    Layout(
        measurePolicy = EmptyMeasurePolicy,
        content = {},
        modifier = modifier,
    )
}

// Takes up the bounded constraints and places nothing.
private object EmptyMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // For example, a bounded maxWidth of 300 gives width 300, while an unbounded width, as
        // inside a horizontal scroll, gives 0.
        val width =  if (constraints.hasBoundedWidth) constraints.maxWidth else 0
        val height = if (constraints.hasBoundedHeight) constraints.maxHeight else 0

        return layout(
            width = width,
            height = height,
        ) {}
    }
}
