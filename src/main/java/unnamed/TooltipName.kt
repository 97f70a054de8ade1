/*
 * Wraps a String as an inline value; the constructor is private.
 */
package unnamed

@JvmInline
value class TooltipName private constructor(val value: String)
