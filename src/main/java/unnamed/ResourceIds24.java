/*
 * Holds three fixed integer resource identifiers as public constants.
 */
package unnamed;

public final class ResourceIds24 {

  public static final int RESOURCE_ID_FIRST = 2131624974;
  public static final int RESOURCE_ID_SECOND = 2131625573;
  public static final int RESOURCE_ID_THIRD = 2131625626;
}
