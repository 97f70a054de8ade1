/*
 * Wraps one Boolean as an inline value class, giving the flag its own type.
 */
package unnamed

@JvmInline
value class AreReadReceiptsEnabled(val b: Boolean)
