/*
 * View model factory that ignores its Unit argument and creates a SoldAudioSpaceTicketsQuery bound
 * to the given user identifier.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class UserScopedFactory(
    private val userIdentifier: UserIdentifier
) : ViewModelFactory<Unit, SurveyEventBannerQuery, SoldAudioSpaceTicketsQuery>() {
    override fun createViewModel(args: Unit): SoldAudioSpaceTicketsQuery = SoldAudioSpaceTicketsQuery(
        userIdentifier = userIdentifier
    )
}
