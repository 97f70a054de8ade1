/*
 * Exposes a Menu's items as a lazy Sequence and a mutable iterator. The iterator reads the menu's
 * size and items live on every call.
 */
package unnamed

import android.view.Menu
import android.view.MenuItem

public fun Menu.asSequence(): Sequence<MenuItem> = object : Sequence<MenuItem> {
    override fun iterator(): Iterator<MenuItem> {
        return this@asSequence.menuItemIterator()
    }
}

public fun Menu.menuItemIterator(): Iterator<MenuItem> {
    class MenuItemIterator : MutableIterator<MenuItem> {
        private var index = 0

        override fun hasNext(): Boolean {
            return index < this@menuItemIterator.size()
        }

        override fun next(): MenuItem {
            return this@menuItemIterator.getItem(index++) ?: throw IndexOutOfBoundsException()
        }

        override fun remove() {
            // Steps the index back to the item that next last returned and removes it by id, so
            // the following next call does not skip an item.
            this@menuItemIterator.removeItem(this@menuItemIterator.getItem(--index).itemId)
        }
    }

    return MenuItemIterator()
}
