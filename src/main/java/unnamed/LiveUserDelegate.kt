/*
 * Defines callbacks for binding and observing a live user. Each has an empty default, so
 * implementers override only the ones they use, and NO_OP keeps every default.
 */
package unnamed

import android.view.ViewGroup
import tv.periscope.android.api.PsUser

interface LiveUserDelegate {

    companion object {
        @JvmField
        val NO_OP: LiveUserDelegate = object : LiveUserDelegate {}
    }

    fun bindUser(user: PsUser) {}

    /**
     * Defaults to an observable that never emits.
     */
    fun observeState(): io.reactivex.Observable<AudienceType> {
        return io.reactivex.Observable.never()
    }

    fun setDelegate(delegate: LiveUserStateDelegate) {}

    fun clear() {}

    fun onResume() {}

    fun setObservable(observable: io.reactivex.Observable<AudienceType>) {}

    fun attachToGroup(view: ViewGroup) {}
}
