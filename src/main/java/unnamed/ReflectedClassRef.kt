/*
 * Wraps a Java class as an EntryClassProvider. Equality and hash use only the class, so moduleName
 * never separates instances.
 */
package unnamed

class ReflectedClassRef(private val jClass: Class<*>, private val moduleName: String) : EntryClassProvider {
    override val clazz: Class<*>
        get() = jClass

    override fun equals(other: Any?): Boolean = other is ReflectedClassRef && clazz == other.clazz

    override fun hashCode(): Int = clazz.hashCode()

    override fun toString(): String = "$clazz (Kotlin reflection is not available)"
}
