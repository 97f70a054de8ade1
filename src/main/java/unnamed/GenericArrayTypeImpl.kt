/*
 * Describes an array type whose component is any reflective Type, naming it as the component's
 * name followed by [] and matching any GenericArrayType with an equal component.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

/** A [GenericArrayType] for the given element type. */
internal class GenericArrayTypeImpl(private val elementType: Type) : GenericArrayType, Type {
    override fun getGenericComponentType(): Type {
        return elementType
    }

    override fun getTypeName(): String {
        // For example, a component named java.util.List<java.lang.String> gives
        // java.util.List<java.lang.String>[].
        return elementType.typeName + "[]"
    }

    override fun toString(): String {
        return typeName
    }

    /**
     * Equality and hash both depend only on the component type, so they stay consistent with each
     * other.
     */
    override fun equals(other: Any?): Boolean {
        return other is GenericArrayType && genericComponentType == other.genericComponentType
    }

    override fun hashCode(): Int {
        return genericComponentType.hashCode()
    }
}
