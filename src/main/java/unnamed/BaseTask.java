package unnamed;

/**
 * The base of the app's tasks (`AbstractStatusTask`, `DefaultTaskBase`); declares no members, as
 * no caller reads one.
 */
public abstract class BaseTask {
}
