/*
 * Implements StrikeApi by wrapping each call's arguments in the matching data source's argument
 * type and returning that source's Single unchanged.
 */
package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Single

internal class StrikeRepository(
    private val strikeByIdDataSource: UserScopedFetcher,
    private val bitcoinExchangeRateDataSource: UserIdentifierRequestFactory,
    private val initiateStrikeTipDataSource: AddCreditsOperation,
    private val sendStrikeTipQuickReplyDataSource: TipEmoteRequestHandler
) : StrikeApi {

    override fun getStrikeById(id: String): Single<FetchResult> {
        return strikeByIdDataSource.execute(UserScopedFetcher.FetchArgs(id))
    }

    override fun sendStrikeTipQuickReply(tipId: String, emote: String): Single<ConstantFunction> {
        return sendStrikeTipQuickReplyDataSource.execute(TipEmoteRequestHandler.TipEmoteArgs(tipId, emote))
    }

    /**
     * Not an override, so callers need a StrikeRepository rather than a StrikeApi reference to
     * reach it.
     */
    fun initiateStrikeTip(userIdentifier: UserIdentifier, amount: Int, note: String): Single<SubscriptionResult> {
        return initiateStrikeTipDataSource.execute(AddCreditsOperation.RequestArgs(userIdentifier, amount, note))
    }
}
