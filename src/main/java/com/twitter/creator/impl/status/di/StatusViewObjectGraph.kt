package com.twitter.creator.impl.status.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.creator.impl.status.StatusViewModel
import unnamed.ComponentIds
import unnamed.ContainerRefreshInfo
import unnamed.ContentViewFactory
import unnamed.GraphAnnotation
import unnamed.OnDemandContractDiskTelemetryViewModel
import unnamed.ScrimView
import unnamed.StatusViewDelegate
import unnamed.ViewBinderSpec
import unnamed.ViewModelKey
import unnamed.VisibilityCallbackSerializer
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface StatusViewObjectGraph : ViewObjectGraph {
    interface ViewModule {
        fun provideViewModel(factory: ContentViewFactory): OnDemandContractDiskTelemetryViewModel {
            return factory.create(ComponentIds.status)
        }

        fun provideViewDelegate(factory: StatusViewDelegate.ToolbarViewDelegateFactory): VisibilityCallbackSerializer<*, *> {
            // The factory's create is passed as a reference, so delegates are built when the
            // binder calls it, not when this provider runs.
            return createViewDelegateBinder(factory::create)
        }

        fun provideViewBinding(): ScrimView {
            val scope = ContainerRefreshInfo.ViewBinderScope
            val spec = ViewBinderSpec.BaseViewBinderSpec("Status")
            // The key ties StatusViewModel to the "Status" spec and the view binder scope.
            return ScrimView(ViewModelKey(StatusViewModel::class.java, ""), spec, scope)
        }
    }
}
