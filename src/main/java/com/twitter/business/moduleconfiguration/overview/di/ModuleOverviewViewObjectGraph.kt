/*
 * Supplies the module overview screen's view-level bindings. A type registry maps each
 * ModuleListItem subclass to its binder, and the item adapter is built from it. That adapter, the
 * collection provider, the intent relay, the fragment manager, the result sink and an event
 * publisher of ModuleOverviewIntent all go into ModuleOverviewViewDelegate. A ViewBinderSpec keys
 * the screen to ModuleOverviewViewModel, and the content view comes from the OVERVIEW host config.
 */
package com.twitter.business.moduleconfiguration.overview.di

import androidx.fragment.app.FragmentManager
import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.business.moduleconfiguration.overview.ModuleOverviewViewModel
import unnamed.BusinessInfoContentViewLauncher
import unnamed.CollectionProvider
import unnamed.CompletableAction
import unnamed.ComponentIds
import unnamed.ConfigureButtonItemBinder
import unnamed.ContentViewProvider
import unnamed.ContentViewProviderFactory
import unnamed.EventPublisher
import unnamed.GraphAnnotation
import unnamed.ItemAdapter
import unnamed.ModuleListItem
import unnamed.ModuleOverviewIntent
import unnamed.ModuleOverviewIntentRelay
import unnamed.ModuleOverviewViewDelegate
import unnamed.ModuleRowItemBinder
import unnamed.MutableTypeRegistry
import unnamed.ResultSink
import unnamed.TypeRegistry
import unnamed.ViewBinder
import unnamed.ViewBinderSpec
import unnamed.ViewHostConfigs
import unnamed.ViewModelKey
import unnamed.ViewRetentionPolicy
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface ModuleOverviewViewObjectGraph : ViewObjectGraph {
  interface ViewModule {
    fun provideViewConfig(): ViewBinderSpec {
      return ViewBinderSpec(
        ViewModelKey(ModuleOverviewViewModel::class.java, ""),
        ComponentIds.Named("ModuleOverview"),
        ViewRetentionPolicy.Default
      )
    }

    /**
     * The collaborators are passed by position, so their order must match the
     * ModuleOverviewViewDelegate constructor; the parameter named listIntentDispatcher is the
     * ModuleOverviewIntentRelay.
     */
    fun provideViewDelegate(
      configureBusinessInfoScreenLauncher: BusinessInfoContentViewLauncher,
      collectionProvider: CollectionProvider,
      itemAdapter: ItemAdapter<ModuleListItem>,
      listIntentDispatcher: ModuleOverviewIntentRelay,
      supportFragmentManager: FragmentManager,
      activityFinisher: ResultSink,
      navigatorEvents: EventPublisher<ModuleOverviewIntent>
    ): ViewBinder<*, *> {
      return createViewDelegateBinder {
        ModuleOverviewViewDelegate(
          it,
          configureBusinessInfoScreenLauncher,
          collectionProvider,
          itemAdapter,
          listIntentDispatcher,
          supportFragmentManager,
          activityFinisher,
          navigatorEvents
        )
      }
    }

    /**
     * Builds the adapter from the collection provider and the registry below; this is the
     * ItemAdapter<ModuleListItem> that provideViewDelegate consumes.
     */
    fun provideItemAdapter(
      viewBinderDirectory: MutableTypeRegistry<ModuleListItem>,
      collectionProvider: CollectionProvider,
      releaseCompletable: CompletableAction
    ): ItemAdapter<ModuleListItem> {
      return ItemAdapter(collectionProvider, viewBinderDirectory, releaseCompletable)
    }

    /**
     * Only two item types get binders: ToggleModuleItem rows use ModuleRowItemBinder and
     * ConfigureModuleItem uses ConfigureButtonItemBinder. Any other ModuleListItem subtype has no
     * entry in this map.
     */
    fun provideViewBinderDirectory(
      moduleRowItemBinder: ModuleRowItemBinder,
      configureButtonItemBinder: ConfigureButtonItemBinder
    ): MutableTypeRegistry<ModuleListItem> {
      return TypeRegistry(
        mapOf(
          ModuleListItem.ToggleModuleItem::class.java to moduleRowItemBinder,
          ModuleListItem.ConfigureModuleItem::class.java to configureButtonItemBinder
        )
      )
    }

    fun provideContentViewProvider(
      contentViewProviderFactory: ContentViewProviderFactory
    ): ContentViewProvider {
      return contentViewProviderFactory.create(ViewHostConfigs.OVERVIEW)
    }
  }
}
