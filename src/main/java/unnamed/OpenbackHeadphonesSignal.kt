/*
 * Holds a single connected flag; data class equality compares only that flag.
 */
package unnamed

data class OpenbackHeadphonesSignal(val connected: Boolean)
