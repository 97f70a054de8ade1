/*
 * Converts T values to and from strings and readers, and copies or creates them.
 */
package unnamed;

public interface ValueAdapter<T> {
    String encode(T value);
    T decode(String encoded);
    T copy(T value);
    T readFrom(ValueReader reader);
    T fromString(String value);
    T createDefault();
}
