/*
 * Component whose Builder exposes getViewComponent, which returns a NavigationItem.
 */
package unnamed;

public interface ViewComponent extends BuilderBase {

    interface Builder extends BuilderBase.Builder {
        NavigationItem getViewComponent();
    }
}
