/*
 * Returns the integer that IntValueGraph.Impl reads from a proxy created for IntValueGraph.
 */
package unnamed;

public final class FeatureFlagInt {
    public static int get() {
        return IntValueGraph.Impl.getValue(ProxyFactory.createProxy(IntValueGraph.class));
    }
}
