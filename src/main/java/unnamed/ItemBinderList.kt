package unnamed

/**
 * Maps an object of type <Item> to a list of relevant ItemViewBinders.
 */
interface ItemBinderList<Item> : Mapper<Item, List<ItemViewBinder<Item>>>
