package unnamed;

/**
 * Holds four consecutive int identifiers, first through fourth, as compile-time constants.
 */
public final class LayoutIds3 {
  public static final int first = 2131431787;

  public static final int second = 2131431788;

  public static final int third = 2131431789;

  public static final int fourth = 2131431790;
}
