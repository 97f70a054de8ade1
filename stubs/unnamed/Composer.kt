// Stands in for Compose runtime's androidx.compose.runtime.Composer under the name that Kotlin callers in unnamed use (no import)
package unnamed

typealias Composer = androidx.compose.runtime.Composer
