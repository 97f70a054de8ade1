package unnamed;

/**
 * Makes a value on each call.
 */
public interface Factory<T> {
    T create();
}
