/*
 * Source that delivers results to a handler on subscribe and may throw.
 */
package unnamed;

public interface EmitterSource<T> {
    void subscribe(ResultHandler3<T> resultHandler) throws Exception;
}
