// Stands in for Compose UI's androidx.compose.ui.platform.ValueElementSequence (an inspector's property list) under the name PropertyList that the app's copy of InspectorInfo uses.
package unnamed

typealias PropertyList = androidx.compose.ui.platform.ValueElementSequence
