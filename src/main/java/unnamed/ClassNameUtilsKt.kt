/*
 * Converts a Java Class into the type model: void and primitives to PrimitiveType objects, arrays
 * to ArrayType over their converted component, other classes to ClassName.
 */
package unnamed

import unnamed.PrimitiveType.BooleanType
import unnamed.PrimitiveType.ByteType
import unnamed.PrimitiveType.CharType
import unnamed.PrimitiveType.DoubleType
import unnamed.PrimitiveType.FloatType
import unnamed.PrimitiveType.IntType
import unnamed.PrimitiveType.LongType
import unnamed.PrimitiveType.ShortType
import unnamed.PrimitiveType.VoidType

/**
 * Throws for void, primitive and array classes, since typeNameOf returns a non-ClassName for
 * those.
 */
fun Class<*>.asClassName() = typeNameOf(this) as? ClassName
    ?: throw IllegalArgumentException("$name cannot be converted to `AstClassName`")

/**
 * Folds anonymous classes into their nearest named enclosing class: a.b.Outer$1 keeps the suffix
 * $1 and yields ClassName("a.b", "Outer$1"); named nested classes recurse on the enclosing class
 * and call nestedClass, and a name without a dot gets an empty package.
 */
private fun classNameOf(cls: Class<*>): ClassName {
    var nonAnon = cls
    var nestedName = ""
    while (nonAnon.isAnonymousClass) {
        val name = nonAnon.name.substring(nonAnon.name.lastIndexOf('$'))
        nestedName = name + nestedName
        nonAnon = nonAnon.enclosingClass
    }
    nestedName = nonAnon.simpleName + nestedName
    if (nonAnon.enclosingClass == null) {
        val dotIndex = nonAnon.name.lastIndexOf('.')
        val packageName = if (dotIndex != -1) nonAnon.name.substring(0, dotIndex) else ""
        return ClassName(packageName, nestedName)
    } else {
        val enclosingClassName = classNameOf(nonAnon.enclosingClass)
        return enclosingClassName.nestedClass(nestedName)
    }
}

fun typeNameOf(cls: Class<*>): AbstractDescribable {
    return when {
        // Checked first because Void.TYPE also reports isPrimitive as true.
        cls == Void.TYPE -> VoidType
        cls.isPrimitive -> when (cls.name) {
            BooleanType.toString() -> BooleanType
            ByteType.toString() -> ByteType
            ShortType.toString() -> ShortType
            IntType.toString() -> IntType
            LongType.toString() -> LongType
            CharType.toString() -> CharType
            FloatType.toString() -> FloatType
            DoubleType.toString() -> DoubleType
            else -> throw AssertionError()
        }
        cls.isArray -> ArrayType(typeNameOf(cls.componentType))
        else -> classNameOf(cls)
    }
}
