package unnamed

import com.twitter.util.user.UserIdentifier

/**
 * Each method wraps its arguments in the matching source's args type and returns that source's
 * result unchanged.
 */
internal class StrikeRepository(
    private val strikeByIdDataSource: UserScopedFetcher,
    private val bitcoinExchangeRateDataSource: UserIdentifierRequestFactory,
    private val initiateStrikeTipDataSource: AddCreditsOperation,
    private val sendStrikeTipQuickReplyDataSource: TipEmoteRequestHandler
) : StrikeApi {

    override fun getStrikeById(id: String): AsyncResult<FetchResult> {
        return strikeByIdDataSource.execute(UserScopedFetcher.FetchArgs(id))
    }

    override fun sendStrikeTipQuickReply(tipId: String, emote: String): AsyncResult<ConstantFunction> {
        return sendStrikeTipQuickReplyDataSource.execute(TipEmoteRequestHandler.TipEmoteArgs(tipId, emote))
    }

    /**
     * Not an override, so callers need this concrete type rather than StrikeApi.
     */
    fun initiateStrikeTip(userIdentifier: UserIdentifier, amount: Int, note: String): AsyncResult<SubscriptionResult> {
        return initiateStrikeTipDataSource.execute(AddCreditsOperation.RequestArgs(userIdentifier, amount, note))
    }
}
