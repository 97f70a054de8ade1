package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints

object UserListRenderer {

    /**
     * Displays a list of users
     *
     * @throws IllegalArgumentException if [users] is empty
     */
    @Composable
    fun <T> renderUsers(
        users: List<T>,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        content: @Composable (T) -> Unit
    ) {
        // The measure policy calls placeables.last(), so an empty list would fail there. This
        // check fails earlier with IllegalArgumentException.
        require(users.isNotEmpty())

        // Semantics are added only for a non-null description. The whole row is then announced as
        // a single image.
        val layoutModifier = contentDescription?.let {
            modifier.then(Modifier.semantics {
                this.contentDescription = it
                role = Role.Image
            })
        } ?: modifier

        Layout(
            modifier = layoutModifier,
            content = { users.forEach { content(it) } },
            measurePolicy = OverlappingRowLayout
        )
    }

    /**
     * A measure policy that will place its children adjacently on the x axis. Each child overlaps
     * the one before it by one-third of its width. The children are rendered in reverse index
     * order such that the first elements in [users] are drawn on top.
     */
    private object OverlappingRowLayout : MeasurePolicy {
        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints
        ): MeasureResult {
            // Measure each child and collect the placeables.
            val placeables = measurables.map {
                // Each child gets the parent's full constraints; they are not reduced to account
                // for siblings.
                it.measure(constraints)
            }

            // Set the size of the layout.
            val overlapAmount = { placeable: Placeable -> placeable.width / 3 }
            val width = when (placeables.size) {
                1 -> placeables.last().width
                else -> {
                    // Example: three 90px children. The last child adds 90/3 = 30, and each child
                    // adds 90 - 30 = 60, so the width is 30 + 180 = 210.
                    placeables.last().width / 3 + placeables.sumOf { it.width - overlapAmount(it) }
                }
            }
            // Height comes from the last child only. A taller earlier child is not counted.
            val height = placeables.last().height

            // Position each placeable adjacently.
            return layout(width, height) {
                var xPosition = 0
                var zIndex = 0f
                placeables.forEach { placeable ->
                    placeable.placeRelative(x = xPosition, y = 0, zIndex = zIndex)
                    xPosition += placeable.width - overlapAmount(placeable)
                    // zIndex falls below zero from 0, so the first child has the highest zIndex
                    // and draws on top.
                    zIndex -= 1 // Render the users in reverse order.
                }
            }
        }
    }
}
