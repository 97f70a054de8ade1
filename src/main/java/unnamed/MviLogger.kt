/*
 * Logs the intents, reducers, view states, results, effects and stream events of an MVI view model
 * to Android logcat. Each callback wraps its event in a lazily built message and passes it to
 * logAtPriority, which keeps it only when logging is enabled and its priority reaches minPriority.
 * Kept messages go onto a subject whose subscription prints them, so the message text is built
 * only at print time. onAttach must run first because it sets the class name that every message
 * carries. onDispose prints a last notice and then ends the print subscription.
 */
package unnamed

import android.util.Log
import com.twitter.app.arch.mvi.MviViewModel

class MviLogger<VS : EmptyMarker18, I : EmptyMarker7, SE>(
    private val minPriority: Int = Log.DEBUG,
    private val defaultLogPriority: Int = Log.DEBUG,
    private val tag: String = "MVI",
    workScheduler: Scheduler = Schedulers.io(),
    deliveryScheduler: Scheduler = Schedulers.io(),
    private val loggingEnabled: Boolean = WeaverFeatures.get().isLoggingEnabled()
) : MviPlugin, IntentLauncher2<I>, StateObserver2<VS>, EffectView<SE> {
    companion object {
        private val logTag = MviLogger::class.java.simpleName

        private fun printMessage(priority: Int, tag: String, className: String, lazyMessage: () -> Any) {
            Log.println(priority, tag, "[$className] ${lazyMessage()}")
        }

        private fun printLogMessage(message: LogMessage) {
            printMessage(message.priority, message.tag, message.className, message.lazyMessage)
        }
    }

    private data class LogMessage(
        val priority: Int,
        val tag: String,
        val className: String,
        val lazyMessage: () -> Any
    )

    private val logSubject: BufferingSubject<LogMessage> = BufferingSubject.create()
    private val subscription = logSubject
        .observeOn(deliveryScheduler)
        .subscribeOn(workScheduler)
        .subscribe(::printLogMessage)
    /**
     * Reading this before onAttach assigns it throws, so logPlugin and any message that passes the
     * filter need onAttach to have run.
     */
    private lateinit var className: String

    private fun logDefault(message: () -> Any) = logAtPriority(defaultLogPriority, message)

    private fun logVerbose(message: () -> Any) = logAtPriority(Log.VERBOSE, message)

    // Prints right away, regardless of the enabled flag and the schedulers.
    private fun logPlugin(message: () -> Any) = printMessage(defaultLogPriority, logTag, className, message)

    private fun logAtPriority(priority: Int, message: () -> Any) {
        // With the default thresholds (VERBOSE is 2, DEBUG 3, minPriority DEBUG), every logVerbose
        // call is dropped and only default-priority messages pass.
        if (loggingEnabled && priority >= minPriority) {
            logSubject.onNext(LogMessage(priority, tag, className, message))
        }
    }

    override fun onAttach(viewModel: MviViewModel<out EmptyMarker18, out EmptyMarker7, *>) {
        className = describe(viewModel)
        if (!loggingEnabled) {
            // The disabled state is reported through logPlugin because logAtPriority would drop
            // every message while logging is off.
            logPlugin(PluginDisabledMessage)
        }
    }

    override fun onReducer(reducer: ContextualReducer<VS>) = logVerbose(ReducerReceivedMessage(reducer))

    override fun onStateReduced(oldState: VS, reducer: ContextualReducer<VS>, newState: VS) =
        logVerbose(ViewStateReducedMessage(reducer, newState, oldState))

    override fun onDispose() {
        // The stop notice is printed directly, so it still appears although the subscription is
        // disposed right after.
        logPlugin(StopLoggingMessage)
        subscription.dispose()
    }

    override fun onResult(result: Any) = logVerbose(ResultReceivedMessage(result))

    override fun onLoadContentResult(result: LoadContentResult<*>) = logVerbose(LoadContentResultMessage(result))

    override fun onViewState(state: VS) = logDefault(ViewStateMessage(state))

    override fun handleIntent(intent: I) = logDefault(IntentMessage(intent))

    override fun onEffect(effect: SE) = logDefault(SideEffectMessage(effect))

    override fun onStart() = logVerbose(EffectDisposedMessage)

    override fun onResume() = logVerbose(EffectSubscribedMessage)

    override fun onPause() = logVerbose(EffectCompletedMessage)

    override fun onStop() = logVerbose(EffectTerminatedMessage)

    override fun onError(throwable: Throwable) = logDefault(EffectErrorMessage(throwable))

    override fun onStreamSubscribed() = logVerbose(StreamSubscribedMessage)

    override fun onStreamTerminated() = logVerbose(StreamTerminatedMessage)

    override fun onStreamCompleted() = logVerbose(StreamCompletedMessage)

    override fun onStreamDisposed() = logVerbose(StreamDisposedMessage)

    override fun launchIntent(intent: I) = logDefault { "Intent of type ${describe(intent)} unhandled: $intent" }

    override fun onStateFinished(state: Store<VS>) {
        // The message variant depends on whether the context's run-after queue still holds
        // functions when the state finishes.
        if (!state.processorContext.runAfterQueue.isEmpty()) {
            logVerbose(ViewStateFinishedWithQueueMessage(state))
        } else {
            logVerbose(ViewStateFinishedMessage(state))
        }
    }

    override fun onStreamError(throwable: Throwable) = logDefault(StreamErrorMessage(throwable))
}
