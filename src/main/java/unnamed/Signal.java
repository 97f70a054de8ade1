package unnamed;

/**
 * A signal that a component sends; its implementations carry their own values. Declares no
 * members.
 */
public interface Signal {
}
