/*
 * Forwards the primary and secondary requests to the matching ConfigValues methods.
 */
package unnamed;

public final class FeeFactory {
  public static ConfigValue primary() {
    return ConfigValues.primary();
  }

  public static ConfigValue secondary() {
    return ConfigValues.secondary();
  }
}
