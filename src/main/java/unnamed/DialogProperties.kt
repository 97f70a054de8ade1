/*
 * Immutable set of dialog options: back-press and outside-click dismissal, a SecurePolicy, and
 * whether the platform default width is used. All four default to true or Inherit. Because this is
 * not a data class, equals and hashCode are written out by hand so that two instances with the
 * same four values compare equal.
 */
package unnamed

class DialogProperties(
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val securePolicy: SecurePolicy = SecurePolicy.Inherit,
    val usePlatformDefaultWidth: Boolean = true
) {
    /**
     * Three-argument form for callers that don't pass a width option; it forwards true for
     * usePlatformDefaultWidth.
     */
    constructor(
        dismissOnBackPress: Boolean = true,
        dismissOnClickOutside: Boolean = true,
        securePolicy: SecurePolicy = SecurePolicy.Inherit
    ) : this(dismissOnBackPress, dismissOnClickOutside, securePolicy, true)

    /**
     * Compares all four fields, so changing any one of them makes two instances unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogProperties) return false
        if (dismissOnBackPress != other.dismissOnBackPress) return false
        if (dismissOnClickOutside != other.dismissOnClickOutside) return false
        if (securePolicy != other.securePolicy) return false
        if (usePlatformDefaultWidth != other.usePlatformDefaultWidth) return false
        return true
    }

    /**
     * Combines the same four fields in the same order as equals, using the 31-multiplier scheme,
     * so equal instances always have equal hashes.
     */
    override fun hashCode(): Int {
        var result = dismissOnBackPress.hashCode()
        result = 31 * result + dismissOnClickOutside.hashCode()
        result = 31 * result + securePolicy.hashCode()
        result = 31 * result + usePlatformDefaultWidth.hashCode()
        return result
    }
}
