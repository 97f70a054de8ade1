/*
 * Describes which ViewModelBinder class to build and under what name, and turns that into a
 * ViewBinderKey. The private constructor means only the three nested kinds exist: Base and Stub
 * fix the binder class to the two Weaver delegate binders and need a name, while Custom takes any
 * class and allows a null name. Each kind compares equal only to its own kind.
 */
package unnamed

import com.twitter.app.arch.base.WeaverViewDelegateBinder
import com.twitter.app.arch.base.WeaverViewStubDelegateBinder

/**
 * Encapsulates all of the parameters needed to create a [ViewModelBinder].
 */
abstract class ViewBinderSpec private constructor(
    private val binderClass: Class<out ViewModelBinder<*, *>>,
    private val name: String?
) {
    /**
     * The identifier [String] for this specification.
     */
    abstract fun getName(): String?

    /**
     * The [Class] object that needs to be constructed.
     */
    open fun getBinderClass(): Class<out ViewModelBinder<*, *>> {
        return binderClass
    }

    /**
     * Convenience method for creating a [ViewBinderKey].
     */
    fun toKey(): ViewBinderKey {
        // A null name becomes the empty string in the key.
        return ViewBinderKey(getBinderClass(), getName() ?: "")
    }

    internal class BaseViewBinderSpec(private val name: String) :
            ViewBinderSpec(WeaverViewDelegateBinder::class.java, name) {
        override fun getName(): String {
            return name
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A Stub spec with the same name is never equal, since only Base specs pass this
            // check.
            if (other !is BaseViewBinderSpec) return false
            return getName() == other.getName()
        }

        override fun hashCode(): Int {
            return getName().hashCode()
        }

        override fun toString(): String {
            return "Base(named=${getName()})"
        }
    }

    internal class StubViewBinderSpec(private val name: String) :
            ViewBinderSpec(WeaverViewStubDelegateBinder::class.java, name) {
        override fun getName(): String {
            return name
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StubViewBinderSpec) return false
            return getName() == other.getName()
        }

        override fun hashCode(): Int {
            return getName().hashCode()
        }

        override fun toString(): String {
            return "Stub(named=${getName()})"
        }
    }

    internal class CustomViewBinderSpec(
        private val clazz: Class<out ViewModelBinder<*, *>>,
        private val name: String?
    ) : ViewBinderSpec(clazz, name) {
        /**
         * Overrides getBinderClass so the key uses this spec's own class, which is the same one
         * handed to the base constructor.
         */
        override fun getBinderClass(): Class<out ViewModelBinder<*, *>> {
            return clazz
        }

        override fun getName(): String? {
            return name
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CustomViewBinderSpec) return false
            if (getBinderClass() != other.getBinderClass()) return false
            return getName() == other.getName()
        }

        override fun hashCode(): Int {
            var result = getBinderClass().hashCode()
            // Combines class and name hashes as 31 * classHash + nameHash, with 0 for a null name,
            // so equal specs share a hash.
            result = 31 * result + (getName()?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Custom(clazz=${getBinderClass()}, named=${getName()})"
        }
    }

    internal companion object {
        /**
         * Creates a custom spec from the given [ViewBinderKey].
         */
        fun create(viewBinderKey: ViewBinderKey): ViewBinderSpec {
            // Always builds a Custom spec, even for a key whose class is one of the Weaver
            // binders, so the result never equals a Base or Stub spec.
            return CustomViewBinderSpec(
                cast(viewBinderKey.clazz),
                viewBinderKey.named
            )
        }
    }
}
