/*
 * Abstract mutable set base over AbstractSet; subclasses must supply size.
 */
package unnamed

import java.util.AbstractSet

abstract class CountedSet<E> protected constructor() : AbstractSet<E>(), MutableSet<E> {
  abstract override val size: Int
}
