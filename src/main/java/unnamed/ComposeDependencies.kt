/*
 * Collects the Activity, optional Fragment, context, graph host and a deferred StoreProvider that
 * Compose code needs, usually built from a host View through fromView. The StoreProvider is not
 * looked up at construction but only when viewModelFactory is read, which walks from the view to
 * its graph host and reads the retained ComposeViewModelSubgraph.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import dagger.Lazy

class ComposeDependencies(
    val activity: Activity,
    val fragment: Fragment?,
    private val viewModelFactoryDaggerLazy: Lazy<StoreProvider>,
) {
    companion object {
        private fun viewModelFactoryFor(view: View): StoreProvider {
            // requireNotNull throws IllegalArgumentException with this message when the view has
            // no graph host.
            val injector = requireNotNull(view.findObjectGraphHost()) {
                "Compose must be used inside an IsInjected subclass, like InjectedFragmentActivity, InjectedFragment, etc."
            }
            return injector
                .getRetainedSubgraph(ComposeViewModelSubgraph::class.java)
                .state
        }

        fun fromView(view: View): ComposeDependencies {
            val activity = view.context.findActivity()
                ?: error(
                    "Could not find an Activity based on the provided Context. " +
                        "Please use the ComposeTwitterDependenciesProvider(composeTwitterDependencies, content) composable to be able to provide the required dependencies manually.",
                )
            // findFragment throws for a view not placed under any fragment; runCatching turns that
            // into a null fragment so activity-hosted views still work.
            val fragment = view.runCatching { findFragment<Fragment>() }.getOrNull()
            return ComposeDependencies(
                activity = activity,
                fragment = fragment,
                viewModelFactoryDaggerLazy = Lazy {
                    // Runs only when get is called, so a missing graph host fails at that read,
                    // not in fromView.
                    viewModelFactoryFor(view)
                },
            )
        }
    }

    /**
     * Falls back to the activity when there is no fragment or the fragment returns a null context.
     */
    val context: Context = fragment?.getContext() ?: activity
    val injector: GraphHost = fragment?.let { cast<GraphHost>(it) } ?: cast<GraphHost>(activity)

    /**
     * Calls get on every read; with the Lazy built by fromView that repeats the graph lookup each
     * time.
     */
    val viewModelFactory get() = viewModelFactoryDaggerLazy.get()
}
