package unnamed

import com.twitter.async.http.HttpRequestResultException

/**
 * A Base Requests that returns pages which can be sliced.
 *
 * @param <Param>   The Param to use while making the requests.
 * @param <Item>    The Item return in the response.
 * @param <Request> The actual [MediaResponse2] Request
 */
abstract class PagedListRequest<Param, Item, Request : MediaResponse2<JsonParser<out Item>?, RequestError>> : BaseRequest<Param, List<Item>, Request>() {

    protected var cursor: SliceInfo? = null
        private set

    override fun parseResponse(request: Request): List<Item> {
        // A failed result throws before cursor is assigned, so the previous cursor is kept.
        if (!request.result.success) {
            throw HttpRequestResultException.fromResult(request.result)
        }
        // Null data sets cursor to null and returns an empty list.
        cursor = request.result.data?.getSliceInfo()
        return request.result.data?.getItems() ?: emptyList()
    }
}
