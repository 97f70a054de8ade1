/*
 * A named feed section holding its audio feed items, a display type and social proof.
 */
package unnamed

data class AudioSpaceFeedSection(
    val name: String,
    private val displayType: String,
    val items: List<AudioFeed>,
    val socialProof: SocialProof
)
