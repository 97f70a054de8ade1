/*
 * Declares a same-type mapping: transform returns a value of its input's type.
 */
package unnamed

interface Transformer<T> {
    fun transform(data: T): T
}
