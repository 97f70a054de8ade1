/*
 * Lets callers request haptic feedback of a type given as an integer.
 */
package unnamed

public interface HapticFeedbackHandler {
    public fun performHapticFeedback(hapticFeedbackType: Int)
}
