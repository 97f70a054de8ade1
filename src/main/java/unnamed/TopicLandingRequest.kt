/*
 * Wraps an Intent as a topic landing request and, on each construction, stamps it with the topic
 * landing ULP type and the scribe page "topics_timeline".
 */
package unnamed

import android.content.Intent

class TopicLandingRequest(intent: Intent) : IntentRequest<TopicLandingRequest>(intent) {

    init {
        putUlpType(mIntent, "ulp_type_topic_landing")
        putScribeRequestedPage(mIntent, "topics_timeline")
    }

    companion object {
        fun create(intent: Intent): TopicLandingRequest = TopicLandingRequest(intent)
    }

    /**
     * The builder makes its request from its own intent, so that intent gets the same two values.
     */
    class TopicLandingRequestBuilder :
        IntentRequest.Builder<TopicLandingRequest, TopicLandingRequestBuilder>() {
        override fun createRequest(): TopicLandingRequest = TopicLandingRequest(mIntent)
    }
}
