/*
 * Mutable holder for a name, an arbitrary value and a sequence of properties.
 */
package unnamed

import androidx.compose.ui.platform.ValueElementSequence

class InspectorInfo {
    var name: String? = null
    var value: Any? = null
    val properties = ValueElementSequence()
}
