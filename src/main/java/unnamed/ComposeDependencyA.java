package unnamed;

/**
 * Object graph part that compose-based screens extend; it adds no bindings of its own.
 */
public interface ComposeDependencyA {
}
