/*
 * View-scope graph for the send sheet: it exposes the sheet's back-navigation component and a
 * module that supplies the content view and the view model binding for TipJarSendSheetViewModel.
 */
package com.twitter.tipjar.implementation.send.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.tipjar.implementation.send.TipJarSendSheetViewModel
import unnamed.AuthSettingsHolder
import unnamed.BackNavigationHandler
import unnamed.ComponentIds
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.TipJarContentViewProvider
import unnamed.ViewBinderSpec
import unnamed.ViewModelKey

@GraphAnnotation
interface TipJarSendSheetViewObjectGraph : ViewObjectGraph{

    fun getSheetComponent(): BackNavigationHandler

    interface ViewModule {

        /**
         * The provider object passed in is returned unchanged, so the ItemHost binding and the
         * provider are the same instance.
         */
        fun provideContentView(contentViewProvider: TipJarContentViewProvider): ItemHost = contentViewProvider

        fun provideViewModelConfig(): AuthSettingsHolder {
            val scope = ComponentIds.ViewBinderScopeInstance
            val spec = ViewBinderSpec.BaseViewBinderSpec("TipJarSendSheet")
            // The key for TipJarSendSheetViewModel is paired with the TipJarSendSheet spec and the
            // shared binder scope instance.
            return AuthSettingsHolder(ViewModelKey(TipJarSendSheetViewModel::class.java, ""), spec, scope)
        }
    }

}
