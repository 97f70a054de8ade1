/*
 * Gives implementers a default metadata source tagged with the my_communities page name, built in
 * CommunitiesDefaults and overridable per implementer.
 */
package unnamed

interface MyCommunitiesProvider {
    object CommunitiesDefaults {
        fun createDefaultSource(provider: MyCommunitiesProvider): ReactionMetadataHolder = ReactionMetadataHolder.Default(BceMetadata(
                pageName = "my_communities"))
    }

    fun createDefaultSource(): ReactionMetadataHolder = CommunitiesDefaults.createDefaultSource(this)
}
