/*
 * Loads the audio space feed for an optional filter. It authenticates first, then builds a request
 * from the device languages, the feature flags and the cached cookie, and calls the authed API.
 * The API response types are then mapped into this module's feed models. The session cache
 * supplies both the cookie and the session used for the direct flag.
 */
package unnamed

import android.content.Context
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import tv.periscope.android.api.AuthedApiService
import tv.periscope.android.api.GetAudioSpaceFeedMetaRequest
import tv.periscope.android.api.PsAudioFeed
import tv.periscope.android.api.PsAudioSpaceFeedFilter
import tv.periscope.android.api.PsAudioSpaceFeedResponse
import tv.periscope.android.api.PsAudioSpaceFeedSection
import tv.periscope.android.api.PsSocialProof
import tv.periscope.chatman.api.IdempotenceHeaderMapImpl
import io.reactivex.SingleSource

/**
 * Returns a list of audio spaces by sections.
 */
class AudioSpaceFeedRepository(
    private val context: Context,
    private val authedApiService: AuthedApiService,
    private val sessionCache: ScreenController,
    private val roomPeriscopeAuthenticator: RoomPeriscopeAuthenticator
) {

    /**
     * Authentication comes first and its result is passed to requestAudioSpaceFeed, with
     * withTokenRefresh() applied to the whole chain.
     */
    fun loadFeed(filterName: String?): Single<AudioSpaceFeedResponse> {
        return roomPeriscopeAuthenticator.authenticate()
            .A { fingerprint -> requestAudioSpaceFeed(filterName, fingerprint) }
            .h(roomPeriscopeAuthenticator.withTokenRefresh())
    }

    private fun requestAudioSpaceFeed(
        filterName: String?,
        it: PeriscopeAuthenticator.AuthResult
    ): SingleSource<AudioSpaceFeedResponse> {
        // A null filterName falls back to the feature-flag default filter, and the cached cookie
        // is set on the request right after it is built.
        val request = GetAudioSpaceFeedMetaRequest(
            getLanguageCodes(context),
            FeatureFlags.getAudioSpaceFeedVariant(),
            filterName ?: FeatureFlags.getDefaultFeedFilter()
        ).also { it.cookie = sessionCache.getCookie() }

        // With no cached session, the direct flag sent to the API is false.
        val sessionInfo = sessionCache.getSession()
        // Each request gets a fresh idempotence header map. The io and main-thread schedulers are
        // then passed into the chain, and each response is mapped by mapFeedResponse.
        return authedApiService
            .getAudioSpaceFeed(
                request,
                sessionInfo?.isTwitterDirect() ?: false,
                IdempotenceHeaderMapImpl.create()
            )
            .a0(Schedulers.io())
            .O(AndroidSchedulers.mainThread())
            .K(::mapFeedResponse)
    }

    private fun mapFeedResponse(it: PsAudioSpaceFeedResponse) = toFeedResponse(it)

    private fun getLanguageCodes(context: Context): List<String> {
        val locales = LanguageUtils.getDeviceLanguages(context)
        // Keeps only the text before the first dash, so "en-US" becomes "en" and "fr" stays "fr".
        // Duplicates, such as two English variants, are kept.
        return locales.map { locale -> locale.split("-")[0] }
    }

    private fun toFeedItem(audioFeed: PsAudioFeed) =
        AudioFeed(
            toAudioSpaceModel(audioFeed.audiospace),
            audioFeed.kind,
            audioFeed.displayType,
            audioFeed.rank,
            audioFeed.score,
            audioFeed.followedParticipants,
            toSocialProof(audioFeed.socialProof)
        )

    private fun toFeedSection(section: PsAudioSpaceFeedSection) =
        AudioSpaceFeedSection(
            section.name,
            section.displayType,
            section.items.map { p1 -> toFeedItem(p1) },
            toSocialProof(section.socialProof)
        )

    /**
     * Null filters stay null, while sections are always mapped. Each section's items go through
     * toFeedItem, and its social proof goes through toSocialProof.
     */
    private fun toFeedResponse(response: PsAudioSpaceFeedResponse) =
        AudioSpaceFeedResponse(
            response.filters?.map { p1 -> toFilter(p1) }, response.sections.map { p1 -> toFeedSection(p1) },
            response.uuid
        )

    private fun toFilter(filter: PsAudioSpaceFeedFilter) = AudioSpaceFeedFilter(filter.name, filter.icon, filter.selected)

    private fun toSocialProof(socialProof: PsSocialProof) =
        SocialProof(socialProof.label, socialProof.icon, socialProof.url, socialProof.rounded)

    companion object
}
