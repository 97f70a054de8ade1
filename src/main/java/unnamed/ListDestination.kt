/*
 * Sealed set of list screen destinations: loading, empty and error objects, a channel carrying a
 * list, and a nested completion outcome.
 */
package unnamed

internal sealed class ListDestination {

    object LoadingDestination : ListDestination()
    object EmptyDestination : ListDestination()
    object ErrorDestination : ListDestination()

    data class Channel(
            val twitterList: TwitterList,
            val inPinnedSection: Boolean,
            val movementOptions: MovementOptions,
    ) : ListDestination()

    /**
     * Groups the failure and success outcomes under one nested type.
     */
    sealed class CompletedDestination : ListDestination() {
        object FailureDestination : CompletedDestination()
        object SuccessDestination : CompletedDestination()
    }
}
