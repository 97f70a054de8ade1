/*
 * Default source is a Default holder whose metadata is labelled "communities".
 */
package unnamed

interface CommunitiesSource {
    fun defaultSource(): ReactionMetadataHolder = ReactionMetadataHolder.Default(bceMetadata = BceMetadata("communities"))
}
