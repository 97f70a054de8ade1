/*
 * Asks PaymanService for super heart styles, sending the style names as one comma-joined value, so
 * ["a", "b"] goes out as "a,b", along with the idempotence headers.
 */
package unnamed

import tv.periscope.android.api.service.payman.PaymanService
import tv.periscope.android.api.service.payman.response.GetSuperHeartStylesResponse
import tv.periscope.chatman.api.IdempotenceHeaderMap

open class SuperHeartStylesRepository (private val paymanService: PaymanService) {
  fun getSuperHeartStyles(
    styles: List<String>,
    headerMap: IdempotenceHeaderMap
  ): io.reactivex.Observable<GetSuperHeartStylesResponse> {
    return paymanService
      .getSuperHeartStyles(styles.joinToString(","), headerMap.getHeaderMap())
  }
}
