package unnamed;

/**
 * Object graph part that view and retained graphs extend so that compose dependencies reach them.
 */
public interface ComposeDependencyB {
}
