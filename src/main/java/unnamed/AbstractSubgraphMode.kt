/*
 * Closed set of three modes: one disabled value and two enabled variants.
 */
package unnamed

enum class AbstractSubgraphMode {
    DISABLED,
    ENABLED,
    ENABLED_WITHOUT_ABSTRACT_SUBGRAPHS,
}
