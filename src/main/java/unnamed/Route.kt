/*
 * Sealed route type whose one member is the Home singleton.
 */
package unnamed

sealed class Route {
    object Home: Route()
}
