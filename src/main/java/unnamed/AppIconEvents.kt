/*
 * Exposes one shared event name, created once through EventNamespace.create, for app icon updates.
 */
package unnamed

object AppIconEvents {
    val event: EventName = EventNamespace.create("", "", "", "", "app_icon_updated")
}
