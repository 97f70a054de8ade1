/*
 * Holds one view resource id as a static constant.
 */
package unnamed;

public final class ResourceIds5 {
  public static final int viewId;

  static {
    viewId = 2131429454;
  }
}
