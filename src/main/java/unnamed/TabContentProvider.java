/*
 * Single-method contract that returns TabContent for a given TabRequest.
 */
package unnamed;

public interface TabContentProvider {
  TabContent provide(TabRequest request);
}
