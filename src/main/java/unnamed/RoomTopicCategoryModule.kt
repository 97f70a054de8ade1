/*
 * Supplies the room topic category pieces: an item spec that wraps the given binder, a view
 * binding that builds delegates through the factory, and a descriptor that ties the view model
 * class to a serialization id.
 */
package unnamed

import com.twitter.rooms.ui.topics.browsing.RoomTopicCategoryViewModel

interface RoomTopicCategoryModule {

    fun createItemBinder(itemBinder: ItemBinder): DmSearchAdapterSpec<RoomTopicCategoryItem> =
        RoomTopicCategoryItemSpec(itemBinder)

    /**
     * Each view handed to the binder becomes a delegate through factory.create.
     */
    fun createViewDelegateBinding(
        factory: RoomTopicCategoryViewDelegate.Factory
    ): ComponentBinding<*, *> = createViewDelegateBinder { factory.create(it) }

    /**
     * The serialization id is the fixed name RoomTopicCategory.
     */
    fun createItemDescriptor(): AuthSettingsHolder = AuthSettingsHolder(
            scopeType = ItemScopeInstance(RoomTopicCategoryViewModel::class.java, ""),
            serializationId = ViewBinderSpec.BaseViewBinderSpec("RoomTopicCategory"),
            viewModelStrategy = ComponentIds2.ViewBinderScopeInstance,
    )
}
