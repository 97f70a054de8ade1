/*
 * Adapts SafetyModeSettingsRequest to RequestOperation. createRequest ignores its argument and
 * binds the stored user. getResponse executes the request and returns the result or throws.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class UserIdentifierRequestFactory2(private val userIdentifier: UserIdentifier) : 
    RequestOperation<ConstantFunction, SequencedValue, SafetyModeSettingsRequest>() {
    override fun createRequest(args: ConstantFunction): SafetyModeSettingsRequest =
        SafetyModeSettingsRequest(userIdentifier)

    override fun getResponse(request: SafetyModeSettingsRequest): SequencedValue {
        val operation = request.execute()
        // A null result throws, with the operation's error, or else its status code, as the
        // message.
        return operation.result
            ?: throw IllegalStateException((operation.error ?: EntityList(ErrorCode(operation.statusCode))).toString())
    }
}
