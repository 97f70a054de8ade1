/*
 * Names the two flow kinds, ticketing and super follows.
 */
package unnamed

enum class FlowType {
    TICKETING,
    SUPER_FOLLOWS
}
