// Stands in for Compose runtime's androidx.compose.runtime.snapshots.Snapshot under the name StateSnapshot that the app's copies of Compose's snapshot state code (SnapshotState, MapValuesView) use.
package unnamed

typealias StateSnapshot = androidx.compose.runtime.snapshots.Snapshot
