/*
 * A two-state visibility flag, either Shown or Hidden.
 */
package unnamed

enum class Visibility2 {
    Shown,
    Hidden
}
