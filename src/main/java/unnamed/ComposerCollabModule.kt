/*
 * Supplies default bindings for the composer collab screen: a view delegate binder built from the
 * factory's create method, and a ViewModelDefinition for ComposerCollabViewModel.
 */
package unnamed

import com.twitter.composer.collab.ComposerCollabViewModel

interface ComposerCollabModule {
    fun createViewDelegateProvider(
        factory: ComposerCollabViewDelegate.Factory
    ): ViewDelegateBinder3<*, *> {
        return createViewDelegateBinder(factory::create)
    }

    fun createViewModelDefinition(): ViewModelDefinition {
        return ViewModelDefinition(
            ViewModelKey(ComposerCollabViewModel::class.java, ""),
            ViewModelName.Named("ComposerCollab"),
            ViewModelMode.Default
        )
    }
}
