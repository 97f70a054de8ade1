/*
 * Builds the request handle for a user's followed-topics page query, adding the owner's username
 * as screen_name only when it is non-null.
 */
package unnamed

import javax.inject.Provider

class UserFollowedTopicsQueryProvider(
    private val args: ProfileOwnerArgs
) : Provider<ServiceHandle> {
    override fun get(): ServiceHandle {
        val paramsRequest = ParamsRequest.Builder()
            .setKey("user_followed_topics_page_by_screen_name_query")
            .setFieldNames("user_result", "result", "page_response")

        args.ownerUsername?.let { paramsRequest.putExtra("screen_name", it) }

        return paramsRequest.build()
    }
}
