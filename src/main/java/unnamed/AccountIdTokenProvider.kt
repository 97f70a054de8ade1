/*
 * Exposes the user's loaded token as the room title, caching it on success for synchronous reads;
 * leave clears the cache.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class AccountIdTokenProvider(
    private val tokenDataSource: TokenDataSource,
    private val userIdentifier: UserIdentifier
) : SpeakerRoomSource {

    private var cachedToken: String = ""

    override fun observeRoomTitle(): Single<String> =
        tokenDataSource.load(TokenRequest(userIdentifier))
            .map { it.token() }
            .doOnSuccess { cachedToken = it }

    override fun getRoomTitle(): String = cachedToken

    override fun leave() {
        cachedToken = ""
    }

    /**
     * True only after a successful load gave a non-empty token, and until leave is called.
     */
    override fun isSpeaking(): Boolean = cachedToken.isNotEmpty()
}
