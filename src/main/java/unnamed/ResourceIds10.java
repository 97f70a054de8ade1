/*
 * Declares two public int constants, first and second, whose values are consecutive.
 */
package unnamed;

public final class ResourceIds10 {

  public static final int first = 2131429144;

  public static final int second = 2131429145;
}
