/*
 * Orders booleans with false before true and returns -1, 0 or 1.
 */
package unnamed;

public final class BooleanComparator {

    public static int compareBooleans(boolean first, boolean second) {
        if (first == second)
            return 0;
        else if (first)
            return 1;
        else
            return -1;
    }
}
