/*
 * Groups four layout resource ids as compile-time int constants.
 */
package unnamed;

public final class ResourceIds61 {
   public static final int LAYOUT_FOUR = 2131624772;
   public static final int LAYOUT_THREE = 2131624771;
   public static final int LAYOUT_ONE = 2131624019;
   public static final int LAYOUT_TWO = 2131624248;
}
