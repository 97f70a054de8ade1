/*
 * Declares the item graph for reply-count rows; its module exposes the container's item as a
 * ReplyCountItem.
 */
package com.twitter.timeline.itembinder.di

import com.twitter.ui.adapters.inject.ItemObjectGraph
import unnamed.GraphAnnotation
import unnamed.ItemContainer
import unnamed.ReplyCountItem

@GraphAnnotation
interface ConversationReplyCountObjectGraph : ItemObjectGraph {
    @GraphAnnotation.Builder
    interface ReplyCountItemOptions : ItemObjectGraph.Builder

  interface ReplyCountModule {
    /**
     * Throws ClassCastException when the container holds another item type.
     */
    fun provideReplyCountItem(item: ItemContainer): ReplyCountItem =
      item.getItem() as ReplyCountItem
  }
}
