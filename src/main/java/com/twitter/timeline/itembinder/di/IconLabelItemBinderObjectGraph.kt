/*
 * Declares the item graph for icon-label rows: its module wraps RichTextViewBinder's factory in a
 * view-delegate binder and exposes the container's item as an IconLabelItem.
 */
package com.twitter.timeline.itembinder.di

import com.twitter.ui.adapters.inject.ItemObjectGraph
import unnamed.GraphAnnotation
import unnamed.IconLabelItem
import unnamed.ItemContainer
import unnamed.RichTextViewBinder
import unnamed.createViewDelegateBinder

@GraphAnnotation
interface IconLabelItemBinderObjectGraph : ItemObjectGraph {
    @GraphAnnotation.Builder
    interface IconLabelItemOptions : ItemObjectGraph.Builder

  interface IconLabelModule {
    fun providesViewDelegateBinding(
      delegateFactory: RichTextViewBinder.Factory
    ) = createViewDelegateBinder(delegateFactory::create)

    /**
     * Throws ClassCastException when the container holds another item type.
     */
    fun provideIconLabelItem(item: ItemContainer): IconLabelItem =
      item.getItem() as IconLabelItem
  }
}
