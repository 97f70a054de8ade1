/*
 * Sets up the view side of the DM search page: one view binder spec and one config per search tab,
 * plus the parsed fragment arguments and a component-name tag on the page layout. Each tab's
 * config uses one string both as its view delegate name and as the name in its view model key.
 * bindComponentTag writes that same string as the tag for the tab, so the strings in these places
 * must change together. All four specs are built the same way from
 * SearchPageViewDelegate.Factory.create, and only the configs tell them apart.
 */
package com.twitter.app.dm.search.page

import androidx.fragment.app.Fragment
import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.BaseViewBinderSpec
import unnamed.ComponentIds
import unnamed.DataInjector
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.LayoutIds
import unnamed.SearchPageArgs
import unnamed.SearchPageViewDelegate
import unnamed.SearchTab
import unnamed.TagKeys
import unnamed.ViewBinderSpec
import unnamed.ViewDelegateName
import unnamed.ViewModelKey
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface DMSearchPageViewObjectGraph : ViewObjectGraph {
    interface ViewObjectFactories {
        // Tags the page view with the component name of the tab given in the fragment arguments.
        fun bindComponentTag(
            factory: DataInjector,
            fragmentArgs: SearchPageArgs
        ): ItemHost = factory.inject(LayoutIds.searchPageComponent) {
            // The when has no else branch and covers all four enum values, so adding a SearchTab
            // value stops this from compiling until that value gets a tag.
            val tag = when (fragmentArgs.tab) {
                SearchTab.All -> "DMSearchPageComponentAll"
                SearchTab.Messages -> "DMSearchPageComponentMessages"
                SearchTab.People -> "DMSearchPageComponentPeople"
                SearchTab.Groups -> "DMSearchPageComponentGroups"
            }
            it.setTag(TagKeys.componentName, tag)
        }

        /**
         * Throws if the fragment is null, through the !! operator, or if it has no arguments
         * bundle, through requireArguments, so this must run only once a fragment with arguments
         * exists.
         */
        fun getFragmentArgs(
            fragment: Fragment?
        ): SearchPageArgs = SearchPageArgs(fragment!!.requireArguments())

        /**
         * The factory is not called here, because createViewDelegateBinder receives its create
         * function as a reference.
         */
        fun createAllComponentSpec(
            factory: SearchPageViewDelegate.Factory
        ): ViewBinderSpec<*, *> = createViewDelegateBinder(factory::create)

        /**
         * The view model key pairs DMSearchPageViewModel with the tab's name, so the four configs
         * give four different keys under the same class.
         */
        fun allComponentConfig(): BaseViewBinderSpec =
            BaseViewBinderSpec(
                viewDelegatedName = ViewDelegateName.Named("DMSearchPageComponentAll"),
                viewModelKey = ViewModelKey(
                    DMSearchPageViewModel::class.java, "DMSearchPageComponentAll"
                ),
                viewBinderScope = ComponentIds.ViewBinderScopeInstance
            )

        fun createMessagesComponentSpec(
            factory: SearchPageViewDelegate.Factory
        ): ViewBinderSpec<*, *> = createViewDelegateBinder(factory::create)

        fun messagesComponentConfig(): BaseViewBinderSpec =
            BaseViewBinderSpec(
                viewDelegatedName = ViewDelegateName.Named("DMSearchPageComponentMessages"),
                viewModelKey = ViewModelKey(
                    DMSearchPageViewModel::class.java, "DMSearchPageComponentMessages"
                ),
                viewBinderScope = ComponentIds.ViewBinderScopeInstance
            )

        fun createGroupsComponentSpec(
            factory: SearchPageViewDelegate.Factory
        ): ViewBinderSpec<*, *> = createViewDelegateBinder(factory::create)

        fun groupsComponentConfig(): BaseViewBinderSpec =
            BaseViewBinderSpec(
                viewDelegatedName = ViewDelegateName.Named("DMSearchPageComponentGroups"),
                viewModelKey = ViewModelKey(
                    DMSearchPageViewModel::class.java, "DMSearchPageComponentGroups"
                ),
                viewBinderScope = ComponentIds.ViewBinderScopeInstance
            )

        fun createPeopleComponentSpec(
            factory: SearchPageViewDelegate.Factory
        ): ViewBinderSpec<*, *> = createViewDelegateBinder(factory::create)

        fun peopleComponentConfig(): BaseViewBinderSpec =
            BaseViewBinderSpec(
                viewDelegatedName = ViewDelegateName.Named("DMSearchPageComponentPeople"),
                viewModelKey = ViewModelKey(
                    DMSearchPageViewModel::class.java, "DMSearchPageComponentPeople"
                ),
                viewBinderScope = ComponentIds.ViewBinderScopeInstance
            )
    }
}
