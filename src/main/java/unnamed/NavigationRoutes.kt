/*
 * Holds one event name built from five fixed parts.
 */
package unnamed

object NavigationRoutes {
    val route: EventName =
        EventName.create("subscriptions", "settings", "t1_labs", "", "navigate")
}
