package unnamed

/**
 * Who a space is narrowed to. Default and None are open spaces; Narrow and Narrowcast reach a
 * chosen audience; SuperFollowersOnly, Gifting and Marker are the paid kinds; Unknown is a space
 * whose kind was not read.
 */
sealed class NarrowCastSpaceType {
    object Default : NarrowCastSpaceType()
    object None : NarrowCastSpaceType()
    object Narrow : NarrowCastSpaceType()
    object Narrowcast : NarrowCastSpaceType()
    object SuperFollowersOnly : NarrowCastSpaceType()
    object Gifting : NarrowCastSpaceType()
    object Marker : NarrowCastSpaceType()
    object Unknown : NarrowCastSpaceType()
}
