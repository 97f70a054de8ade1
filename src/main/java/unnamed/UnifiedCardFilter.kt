/*
 * Decides whether a unified card and its destination may be used, going by UnifiedCardsFlags. A
 * card passes only if it has at least one component, all of its components are enabled and its
 * layout passes the layout check. A destination passes only if it is non-null and enabled.
 */
package unnamed

class UnifiedCardFilter : UnifiedCardChecker {
    override fun isCardEligible(unifiedCard: UnifiedCard): Boolean {
        val layout = unifiedCard.layout
        val components: List<UnifiedCardComponent> = unifiedCard.components
        // If the card has no component found, isEligible will be set to false.
        val isEligible: Boolean = components.isNotEmpty() && components.all { component ->
            UnifiedCardsFlags.isComponentEnabled(component)
        }
        // Only SimpleLayout and ComplexLayout are checked against the flags; any other layout
        // passes.
        val isLayoutEnabled = if (layout is SimpleLayout || layout is ComplexLayout) {
            UnifiedCardsFlags.isLayoutEnabled(layout)
        } else {
            true
        }

        return isEligible && isLayoutEnabled
    }

    override fun isDestinationValid(destination: SerializableBase?): Boolean {
        return destination != null && UnifiedCardsFlags.isDestinationEnabled(destination)
    }
}
