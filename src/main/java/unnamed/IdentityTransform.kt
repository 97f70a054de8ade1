/*
 * Transformer that hands back the very same input instance for any type.
 */
package unnamed

class IdentityTransform<T> : Transformer<T> {

    override fun transform(data: T): T = data
}
