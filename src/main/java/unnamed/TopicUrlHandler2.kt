/*
 * Recognises topic URLs and opens the topic named by the topic_name query parameter in a dialog.
 */
package unnamed

import android.net.Uri

open class TopicUrlHandler2(private val dialogFragmentDelegate: DialogFragmentDelegate) {
    companion object {
        /**
         * One logger instance is created for the whole class and logs once at creation.
         */
        private val analyticsLogger: AnalyticsLogger = AnalyticsLogger().apply {
            log("topics_education", null, 0)
        }

        @JvmStatic
        fun isTopicUrl(url: String?): Boolean = if (isNullOrEmpty(url)) {
            false
        } else {
            // The URL counts as a topic URL only when the logger's match result is zero.
            analyticsLogger.match(Uri.parse(url)) == 0
        }
    }

    open fun openTopicFromUrl(url: String?) {
        // A null or empty URL, or a missing or empty topic_name parameter, does nothing.
        if (!isNullOrEmpty(url)) {
            val queryParameter = Uri.parse(url).getQueryParameter("topic_name")
            if (!isNullOrEmpty(queryParameter)) {
                dialogFragmentDelegate.showTopic(queryParameter!!)
            }
        }
    }
}
