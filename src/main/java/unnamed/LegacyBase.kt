/*
 * Open internal subclass of BaseViewHolder with no members of its own, so other classes can extend
 * it.
 */
package unnamed

internal open class LegacyBase : BaseViewHolder()
