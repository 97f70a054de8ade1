package unnamed

import com.twitter.channels.crud.weaver.ListsCrudViewModel

/**
 * Provides the view model info and the view delegate binder for the lists CRUD screen.
 */
interface ListsCrudModule {

    /**
     * Pairs ListsCrudViewModel with the "ListsCrud" binder spec, scoped per view binder instance.
     */
    fun createViewModelInfo() = AuthSettingsHolder(
        viewModelKey = ViewModelKey(ListsCrudViewModel::class.java, ""),
        viewBinderSpec = ViewBinderSpecs.ViewBinderSpec("ListsCrud"),
        componentIds = ComponentIds.ViewBinderScopeInstance
    )

    /**
     * Each binder is built through factory::create.
     */
    fun createDelegateFactory(
        factory: ListsCrudViewDelegate.Factory
    ): ViewBinder7<*, *> = createViewDelegateBinder(factory::create)
}
