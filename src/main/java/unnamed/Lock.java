package unnamed;

/**
 * A lock that guards a section: {@link #lock} before it, {@link #unlock} after it.
 */
public interface Lock {
    void lock();

    void unlock();
}
