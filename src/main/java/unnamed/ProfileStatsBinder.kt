/*
 * Binds a profile header's following, followers and super-followers stats to the profile user and
 * sends taps on them to the following or followers lists. handleEvent is the entry point: a user
 * update refreshes the counts through bindCounts, and a display-state update sets click listeners
 * and container visibility through bindStats. The two paths run separately, so the counts follow
 * the latest user update and the listeners follow the latest display-state update. Factory builds
 * one binder per header layout by looking up the four views in it.
 */
package unnamed

import android.content.Context
import android.view.View
import com.twitter.ui.tweet.TweetStatView
import com.twitter.users.timeline.FollowingTimelineContentViewArgs
import com.twitter.util.user.UserIdentifier

class ProfileStatsBinder(
    private val context: Context,
    private val navigator: Navigator<*>,
    private val statsContainer: View,
    private val followingStat: TweetStatView,
    private val followersStat: TweetStatView,
    private val superFollowersStat: TweetStatView
) {

    /**
     * Only the NORMAL state makes following and followers tappable; any other state clears all
     * three listeners, and the super-followers stat is never given one here. With a null request
     * or user the listeners are left as they were, but visibility is still updated.
     */
    private fun bindStats(request: ProfileRequest?, displayState: ProfileDisplayState) {
        if (request != null) {
            val tweet = request.g()
            if (tweet != null) {
                if (displayState == ProfileDisplayState.NORMAL) {
                    followingStat.setOnClickListener { view -> openFollowing(tweet, view) }
                    followersStat.setOnClickListener { view -> openFollowers(tweet, view) }
                } else {
                    followingStat.setOnClickListener(null)
                    followersStat.setOnClickListener(null)
                    superFollowersStat.setOnClickListener(null)
                }
            }
        }
        updateStatsVisibility(displayState)
    }

    /**
     * Opens the following timeline keyed by the profile user's id and username; the tapped view is
     * not used.
     */
    private fun openFollowing(tweet: Tweet3, view: View?) {
        navigator.navigate(
            FollowingTimelineContentViewArgs(
                tweet.userIdentifier.id,
                tweet.getUsername()
            )
        )
    }

    /**
     * Builds the followers arguments from UserIdentifier.getCurrent2(), the profile user and null,
     * then navigates with them.
     */
    private fun openFollowers(tweet: Tweet3, view: View?) {
        val navigationArgs = FollowersNavigationUtils.createFollowersContentViewArgs(
            UserIdentifier.getCurrent2(),
            tweet,
            null
        )
        navigator.navigate(navigationArgs)
    }

    /**
     * Writes the followers, following and, for active creators, super-followers counts into their
     * stat views with matching labels. A null request, a missing user, or a state that
     * ProfileStates reports as hiding stats returns without touching any view.
     */
    private fun bindCounts(request: ProfileRequest?, displayState: ProfileDisplayState?) {
        if (request != null) {
            val tweet = request.g()
            if (tweet == null || ProfileStates.isStatsHidden(displayState)) return

            // The followers label is chosen by quantity, so a count of 1 picks the singular form,
            // while the following label is a fixed string.
            StatViewUtils.setStat(
                context,
                followersStat,
                context.resources.getQuantityString(
                    PluralIds.followers,
                    tweet.followersCount
                ),
                tweet.followersCount
            )

            StatViewUtils.setStat(
                context,
                followingStat,
                context.resources.getString(StringIds.following),
                tweet.friendsCount
            )

            // Comparing with true treats a null flag as not a creator, which hides the
            // super-followers stat.
            if (tweet.isActiveCreator == true) {
                StatViewUtils.setStat(
                    context,
                    superFollowersStat,
                    context.resources.getQuantityString(
                        PluralIds.super_followers,
                        tweet.superFollowersCount
                    ),
                    tweet.superFollowersCount
                )
                superFollowersStat.visibility = View.VISIBLE
            } else {
                superFollowersStat.visibility = View.GONE
            }
        }
    }

    /**
     * The stats row shows only for NORMAL and PROTECTED_NOT_FOLLOWING; every other state,
     * including null, hides it.
     */
    private fun updateStatsVisibility(displayState: ProfileDisplayState?) {
        statsContainer.visibility = when (displayState) {
            ProfileDisplayState.NORMAL,
            ProfileDisplayState.PROTECTED_NOT_FOLLOWING -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * ProfileHeaderState kinds other than these two updates are ignored.
     */
    fun handleEvent(event: ProfileHeaderState) {
        if (event is ProfileHeaderState.ProfileUserUpdate) {
            val update = event as ProfileHeaderState.ProfileUserUpdate
            bindCounts(update.getProfileUser(), update.getDisplayState())
        } else if (event is ProfileHeaderState.DisplayStateUpdate) {
            val update = event as ProfileHeaderState.DisplayStateUpdate
            bindStats(update.getProfileUser(), update.getDisplayState())
        }
    }

    class Factory(
        private val context: Context,
        private val navigator: Navigator<*>
    ) : Mapper<View, ProfileStatsBinder> {
        /**
         * Looks up the container and three stat views in the given header layout, so each binder
         * is tied to that one layout.
         */
        override fun map(profileHeaderLayout: View): ProfileStatsBinder {
            return ProfileStatsBinder(
                context,
                navigator,
                profileHeaderLayout.findViewById(ProfileViewIds.stats_container),
                profileHeaderLayout.findViewById(ProfileViewIds.following_stat),
                profileHeaderLayout.findViewById(ProfileViewIds.followers_stat),
                profileHeaderLayout.findViewById(ProfileViewIds.super_followers_stat)
            )
        }
    }
}
