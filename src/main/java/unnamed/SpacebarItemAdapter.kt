/*
 * Binds SpacebarFleetThread items to views inflated from the spacebar fleet thread layout, passing
 * the given builder to the base binder.
 */
package unnamed

import com.twitter.app.fleets.fleetline.item.spacebar.SpacebarItemObjectGraph

class SpacebarItemAdapter(
    builder: SpacebarItemObjectGraph.Builder
) : ViewHolderBinder2<SpacebarFleetThread>(
    SpacebarFleetThread::class.java,
    builder,
    ViewHolderBinder2.layoutFactory(R.layout.spacebar_fleet_thread_item)
)
