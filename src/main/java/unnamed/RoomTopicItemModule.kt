/*
 * Supplies the static factories that wire a room topic list item. They build an adapter factory
 * around the item binder, a view delegate binder from the view factory's create method, and a view
 * model binding keyed to RoomTopicViewModel.
 */
package unnamed

import com.twitter.rooms.ui.topics.item.RoomTopicViewModel

interface RoomTopicItemModule {
    object RoomTopicItemFactories{
        @JvmStatic
        fun createAdapter(module: RoomTopicItemModule, itemBinder: RoomTopicItemViewComponent) : AdapterFactory<RoomTopicItem> {
            return ItemBinderAdapterFactory(itemBinder)
        }
        @JvmStatic
        fun createDelegate(module: RoomTopicItemModule, factory: RoomTopicItemViewFactory) = createViewDelegateBinder(factory::create)

        @JvmStatic
        fun createItemDefinition(module: RoomTopicItemModule): ViewModelBinding {
            // MemoizedStrategy is chosen here, and the binder spec is named RoomTopic.
            return ViewModelBinding(
                ProviderInfo(RoomTopicViewModel::class.java, ""),
                ViewBinderSpec.BaseViewBinderSpec("RoomTopic"),
                ViewModelStrategy.MemoizedStrategy
            )
        }
    }
}
