/*
 * Exposes a read-only isEnabled flag for implementers to report.
 */
package unnamed

interface Enableable2 {

    val isEnabled: Boolean
}
