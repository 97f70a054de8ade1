/*
 * Models the JVM primitive types plus void as a closed set of singletons, each rendering as its
 * lowercase keyword.
 */
package unnamed

sealed class PrimitiveType(private val typeName: String) : AbstractDescribable() {
    object BooleanType : PrimitiveType("boolean")
    object ByteType : PrimitiveType("byte")
    object ShortType : PrimitiveType("short")
    object IntType : PrimitiveType("int")
    object LongType : PrimitiveType("long")
    object CharType : PrimitiveType("char")
    object FloatType : PrimitiveType("float")
    object DoubleType : PrimitiveType("double")
    object VoidType : PrimitiveType("void")

    /**
     * Ignores both the renderer and the single-line flag and returns the stored name, e.g. IntType
     * renders as int.
     */
    override fun render(defaultRenderer: ValueRenderer<Any>, singleLine: Boolean): String = typeName
}
