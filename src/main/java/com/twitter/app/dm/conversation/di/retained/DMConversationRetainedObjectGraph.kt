/*
 * Builds the retained conversation dependencies from the screen's arguments bundle. The bundle is
 * wrapped as intent args. Those args yield the message args and an optional conversation key. The
 * key then decides which item data source is made. Without a key, the source always loads an empty
 * collection. With a key, account rows read from the schema are mapped to timeline items and
 * wrapped in a list collection.
 */
package com.twitter.app.dm.conversation.di.retained

import com.twitter.app.legacy.list.di.TwitterListRetainedObjectGraph
import com.twitter.database.schema.TwitterSchema
import unnamed.AccountInfo
import unnamed.AutoGraph
import unnamed.ConversationIntentArgs
import unnamed.ConversationKey
import unnamed.ConversationMessageArgs
import unnamed.ConvoSnapshotParams
import unnamed.DataSource
import unnamed.ItemCollection
import unnamed.ListItemCollection
import unnamed.MapperRegistry
import unnamed.ReactiveListQuery
import unnamed.RetainedArgs
import unnamed.Single
import unnamed.TimelineItem
import unnamed.wrapSingleWithConfigurator

@AutoGraph
interface DMConversationRetainedObjectGraph : TwitterListRetainedObjectGraph {

    interface BindingDeclarations {

        /**
         * Message args start blank, and an id is copied only when the intent carries a real one;
         * for example, an intent id of 42 ends up set on the args.
         */
        fun provideConversationMessageArgs(intentArgs: ConversationIntentArgs): ConversationMessageArgs {
            return ConversationMessageArgs()
                .also { messageArgs ->
                    val messageId = intentArgs.getMessageId()
                    // -1 means no message to jump to
                    if (messageId != -1L) {
                        messageArgs.setMessageId(messageId)
                    }
                }
        }

        fun provideIntentArgs(retainedArgs: RetainedArgs): ConversationIntentArgs {
            return ConversationIntentArgs.wrapBundle(retainedArgs.arguments)
        }

        /**
         * Null when the intent has no conversation id, and that null is what sends the items
         * hydrator to its empty source.
         */
        fun provideConversationKey(intentArgs: ConversationIntentArgs): ConversationKey? {
            return intentArgs.getConversationId()?.let { ConversationKey(it) }
        }

        fun provideConversationItemsHydrator(
            twitterSchema: TwitterSchema,
            convoKey: ConversationKey?
        ): DataSource<ConvoSnapshotParams, ItemCollection<TimelineItem>> {
            return if (convoKey == null) {
                // Without a conversation there is nothing to load
                object : DataSource<ConvoSnapshotParams, ItemCollection<TimelineItem>> {
                    override fun load(args: ConvoSnapshotParams): Single<ItemCollection<TimelineItem>> =
                        Single.just(ItemCollection.empty())
                }
            } else {
                // A mapper from account info state to timeline items must be registered; if the
                // lookup returns null, building this source throws instead of falling back to
                // empty.
                val hydratorTransformer = MapperRegistry.find(
                    AccountInfo.AccountInfoState::class.java,
                    TimelineItem::class.java
                ) ?: throw IllegalArgumentException("Missing hydrator for conversation items")

                val provider = AccountInfo::class.java
                    .let { twitterSchema.getSource(it).getReader() }

                // The query is scoped to the conversation key, and the loaded list is wrapped as a
                // ListItemCollection, so both branches return the same ItemCollection type.
                ReactiveListQuery(provider, hydratorTransformer)
                    .let { wrapSingleWithConfigurator(it, convoKey) }
                    .map { items: List<TimelineItem> -> ListItemCollection(items) }
            }
        }
    }
}
