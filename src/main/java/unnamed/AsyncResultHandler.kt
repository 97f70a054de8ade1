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
    fun observeResults(): Observable<Result3<RES>>

    /**
     * Attempt a request for a specific user given arguments
     */
    fun request(args: ARG, owner: UserIdentifier)

    /**
     * Given request arguments, cancel the relevant request.
     */
    fun cancel(args: ARG)

    /**
     * Accepts only a Result3.Result, and gives its value.
     */
    object ResultMapper {
        // JvmStatic lets Java call this as a static method on ResultMapper.
        @JvmStatic
        fun mapResult(result: Result3.Result<*>): Any = extractValue(result)

        @JvmStatic
        private fun extractValue(it: Result3.Result<*>): Any = it.result as Any
    }
}
