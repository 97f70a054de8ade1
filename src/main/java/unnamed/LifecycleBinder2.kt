/*
 * Default helpers that locate a host's event providers and tie their streams to a release signal.
 * Lookup tries the fragment first and falls back to the activity. Each observe method takes one
 * stream from the provider and wraps it with scopeTo on the given CompletableAction.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment

interface LifecycleBinder2 {

    fun findHasObservable(activity: Activity, fragment: Fragment?): ItemSourceProvider2? {
        // cast gives a nullable result. A null fragment, or one that is not a provider, falls
        // through to the activity, and the method returns null if neither matches.
        return fragment?.cast<ItemSourceProvider2>()
                ?: activity.cast<ItemSourceProvider2>()
    }

    fun findHasMenuEventObservable(activity: Activity, fragment: Fragment?): MenuEventSourceProvider {
        // Unlike findHasObservable, the activity result is asserted with !!. A host where neither
        // side provides menu events throws NullPointerException here.
        return fragment?.cast<MenuEventSourceProvider>()
                ?: activity.cast<MenuEventSourceProvider>()!!
    }

    fun observeActivityResultUntilReleased(hasObservable: ItemSourceProvider2, releaseCompletable: CompletableAction): EventSource<ActivityResult> {
        // Activity results stop with releaseCompletable through scopeTo. The lifecycle, key, state
        // and menu methods below follow the same pattern.
        return hasObservable.getActivityResultSource().scopeTo(releaseCompletable )
    }

    fun observeLifecycleEventUntilReleased(hasObservable: ItemSourceProvider2, releaseCompletable: CompletableAction): EventSource<HostLifecycleEvent> {
        return hasObservable.getLifecycleEventSource().scopeTo(releaseCompletable )
    }

    fun observeKeyEventUntilReleased(hasObservable: ItemSourceProvider2,
                                     releaseCompletable: CompletableAction): EventSource<KeyEventSource> {
        return hasObservable.getKeyEventSource().scopeTo(releaseCompletable )
    }

    fun observeStateEventUntilReleased(hasObservable: ItemSourceProvider2,
                                       releaseCompletable: CompletableAction): EventSource<HostStateEvent> {
        return hasObservable.getStateEventSource().scopeTo(releaseCompletable )
    }

    fun observeMenuEventUntilReleased(hasMenuEventObservable: MenuEventSourceProvider,
                                      releaseCompletable: CompletableAction): EventSource<MenuEvent> {
        return hasMenuEventObservable.getMenuEventSource().scopeTo(releaseCompletable )
    }
}
