/*
 * Supplies the DM search screen's toolbar pieces: the inflated view, its binding into the host
 * toolbar, menu and navigate-up callbacks, height config and view binders. Every interface method
 * forwards to the matching function in DMSearchToolbarDefaults and passes itself, so an
 * implementer can override one piece and keep the rest. Inflation comes first, since bindToolbar
 * takes the inflated view and hands it to the ViewTreeBinder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.ActionBar
import com.twitter.app.dm.search.DMSearchToolbarViewModel
import com.twitter.app.dm.search.modular.DMModularSearchToolbarViewModel

/**
 * Toolbar setup for the DM search screen, with default implementations.
 */
interface DMSearchToolbarContract {
    object DMSearchToolbarDefaults {
        fun inflateToolbarView(contract: DMSearchToolbarContract, inflater: LayoutInflater): View {
            // Inflates with a null parent and attachToRoot false, so the view comes back
            // unattached; bindToolbar later attaches it as the toolbar's custom view.
            return inflater.inflate(LayoutIds23.toolbar_view, null, false)
        }

        fun bindToolbar(
                contract: DMSearchToolbarContract,
                component: ToolbarHost,
                toolbarView: View,
                factory: ViewTreeBinder
        ): Any {
            // The work happens in the init block, so binding runs as soon as this call creates the
            // returned object; the object declares no members of its own.
            return object {
                init {
                    // The custom view fills the toolbar in both directions before factory.bindView
                    // runs on it.
                    component.toolbar.setCustomView(toolbarView, ActionBar.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                    ))

                    factory.bindView(toolbarView)
                }
            }
        }

        fun createNavCallbacks(contract: DMSearchToolbarContract): NavMenuCallbacks {
            return object : NavMenuCallbacks {
                override fun onPrepareOptionsMenu(navComponent: ToolbarHost): Int {
                    return 2
                }

                override fun onCreateOptionsMenu(navComponent: ToolbarHost, menu: Menu): Boolean {
                    return true
                }
            }
        }

        fun createActivityMenuCallbacks(contract: DMSearchToolbarContract, activityFinisher: ResultSink): ActivityMenuCallbacks {
            return object : ActivityMenuCallbacks {
                override fun onNavigateUp() {
                    // Runs the interface's default navigate-up handling, then cancels the result
                    // sink.
                    super.onNavigateUp()
                    activityFinisher.cancel()
                }
            }
        }

        fun createHeightConfig(contract: DMSearchToolbarContract): HeightState = HeightState(4)
        fun createToolbarDelegateBinder(
                contract: DMSearchToolbarContract,
                factory: SearchToolbarDelegateFactory
        ): ComponentBinding<*, *> {
            return createViewDelegateBinder(factory::create)
        }

        fun createToolbarViewBinder(
                contract: DMSearchToolbarContract
        ): AuthSettingsHolder<*> {
            // The feature flag picks which toolbar view model class keys the binder; the binder
            // name and scope are the same in both branches.
            return if (DmFeatureFlags.isInboxSearchModularResultsEnabled()) AuthSettingsHolder(
                    ViewModelKey(
                            DMModularSearchToolbarViewModel::class.java,
                            ""
                    ),
                    ViewBinderSpec("DMToolbarViewBinder"),
                    ComponentIds.VIEW_BINDER_SCOPE_INSTANCE
            ) else AuthSettingsHolder(
                    ViewModelKey(
                            DMSearchToolbarViewModel::class.java,
                            ""
                    ),
                    ViewBinderSpec("DMToolbarViewBinder"),
                    ComponentIds.VIEW_BINDER_SCOPE_INSTANCE
            )
        }
    }

    fun inflateToolbarView(inflater: LayoutInflater): View = DMSearchToolbarDefaults.inflateToolbarView(this, inflater)
    fun bindToolbar(
            component: ToolbarHost,
            toolbarView: View,
            factory: ViewTreeBinder
    ): Any = DMSearchToolbarDefaults.bindToolbar(this, component, toolbarView, factory)

    fun createNavCallbacks(): NavMenuCallbacks = DMSearchToolbarDefaults.createNavCallbacks(this)
    fun createActivityMenuCallbacks(activityFinisher: ResultSink): ActivityMenuCallbacks = DMSearchToolbarDefaults.createActivityMenuCallbacks(this, activityFinisher)
    /**
     * Declared nullable so overrides may return null; the default never does.
     */
    fun createHeightConfig(): HeightState? = DMSearchToolbarDefaults.createHeightConfig(this)

    /**
     * Also nullable in the signature but non-null by default; the default wraps factory.create as
     * a view delegate binder.
     */
    fun createToolbarDelegateBinder(factory: SearchToolbarDelegateFactory): ComponentBinding<*, *>? = DMSearchToolbarDefaults.createToolbarDelegateBinder(this, factory)
    fun createToolbarViewBinder(): AuthSettingsHolder<*> = DMSearchToolbarDefaults.createToolbarViewBinder(this)
}
