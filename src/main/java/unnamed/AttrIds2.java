/*
 * Holds four attribute resource ids in one array, with a named constant for each array index.
 */
package unnamed;

public final class AttrIds2 {

    public static final int[] STYLEABLE_ATTRS = { 2130969157, 2130970164, 2130970384, 2130970963 };

    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOURTH = 3;
}
