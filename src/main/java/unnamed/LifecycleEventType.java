package unnamed;

/**
 * Marks a kind of lifecycle event (a service's, ...). Declares no members.
 */
public interface LifecycleEventType {
}
