/*
 * A sealed type with an Empty singleton case declared here.
 */
package unnamed

public sealed class SealedBase3 {
    public object Empty : SealedBase3()
}
