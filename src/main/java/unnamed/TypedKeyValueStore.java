/*
 * Stores a value under a key typed to that value's type.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface TypedKeyValueStore {
    <T> void setTypedValue(@NonNull TypedKey<T> key, T value);
}
