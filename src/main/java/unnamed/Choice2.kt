/*
 * A sealed choice with exactly two singleton cases, Right and Left.
 */
package unnamed

sealed class Choice2 {
    object Right : Choice2()
    object Left : Choice2()
}
