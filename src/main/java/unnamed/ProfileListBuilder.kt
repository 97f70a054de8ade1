/*
 * Runs the block on a fresh TooltipFlowsBuilder for the user and returns the flows it builds.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

fun build(
    userIdentifier: UserIdentifier,
    block: TooltipFlowsBuilder.() -> Unit
): List<TooltipFlow> =
    TooltipFlowsBuilder(userIdentifier).apply(block).build()
