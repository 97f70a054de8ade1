package unnamed

/**
 * Where a [DiffNode] was seen: each tree builder marks the nodes it adds with its own source, so
 * that a node seen by only some of them stands out.
 */
data class DiffSource(val name: String)
