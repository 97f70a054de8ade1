/*
 * Fetches the users who have disabled moderation settings, using sessionCache.title as the request
 * cookie. It adds them to userCache before the Single succeeds, and it maps the list to NoValue,
 * so callers learn only success or failure.
 */
package unnamed

import io.reactivex.Single
import tv.periscope.android.api.ApiManager
import tv.periscope.android.api.PsRequest
import tv.periscope.chatman.api.IdempotenceHeaderMapImpl

object ModerationSettingsFetcher {
    fun fetchModerationDisabledUsers(apiManager: ApiManager, sessionCache: ScreenController, userCache: ParticipantManager): Single<NoValue> {
        val request = PsRequest()
        request.cookie = sessionCache.title
        // The users are saved in doOnSuccess, so nothing is cached when the request fails.
        return apiManager.authedApiService().usersWhoHaveDisabledModerationSettings(request, IdempotenceHeaderMapImpl.create())
                .doOnSuccess { users -> saveUsers(userCache, users) }
                .map(::toUnit)
    }

    private fun saveUsers(userCache: ParticipantManager, users: List<PsUser>) {
        userCache.addAll(users)
    }

    private fun toUnit(@Suppress("UNUSED_PARAMETER") it: List<PsUser>) = NoValue
}
