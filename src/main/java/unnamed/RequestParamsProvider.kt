package unnamed

/**
 * The parts that a feature adds to the timeline requests of the posts it shows (reaction metadata, collaboration
 * controls, a post's enrichments): extra URL parameters, GraphQL boolean variables, feature names and field toggles.
 * A provider gives its parameters and variables under any of their names; the others hand on to it.
 */
interface RequestParamsProvider {
    val params: Map<String, String>
        get() = getExtraParams()

    fun getExtraParams(): Map<String, String> = getEnrichmentParams()

    fun getEnrichmentParams(): Map<String, String> = params
}

interface RequestVariablesProvider {
    fun getBooleanParams(): Map<String, Boolean> = getEnrichmentFlags()

    fun getEnrichmentFlags(): Map<String, Boolean> = getBooleanParams()
}

typealias EnrichmentParamsSource = RequestParamsProvider

typealias EnrichmentFlagsSource = RequestVariablesProvider

interface FeaturesProvider {
    val features: Set<String>
}

interface FieldToggleProvider {
    val fieldFlags: Map<String, Boolean>
}
