/*
 * Supplies the redirect screen's view-level bindings: a ViewBinderSpec keyed to
 * ModuleOverviewRedirectViewModel, a binder that builds ModuleOverviewRedirectViewDelegate, and a
 * content view provider for the REDIRECT host config. The delegate receives the result sink
 * together with launchers for the professional conversion flow and the module overview screen.
 */
package com.twitter.business.moduleconfiguration.overview.deeplink.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.business.moduleconfiguration.overview.deeplink.ModuleOverviewRedirectViewModel
import unnamed.ComponentIds
import unnamed.ContentViewProvider
import unnamed.ContentViewProviderFactory
import unnamed.GraphAnnotation
import unnamed.ModuleOverviewRedirectViewDelegate
import unnamed.ModuleOverviewScreenLauncher
import unnamed.ProfessionalConversionFlowLauncher
import unnamed.ResultSink
import unnamed.ViewBinder
import unnamed.ViewBinderSpec
import unnamed.ViewHostConfigs
import unnamed.ViewModelKey
import unnamed.ViewRetentionPolicy
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface ModuleOverviewRedirectViewObjectGraph : ViewObjectGraph {
  interface ViewModule {
    fun provideViewConfig(): ViewBinderSpec {
      // Pairs the view model class with the component named ModuleOverviewRedirect and the default
      // retention policy.
      return ViewBinderSpec(
        ViewModelKey(ModuleOverviewRedirectViewModel::class.java, ""),
        ComponentIds.Named("ModuleOverviewRedirect"),
        ViewRetentionPolicy.Default
      )
    }

    fun provideViewDelegate(
      activityFinisher: ResultSink,
      professionalConversionFlowLauncher: ProfessionalConversionFlowLauncher,
      moduleOverviewScreenLauncher: ModuleOverviewScreenLauncher
    ): ViewBinder<*, *> {
      // The lambda's argument goes first, ahead of the injected sink and launchers, which are
      // passed by position.
      return createViewDelegateBinder {
        ModuleOverviewRedirectViewDelegate(
          it,
          activityFinisher,
          professionalConversionFlowLauncher,
          moduleOverviewScreenLauncher
        )
      }
    }

    fun provideContentViewProvider(
      contentViewProviderFactory: ContentViewProviderFactory
    ): ContentViewProvider {
      // Only the host config differs from the overview graph's provider, which passes OVERVIEW.
      return contentViewProviderFactory.create(ViewHostConfigs.REDIRECT)
    }
  }
}
