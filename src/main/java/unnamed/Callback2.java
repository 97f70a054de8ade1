/*
 * A generic callback with one method that receives a value of type T.
 */
package unnamed;

public interface Callback2<T> {
    void accept(T object);
}
