/*
 * Marks a BaseController that exposes its Controller through getController.
 */
package unnamed;

public interface HasController extends BaseController {
    Controller getController();
}
