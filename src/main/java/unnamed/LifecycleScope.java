package unnamed;

/**
 * The scope that a screen gives its parts through {@link ScopeProvider2#getScope()}; the activity
 * bases give none.
 */
public class LifecycleScope {
}
