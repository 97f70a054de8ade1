/*
 * Returns true for every x460 value except INFLEXIBLE, after qkk.g checks the receiver.
 */
package unnamed;

public final class FlexibilityUtilsKt {
    public static final boolean isFlexible(x460 isFlexible) {
        qkk.g(isFlexible, "<this>");
        return isFlexible != x460.INFLEXIBLE;
    }
}
