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
    fun observeState(): io.reactivex.a<AudienceType> {
        return io.reactivex.a.never()
    }

    fun setDelegate(delegate: LiveUserStateDelegate) {}

    fun clear() {}

    fun onResume() {}

    fun setObservable(observable: io.reactivex.a<AudienceType>) {}

    fun attachToGroup(view: ViewGroup) {}
}
