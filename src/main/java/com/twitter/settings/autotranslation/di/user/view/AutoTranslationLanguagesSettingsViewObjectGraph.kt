/*
 * Wires the view layer of the auto-translation languages page. The single LocalizedLanguageAdapter
 * is wrapped in a CarouselDirectory, which feeds a TileItemProvider together with the
 * AdapterProvider and ReleaseCompletable. All of these, plus the activity finisher, go into the
 * LanguagesViewDelegateBinder that provideViewDelegate returns. The view model comes from the
 * factory under AutoTranslationLanguagesKey, while provideItemConfig separately names
 * AutoTranslationExcludeLanguageViewModel with a memoized strategy.
 */
package com.twitter.settings.autotranslation.di.user.view

import com.twitter.app.legacy.di.TwitterFragmentActivityViewObjectGraph
import com.twitter.settings.autotranslation.languages.AutoTranslationExcludeLanguageViewModel
import unnamed.ActivityFinisher
import unnamed.AdapterProvider
import unnamed.AutoTranslationLanguagesKey
import unnamed.CarouselDirectory
import unnamed.GraphAnnotation
import unnamed.LanguageItem
import unnamed.LanguagesViewDelegateBinder
import unnamed.LocalizedLanguageAdapter
import unnamed.ReleaseCompletable
import unnamed.SingleBinderCarouselDirectory
import unnamed.TileItemProvider
import unnamed.ViewBinder
import unnamed.ViewBinderSpec
import unnamed.ViewModelConfig
import unnamed.ViewModelFactory
import unnamed.ViewModelHandle
import unnamed.ViewModelKey
import unnamed.ViewModelStrategy
import unnamed.createViewDelegateBinder

/**
 * View object graph for the Auto-Translation Language settings page.
 */

@GraphAnnotation
interface AutoTranslationLanguagesSettingsViewObjectGraph : TwitterFragmentActivityViewObjectGraph {

    interface ViewModule {

        /**
         * Every LanguageItem is bound by the same adapter, since the directory holds just one
         * binder.
         */
        fun provideCarouselDirectory(
            carouselItemViewBinder: LocalizedLanguageAdapter
        ): CarouselDirectory<LanguageItem> {
            return SingleBinderCarouselDirectory(carouselItemViewBinder)
        }

        /**
         * Combines the item source and the binder directory from provideCarouselDirectory into the
         * adapter handed to provideViewDelegate.
         */
        fun provideAdapter(
            collectionProvider: AdapterProvider<LanguageItem>,
            viewBinderDirectory: CarouselDirectory<LanguageItem>,
            releaseCompletable: ReleaseCompletable
        ): TileItemProvider<LanguageItem> {
            return TileItemProvider(
                collectionProvider = collectionProvider,
                viewBinderDirectory = viewBinderDirectory,
                releaseCompletable = releaseCompletable
            )
        }

        fun provideViewModel(
            factory: ViewModelFactory
        ): ViewModelHandle =
            factory.create(AutoTranslationLanguagesKey)

        /**
         * The binder is built through createViewDelegateBinder, and the lambda's argument is
         * passed first, ahead of the injected collaborators.
         */
        fun provideViewDelegate(
            activity: ActivityFinisher,
            controller: CarouselDirectory<LanguageItem>,
            provider: AdapterProvider<LanguageItem>,
            adapter: TileItemProvider<LanguageItem>,
            localizedLanguageItemBinder: LocalizedLanguageAdapter,
            releaseCompletable: ReleaseCompletable
        ): ViewBinder<*, *> = createViewDelegateBinder {
            LanguagesViewDelegateBinder(
                it,
                activity,
                controller,
                provider,
                adapter,
                localizedLanguageItemBinder,
                releaseCompletable
            )
        }

        /**
         * Pairs a memoized strategy and a base binder spec with a key for
         * AutoTranslationExcludeLanguageViewModel.
         */
        fun provideItemConfig(): ViewModelConfig =
            ViewModelConfig(
                viewModelStrategy = ViewModelStrategy.Memoized,
                viewBinderSpec = ViewBinderSpec.Base("AutoTranslationLanguageSettings"),
                viewModelKey = ViewModelKey(AutoTranslationExcludeLanguageViewModel::class.java, "")
            )
    }
}
