/*
 * Extends the countdown tracker so that each lifecycle callback first runs the base behaviour and
 * then logs an event through the scribe helper. Each event is tagged with a media type derived
 * from the state and with the item the provider currently returns. Failures are logged according
 * to the action recorded in state. A publish success is logged only on dismiss. When the countdown
 * begins, the start time is also written onto the current item before logging.
 */
package unnamed

import unnamed.CountdownTracker.CountdownState.CountdownAction

/**
 * Scribes the given interactions with the countdown dialog
 */
open class CountdownScribeReporter<T : JsonObjectWriter>(
    private val scribeItemProvider: ScribeItemProvider<T>,
    private val periscopeScribeHelper: PeriscopeScribeHelper<T>,
    private val scribeItemFieldDelegate: ScribeItemFieldDelegate<T>
) : CountdownTracker() {

    /**
     * When audioOnly is neither true nor false, that is null, the media type is empty.
     */
    private val mediaType: String
        get() = when (state.audioOnly) {
            true -> "audio"
            false -> "video"
            else -> ""
        }

    /**
     * The provider is asked again on every access, so two reads may return different items.
     */
    private val currentItem: T?
        get() = scribeItemProvider.provideItem()

    /**
     * Scribes a cancel countdown fail.
     */
    private fun scribeCancelFail() {
        periscopeScribeHelper.scribe("cancel_countdown", mediaType, "fail", currentItem)
    }

    /**
     * Scribes a publish fail.
     */
    private fun scribePublishFail() {
        periscopeScribeHelper.scribe("publish", mediaType, "fail", currentItem)
    }

    override fun cancelCountdown(broadcasterCanceled: Boolean) {
        super.cancelCountdown(broadcasterCanceled)
        if (broadcasterCanceled) {
            periscopeScribeHelper.scribe("cancel_countdown", mediaType, "by_broadcaster", currentItem)
        } else {
            periscopeScribeHelper.scribe("cancel_countdown", mediaType, "", currentItem)
        }
    }

    override fun confirmCountdown() {
        super.confirmCountdown()
        periscopeScribeHelper.scribe("publish", mediaType, "", currentItem)
    }

    override fun onCountdownBegin(timeStart: Long) {
        super.onCountdownBegin(timeStart)
        // The item is read once so that the item given the begin time is also the one logged. When
        // it is null, only the log entry is written.
        val item = currentItem
        if (item != null) {
            scribeItemFieldDelegate.setCountdownBegin(item, timeStart)
        }
        periscopeScribeHelper.scribe("countdown", mediaType, "begin", item)
    }

    override fun onResultFailure(error: String) {
        super.onResultFailure(error)
        // With no recorded action there is nothing to attribute the failure to, so nothing is
        // logged.
        when (state.action ?: return) {
            CountdownAction.Confirm -> {
                scribePublishFail()
            }
            CountdownAction.Cancel -> {
                scribeCancelFail()
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Success is scribed only on dismiss after a confirm whose result did not fail; dismissing
        // after a cancel logs nothing.
        when (state.action ?: return) {
            CountdownAction.Confirm -> {
                if (state.error == null) {
                    periscopeScribeHelper.scribe("publish", mediaType, "success", currentItem)
                }
            }
            CountdownAction.Cancel -> {
            }
        }
    }

    override fun onScreenImpression(audioOnly: Boolean) {
        super.onScreenImpression(audioOnly)
        // The impression is logged with an empty media type, whatever the value of audioOnly.
        periscopeScribeHelper.scribe("countdown_screen", "", "impression", currentItem)
    }
}
