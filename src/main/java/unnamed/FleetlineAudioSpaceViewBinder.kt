/*
 * Adapts CompactSpacebarFleetThread items to list rows. For each item it builds a fresh
 * FleetlineAudioSpaceItemViewModel through the factory and returns it in a map keyed by that
 * class. Each view holder inflates Layouts.audiospace into the parent without attaching it, and
 * the binder mappings and event listener go to a ViewBinderRegistry passed to the base adapter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import com.twitter.app.fleets.fleetline.item.audiospace.FleetlineAudioSpaceItemViewModel

class FleetlineAudioSpaceViewBinder(
    private val layoutInflater: LayoutInflater,
    viewBinderMappings: Map<ViewBinderKey, ComponentBinding<*, *>>,
    private val modelFactory: FleetlineAudioSpaceItemViewModel.Factory,
    viewProcessor: ViewEventListener
) : BindableListAdapter<CompactSpacebarFleetThread, FleetlineAudioSpaceViewBinder.Companion.AudioSpaceViewHolder>(
    CompactSpacebarFleetThread::class.java,
    ViewBinderRegistry(viewBinderMappings, viewProcessor)
) {
    override fun getViewModels(item: CompactSpacebarFleetThread, releaseCompletable: CompletableAction): Map<ViewModelKey, BaseViewModel> {
        val model = modelFactory.create(item)
        return MapBuilder.build(ViewModelKey(FleetlineAudioSpaceItemViewModel::class.java), model)
    }

    override fun createViewHolder(parent: ViewGroup): Companion.AudioSpaceViewHolder {
        return Companion.AudioSpaceViewHolder(parent, layoutInflater)
    }

    companion object {
        class AudioSpaceViewHolder(parent: ViewGroup, layoutInflater: LayoutInflater) :
            BindableViewHolder(layoutInflater.inflate(Layouts.audiospace, parent, false))
    }
}
