package unnamed;

/**
 * The component side of a retained object graph: the interface that a screen's retained graph
 * component joins to its scope and its graph interfaces.
 */
public interface RetainedScopeComponent {
}
