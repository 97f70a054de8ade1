package unnamed;

/**
 * View graph part for the coroutine-scoped bindings of a screen.
 */
public interface CoroutineBindings {
}
