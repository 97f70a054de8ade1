/*
 * A closed set of community events; the confirmation event carries its callback and the finish
 * event carries an access level.
 */
package unnamed

sealed interface CommunityEvent {
    object CancelEvent : CommunityEvent
    object DismissEvent : CommunityEvent
    data class ShowConfirmationDialog(val confirmCallback: () -> Unit) : CommunityEvent
    data class FinishActivityWithResult(val communityAccess: AccessLevel2) : CommunityEvent
}
