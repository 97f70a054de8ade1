/*
 * Four int constants named as view ids; the class has no behaviour.
 */
package unnamed;

public final class ResourceIds18 {
  public static final int FIRST_VIEW_ID  = 2131429270;
  public static final int SECOND_VIEW_ID = 2131430465;
  public static final int THIRD_VIEW_ID  = 2131430723;
  public static final int FOURTH_VIEW_ID = 2131430991;
}
