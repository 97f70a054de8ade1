package unnamed

/**
 * A sealed state type with two singleton cases, Idle and Ready.
 */
public sealed class LoadState3 : EmptyMarker7 {
    public object Idle : LoadState3()

    public object Ready : LoadState3()
}
