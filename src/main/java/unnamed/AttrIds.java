/*
 * Holds one int constant, checkStatus, for other classes to reference.
 */
package unnamed;

public final class AttrIds {
  public static final int checkStatus = 2130772066;
}
