/*
 * Impression filter whose accept ignores both arguments and always returns true.
 */
package unnamed;

public final class TrueFilter<T> {
    public static boolean accept(ImpressionFilter.Impression impression, Object event) {
        return true;
    }
}
