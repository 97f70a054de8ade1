/*
 * A mutable, reusable holder of available width, action count, desired size and two measure flags;
 * the helper methods shrink the count and width in place.
 */
package unnamed

data class InlineActionBarMeasurementData(
    var availableWidth: Int = 0,
    var mainActionsCount: Int = 0,
    var desiredHeight: Int = 0,
    var desiredWidth: Int = 0,
    var measureTweetReactionsAsMainAction: Boolean = true,
    var measureReplyDownVoteAsMainAction: Boolean = true,
) {
    fun decrementMainActionsCount() {
        mainActionsCount--
    }

    fun reduceAvailableWidth(toSubtract: Int) {
        availableWidth -= toSubtract
    }

    /**
     * Zeroes the desired size and sets both flags back to true, matching the defaults.
     */
    fun reset(availableWidth: Int, mainActionsCount: Int) {
        this.availableWidth = availableWidth
        this.mainActionsCount = mainActionsCount
        desiredHeight = 0
        desiredWidth = 0
        measureTweetReactionsAsMainAction = true
        measureReplyDownVoteAsMainAction = true
    }
}
