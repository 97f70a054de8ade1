/*
 * Declares an abstract list base whose subclasses must supply size and removal by index.
 */
package unnamed

import java.util.AbstractList

abstract class AbstractIndexedList<E> protected constructor() : AbstractList<E>() {
    abstract override val size: Int

    abstract override fun removeAt(index: Int): E
}
