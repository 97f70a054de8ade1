/*
 * Builds a string tag for each nested serialization element by joining the current parent tag with
 * the element's name through joinNames.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

internal abstract class NestedNameResolver : TaggedCoder<String>() {

    protected abstract fun joinNames(parentName: String, childName: String): String

    protected open fun getElementName(descriptor: SerialDescriptor, index: Int): String {
        return descriptor.getElementName(index)
    }

    final override fun SerialDescriptor.nestedTag(index: Int): String {
        return qualifyName(getElementName(this, index))
    }

    /**
     * Without a current tag, as for a top-level element, an empty parent name is passed to
     * joinNames.
     */
    protected fun qualifyName(nestedName: String): String {
        val prefix = currentTagOrNull()
        return joinNames(prefix ?: "", nestedName)
    }
}
