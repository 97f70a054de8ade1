/*
 * Provides default bindings for the edit-pronouns screen: a view binder built from the delegate
 * factory's create method, and a view model config for EditPronounsViewModel.
 */
package unnamed

import com.twitter.app.profiles.edit.EditPronounsViewModel

interface ProfileEditPronounsComponent {

    fun bindViewDelegate(factory: EditPronounsViewDelegate.Factory): ComponentBinding<*, *> =
        ViewBinders.fromFactory(factory::create)

    /**
     * A new config is built on every read, pairing the view model class with the EditPronouns
     * binder spec and the default scope.
     */
    val createViewModelConfig: ViewModelConfig
        get() = ViewModelConfig(
            ProviderInfo(EditPronounsViewModel::class.java, ""),
            ViewBinderSpecs.BaseViewBinderSpec("EditPronouns"),
            ViewModelScopes.Default
        )
}
