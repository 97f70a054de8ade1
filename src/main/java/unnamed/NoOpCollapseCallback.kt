/*
 * Empty callback that ExpandabilityData uses as its default onCollapse.
 */
package unnamed

internal val NO_OP_COLLAPSE_CALLBACK: () -> Unit = {}
