package unnamed

import android.view.View

/**
 * Defines a function for rendering data in a binder.
 *
 * @param Item Item type
 */
interface ItemRenderer<Item> {

    /**
     * The binder is its own type so a renderer can hand out its binding logic through getBinder()
     * apart from getName().
     */
    interface ItemBinder<Item> {

        /**
         * Binds an [Item] to a [View] using whichever binding strategy is provided by
         * the implementation class.
         *
         * @param view The view to bind the item to.
         * @param item The item to bind to a view.
         */
        fun bind(view: View, item: Item)
    }

    /**
     * Returns the [ItemBinder] in charge of binding [Item]s to [View]s using
     * whichever binding strategy is provided by the implementation class.
     */
    fun getBinder(): ItemBinder<Item>

    /**
     * Gets the name of the renderer.
     */
    fun getName(): String
}
