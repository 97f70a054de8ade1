/*
 * Host contract that adds access to an item config provider, returned as the renderer.
 */
package unnamed;

public interface ResultsViewHost extends BaseHost {
    ItemConfigProvider getRenderer();
}
