/*
 * Provides the enter date view's input delegate, created from the layout host, and a factory that
 * maps a View to a DateSubtaskViewHolder.
 */
package com.twitter.aeromod.onboarding.core.enterdate.di.view

import android.view.View
import com.twitter.app.common.inject.view.ViewObjectGraph
import unnamed.ComposeResult
import unnamed.DateInputDelegate
import unnamed.DateSubtaskViewHolder
import unnamed.GraphAnnotation
import unnamed.ItemHost
import unnamed.Mapper2

@GraphAnnotation
interface EnterDateSubtaskViewObjectGraph : ViewObjectGraph {
    interface EnterDateViewModule {
            fun provideDateInputDelegate(provider: ItemHost): ComposeResult = DateInputDelegate.create(provider)

            /**
             * Wraps the holder's constructor as the mapper.
             */
            fun provideViewFactory(): Mapper2<View, DateSubtaskViewHolder> = Mapper2(::DateSubtaskViewHolder)
    }
}
