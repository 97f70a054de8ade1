/*
 * Holds one int constant, errorTextRes, for other classes to reference.
 */
package unnamed;

public final class StringIds2 {
  public static final int errorTextRes = 2132018504;
}
