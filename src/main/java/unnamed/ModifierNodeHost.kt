package unnamed

/**
 * A [Modifier.Element] that accepts a [NodeMetadata] through [bindMetadata].
 */
fun interface ModifierNodeHost : Modifier.Element {
    /**
     * It has a single abstract method, so a lambda can implement it.
     */
    fun bindMetadata(nodeMetadata: NodeMetadata)
}
