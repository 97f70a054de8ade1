package unnamed;

/**
 * View graph part for the action handlers that a screen's items bind.
 */
public interface ActionGraph {
}
