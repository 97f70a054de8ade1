/*
 * Flattens a tree of rule nodes into the set of root-to-leaf key paths. collectAllowedPaths starts
 * one depth-first walk for each top-level entry, and collectPathsFrom adds the current key to the
 * path and either returns it at a terminal node or recurses into the node's children.
 */
package unnamed

internal class AllowlistPathExtractor {

    private fun collectPathsFrom(current: Map.Entry<String, EventNamespaceRuleNode>, path: List<String>): Set<List<String>> {
        // Builds a new list at each step, so sibling branches never share or change a common
        // prefix.
        val list = path + current.key
        val isTerminal: Boolean = current.value.get(EventNamespaceRuleNode.IS_TERMINAL)
        val set: Set<List<String>>
        // A terminal node ends its path here, so any children it has are never visited.
        if (isTerminal) {
            set = setOf(list)
        } else {
            val map = current.value.get<Map<String, EventNamespaceRuleNode>>(EventNamespaceRuleNode.CHILDREN)
            val childPaths = LinkedHashSet<List<String>>()
            for (entry in map.entries) {
                childPaths += collectPathsFrom(entry, list)
            }
            set = childPaths
        }
        return set
    }

    fun collectAllowedPaths(allowlist: ClientEventAllowlist): Set<List<String>> {
        val root = allowlist.get<Map<String, EventNamespaceRuleNode>>(ClientEventAllowlist.CHILDREN_FIELD)
        val set = LinkedHashSet<List<String>>()
        for (entry in root.entries) {
            set += collectPathsFrom(entry, emptyList())
        }
        return set
    }

}
