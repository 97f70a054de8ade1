package unnamed

/**
 * Adds tweet enrichment request params when interactive text is enabled.
 */
class TweetEnrichmentParams : EnrichmentParamsSource, EnrichmentFlagsSource {
    /** Whether interactive text is enabled. */
    private val isInteractiveTextEnabled: Boolean
        /**
         * Read from feature switches on every access, so a changed switch applies to the next
         * request.
         */
        private get() = FeatureSwitches.get().isEnabled("interactive_text_enabled")

    /**
     * The param is added only while interactive text is on; otherwise no params are added.
     */
    override fun getEnrichmentParams(): Map<String, String> {
        return if (isInteractiveTextEnabled) {
            mapOf(Pair("include_ext_enrichments", "true"))
        } else {
            emptyMap()
        }
    }

    /**
     * The flag is always present and carries the current switch value.
     */
    override fun getEnrichmentFlags(): Map<String, Boolean> {
        return mapOf(Pair("includeTweetEnrichments", isInteractiveTextEnabled))
    }
}
