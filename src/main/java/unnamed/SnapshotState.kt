package unnamed

/**
 * Either Idle with no data, or Snapshot holding one captured Compose runtime snapshot.
 */
internal sealed class SnapshotState {
    object Idle : SnapshotState()

    class Snapshot(val snapshot: androidx.compose.runtime.snapshots.Snapshot) : SnapshotState()
}
