package unnamed

import unnamed.FilterState.TRUSTED
import unnamed.FilterState.UNTRUSTED
import unnamed.FilterState.UNTRUSTED_HIGH_QUALITY
import unnamed.FilterState.UNTRUSTED_LOW_QUALITY

fun FilterState.getTrustCode() =
    when (this) {
        // UNTRUSTED and UNTRUSTED_HIGH_QUALITY share code 20. The when is exhaustive, so adding a
        // FilterState fails compilation here.
        TRUSTED -> 19
        UNTRUSTED -> 20
        UNTRUSTED_HIGH_QUALITY -> 20
        UNTRUSTED_LOW_QUALITY -> 21
    }

/**
 * Always uses the non-top-request name, e.g. UNTRUSTED gives "requests_timeline".
 */
fun FilterState.getTimelineKey() = getTimelineName()

/**
 * Get the timeline key separated by underscores. Example: FilterState#UNTRUSTED yields:
 * requests_timeline
 *
 * @param isTopRequest Whether untrusted requests use the top requests section name.
 */
fun FilterState.getTimelineName(isTopRequest: Boolean = false): String = buildString {
    append(getSectionName(isTopRequest))
    append("_timeline")
}

/**
 * e.g. TRUSTED gives "messages:inbox:inbox_timeline:thread:report"; untrusted states use
 * untrusted_overflow_menu instead of thread.
 */
fun FilterState.getReportEventLog(isTopRequest: Boolean): ClientEventLog = when (this) {
    TRUSTED -> ClientEventLog("messages:inbox:${getTimelineName(isTopRequest)}:thread:report")
    UNTRUSTED, UNTRUSTED_HIGH_QUALITY, UNTRUSTED_LOW_QUALITY -> ClientEventLog("messages:inbox:${
        getTimelineName(
            isTopRequest
        )
    }:untrusted_overflow_menu:report")
}

/**
 * Get the scribe section name for the trust type.
 *
 * @param isTopRequest Whether untrusted requests use `top_requests` instead of `requests`.
 */
fun FilterState.getSectionName(isTopRequest: Boolean): String = when (this) {
    TRUSTED -> "inbox"
    UNTRUSTED, UNTRUSTED_HIGH_QUALITY -> if (isTopRequest) "top_requests" else "requests"
    UNTRUSTED_LOW_QUALITY -> "low_quality"
}
