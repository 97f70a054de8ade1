package unnamed

/**
 * Either Idle with no data, or Snapshot holding one captured StateSnapshot.
 */
internal sealed class SnapshotState {
    object Idle : SnapshotState()

    class Snapshot(val snapshot: StateSnapshot) : SnapshotState()
}
