/*
 * Turns tab selections on a TabLayout into an Observable of FilterSelected events; each
 * subscription adds its own listener and removes it when disposed.
 */
package unnamed

import com.google.android.material.tabs.TabLayout
import io.reactivex.Observable

// Emits the participant filter stored as the tag of each newly selected tab.
fun TabLayout.filterSelected(
): Observable<ParticipantFilterViewGroupState.FilterSelected> = Observable.create { emitter ->
    val listener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Null tabs, or tags that aren't a ParticipantFilter, emit nothing.
            val filter = tab?.tag as? ParticipantFilter
            filter?.let { emitter.onNext(ParticipantFilterViewGroupState.FilterSelected(it)) }
        }

        // Reselecting the current tab emits no event.
        override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        override fun onTabReselected(tab: TabLayout.Tab?) = Unit
    }
    this.addOnTabSelectedListener(listener)
    emitter.setCancellable {
        this.removeOnTabSelectedListener(listener)
    }
}
