/*
 * Singleton DismissibleState whose next status is DISMISSING, with no maximum duration.
 */
package unnamed

object DismissibleShownState : DismissibleState(
    acceptedEvents = mu5.d(DismissibleStatus.SHOWN),
    nextStatus = DismissibleStatus.DISMISSING,
    maxDurationMs = null
)
