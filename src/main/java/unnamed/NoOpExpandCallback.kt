/*
 * Empty callback that ExpandabilityData uses as its default onExpand.
 */
package unnamed

internal val NO_OP_EXPAND_CALLBACK: () -> Unit = {}
