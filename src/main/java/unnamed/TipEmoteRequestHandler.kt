/*
 * Builds a SendStrikeTipQuickReplyRequest from the tip id and emote in Args for the user given at
 * construction. Every finished request maps to the single ConstantFunction.INSTANCE, so callers
 * get no data from the response.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class TipEmoteRequestHandler(
    private val userIdentifier: UserIdentifier
) : RequestOperation<TipEmoteRequestHandler.Args, ConstantFunction, SendStrikeTipQuickReplyRequest>() {

    override fun toRequest(args: Args): SendStrikeTipQuickReplyRequest {
        return SendStrikeTipQuickReplyRequest(
            userIdentifier,
            args.tipId,
            args.emote
        )
    }

    override fun toResponse(request: SendStrikeTipQuickReplyRequest): ConstantFunction {
        return ConstantFunction.INSTANCE
    }

    data class Args(
        val tipId: String,
        val emote: String
    )
}
