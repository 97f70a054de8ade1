package unnamed

import com.twitter.rooms.ui.tab.tabItem.sectionHeader.SpacesTabSectionHeaderViewModel

interface SpacesTabSectionHeaderFactory {
    /**
     * Helpers to create the view delegate binder and the item factory for the section header.
     */
    fun createSectionHeaderRenderer(factory: SpacesTabSectionHeaderViewDelegate.Factory) =
        createViewDelegateBinder(factory::create)

    /**
     * Keyed by the view model class with an empty tag and a fixed spec name.
     */
    fun createSectionHeaderItemFactory() =
        AuthSettingsHolder(
            ViewModelKey(SpacesTabSectionHeaderViewModel::class.java, ""),
            ViewBinderSpec.BaseViewBinderSpec("SpacesTabSectionHeader"),
            ComponentIds.ViewBinderScopeInstance
        )
}
