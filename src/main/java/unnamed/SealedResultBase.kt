/*
 * A sealed result type; EmptyResult is a stateless object case that carries no data.
 */
package unnamed

sealed class SealedResultBase : EmptyMarker7 {
    object EmptyResult : SealedResultBase()
}
