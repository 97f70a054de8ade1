package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A nudge shown in the composer before replying to someone the user may not know: why it is shown
 * ([primaryReason]) and what the two have in common (topics they both follow, followers they share,
 * or the other person's bio).
 */
@Parcelize
data class HumanizationNudge(
    val nudgeId: String,
    val primaryReason: Reason,
    val mutualTopics: List<MutualTopic> = emptyList(),
    val mutualFollowers: List<MutualFollower> = emptyList(),
    val bio: String? = null,
) : Parcelable {

    enum class Reason {
        MUTUAL_FOLLOWERS,
        MUTUAL_TOPICS,
        BIO,
        LINK_TO_PROFILE
    }

    @Parcelize
    data class MutualTopic(val name: String) : Parcelable

    @Parcelize
    data class MutualFollower(val name: String, val profilePhoto: String?) : Parcelable
}
