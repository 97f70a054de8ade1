/*
 * Abstract name and version source whose create() returns the instance held by the application
 * object graph.
 */
package unnamed;

public abstract class ConfigProvider8 {
  public abstract String getName();

  public abstract int getVersion();

  public static ConfigProvider8 create() {
    return AppObjectGraph.get().getConfigProvider();
  }
}
