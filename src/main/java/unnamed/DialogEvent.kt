/*
 * Events that ask the UI to show a dialog; the unfollow confirmation case carries the topic name.
 */
package unnamed

sealed class DialogEvent {
    data class ShowUnfollowConfirmationDialog(
        val topicName: String,
    ) : DialogEvent()
}
