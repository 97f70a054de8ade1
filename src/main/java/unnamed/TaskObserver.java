package unnamed;

/**
 * Observes a tracked task whose result is of type S. Declares no members.
 */
public interface TaskObserver<S> {
}
