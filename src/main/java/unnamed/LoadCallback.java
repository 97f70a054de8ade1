/*
 * Receives a load result on success, or the result together with its error on failure.
 */
package unnamed;

public interface LoadCallback<T> {
    void onSuccess(LoadResult<T> response);
    void onFailure(LoadResult<T> response, LoadError error);
}
