/*
 * Binds nullable space share content, adding nothing to its base.
 */
package unnamed

class SpaceShareItemBinder(itemBinder: ItemBinderFactory) : BaseItemBinder<SpaceShareContent?>(itemBinder)
