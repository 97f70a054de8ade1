package unnamed

/**
 * Modifier that allows receiving size changes when they happen during measurement.
 */
private class OnSizeChangedModifier(
    private val onSizeChanged: (udk) -> Unit,
    inspectorInfo: (hck) -> Unit
) : ick(inspectorInfo), b6r {

    /**
     * initial value to be different from zero to guarantee we will send the onSizeChanged
     * again when the size changes from 0x0 to anything else
     */
    private var measuredSize: udk = vdk.a(Int.MIN_VALUE, Int.MIN_VALUE)

    /**
     * The callback fires only when the size differs from the last size seen, and the new size is
     * then recorded.
     */
    override fun f(size: udk) {
        if (measuredSize != size) {
            onSizeChanged.invoke(size)
            measuredSize = size
        }
    }

    /**
     * Equality and hash depend only on the callback, so two instances built with the same lambda
     * are interchangeable.
     */
    override fun hashCode(): Int {
        return onSizeChanged.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OnSizeChangedModifier) {
            return false
        }
        return onSizeChanged == other.onSizeChanged
    }
}
