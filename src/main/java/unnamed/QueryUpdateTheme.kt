/*
 * Builds a community theme mutation from a community rest id and a theme, then turns the executed
 * mutation's result into the updated Community2 or throws an HttpRequestResultException.
 */
package unnamed

import com.twitter.async.http.HttpRequestResultException

class QueryUpdateTheme :
    RequestOperation<QueryUpdateTheme.UpdateThemeParams, Community2, CommunityPutThemeMutation>() {
    
    data class UpdateThemeParams(val communityRestId: String, val theme: BottomSheetType)
   
    override fun createRequest(
        args: UpdateThemeParams
    ): CommunityPutThemeMutation {
        return CommunityPutThemeMutation(args.communityRestId, args.theme)
    }
    
    override fun processResult(
        request: CommunityPutThemeMutation
    ): Community2 {
        // A failed result and a successful result with no data are both reported by the same
        // exception built from that result.
        if (!request.result.isSuccess) {
            throw HttpRequestResultException.fromResult(request.result)
        }
        val data = request.result.data
        if (data == null) {
            throw HttpRequestResultException.fromResult(request.result)
        }
        return data
    }
}
