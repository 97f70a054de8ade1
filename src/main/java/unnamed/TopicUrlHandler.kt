package unnamed

import android.net.Uri

class TopicUrlHandler(
        private val navigator: Navigator<*>,
        private val topicTimelineFeatures: TopicLandingFlags,
        private val clickDelegate: StringPairCallback,
        private val isTopicPeekEnabled: LazyValue<Boolean>
) {

    fun launchTopicFromUrl(url: String, referringEventNamespace: EventNameBuilder, attribution: String?) {
        val topicUri = Uri.parse(url)
        val topicId = getTopicIdFrom(topicUri)
        // A URL that is not a topic link gives a null id, so nothing is launched.
        if (!topicId.isNullOrEmpty()) {
            launchTopic(topicId, attribution, referringEventNamespace)
        }
    }

    fun launchTopic(topicId: String, attribution: String?, referringEventNamespace: EventNameBuilder) {
        // Checked before the attribution callback, so a disabled flag also suppresses click
        // reporting.
        if (!topicTimelineFeatures.isTopicLandingEnabled()) {
            return
        }
        if (!attribution.isNullOrEmpty()) {
            clickDelegate.accept(attribution!!, topicId)
        }
        // The lazy flag is read on each launch, so the choice between peek and landing is made per
        // call.
        val contentRequest = if (isTopicPeekEnabled.get()) {
            TopicPeekArgs(topicId, referringEventNamespace)
        } else {
            TopicLandingRequestBuilder()
                    .setTopicId(topicId)
                    .setReferringEventNamespace(referringEventNamespace)
                    .build()
                }

        navigator.navigate(contentRequest)
    }

    companion object {

        /**
         * Regex matches needs the whole string to fit, so "123" passes while "12a" and an empty
         * string fail.
         */
        private val TOPIC_ID_PATTERN = "[0-9]+".toRegex()
        /**
         * Used only through match, in isTopicIdUri, with 0 as the value the pattern was added
         * with.
         */
        private val timelineScribe: AnalyticsLogger = AnalyticsLogger().apply {
            addPattern("topics_timeline", null, 0)
        }
        private val urlMatcher = UrlMatcher().also {
            for (host in UriUtils.TWITTER_ROOT_DOMAINS) {
                it.addPattern(host, "i/topics/*", 0)
            }
        }

        /**
         * Rebuilds the button with the same display URL, expanded URL and start and end, changing
         * only the URL. The URL gets IS_TOPIC_PEEK_ENABLED set to "true" or "false".
         * appendQueryParameter adds a value instead of replacing one, so a value already in the
         * URL stays.
         */
        @JvmStatic
        fun withPeekParam(url: ButtonEntity, isTopicPeekEnabled: Boolean): ButtonEntity =
                Uri.parse(url.url).buildUpon().appendQueryParameter("IS_TOPIC_PEEK_ENABLED", "$isTopicPeekEnabled")
                        .build()
                        .let { uri ->
                            ButtonEntity.Builder()
                                    .setDisplayUrl(url.displayUrl)
                                    .setUrl(uri.toString())
                                    .setExpandedUrl(url.expandedUrl)
                                    .setStart(url.start)
                                    .setEnd(url.end)
                                    .build()
                        }

        /**
         * The pt parameter is read only from recognized topic links; any other URI gives null.
         */
        @JvmStatic
        fun getTopicPeekTopic(uri: Uri): String? {
            return if (uri.isTopicIdUri || uri.isTopicPathUri) uri.getQueryParameter("pt") else null
        }

        @JvmStatic
        fun getTopicIdFrom(uri: Uri): String? {
            return when {
                // Id links use the id parameter and path links use the last segment, so
                // .../i/topics/123 gives 123.
                uri.isTopicIdUri -> uri.getQueryParameter("id")
                uri.isTopicPathUri -> uri.lastPathSegment
                else -> null
            }
        }

        @JvmStatic
        fun isTopicLink(uri: Uri): Boolean {
            return uri.isTopicIdUri || uri.isTopicPathUri
        }

        @JvmStatic
        fun isTopicUrlString(url: String?): Boolean {
            // Null or empty input returns false without parsing.
            if (!url.isNullOrEmpty()) {
                val uri = Uri.parse(url)
                return isTopicLink(uri)
            }
            return false
        }

        /**
         * The == true comparison turns a missing id parameter, which reads as null, into false.
         */
        private val Uri.isTopicIdUri
            get() = timelineScribe.match(this) == 0
                    && getQueryParameter("id")?.matches(TOPIC_ID_PATTERN) == true

        /**
         * Same rule as the id form, but the last path segment must be numeric, and a URI with no
         * segments is rejected.
         */
        private val Uri.isTopicPathUri
            get() = urlMatcher.match(this) == 0
                    && lastPathSegment?.matches(TOPIC_ID_PATTERN) == true
    }
}
