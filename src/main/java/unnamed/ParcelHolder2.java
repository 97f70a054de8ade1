/*
 * Generic accessor contract that returns one value of type T.
 */
package unnamed;

public interface ParcelHolder2<T> {
    T getParcel();
}
