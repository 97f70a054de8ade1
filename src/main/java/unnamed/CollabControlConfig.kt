/*
 * Derives a field flag, a feature set and request parameters, each recomputed on every read from
 * isCollabConsumeEnabled(). When that returns false, the flag is false and the set and the map are
 * empty.
 */
package unnamed

class CollabControlConfig : FeaturesProvider, RequestParamsProvider, FieldToggleProvider {
    override val fieldFlags: Map<String, Boolean> get() = mapOf("includeCollabControlFields" to CreatorsCollabFlags.isCollabConsumeEnabled())
    override val features: Set<String> get() = if (CreatorsCollabFlags.isCollabConsumeEnabled()) setOf("collabControl") else emptySet()
    override val params: Map<String, String> get() = if (CreatorsCollabFlags.isCollabConsumeEnabled()) mapOf("include_ext_collab_control" to "true") else emptyMap()

    companion object
}
