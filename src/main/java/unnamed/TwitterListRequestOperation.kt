/*
 * Fetches a list by user id and list id, then maps the response to a TwitterList or an error
 * EntityList.
 */
package unnamed

import com.twitter.util.user.UserIdentifier

class TwitterListRequestOperation : RequestOperation<ListDetailParams, Result<TwitterList, EntityList>, FetchTwitterListRequest>() {
    override fun buildRequest(args: ListDetailParams): FetchTwitterListRequest {
        val userIdentifier = UserIdentifier.a(args.userId)
        // The request takes the list id as text, so the numeric id is converted here.
        return FetchTwitterListRequest(userIdentifier, args.listId.toString())
    }

    override fun parseResponse(request: FetchTwitterListRequest): Result<TwitterList, EntityList> {
        val response = request.result
        // Success is read from the response's own flag, unlike the user-show operation, which
        // calls isLoadValid().
        return if (response.success) {
            Result.success(response.responseObject!!.toTwitterList())
        } else {
            Result.error(response.error ?: EntityList(ErrorCode(response.errorCode)))
        }
    }
}
