/*
 * Holds undo-send timer state: disposables, send and creation times, and sibling draft ids.
 */
package unnamed

data class UndoSendTimerModel(
    val compositeDisposable: CompositeDisposable,
    val scheduledSendTimeMillis: Long,
    val tweetCreationTimeMillis: Long,
    val siblingDraftIds: List<Long>
)
