package unnamed

/**
 * Implementers get 12 unless they override getDefaultHeight.
 */
public interface HeightSpec {
    /**
     * Returns the default Height for the [HeightSpec].
     */
    public fun getDefaultHeight(): Int = 12
}
