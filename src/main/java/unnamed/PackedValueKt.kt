/*
 * Wraps one Int as a value class, stored unboxed where possible.
 */
package unnamed

@JvmInline
value class PackedValue(val packedValue: Int)
