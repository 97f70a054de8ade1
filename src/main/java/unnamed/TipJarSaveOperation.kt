/*
 * Saves one tip jar field for a fixed user. createRequest builds an update request from the Args
 * type and value, and parseResponse turns the finished request's result into either the
 * ConstantFunction0 object or an exception.
 */
package unnamed

import com.twitter.tipjar.TipJarFields
import com.twitter.util.user.UserIdentifier

class TipJarSaveOperation(private val userIdentifier: UserIdentifier) : RequestOperation1<TipJarSaveOperation.Args, ConstantFunction0, TipJarUpdateFieldRequest>() {
    override fun parseResponse(request: TipJarUpdateFieldRequest): ConstantFunction0 {
        val response = request.result
        // On failure, the exception message is the error list's text: response.error cast to
        // EntityList when it is present, otherwise a one-entry list wrapping response.errorCode.
        if (!response.success) {
            val error = response.error
            val errors: EntityList = if (error != null) {
                error as EntityList
            } else {
                EntityList(ErrorCode(response.errorCode))
            }
            throw IllegalStateException(errors.toString())
        }

        return ConstantFunction0
    }

    override fun createRequest(args: Args): TipJarUpdateFieldRequest {
        return TipJarUpdateFieldRequest(userIdentifier, args.value, args.type)
    }

    /**
     * Two Args are equal when both their type and their value match.
     */
    class Args(val type: TipJarFields, val value: String) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Args

            if (type != other.type) return false
            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + value.hashCode()
            return result
        }

        override fun toString(): String {
            return "Args(type=$type, value=$value)"
        }
    }
}
