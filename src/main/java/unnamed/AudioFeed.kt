/*
 * Bundles an audio space with its rank, score, followed participants and social proof.
 */
package unnamed

data class AudioFeed(
    val audiospace: AudioSpaceMetadata,
    val kind: String,
    val displayType: String,
    val rank: Int,
    val score: Int,
    val followedParticipants: List<Long>?,
    val socialProof: SocialProof
)
