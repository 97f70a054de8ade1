/*
 * Exposes a stream of Long counts tied to one PsUser.
 */
package unnamed

import io.reactivex.Observable
import tv.periscope.android.api.PsUser

interface UserCountSource {
    fun observeUserCount(user: PsUser): Observable<Long>
}
