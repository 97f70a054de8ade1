/*
 * Marker interface with three singleton states: loading, empty and error.
 */
package unnamed

interface ViewState {
    object LoadingState: ViewState
    object EmptyState: ViewState
    object ErrorState: ViewState
}
