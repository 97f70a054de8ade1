/*
 * A view state that holds only the user whose header is shown, and compares by that user.
 */
package unnamed

data class ThreadReaderHeaderViewState(val user: TwitterUser) : ViewState
