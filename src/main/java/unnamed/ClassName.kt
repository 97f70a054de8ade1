package unnamed

import java.lang.annotation.Annotation
import kotlin.reflect.KClass

/**
 * Identifies a resolved class [ClassName]
 *
 * @property packageName The name of the package in which this class is defined.
 * @property enclosingClassName The enclosing class, or null if there is none in which this class is
 *     defined.
 * @property simpleName The simple name of this class.
 */
data class ClassName constructor(
    private val packageName: String,
    private val simpleName : String,
    private val enclosingClassName: ClassName?) : AbstractDescribable(), FeatureConstants {

    /**
     * Builds a top-level class with no enclosing class.
     */
    constructor(packageName: String, simpleName: String) : this(packageName, simpleName, null)

    private val enclosingClassRef: FeatureConstants? = enclosingClassName

    /** The fully qualified name, including the package in which this class is declared. */
    private val qualifiedName: Lazy<String> = lazy {
        (if (getPackageName().isEmpty()) "" else getPackageName() + ".") + getCanonicalName()
    }

    /** The name after the package, including the enclosing classes. */
    private val canonicalName : Lazy<String> = lazy {
        // Recurses up the enclosing chain. For example, Outer enclosing Inner gives "Outer.Inner".
        if (getEnclosingClassName() != null) {
            getEnclosingClassName()!!.getCanonicalName() + "." + getSimpleName()
        } else {
            getSimpleName()
        }
    }

    /** The name of this class. */
    override fun render(defaultRenderer: ValueRenderer<Any>, singleLine: Boolean): String
        = getQualifiedName()

    /** Returns the enclosing class, or null if it is a top-level class. */
    fun getEnclosingClassName(): ClassName? = enclosingClassName

    /** The package name. */
    fun getPackageName(): String = packageName

    /** The fully qualified name, including the package name. */
    fun getQualifiedName(): String = qualifiedName.value

    /**
     * Computed once on first use. With package "a.b" the qualified name is "a.b.Outer.Inner"; with
     * an empty package it has no leading dot.
     */
    fun getCanonicalName(): String = canonicalName.value

    fun getSimpleName(): String = simpleName

    /** Returns a new [ClassName] instance for the specified `name` as a nested class of this class */
    fun nestedClass(name: String): ClassName {
        // Keeps this package and nests under this instance, so the canonical name becomes this
        // name plus "." plus name.
        return copy(simpleName = name, enclosingClassName = this)
    }

    /** Returns a new [ClassName] instance for the specified `name` as a top level class in this package */
    fun topLevelClass(name: String): ClassName {
        // Keeps the package but drops any enclosing class.
        return copy(simpleName = name, enclosingClassName = null)
    }

    /**
     * Returns a new [ClassName] instance with transformed simple names.
     *
     * This can be used to transform names based on the class hierarchy without knowing the fully
     * qualified name.
     */
    fun transformSimpleNames(separator: String, transformer: (String) -> String): ClassName {
        // Flattens the chain, outermost first, into one top-level name. For example, Outer/Inner
        // with "_" and an identity transformer gives top-level "Outer_Inner" in the same package.
        val transformedSimpleName = transformer(collectNames(this).joinToString(separator))
        return topLevelClass(transformedSimpleName)
    }

    companion object {
        private val ERROR = ClassName("error", "error")
        private val OBJECT = asClassName(Any::class.java)
        private val NAMED_TYPE = asClassName(Unit::class.java)
        private val ANNOTATION = asClassName(Annotation::class.java)
        private val ENUM = asClassName(Enum::class.java)
        private val STRING: ClassName = asClassName(String::class.java)
        private val K_CLASS: ClassName = asClassName(KClass::class.java)
        private val CLASS: ClassName = asClassName(Class::class.java)
        private val SET: ClassName = asClassName(Set::class.java)
        private val MAP: ClassName = asClassName(Map::class.java)
        private val SHORT: ClassName = asClassName(java.lang.Short::class.java)
        private val INT: ClassName = asClassName(java.lang.Integer::class.java)
        private val LONG: ClassName = asClassName(java.lang.Long::class.java)
        private val FLOAT: ClassName = asClassName(java.lang.Float::class.java)
        private val DOUBLE: ClassName = asClassName(java.lang.Double::class.java)
        private val CHAR: ClassName = asClassName(java.lang.Character::class.java)
        private val BOOLEAN: ClassName = asClassName(java.lang.Boolean::class.java)
        private val BYTE: ClassName = asClassName(java.lang.Byte::class.java)
        private val VOID: ClassName = asClassName(Void::class.java)

        /**
         * Yields names outermost first; the enclosing names are emitted before this simple name.
         */
        private fun collectNames(className: ClassName): Sequence<String> {
            val enclosingNames = className.getEnclosingClassName()?.let { collectNames(it) }
            return (enclosingNames ?: emptySequence<String>()) + className.simpleName
        }
    }
}
