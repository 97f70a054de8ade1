package unnamed

import com.twitter.channels.crud.weaver.ListBannerViewModel
import io.reactivex.subjects.PublishSubject

/**
 * Weaver definitions for the list banner.
 */
interface ListBannerDefinitions {
    fun createBannerEventSubject(): PublishSubject<ListBannerEvent> = PublishSubject.create()

    /**
     * Returns a binder that creates a [ListBannerViewDelegate] with the given factory.
     */
    fun bindListBannerView(factory: ListBannerViewDelegate.Factory): ViewBinder7<*, *> {
        // Passes factory::create as a function reference; the factory is not invoked here.
        return createViewDelegateBinder(factory::create)
    }

    fun listBannerBinding(): AuthSettingsHolder {
        val scope = ComponentIds.ViewBinderScopeInstance
        // Keys ListBannerViewModel with an empty name and binds it to the ListBanner spec in the
        // view binder scope.
        return AuthSettingsHolder(
            ViewModelKey(ListBannerViewModel::class.java, ""),
            ViewBinderSpec.BaseViewBinderSpec("ListBanner"),
            scope
        )
    }
}
