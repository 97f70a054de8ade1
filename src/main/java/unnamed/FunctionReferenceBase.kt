/*
 * Represents a reference to a function by its arity, optional bound receiver, owner class, name,
 * signature and packed flags, and defines equality, hashing and rendering over exactly those
 * values.
 */
package unnamed

import java.io.Serializable
import kotlin.jvm.internal.CallableReference

open class FunctionReferenceBase(override val arity: Int, @JvmField protected val receiver: Any?, private val owner: Class<*>?, private val name: String, private val signature: String, flags: Int) : ArityFunction, Serializable {

    // The lowest bit of the packed flags marks a top-level callable; the remaining bits are kept shifted down.
    private val isTopLevel: Boolean = (flags and 1) == 1
    /**
     * Example: flags 5 (binary 101) gives isTopLevel true and stored flags 2.
     */
    private val flags: Int = flags shr 1

    /**
     * Unbound references get CallableReference.NO_RECEIVER as their receiver, so two unbound
     * references to the same function can compare equal.
     */
    constructor(arity: Int, owner: Class<*>?, name: String, signature: String, flags: Int) : this(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags) {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (!(other is FunctionReferenceBase)) {
            return false
        }
        val functionBase: FunctionReferenceBase = other as FunctionReferenceBase
        // Equality requires every field to match, including the receiver, so the same function
        // bound to two different receivers is unequal.
        return !(isTopLevel != functionBase.isTopLevel || arity != functionBase.arity || flags != functionBase.flags || receiver != functionBase.receiver || owner != functionBase.owner || name != functionBase.name || signature != functionBase.signature)
    }

    override fun hashCode(): Int {
        val hashCode: Int = (if (receiver != null) receiver.hashCode() else 0) * 31 + if (owner != null) owner.hashCode() else 0
        // Each field that equals compares is folded in with multiplier 31, and the top-level bit
        // uses 1231/1237 as Boolean.hashCode does. Equal references therefore always hash alike.
        return 31 * (31 * (31 * (31 * (hashCode * 31 + name.hashCode()) + signature.hashCode()) + if (isTopLevel) 1231 else 1237) + arity) + flags
    }

    override fun toString(): String {
        return CallableRenderer.render(this)
    }
}
