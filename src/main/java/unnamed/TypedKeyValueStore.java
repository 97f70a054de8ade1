package unnamed;

/**
 * The key's type parameter ties the value's type to the key at compile time.
 */
public interface TypedKeyValueStore {
    <T> void setTypedValue(@nsi TypedKey<T> key, T value);
}
