/*
 * Single-method contract that builds a TabItem from a tab config, using a resource provider.
 */
package unnamed;

public interface Resolver {
    TabItem resolve(ResourceProvider3 resourceProvider3, TabConfig tabConfig);
}
