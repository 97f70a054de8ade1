/*
 * Four plain enum constants, with no fields, methods or attached data.
 */
package unnamed

enum class FleetState {
    READ_FLEET,
    NO_SPACE,
    UNREAD_FLEET,
    ACTIVE_SPACE
}
