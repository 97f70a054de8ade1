package unnamed

import com.twitter.util.user.UserIdentifier
import io.reactivex.Observable

/**
 * Responsible for making asynchronous requests for data for users.
 */
interface AsyncResultHandler<ARG : Any, RES : Any> {

    /**
     * Convenience for only receiving successful results.
     */
    fun observeResult(): Observable<RES>

    /**
     * Receive results from calls.
     */
    fun observeResults(): Observable<Result<RES>>

    /**
     * Attempt a request for a specific user given arguments
     */
    fun request(args: ARG, owner: UserIdentifier)

    /**
     * Given request arguments, cancel the relevant request.
     */
    fun cancel(args: ARG)

    /**
     * Accepts only Result.Success, and its value goes through ResultValues.from.
     */
    object ResultMapper {
        // JvmStatic lets Java call this as a static method on ResultMapper.
        @JvmStatic
        fun mapResult(result: Result.Success<*>): Any = extractValue(result)

        @JvmStatic
        private fun extractValue(it: Result.Success<*>): Any = ResultValues.from(it.value)
    }
}
