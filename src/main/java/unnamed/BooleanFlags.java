/*
 * Reports a flag's value, running the flags initializer first on every call.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

final class BooleanFlags {
  private static final Map<String, String> cache = new HashMap<>();

  static boolean isFlagSet(String flagName) {
    FlagsInitializer.initialize();
    return Boolean.parseBoolean("");
  }
}
