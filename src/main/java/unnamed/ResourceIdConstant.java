/*
 * Holds one int constant, assigned once in a static initializer.
 */
package unnamed;

public final class ResourceIdConstant {
  public static final int RESOURCE_ID;

  static {
    RESOURCE_ID = 2131689478;
  }
}
