/*
 * Carries a single shown-or-hidden flag as a SealedBase2 value.
 */
package unnamed

internal data class ShowingArg(val showing: Boolean) : SealedBase2()
