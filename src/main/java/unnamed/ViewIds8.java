/*
 * Holds four int identifier constants; the class has no behavior of its own.
 */
package unnamed;

public final class ViewIds8 {
    public static final int ID_FIRST = 2131230834;
    public static final int ID_SECOND = 2131230836;
    public static final int ID_THIRD = 2131230842;
    public static final int ID_FOURTH = 2131230845;
}
