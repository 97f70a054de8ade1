/*
 * Interface extending Producer with the same type parameter and adding no members.
 */
package unnamed;

public interface TypedCallback<T> extends Producer<T> {

}
