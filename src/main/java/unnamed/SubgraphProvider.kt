package unnamed

/**
 * Provides a way to access optional subgraphs from a base object graph.
 */
interface SubgraphProvider<OG : ObjectGraphBase, SG : ComposeDependencyB> {

    /**
     * Checks if the provided subgraph can be retrieved.
     */
    fun <T : SG> hasSubgraph(clazz: Class<T>): Boolean

    /**
     * Retrieves a subgraph if one exists on the base object graph. If a subgraph cannot be found,
     * an exception will be thrown.
     */
    fun <T : SG> getSubgraph(clazz: Class<T>): T

    companion object {


        /**
         * OG and SG are chosen by the caller and are not checked against graph.
         */
        fun <OG : ObjectGraphBase, SG : ComposeDependencyB> forGraph(
            graph: ObjectGraphBase
        ): SubgraphProvider<OG, SG> =
            GraphSubgraphLookup(graph)

        private class GraphSubgraphLookup<OG : ObjectGraphBase, SG : ComposeDependencyB>(
            private val graph: ObjectGraphBase
        ) : SubgraphProvider<OG, SG> {

            // A subgraph is present only when the graph object itself implements the requested
            // type.
            override fun <T : SG> hasSubgraph(clazz: Class<T>): Boolean =
                clazz.isInstance(graph)

            override fun <T : SG> getSubgraph(clazz: Class<T>): T {
                // When absent, this throws IllegalStateException naming both types, before any
                // cast.
                check(hasSubgraph(clazz)) {
                    "The graph ${graph::class.java.simpleName} does not contain a " +
                            "subgraph of type ${clazz.simpleName}."
                }
                // After the check above, graph is known to be a T.
                return ObjectUtils.cast(graph)

            }
        }
    }
}
