/*
 * A BaseHost that also exposes a ContentController.
 */
package unnamed;

public interface ContentControllerHolder extends BaseHost
{
    ContentController getContentController();
}
