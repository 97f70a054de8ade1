/*
 * Parses a paged HTTP operation into a list result. After a successful parse, the slice info is
 * kept, so hasSliceInfo can then report whether a cursor for another page exists.
 */
package unnamed

abstract class BaseListRequest<Param, Item, Request : HttpApiOperation<Slice<out Item>, EntityList>> :
    RequestOperation<Param, Result8<List<Item>, EntityList>, Request>() {
    protected var sliceInfo: SliceInfo? = null
        private set
    fun hasSliceInfo(): Boolean {
        return sliceInfo?.cursor != null
    }

    override fun parseResponse(request: Request): Result8<List<Item>, EntityList> {
        val result: Result8<List<Item>, EntityList>
        if (request.response.success) {
            val slice = request.response.value
            sliceInfo = slice?.sliceInfo
            // A success with no slice yields an empty list, not a failure.
            result = Result8.success(slice?.items ?: emptyList())
        } else {
            val list = request.response.error
            // With no error list, one is built from the raw error code, so a failure always
            // carries an EntityList.
            result = Result8.failure(list ?: EntityList(ErrorCode(request.response.errorCode)))
        }
        return result
    }
}
