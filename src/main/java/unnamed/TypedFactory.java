/*
 * Declares a single method that builds a T for a given reflective Type.
 */
package unnamed;

import java.lang.reflect.Type;

public interface TypedFactory<T> {
    T create(Type type);
}
