package unnamed;

/**
 * Compile-time constants are inlined into callers, so changed values need callers recompiled.
 */
public final class ResourceIds37 {
   public static final int firstResId = 2131951917;
   public static final int secondResId = 2131952135;
   public static final int thirdResId = 2131953323;
   public static final int fourthResId = 2131953324;
}
