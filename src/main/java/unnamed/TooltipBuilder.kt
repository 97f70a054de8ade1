package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * Builds a sequence of tooltips.
 */
class TooltipBuilder(private val userIdentifier: UserIdentifier, private val name: SessionRole) {
    private val tooltips: MutableList<TooltipTrigger> = mutableListOf()

    /**
     * Constructs a [TooltipFlow] from the added tooltips.
     */
    fun build(): TooltipFlow {
        return TooltipFlow(name, tooltips)
    }

    /**
     * Adds the tooltip to the flow.
     *
     * @see TooltipTrigger
     */
    fun addTooltip(tooltipName: SpacesOnboardingTip) {
        // Tooltips keep the order they were added in, each tied to the builder's user.
        tooltips.add(TooltipTrigger(userIdentifier, tooltipName))
    }
}
