/*
 * Mutable long holder in which -1 marks the unset state; reset restores -1.
 */
package unnamed

class ResettableLong {
    var value = -1L

    fun reset() {
        value = -1L
    }
}
