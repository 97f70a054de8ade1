/*
 * Generic factory interface that builds a T from a CreateParams value.
 */
package unnamed;

public interface Factory3<T> {
    T create(CreateParams params);
}
