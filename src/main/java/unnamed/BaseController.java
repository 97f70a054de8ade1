package unnamed;

/**
 * A host that has a controller, as `HasController` names it.
 */
public interface BaseController {
}
