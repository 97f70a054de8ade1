/*
 * Builds a component from the item host, then wraps it.
 */
package unnamed;

public final class RepositoryProvider2 {
    public static ComposeResult provide(ItemHost itemFinder, ControllerWrapper controllerWrapper){
        return controllerWrapper.wrap(ComponentFactory14.createComponent(itemFinder));
    }
}
