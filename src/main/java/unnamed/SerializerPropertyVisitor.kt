/*
 * Maps each visited declaration to an accessor bound to the container. Descriptors get a
 * DescriptorAccessor; properties get one of six accessor classes chosen by mutability and by how
 * many of getter and setter are present.
 */
package unnamed

internal open class SerializerPropertyVisitor constructor(
    private val container: DeclarationContainer
) : PropertyVisitor<Accessor<*>, Unit>() {

    override fun visitDescriptor(descriptor: DescriptorWithBuilder, data: Unit): Accessor<*> =
            DescriptorAccessor(container, descriptor)

    override fun visitProperty(descriptor: DeclaredProperty, data: Unit): Accessor<*> {
        // Both getter and setter present gives 2, neither gives 0.
        val numDelegates = (if (descriptor.getter != null) 1 else 0) + (if (descriptor.setter != null) 1 else 0)
        // A mutable property with only a getter, for example, becomes MutableAccessor1; a
        // read-only one with both becomes Accessor2.
        return when {
            descriptor.isMutable -> {
                when (numDelegates) {
                    0 -> MutableAccessor0(container, descriptor)
                    1 -> MutableAccessor1(container, descriptor)
                    2 -> MutableAccessor2(container, descriptor)
                    else -> null
                }
            }
            else -> {
                when (numDelegates) {
                    0 -> Accessor0(container, descriptor)
                    1 -> Accessor1(container, descriptor)
                    2 -> Accessor2(container, descriptor)
                    else -> null
                }
            }
        } ?: throw UnsupportedPropertyException("Unsupported property: $descriptor")
    }
}
