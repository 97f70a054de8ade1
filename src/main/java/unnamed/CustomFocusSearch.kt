/*
 * Picks the focus target that a node's focus properties declare for a given direction. A fresh
 * ViewStateStore is filled from the node's focus-properties modifier, if there is one, and the
 * direction selects which of its requesters is returned.
 */
package unnamed

fun FocusTargetModifierNode.customFocusSearch(
    focusDirection: FocusDirection,
    layoutDirection: LayoutDirection,
): FocusRequester {
    val viewStateProvider = ViewStateStore()
    getFocusPropertiesModifier()?.populateFocusProperties(viewStateProvider)

    return when {
        focusDirection == FocusDirection.Next -> viewStateProvider.next
        focusDirection == FocusDirection.Previous -> viewStateProvider.previous
        focusDirection == FocusDirection.Up -> viewStateProvider.up
        focusDirection == FocusDirection.Down -> viewStateProvider.down

        // Left and Right first try the layout-relative value, e.g. Left under Rtl reads end. Only
        // when that value is Default does the absolute left or right value apply.
        focusDirection == FocusDirection.Left -> {
            when (layoutDirection) {
                     LayoutDirection.Ltr -> viewStateProvider.start
                LayoutDirection.Rtl -> viewStateProvider.end
            }.takeIf { it != FocusRequester.Default }
                ?: viewStateProvider.left
        }

        focusDirection == FocusDirection.Right -> {
            when (layoutDirection) {
                LayoutDirection.Ltr -> viewStateProvider.end
                LayoutDirection.Rtl -> viewStateProvider.start
            }.takeIf { it != FocusRequester.Default }
                ?: viewStateProvider.right
        }

        focusDirection == FocusDirection.In -> FocusRequester.Default
        focusDirection == FocusDirection.Out -> FocusRequester.Default
        else -> error("invalid FocusDirection")
    }
}
