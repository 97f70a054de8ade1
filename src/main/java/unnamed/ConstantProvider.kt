/*
 * Gives each implementer a defaultValue of 12 unless it overrides the getter.
 */
package unnamed

internal interface ConstantProvider {

    val defaultValue: Int get() = 12
}
