/*
 * Returns the LazyValue that RetainedObjectProvider gives for the given RetainedScope.
 */
package unnamed;

public final class ObservableFactory2 {

    public static LazyValue<Object> create(RetainedScope multiScopeInject) {
        return RetainedObjectProvider.provide(multiScopeInject);
    }
}
