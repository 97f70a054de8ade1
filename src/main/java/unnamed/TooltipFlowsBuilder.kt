package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * Collects the tooltip flows of one user: one flow a role, each built by its own block.
 */
class TooltipFlowsBuilder(private val userIdentifier: UserIdentifier) {
    private val flows = mutableListOf<TooltipFlow>()

    fun tooltipFlow(role: SessionRole, block: TooltipBuilder.() -> Unit) {
        flows.add(TooltipBuilder(userIdentifier, role).apply(block).build())
    }

    fun build(): List<TooltipFlow> = flows.toList()
}
