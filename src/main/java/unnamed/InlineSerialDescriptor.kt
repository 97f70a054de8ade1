package unnamed

/**
 * Serial descriptor of an inline class. Two such descriptors are equal when their serial names,
 * type parameter descriptors and the names and kinds of their elements match.
 */
class InlineSerialDescriptor(
        name: String,
        generatedSerializer: u5i<*>,
) : kms(name, generatedSerializer, 1) {

    override val isInline: Boolean
        get() = true

    /**
     * Equality needs the other object to be an InlineSerialDescriptor too; elements compare by
     * serial name and kind only, so nested descriptors need not be equal themselves.
     */
    override fun equals(other: Any?): Boolean =
            other === this ||
                    (other is InlineSerialDescriptor &&
                            serialName == other.serialName &&
                            other.isInline &&
                            n().contentEquals(other.n()) &&
                            elementsCount == other.elementsCount &&
                            (0 until elementsCount).all {
                                val d1 = getElementDescriptor(it)
                                val d2 = other.getElementDescriptor(it)
                                d1.serialName == d2.serialName && d1.kind == d2.kind
                            })

    override fun hashCode(): Int = super.hashCode() * 31
}
