/*
 * Supplies the view-scoped objects for the top-articles timeline screen by adapting injected types
 * to the interfaces their consumers ask for. The menu controller and handler are handed out
 * unchanged under the two menu-callback interfaces. The fragment manager becomes a factory of
 * bottom-sheet binders, and the view delegate factory becomes a component binding. A fixed view
 * model config links TopArticleTimelineViewModel to its binder spec and retain strategy.
 */
package com.twitter.longform.articles.di.view

import androidx.fragment.app.FragmentManager
import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.longform.articles.TopArticleTimelineViewModel
import unnamed.ActivityMenuCallbacks
import unnamed.BottomSheetBinder
import unnamed.BottomSheetBinderImpl
import unnamed.ComponentBinding
import unnamed.DefaultContentViewProvider
import unnamed.DialogLayoutListener
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.Mapper
import unnamed.NavMenuCallbacks
import unnamed.RetainScopeStrategy
import unnamed.TopArticleTimelineViewDelegate
import unnamed.TopArticlesMenuController
import unnamed.TopArticlesMenuHandler
import unnamed.ViewBinderSpec
import unnamed.ViewHostFactory
import unnamed.ViewModelClassKey
import unnamed.ViewModelConfig
import unnamed.componentBindingOf

/**
 *  A dependency injection module for view-scoped objects of the [TopArticleTimelineActivity].
 */
@GraphAnnotation
interface TopArticleTimelineActivityViewObjectGraph : ViewObjectGraph {
    interface ViewModule {
        /**
         * The item host is created by the injected ViewHostFactory, fed the
         * DefaultContentViewProvider.
         */
        fun provideTimelineItemFactory(factory: ViewHostFactory): ItemHost {
            return factory.create(DefaultContentViewProvider)
        }

        fun provideNavConfig(navConfig: TopArticlesMenuController): NavMenuCallbacks {
            return navConfig
        }

        fun provideNavListener(navListener: TopArticlesMenuHandler): ActivityMenuCallbacks {
            return navListener
        }

        fun provideFragmentBinder(fragmentManager: FragmentManager): Mapper<DialogLayoutListener, BottomSheetBinder> {
            // Each mapped layout listener yields a new BottomSheetBinderImpl on the same fragment
            // manager. The listener must be non-null, because `!!` throws a NullPointerException
            // otherwise.
            return Mapper { layoutListener ->
                BottomSheetBinderImpl(
                    fragmentManager,
                    null,
                    layoutListener!!,
                    null
                )
            }
        }

        fun provideViewDelegateBinder(factory: TopArticleTimelineViewDelegate.Factory): ComponentBinding<*, *> {
            return componentBindingOf(factory::create)
        }

        fun provideTimelineViewConfig(): ViewModelConfig {
            val scopeStrategy = RetainScopeStrategy.MemoizedStrategy
            val props =
                ViewBinderSpec.BaseViewBinderSpec("TopArticleTimeline")
            // The class key, the "TopArticleTimeline" binder spec and MemoizedStrategy are all
            // constants, so each call builds the config from the same values.
            return ViewModelConfig(
                ViewModelClassKey(TopArticleTimelineViewModel::class.java, ""),
                props,
                scopeStrategy
            )
        }
    }
}
