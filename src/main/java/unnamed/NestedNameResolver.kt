package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Builds the name of the current element by joining it onto its parent's name.
 */
abstract class NestedNameResolver : TaggedValueDecoder<String>() {
    protected abstract fun joinName(parentName: String, childName: String): String

    protected open fun getElementName(desc: SerialDescriptor, index: Int): String = desc.getElementName(index)

    /**
     * Final, so every element tag passes through joinName.
     */
    final override fun elementTag(desc: SerialDescriptor, index: Int): String =
        resolveNestedName(getElementName(desc, index))

    protected fun resolveNestedName(nestedName: String): String {
        // At the root there is no current tag, so an empty parent name is joined.
        val parentName = currentTagOrNull() ?: ""
        return joinName(parentName, nestedName)
    }
}
