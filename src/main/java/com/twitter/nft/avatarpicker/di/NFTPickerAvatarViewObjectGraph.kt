/*
 * Wires the avatar picker's view scope. The injected factory builds the view model for the
 * AvatarPicker spec. A binder creates the NftPickerViewDelegate for NFTPickerAvatarViewModel
 * through the delegate factory. A config ties that view model class to a binder spec named after
 * the activity.
 */
package com.twitter.nft.avatarpicker.di

import com.twitter.app.common.inject.view.ViewObjectGraph
import com.twitter.nft.avatarpicker.NFTPickerAvatarViewModel
import unnamed.AuthSettingsHolder
import unnamed.ComponentIds
import unnamed.DataInjector
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.NftPickerViewDelegate
import unnamed.ViewBinder7
import unnamed.ViewBinderSpec
import unnamed.ViewModelKey
import unnamed.ViewSpecs
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface NFTPickerAvatarViewObjectGraph : ViewObjectGraph {
    interface Bindings {
        fun provideViewModel(
            factory: DataInjector
        ): ItemHost =
            factory.create(ViewSpecs.AvatarPicker)

        fun provideViewDelegate(
            factory: NftPickerViewDelegate.Factory
        ): ViewBinder7<*, *> =
            createViewDelegateBinder<NFTPickerAvatarViewModel, NftPickerViewDelegate>(
                factory::create
            )

        /**
         * The view model key pairs the class with an empty string, and the binder spec uses the
         * literal NFTPickerAvatarActivity.
         */
        fun provideViewConfig(): AuthSettingsHolder =
            AuthSettingsHolder(
                ViewModelKey(NFTPickerAvatarViewModel::class.java, ""),
                ViewBinderSpec.Base("NFTPickerAvatarActivity"),
                ComponentIds.ViewBinderScopeInstance
            )
    }
}
