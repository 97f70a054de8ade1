/*
 * Wires a business-info screen. The constructor attaches the adapter to the info list. render
 * applies each model state to the status bar color and to the item provider. handleEffect turns
 * navigation effects into navigator calls.
 */
package unnamed

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class BusinessInfoPresenter(
    private val rootView: View,
    private val infoAdapter: InfoAdapter,
    private val navigator: Navigator<*>,
    private val activity: Activity,
    private val infoItemCollectionProvider: InfoItemCollectionProvider
) : ViewDelegate<ModelWrapper, Any, NavigationEvent6> {
    interface Factory {
        fun create(rootView: View): BusinessInfoPresenter
    }

    /**
     * Attaches the adapter once, at construction; later renders only submit new items and never
     * reassign it.
     */
    init {
        rootView.findViewById<RecyclerView>(R.id.info_list).adapter = infoAdapter
    }

    // State updates
    override fun render(state: ModelWrapper) {
        // Set status bar color
        activity.window.statusBarColor =
            ContextCompat.getColor(rootView.context, state.model.colorRes)

        infoItemCollectionProvider.submit(
            Event.Builder()
                .setItems(state.model.items)
                .build()
        )
    }

    // Effects
    override fun handleEffect(effect: NavigationEvent6) {
        // Each of the two effect kinds goes straight to the navigator, and the presenter keeps no
        // state of its own.
        when (effect) {
            is NavigationEvent6.Navigate -> navigator.navigate(effect.args)
            is NavigationEvent6.Dismiss -> navigator.dismiss()
        }
    }
}
