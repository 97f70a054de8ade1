/*
 * Supplies reaction-metadata request parameters, turned on when either of two feature flags is
 * enabled.
 */
package unnamed

class ReactionMetadataParams() : RequestParamsProvider, RequestVariablesProvider {
    private fun isExtSignalsEnabled() = ReactionsFeatureFlags.isEnabled() || ReactionsFeatureFlags.isBackendEnabled()

    override fun getExtraParams(): Map<String, String> {
        return if (isExtSignalsEnabled()) {
            mapOf(
                "include_ext_signals_reaction_metadata" to "true",
                "include_ext_signals_reaction_perspective" to "true",
            )
        } else {
            emptyMap()
        }
    }

    /**
     * The flags are read again on every call. The boolean entry is always present and is false
     * when disabled, while the string entries are dropped entirely.
     */
    override fun getBooleanParams(): Map<String, Boolean> = mapOf(
        "includeTweetReactions" to isExtSignalsEnabled()
    )
}
