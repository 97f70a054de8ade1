/*
 * Measures how long an in-app browser takes to open and to load pages, and how long it stays open,
 * and reports each span as a performance event through the analytics reporter. A click stores a
 * pending timestamp. The first lifecycle callback for a session ID turns that timestamp into the
 * session's TimerState, which then records open and load-start times that later callbacks subtract
 * from. Missing or negative spans are reported as named client events instead, and onStop discards
 * the session.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import java.util.Locale
import javax.inject.Provider

class BrowserPerformanceLogger(
        private val clock: SystemClock2,
        private val userIdentifier: UserIdentifier,
        private val userEventReporter: Analytics,
        userScopeTracerProvider: Provider<TracerSpanFactory>) : BrowserLifecycleListener {

    /**
     * Timer names form the last segment of the event name; toString lowercases them with an
     * English locale, so FIRST_PAGE_LOAD becomes first_page_load whatever the device locale.
     */
    enum class Timing {
        BROWSER_OPEN, LOAD_START, FIRST_PAGE_LOAD, PAGE_LOAD, ABSOLUTE_DWELL;

        override fun toString(): String {
            return this.name.toLowerCase(Locale.ENGLISH)
        }
    }

    /**
     * Timing state keyed by the payload's session ID; an entry lives from the first callback for
     * that ID until onStop removes it.
     */
    private val sessions = LinkedHashMap<Int, TimerState>()
    /**
     * Trace started on click and ended by the next browser open; it is only ever set when
     * tracerSpanFactory exists.
     */
    private var activeSpan: TracedSpan? = null
    private var tracerSpanFactory: TracerSpanFactory? = null
    /**
     * The tracer factory is fetched only when the android_pct_enabled switch is on for this user,
     * so the tracing calls below do nothing otherwise.
     */
    init {
        val featureSwitches = FeatureSwitches.forUser(userIdentifier)
        if(featureSwitches.isEnabled("android_pct_enabled")) {
            this.tracerSpanFactory = userScopeTracerProvider.get()
        }
    }

    /**
     * Holds the session's click time (-1 when no click was pending) and the latest time seen for
     * each browser event; recording an event again overwrites it.
     */
    private class TimerState(val sessionClickTime: Long) {
        private val events = LinkedHashMap<BrowserEventType, Long>()

        fun timeOf(event: BrowserEventType): Long? {
            return this.events[event]
        }

        fun record(event: BrowserEventType, time: Long) {
            events[event] = time
        }
    }

    /**
     * Timestamp of the last click not yet claimed by a session, or -1 when there is none.
     */
    private var pendingClickTime = -1L

    /**
     * Hands the pending click time to a new session and clears it, so one click is attributed to
     * at most one session.
     */
    private fun takeSessionState(): TimerState {
        val state = TimerState(pendingClickTime)
        pendingClickTime = -1L
        return state
    }

    /**
     * Creates the session's state on its first callback, inserting it under the instance lock; any
     * callback, onStop included, can be the one that claims the pending click.
     */
    private fun sessionState(sessionId: Int): TimerState {
        synchronized(this) {
            if (!sessions.containsKey(sessionId)) {
                sessions[sessionId] = takeSessionState()
            }
        }
        return sessions[sessionId]!!
    }

    /**
     * Logs a plain client event on a background thread, named by the browser type, two empty
     * segments, organic or promoted, and then eventName.
     */
    private fun logEvent(browserType: BrowserType, dp: CardData?, eventName: String) {
        BackgroundExecutor.execute {
            userEventReporter.log(
                    ClientEventLog(
                            EventName.create(
                                    browserType.toString(),
                                    "",
                                    "",
                                    sourceLabel(dp),
                                    eventName))
                            .apply { setUser(userIdentifier) })
        }
    }

    private fun logTiming(
            browserType: BrowserType,
            dp: CardData?,
            timing: Timing,
            value: Long
    ) {
        // Negative spans are not sent as timers; an event such as bad_value_page_load is logged
        // instead.
        if (value >= 0) {
            BackgroundExecutor.execute {
                val timerName = buildName(browserType, dp, timing)
                val performanceEvent = PerformanceEvent(timerName, userIdentifier)
                        .setName(timerName)
                        .setTimer(value)
                // A tweet ID on the card's title is attached as the promoted ID and named in the
                // debug log line; otherwise the line says organic url.
                val promotedId = dp?.title?.tweetId
                if (promotedId != null) {
                    performanceEvent.promotedId = promotedId
                }
                userEventReporter.log(performanceEvent)
                Logger7.log(
                        "BrowserPerf",
                        String.format(
                                Locale.ENGLISH,
                                "%s took %sms for %s",
                                timerName,
                                value,
                                promotedId?:"organic url"))
            }
        } else {
            logEvent(browserType, dp, "bad_value_$timing")
        }
    }

    override fun onClick(payload: ClickEventPayload) {
        pendingClickTime = clock.now()
        this.tracerSpanFactory?.run {
            activeSpan = this.startTrace(openLabel(payload.isPromoted))?.also { it.start() }
        }
    }

    override fun onBrowserOpen(payload: BrowserLifecyclePayload) {
        val now = clock.now()
        val state = sessionState(payload.sessionId)
        val clickTime = state.sessionClickTime
        state.record(BrowserEventType.BROWSER_OPEN, now)
        // A CCT open stops the click trace and any other browser type cancels it; either way the
        // span is cleared so the next click starts a new one.
        activeSpan?.run {
            if (payload.browserType == BrowserType.CCT) {
                this.stop()
            } else {
                this.cancel()
            }
            activeSpan = null
        }
        // Example: a click at 1000 and an open at 1250 log BROWSER_OPEN as 250 ms; with no claimed
        // click only no_click_browser_open is logged.
        if (clickTime >= 0) {
            logTiming(payload.browserType, payload.cardData, Timing.BROWSER_OPEN, now - clickTime)
        } else {
            logEvent(payload.browserType, payload.cardData, "no_click_browser_open")
        }
    }

    override fun onStop(payload: BrowserLifecyclePayload) {
        val now = clock.now()
        val state = sessionState(payload.sessionId)
        // Dwell runs from the recorded browser open until now; without an open time,
        // no_open_absolute_dwell is logged instead.
        state.timeOf(BrowserEventType.BROWSER_OPEN)?.run {
            logTiming(
                    payload.browserType,
                    payload.cardData,
                    Timing.ABSOLUTE_DWELL,
                    now - this
            )
        } ?: run {
            logEvent(
                    payload.browserType,
                    payload.cardData,
                    "no_open_absolute_dwell"
            )
        }
        // Removing the entry means a later callback for the same ID starts a new session that
        // claims any new pending click.
        sessions.remove(payload.sessionId)
    }

    override fun onLoadStart(payload: BrowserLifecyclePayload) {
        val now = clock.now()
        val state = sessionState(payload.sessionId)
        val clickTime = state.sessionClickTime
        state.record(BrowserEventType.LOAD_START, now)
        if (clickTime >= 0) {
            logTiming(payload.browserType, payload.cardData, Timing.LOAD_START, now - clickTime)
        }
    }

    override fun onFirstPageLoad(payload: BrowserLifecyclePayload) {
        val now = clock.now()
        val state = sessionState(payload.sessionId)
        // First page load is measured from load start and is skipped silently when no start was
        // recorded.
        state.timeOf(BrowserEventType.LOAD_START)?.run {
            logTiming(
                    payload.browserType,
                    payload.cardData,
                    Timing.FIRST_PAGE_LOAD,
                    now - this
            )
        }
    }

    override fun onPageLoadFinish(payload: BrowserLifecyclePayload) {
        val now = clock.now()
        val state = sessionState(payload.sessionId)
        // Page load is also measured from load start, but a missing start is reported as
        // no_start_load_finish.
        state.timeOf(BrowserEventType.LOAD_START)?.run {
            logTiming(
                    payload.browserType,
                    payload.cardData,
                    Timing.PAGE_LOAD,
                    now - this
            )
        } ?: run {
            logEvent(
                    payload.browserType,
                    payload.cardData,
                    "no_start_load_finish"
            )
        }
    }

    companion object {
        private fun buildName(
                browserType: BrowserType,
                browserDataSource: CardData?,
                event: Timing
        ) = EventName.create(
                browserType.toString(),
                "",
                "",
                sourceLabel(browserDataSource),
                event.toString()
        ).toString()

        private fun sourceLabel(browserDataSource: CardData?) : String {
            val organicLabel = "organic"
            val promotedLabel = "promoted"
            // Only an explicit true isPromoted counts as promoted; a null card or flag counts as
            // organic.
            return if (browserDataSource?.isPromoted == true) promotedLabel else organicLabel
        }

        /**
         * Produces trace names such as promoted-browser-open or organic-browser-open.
         */
        private fun openLabel(promoted: Boolean) : String {
            return String.format(
                    Locale.ENGLISH, "%s-browser-open", if (promoted) "promoted" else "organic"
            )
        }

    }
}
