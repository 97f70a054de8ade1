/*
 * Supplies two default binders for a link module: one that builds a renderer around each inflated
 * view with the given effect handler, and one that selects view-model states by class.
 */
package unnamed

import android.view.View

import com.twitter.business.moduledisplay.linkmodule.LinkModuleViewModel

public interface LinkModuleDelegate {
    public fun createViewFactory(linkModuleEffectHandler: NoOpEffectHandler2): ViewBinder7<*, *> {
        return createViewDelegateBinder { view: View ->
            SliceRenderer(view, linkModuleEffectHandler)
        }
    }

    public fun createStateBinder(viewModel: LinkModuleViewModel): ViewBinder7<*, *> {
        // Binds only states that are not loading
        return ViewStubBinders.bindByClass(LinkModuleViewModel::class.java) { !it.loading }
    }
}
