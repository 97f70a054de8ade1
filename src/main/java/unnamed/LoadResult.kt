package unnamed

/**
 * A sealed result type whose only case is the Empty singleton.
 */
public sealed class LoadResult : EmptyMarker7 {
    public object Empty : LoadResult()
}
