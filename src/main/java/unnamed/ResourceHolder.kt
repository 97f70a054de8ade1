package unnamed

import java.io.Closeable

/**
 * A [KeyedElement] that is also [Closeable].
 */
abstract class ResourceHolder : KeyedElement(), Closeable {

    /**
     * A key that matches [ResourceHolder] instances among elements found under the [KeyedElement] key.
     */
    companion object Key : SafeCastKey<KeyedElement, ResourceHolder>(
        KeyedElement,
        { it as? ResourceHolder }
    )

}
