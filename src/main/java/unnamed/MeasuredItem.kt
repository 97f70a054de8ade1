/*
 * Reports an item's position and size, and can be reset or given input.
 */
package unnamed

interface MeasuredItem<T> {

    fun getPosition(): Int

    fun getHeight(): Int

    fun getWidth(): Int

    fun getSize(): Size3 = Size3.of(getWidth(), getHeight())

    fun reset()

    fun accept(input: T)
}
