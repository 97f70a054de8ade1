package unnamed

/** Holds the type, label text resource and default image of an item. */
class ItemDescriptor2(val type: ReactionType, val labelTextResId: Int, val defaultImage: Int)
