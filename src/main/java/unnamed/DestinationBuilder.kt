/*
 * Builder base holding an optional destination; withDestination sets it and returns this as B for
 * chaining.
 */
package unnamed

abstract class DestinationBuilder<E : Any, B : DestinationBuilder<E, B>>(
  protected var destination: SerializableBase? = null
) : Builder<E>() {

  fun withDestination(destination: SerializableBase?): B {
    this.destination = destination
    return this as B
  }

}
