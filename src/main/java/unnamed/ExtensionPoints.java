/*
 * Returns the extension points that ExtensionPointCollector gathers from a registry.
 */
package unnamed;

import java.util.Set;

public final class ExtensionPoints {
  public static Set<AbstractLogHandler<?>> getExtensionPoints(ExtensionRegistry registry) {
    return ExtensionPointCollector.collect(registry);
  }
}
