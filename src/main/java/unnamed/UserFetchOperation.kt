/*
 * Creates one SafetyModeSettingsMutation per call from the stored user and the given arguments,
 * then returns its typed result or throws.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class UserFetchOperation constructor (private val userIdentifier: UserIdentifier)
    : RequestOperation<SequencedValue, ConstantFunction, SafetyModeSettingsMutation>() {

    override fun createRequest(args: SequencedValue): SafetyModeSettingsMutation =
        SafetyModeSettingsMutation(userIdentifier, args)

    override fun extractResult(request: SafetyModeSettingsMutation): ConstantFunction {
        val response = request.getResult()
        val result = response.result
        if (result != null) {
            // The unchecked cast throws ClassCastException if the result is of another type.
            return result as ConstantFunction
        }

        // Uses the response's own error when there is one; otherwise it builds one from the HTTP
        // status code and throws it as an IllegalStateException.
        val errors = (response.error ?: EntityList(ErrorCode(response.statusCode)))
        throw IllegalStateException(errors.toString())
    }
}
