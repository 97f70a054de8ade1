package unnamed;

/**
 * Object graph part that view graphs extend for the compose dependencies they hand to their views.
 */
public interface ComposeDependencyI {
}
