/*
 * Keeps the chosen Top Articles time window in memory, persists it under one preferences key, and
 * broadcasts changes. Loading happens once, at construction; each set updates memory, then
 * persists, then emits.
 */
package unnamed

/**
 * Store for persisting user's selected time window for Top Articles timeline.
 */
class TopArticlesTimeWindowStore(
    private val preferences: Preferences
) {

    /**
     * Read from preferences only at construction; later changes to the stored value are not
     * reread.
     */
    private var timeWindow: TimeWindow = loadSavedWindow()

    /**
     * A PublishSubject replays nothing, so subscribers see only windows set after they subscribe.
     */
    private val timeWindowSubject: PublishSubject<TimeWindow> = PublishSubject.create()

    private fun loadSavedWindow(): TimeWindow {
        // With the flag off, any saved value is ignored; with it on, a stored duration that
        // fromMilliseconds cannot map falls back to the default.
        return if (LongformTopArticlesFlags.isTimeWindowEnabled()) {
            val savedWindowMs = preferences.getLong(
                KEY_TOP_ARTICLES_TIME_WINDOW,
                TimeWindow.default.milliseconds
            )
            TimeWindow.fromMilliseconds(Duration(savedWindowMs)) ?: TimeWindow.default
        } else {
            TimeWindow.default
        }
    }

    private fun saveWindow(newValue: TimeWindow) {
        val editor = preferences.edit()
        editor.putLong(
            KEY_TOP_ARTICLES_TIME_WINDOW,
            newValue.milliseconds
        )
        editor.apply()
    }

    fun getTimeWindow(): TimeWindow {
        return timeWindow
    }

    fun getTimeWindowSubject(): PublishSubject<TimeWindow> {
        return timeWindowSubject
    }

    fun setTimeWindow(newValue: TimeWindow) {
        timeWindow = newValue
        saveWindow(newValue)
        timeWindowSubject.onNext(timeWindow)
    }

    companion object {
        private const val KEY_TOP_ARTICLES_TIME_WINDOW = "top_articles_time_window"
    }
}
