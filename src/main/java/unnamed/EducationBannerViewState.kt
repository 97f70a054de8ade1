/*
 * Banner view state whose fields all have defaults, so it can be created with no arguments.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

data class EducationBannerViewState(
    val owner: Session? = null,
    val tweetAuthorId: Long = UserIdentifier.UNDEFINED.id,
    val nonFollowers: List<String> = emptyList(),
    val isReplyHidden: Boolean = false
) : EmptyMarker18
